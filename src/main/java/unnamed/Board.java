package unnamed;

/**
 * Base of a scrolling container: one content element that the subclass lays out and moves inside
 * this widget's bounds, with the look (track, insets) coming from its layout. Input that reaches
 * the container is handed to the scroll hooks: pointer drags to onDrag, scroll amounts to
 * startFling, the wheel to onNestedFling, frame updates to advanceAnimation and keys to handleKey.
 */
public abstract class Board extends BaseWidget {
    public Content content;
    /**
     * While false the container ignores drags, even when it is enabled.
     */
    public boolean interactive = true;
    /**
     * The axes along which autoScroll may move the content.
     */
    public boolean scrollX = true;
    public boolean scrollY = true;

    public Board(Layout layout) {
        super(layout);
    }

    /**
     * Applies a theme: the subclass picks its layout for it.
     */
    public abstract void drawContent(ThemeFactory theme);

    /**
     * Drops any drag or press in progress.
     */
    public abstract void resetState();

    /**
     * Starts a fling of the given scroll amount; true when it was taken.
     */
    public abstract boolean startFling(float amount);

    public abstract boolean onDrag(boolean primaryDown, boolean secondaryDown, int x, int y, GestureTracker event);

    /**
     * Takes the new size and lays the content out in it.
     */
    public abstract void onSizeChanged(int width, int height);

    public abstract boolean onNestedFling(int pointer, boolean flag, float amount, int x, int y, GestureTracker event);

    /**
     * Scrolls by a step for each unit of delta along this container's axis, scaled by amount.
     */
    public abstract void onWheelScroll(double amount, int delta, int verticalDelta);

    /**
     * The frame's update goes on to the content.
     */
    public void advanceAnimation(Canvas event) {
        super.onInput(event);
    }

    /**
     * The content gets the key first; true when it consumed it.
     */
    public boolean handleKey(ActionRecorder event, KeyCode key, boolean pressed) {
        return super.dispatchEvent(event, key, pressed);
    }

    public ComponentSource getView() {
        return this.tree;
    }

    public ComponentSource getNode() {
        return this.tree;
    }

    /**
     * Scrolls while something is dragged near the edges; elapsed is the time the pointer has been
     * there, and each speed is a signed percentage for its axis.
     */
    public final void autoScroll(double elapsed, int horizontal, int vertical) {
        this.onWheelScroll(elapsed, this.scrollX ? horizontal : 0, this.scrollY ? vertical : 0);
    }

    /**
     * Replaces the content: the old one is detached and hidden, the new one attached, and the
     * container is laid out again.
     */
    public void setContent(Element2 child) {
        if (child != this.content) {
            boolean attached = this.hasWindow();
            Content old = this.content;
            if (old != null) {
                if (attached) {
                    old.setVisibleFlag(false);
                }
                old.attachListener(null);
            }
            this.content = (Content) child;
            if (child != null) {
                if (child.getParent() != null) {
                    ErrorReporter.throwWithPrefix(child.getParent(), "Child already has a parent (remove from there first): ");
                    return;
                }
                this.content.attachListener(this);
                if (attached) {
                    this.content.setVisibleFlag(true);
                }
            }
            this.onSizeChanged(this.width, this.height);
            this.requestLayout();
        }
    }

    /**
     * Tells the parent that what this container shows has moved, so it is drawn again.
     */
    public final void refreshPosition() {
        this.invalidateFromChild();
    }

    public boolean containsPoint(int x, int y) {
        return x >= 0 && y >= 0 && x < this.width && y < this.height;
    }

    /**
     * Swaps in a new layout for the theme and lays the content out again.
     */
    public final void applyLayout(ThemeFactory theme, Layout layout) {
        this.rebindTree(theme, layout);
        this.onSizeChanged(this.width, this.height);
        this.requestLayout();
    }

    @Override
    public void setColor(ThemeFactory theme) {
        this.drawContent(theme);
    }

    @Override
    public void setSize(int width, int height) {
        this.onSizeChanged(width, height);
    }

    @Override
    public void onInput(Canvas event) {
        this.advanceAnimation(event);
    }

    @Override
    public boolean dispatchEvent(ActionRecorder recorder, KeyCode keyCode, boolean down) {
        return this.handleKey(recorder, keyCode, down);
    }

    @Override
    public boolean onMouseButton(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return this.onDrag(primary, secondary, x, y, tracker);
    }

    @Override
    public boolean onMouseWheel(int wheel, boolean primary, float continuous, int x, int y, GestureTracker tracker) {
        return this.onNestedFling(wheel, primary, continuous, x, y, tracker);
    }

    /**
     * Scroll amounts stop here instead of going on to the parent.
     */
    @Override
    public boolean onScroll(float delta) {
        return this.startFling(delta);
    }

    @Override
    public void onRemove() {
        this.resetState();
    }

    @Override
    public final int getChildCount() {
        return this.content != null ? 1 : 0;
    }

    @Override
    public final Content getChild(int index) {
        return index == 0 ? this.content : null;
    }

    @Override
    public final boolean removeChild(Content child) {
        if (child != null && child == this.content) {
            this.setContent(null);
            return true;
        }
        return false;
    }

    /**
     * A dragged element is taken as the content only while the container is empty.
     */
    @Override
    public final boolean handleEvent(DragPanel panel, int id, int value, DragInfo dragData, ActionRecorder recorder) {
        if (this.content == panel) {
            return true;
        }
        if (this.content == null) {
            ActionRecorder.setTarget(recorder, 0, null);
            this.setContent(panel);
            return true;
        }
        return false;
    }
}
