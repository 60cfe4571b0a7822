package unnamed;

/**
 * Base for widgets whose geometry is an origin relative to the parent plus a size, and whose look
 * comes from an owned ComponentSource.
 */
public abstract class BaseWidget implements Content, Component2 {

    public Component2 parent;

    public int originX;
    public int originY;

    public ComponentSource tree;

    public Enabled enabledState = Enabled.ENABLED;

    public int width;
    public int height;

    /**
     * The same width and height under the names (y, z) that the drawing and sizing code of many
     * widgets reads and sets them by; setBounds and doLayout keep the two pairs equal.
     */
    public int y;
    public int z;

    public Visibility visibility = Visibility.VISIBLE;

    /**
     * The source is told its owner at once, so it refers back to this widget from construction on.
     */
    public BaseWidget(ComponentSource tree) {
        this.tree = tree;
        setAliases(tree);
        tree.setOwner(this);
    }

    /**
     * The same source under the names that widgets read it by (model, base, node, contentHandler);
     * the constructor and rebindTree keep them equal to tree.
     */
    public ComponentSource model;
    public ComponentSource base;
    public ComponentSource node;
    public ComponentSource contentHandler;
    /** The same source, under the name that a drag panel reads its frame by (DragPanel.getRootBox). */
    public ComponentSource box;

    /**
     * The screen that this widget is the view of, as the shop's cashier task reaches the shop
     * through it (TaskCallbackImpl kind 22 casts it to the shop screen).
     */
    public Object screen;

    /**
     * The status line of this widget, where the settings screen's setup adapter writes status
     * messages (PlayerSetupScreen.showStatus); null when the widget has none.
     */
    public TextLayoutElement statusBar;

    public TextLayoutElement getStatusBar() {
        return this.statusBar;
    }

    private void setAliases(ComponentSource source) {
        this.model = source;
        this.base = source;
        this.node = source;
        this.contentHandler = source;
        this.box = source;
        onTreeChanged(source);
    }

    /** Told each time the source is set (constructor and rebindTree), for subclasses that keep it under their own type. */
    protected void onTreeChanged(ComponentSource source) {
    }

    /**
     * The old source is detached before the swap so it no longer points at this widget; children
     * are then rebound with the same theme.
     */
    public final void rebindTree(ThemeFactory mp, ComponentSource src) {
        tree.setOwner(null);
        tree = src;
        setAliases(src);
        src.setOwner(this);

        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).rebind(mp);
        }
    }

    // The same swap under the names that the widgets' theme hooks call it by.

    public final void installSizer(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void installLayoutRoot(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void installRenderer(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void applyLayout(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void setLayoutRoot(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void applyStyle(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void paintWith(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void init(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void applyModel(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void replaceDelegate(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    /** The same swap under the name that a popup's view installs its peer by (BoardView2). */
    public final void layoutCell(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    public final void applyTheme(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    /** The same swap under the name that a crossfading container's theme hook calls it by. */
    public final void layout(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    /** The same swap under the name that a stacking panel's theme hook calls (ChildLayoutPanel). */
    public final void layoutChildren(ThemeFactory theme, ComponentSource src) {
        rebindTree(theme, src);
    }

    /**
     * A press or drag that is given up (Content.onClear) reaches the widget's own onCancel; by
     * default the hover look goes back.
     */
    @Override
    public void onClear() {
        onCancel();
    }

    public void onCancel() {
        clearHover();
    }

    // A new theme (Content.applyTheme leads here), under the names that the widgets' theme hooks
    // take it by: each passes it on to the next and the last hands it to the children. A widget
    // whose look comes from the theme overrides one of them to install a fresh source, and
    // rebindTree then hands the theme on to its children.

    @Override
    public void layout(ThemeFactory theme) {
        rebuild(theme);
    }

    public void rebuild(ThemeFactory theme) {
        prepare(theme);
    }

    public void prepare(ThemeFactory theme) {
        attachTo(theme);
    }

    public void attachTo(ThemeFactory theme) {
        drawContent(theme);
    }

    public void drawContent(ThemeFactory theme) {
        layoutChildren(theme);
    }

    public void layoutChildren(ThemeFactory theme) {
        populateSemantics(theme);
    }

    public void populateSemantics(ThemeFactory theme) {
        setLayout(theme);
    }

    public void setLayout(ThemeFactory theme) {
        render(theme);
    }

    /** The same layout pass, under the name the Report User panel's opener relays its content box by (ActionTask4). */
    public void apply(ThemeFactory theme) {
        setLayout(theme);
    }

    public void render(ThemeFactory theme) {
        applyLayout(theme);
    }

    public void applyLayout(ThemeFactory theme) {
        applyChildren(theme);
    }

    public void applyChildren(ThemeFactory theme) {
        bind(theme);
    }

    public void bind(ThemeFactory theme) {
        bindLayout(theme);
    }

    public void bindLayout(ThemeFactory theme) {
        onLayout(theme);
    }

    @Override
    public final void setParent(Component2 parent) {
        this.parent = parent;
    }

    @Override
    public Component2 getParent() {
        return parent;
    }

    @Override
    public final Content hitTest(int x, int y, CallbackHandler2 callback) {
        // Coordinates are local to this widget; the right and bottom edges are exclusive, so a
        // point at x == width misses.
        if (x >= 0 && x < width && y >= 0 && y < height) {
            int count = getChildCount();

            // Children are tried last to first so the one drawn on top wins the hit.
            for (int i = count - 1; i >= 0; i--) {
                Content child = getChild(i);
                if (child.isVisible()) {
                    // The point is shifted into the child's own coordinate space before recursing.
                    int localX = x - child.getX();
                    int localY = y - child.getY();

                    Content hit = (Content) child.hitTest(localX, localY, callback);
                    if (hit != null) return hit;
                }
            }

            // This cast throws if the callback target is not a ComponentFinder. This widget is
            // returned only if the finder lists it, otherwise the hit falls through as null.
            ComponentFinder finder = (ComponentFinder) callback.target;
            if (finder.xIndex.contains(this)) {
                return this;
            }
        }

        return null;
    }

    public abstract boolean removeChild(Content child);

    @Override
    public final void setVisibility(Visibility vis) {
        // Layout is requested only on a real change, so setting the same value twice does no work.
        if (visibility != vis) {
            visibility = vis;
            requestLayout();
        }

    }

    @Override
    public Content findChildAt(int x, int y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            Content child = getChild(i);
            if (child.isVisible()) {
                int childX = x - child.getX();
                int childY = y - child.getY();
                Content hit = child.findChildAt(childX, childY);
                if (hit != null) {
                    return hit;
                }
            }

        }

        return null;
    }

    /**
     * Both screen conversions delegate to the parent and throw if this widget has no parent.
     */
    public final int computeScreenX(int x, int y) {
        return getParent().convertToParentX(this, x, y);
    }

    public final int computeScreenY(int x, int y) {
        return getParent().convertToParentY(this, x, y);
    }

    /** The point (x, y) of this widget in window coordinates: the name that panes and hit targets use. */
    public final int toAbsoluteX(int x, int y) {
        return computeScreenX(x, y);
    }

    public final int toAbsoluteY(int x, int y) {
        return computeScreenY(x, y);
    }

    public final int toScreenX(int x, int y) {
        return computeScreenX(x, y);
    }

    public final int toScreenY(int x, int y) {
        return computeScreenY(x, y);
    }

    public final int toRootX(int x, int y) {
        return computeScreenX(x, y);
    }

    public final int toRootY(int x, int y) {
        return computeScreenY(x, y);
    }

    @Override
    public int getScreenX() {
        return computeScreenX(0, 0);
    }

    @Override
    public int getScreenY() {
        return computeScreenY(0, 0);
    }

    public abstract boolean handleEvent(DragPanel panel, int id, int value, DragInfo dragData, ActionRecorder recorder);

    public void setSize(int width, int height) {
        doLayout(width, height);
    }

    @Override
    public final void setBounds(int x, int y, int w, int h) {
        originX = x;
        originY = y;
        setSize(w, h);
        this.y = this.width;
        this.z = this.height;
    }

    @Override
    public final void setOrigin(int x, int y) {
        originX = x;
        originY = y;
    }

    @Override
    public final int getX() {
        return originX;
    }

    @Override
    public final int getY() {
        return originY;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public final Visibility getVisibility() {
        return visibility;
    }

    @Override
    public final CompositeWidget getWindowHandle() {
        // A detached widget has no window and no root; the answer climbs the parent chain.
        return getParent() != null ? getParent().getWindowHandle() : null;
    }

    /** The root window, under the name that widgets read its size and mouse by. */
    public final CompositeWidget getRoot() {
        return getWindowHandle();
    }

    /** The root window as the bounds of the screen that a widget is shown on (tooltips, crossfades). */
    public final CompositeWidget getBounds() {
        return getWindowHandle();
    }

    @Override
    public final boolean hasWindow() {
        return getWindowHandle() != null;
    }

    @Override
    public void onChildLayoutChanged(Content cont) {
        requestLayout();
    }

    /**
     * Layout requests bubble up through each parent's onChildLayoutChanged until a widget with no
     * parent ends them.
     */
    @Override
    public final void requestLayout() {
        if (getParent() != null) {
            getParent().onChildLayoutChanged(this);
        }
    }

    @Override
    public final boolean isTabStop() {
        return false;
    }

    @Override
    public void notifyChildInvalidated(Content child) {
        if (getParent() != null) {
            getParent().notifyChildInvalidated(child);
        }
    }

    @Override
    public void notifyChildRemoved(Content child) {
        if (getParent() != null) {
            getParent().notifyChildRemoved(child);
        }
    }

    @Override
    public void setChildrenHidden(boolean hidden) {
        onFocusChanged(hidden);
    }

    /**
     * The subtree was shown (true) or taken down (false), as Content.setDirtyRecursive tells it:
     * the children are told first; a widget that holds something while shown overrides this,
     * calls super and then takes or gives back its hold.
     */
    public void onVisibilityChanged(boolean hidden) {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            Content child = getChild(i);
            child.setChildrenHidden(hidden);
        }
    }

    @Override
    public final boolean isVisible() {
        return visibility == Visibility.VISIBLE;
    }

    public final boolean isShown() {
        return isVisible();
    }

    @Override
    public final void setFocusFlag(boolean focus) {
    }

    @Override
    public void onRemove() {
    }

    public final void invalidateFromChild() {
        if (getParent() != null) {
            getParent().notifyChildInvalidated(this);
        }
    }

    /** The same, under the name that panels call on a widget whose look has changed. */
    public void invalidate() {
        invalidateFromChild();
    }

    /** The enabled state under the name that dialogs set a button's by. */
    public final void setEnabled(Enabled state) {
        setEnabledState(state);
    }

    @Override
    public void setEnabledState(Enabled state) {
        enabledState = state;
    }

    public void setState(Enabled state) {
        setEnabledState(state);
    }

    /**
     * The state is set on this widget first, then pushed depth-first to every child, whether it is
     * visible or not.
     */
    @Override
    public final void setEnabledStateRecursive(Enabled state) {
        setEnabledState(state);
        int count = getChildCount();

        for(int i = 0; i < count; i++) {
            Content child = getChild(i);
            child.setEnabledStateRecursive(state);
        }
    }

    @Override
    public final Enabled getEnabledState() {
        return enabledState;
    }

    @Override
    public boolean onMouseButton(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return false;
    }

    @Override
    public boolean onMouseWheel(int wheel, boolean primary, float continuous, int x, int y, GestureTracker tracker) {
        return false;
    }

    /**
     * Drawing goes through the parent and throws when the widget is detached.
     */
    @Override
    public final void drawAt(ModalPanel ib, int x, int y) {
        getParent().drawAt(ib, x, y);
    }

    /**
     * Center uses integer halving, e.g. screen x 10 and width 5 give 12.
     */
    @Override
    public final void drawCentered(ModalPanel ib) {
        int screenX = getScreenX();
        int centerX =  screenX + getWidth() / 2;
        int screenY = getScreenY();
        int centerY =  screenY + getHeight() / 2;

        drawAt(ib, centerX, centerY);
    }

    /**
     * Scrolling is passed up to the nearest Content parent; without one it is reported as not
     * handled.
     */
    @Override
    public boolean onScroll(float delta) {
        Component2 parent = getParent();
        if (parent instanceof Content) {
            return ((Content) parent).onScroll(delta);
        } else {
            return false;
        }
    }

    /**
     * Key events go to children in order and stop at the first child that consumes them.
     */
    @Override
    public boolean dispatchEvent(ActionRecorder recorder, KeyCode keyCode, boolean down) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            Content child = getChild(i);
            if(child.dispatchEvent(recorder, keyCode, down)){
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean dispatchKeyChar(ActionRecorder recorder, char _char) {
        var count = getChildCount();
        for (int i = 0; i < count; i++) {
            if(getChild(i).dispatchKeyChar(recorder, _char)){
                return true;
            }
        }
        return false;
    }

    @Override
    public final int convertFromChildX(int x, int y) {
        return getParent().convertFromChildX(this, x, y);
    }

    @Override
    public int convertFromChildX(Content child, int x, int y) {
        return x - convertToParentX(child, 0, y);
    }

    @Override
    public int convertToParentX(Content child, int x, int y) {
        return getParent().convertToParentX(this, child.getX() + x, child.getY() + y);
    }

    @Override
    public int convertToParentY(Content child, int x, int y) {
        return getParent().convertToParentY(this, child.getX() + x, child.getY() + y);
    }

    @Override
    public int convertFromChildY(Content child, int x, int y) {
        return y - convertToParentY(child, x, 0);
    }

    // The same conversions under the names that a container which scales its child extends
    // (ScalableContainer): the unscaled pair takes a screen point into the child, the scaled pair
    // takes a point of the child onto the screen. Such a container sends the conversions above
    // to them.

    public int getUnscaledWidth(Element2 child, int x, int y) {
        return x - getScaledWidth(child, 0, y);
    }

    public int getUnscaledHeight(Element2 child, int x, int y) {
        return y - getScaledHeight(child, x, 0);
    }

    public int getScaledWidth(Element2 child, int x, int y) {
        return getParent().convertToParentX(this, child.getX() + x, child.getY() + y);
    }

    public int getScaledHeight(Element2 child, int x, int y) {
        return getParent().convertToParentY(this, child.getX() + x, child.getY() + y);
    }

    @Override
    public final int convertFromParentY(int y, int x) {
        return getParent().convertToParentY(this, y, x);
    }

    @Override
    public final void drawCenteredOnParent(DelegatingWrapper h) {
        int cx = getScreenX() + (width / 2);
        int cy = getScreenY() + (height / 2);
        h.getOverlay().showAt(getParent(), cx, cy);
    }

    /**
     * Walks up the parent chain; the widget itself does not count, only its ancestors.
     */
    @Override
    public final boolean isDescendantOf(Component2 def) {
        Component2 current = parent;
        if (current == def) {
            return true;
        } else {
            return current instanceof Content && ((Content)current).isDescendantOf(def);
        }
    }

    public boolean containsChild(Content child) {
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            if (getChild(i) == child) {
                return true;
            }
        }

        return false;
    }

    // Element2 and Content read the members above under these names.

    @Override
    public void setPosition(int x, int y) {
        setOrigin(x, y);
    }

    @Override
    public CompositeWidget getWindowInsets() {
        return getWindowHandle();
    }

    @Override
    public CompositeWidget getHost() {
        return getWindowInsets();
    }

    /** The content under the point, as Content and Component2 both give it. */
    @Override
    public Content hitTest(int x, int y) {
        return findTarget(x, y);
    }

    /** The window this widget is shown in, or null while it is in none. */
    public CompositeWidget getComposite() {
        return getWindowInsets();
    }

    public CompositeWidget getOwnerWidget() {
        return getWindowInsets();
    }

    public CompositeWidget getGuiRoot() {
        return getWindowInsets();
    }

    @Override
    public boolean hasContent() {
        return hasWindow();
    }

    @Override
    public int getAbsoluteX() {
        return getScreenX();
    }

    @Override
    public int getAbsoluteY() {
        return getScreenY();
    }

    @Override
    public boolean canFocus() {
        return isTabStop();
    }

    @Override
    public void setFocused(boolean focused) {
        setFocusFlag(focused);
    }

    @Override
    public void onDetach() {
        onRemove();
    }

    @Override
    public void draw(DelegatingWrapper h) {
        drawCenteredOnParent(h);
    }

    @Override
    public void attachListener(Component2 parent) {
        setParent(parent);
    }

    @Override
    public void setLayoutParams(Visibility vis) {
        setVisibility(vis);
    }

    @Override
    public boolean handleScroll(float delta) {
        return onScroll(delta);
    }

    @Override
    public boolean onKeyEvent(ActionRecorder recorder, KeyCode keyCode, boolean down) {
        return dispatchEvent(recorder, keyCode, down);
    }

    @Override
    public boolean onKeyChar(ActionRecorder recorder, char _char) {
        return dispatchKeyChar(recorder, _char);
    }

    @Override
    public boolean onDragEvent(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return onMouseButton(primary, secondary, x, y, tracker);
    }

    @Override
    public boolean onPointerEvent(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return onMouseButton(primary, secondary, x, y, tracker);
    }

    @Override
    public boolean onScroll(int wheel, boolean primary, float continuous, int x, int y, GestureTracker tracker) {
        return onMouseWheel(wheel, primary, continuous, x, y, tracker);
    }

    @Override
    public boolean onKeyEvent(int wheel, boolean primary, float continuous, int x, int y, GestureTracker tracker) {
        return onMouseWheel(wheel, primary, continuous, x, y, tracker);
    }

    // The rest of Content for a widget with children.

    @Override
    public boolean containsItem(Component2 component) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChild(i) == component) {
                return true;
            }
        }
        return false;
    }

    // Content's sizes: the minimum width and height, and the preferred width for a height and
    // height for a width.

    @Override
    public int getColumnCount() {
        return getMinWidth();
    }

    @Override
    public int getScrollOffset() {
        return getMinHeight();
    }

    @Override
    public int indexOf(int height) {
        return getPreferredWidth(height);
    }

    @Override
    public int sizeOf(int width) {
        return getPreferredHeight(width);
    }

    // A collapsed widget is gone: it takes no room in its parent's layout.

    @Override
    public void collapse() {
        setVisibility(Visibility.INVISIBLE_GONE);
    }

    @Override
    public boolean isExpanded() {
        return visibility != Visibility.INVISIBLE_GONE;
    }

    @Override
    public void setVisibleFlag(boolean visible) {
        setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE);
    }

    @Override
    public void setEnabledFlag(boolean enabled) {
        setEnabledState(enabled ? Enabled.ENABLED : Enabled.DISABLED);
    }

    @Override
    public void addChangeListener(DrawSurface surface) {
        paint((Canvas) surface);
    }

    /**
     * Children are disposed last to first, then the widget leaves its parent and its source no
     * longer points at it.
     */
    @Override
    public void dispose() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChild(i).dispose();
        }
        removeFromParent();
        tree.setOwner(null);
    }

    /**
     * Only a parent widget holds children; a widget under any other parent stays where it is.
     */
    @Override
    public void removeFromParent() {
        if (getParent() instanceof BaseWidget) {
            ((BaseWidget) getParent()).removeChild(this);
        }
    }

    // Element2's names for the members above.

    @Override
    public Content getChildAt(int index) {
        return getChild(index);
    }

    @Override
    public Content findTarget(int x, int y) {
        return findChildAt(x, y);
    }

    @Override
    public void enable(Enabled state) {
        setEnabledState(state);
    }

    // The frame's update (Content.onUpdate, then onLayout) reaches the widget's own hook. Widgets
    // name that hook updateVisibility, onData, onEvent or update (the name the window runs on its
    // content); each name passes on to the next and the last runs onInput, so a widget overrides
    // the one it uses.

    @Override
    public void onLayout(Canvas frame) {
        updateVisibility(frame);
    }

    public void updateVisibility(Canvas frame) {
        onData(frame);
    }

    public void onData(Canvas frame) {
        onEvent(frame);
    }

    public void onEvent(Canvas frame) {
        update(frame);
    }

    /**
     * The frame's update goes on to each visible child.
     */
    @Override
    public void onInput(Canvas event) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            Content child = getChild(i);
            if (child.isVisible()) {
                child.onUpdate(event);
            }
        }
    }

    // Element2's sizes: by default those of the source that gives this widget its look.

    // A widget that extends its sizes under the other names (getPreferredWidth(), widthFor and the
    // height pairs) is asked through them.

    @Override
    public int getMinWidth() {
        return getPreferredWidth();
    }

    @Override
    public int getMinHeight() {
        return getPreferredHeight();
    }

    @Override
    public int getPreferredWidth(int height) {
        return widthFor(height);
    }

    @Override
    public int getPreferredHeight(int width) {
        return heightFor(width);
    }

    @Override
    public int getPreferredWidth() {
        return tree.preferredWidth();
    }

    @Override
    public int getPreferredHeight() {
        return tree.preferredHeight();
    }

    public int widthFor(int height) {
        return getWidthForHeight(height);
    }

    public int heightFor(int width) {
        return getHeightForWidth(width);
    }

    @Override
    public int getWidthForHeight(int height) {
        return tree.preferredWidthFor(height);
    }

    @Override
    public int getHeightForWidth(int width) {
        return tree.preferredHeightFor(width);
    }

    /** The source that gives this widget its look; subclasses narrow it to their own type. */
    public ComponentSource getBase() {
        return tree;
    }

    /** Takes the new size and lays the children out in it; setSize comes here. */
    public void doLayout(int width, int height) {
        this.width = width;
        this.height = height;
        this.y = width;
        this.z = height;
    }

    // A point of the screen in this widget's own coordinates.

    @Override
    public int getOffset(int x, int y) {
        return getParent().convertFromChildX(this, x, y);
    }

    @Override
    public int getChildPosition(int x, int y) {
        return getParent().convertFromChildY(this, x, y);
    }

    /**
     * A widget's baseline is that of its first child, in this widget's coordinates; one with no
     * children has its baseline at the top.
     */
    @Override
    public int getBaseline() {
        if (getChildCount() == 0) {
            return 0;
        }
        Content first = getChild(0);
        return first.getY() + first.getBaseline();
    }

    /** The same as setChildrenHidden, under the name that the widgets which wrap a group pass it on by (ListContainer). */
    @Override
    public void onFocusChanged(boolean focused) {
        onVisibilityChanged(focused);
    }

    // The two drawing passes, in the order the window runs them (applyOverlay, then setRenderer):
    // the source that gives this widget its look draws first, then each visible child in its own
    // coordinates, so children appear on top. The source draws only on a full drawing surface.

    @Override
    public void paint(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            tree.paint((DrawSurface) canvas);
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            Content child = getChild(i);
            if (child.isVisible()) {
                canvas.translate(child.getX(), child.getY());
                if (canvas instanceof DrawSurface) {
                    child.paint((DrawSurface) canvas);
                } else {
                    child.applyOverlay(canvas);
                }
                canvas.pushTransform();
            }
        }
    }

    public void paintForeground(Canvas canvas) {
        if (canvas instanceof DrawSurface) {
            tree.layoutCell((DrawSurface) canvas);
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            Content child = getChild(i);
            if (child.isVisible()) {
                canvas.translate(child.getX(), child.getY());
                child.setRenderer(canvas);
                canvas.pushTransform();
            }
        }
    }

    /**
     * The first drawing pass as a parent runs it on each child: a widget that draws itself
     * (paint(DrawSurface)) comes first, then applyOverlay and draw, then paint(Canvas) above.
     */
    @Override
    public void paint(DrawSurface surface) {
        applyOverlay((Canvas) surface);
    }

    @Override
    public void update(Canvas frame) {
        onInput(frame);
    }

    /** Focus is held by the window; a widget passes the request up to it. */
    @Override
    public void setFocusedChild(Content content) {
        getParent().setFocusedChild(content);
    }

    @Override
    public void applyOverlay(Canvas canvas) {
        draw(canvas);
    }

    /** The first drawing pass under the name that widgets which draw only at times extend it by (KindedTask). */
    public void draw(Canvas canvas) {
        paint(canvas);
    }

    @Override
    public void setRenderer(Canvas canvas) {
        paintForeground(canvas);
    }

    /**
     * The second drawing pass on a full drawing surface, under the name that a container which
     * draws its own look over its children extends (ChatRenderer): the same as paintForeground.
     */
    public void onEvent(DrawSurface surface) {
        paintForeground((Canvas) surface);
    }

    // UiHost: a widget answers for its own children, and passes what the window holds (cursor,
    // host state, message boxes, scale) on to its parent.

    @Override
    public Content contentAt(int x, int y) {
        return findChildAt(x, y);
    }

    /** The index of a child, or -1 when it is none of this widget's children. */
    public int indexOfChild(Element2 child) {
        return child instanceof Content ? indexOf((Content) child) : -1;
    }

    /** The number of children, under the name that a widget with a slot counts them by. */
    public int childCount() {
        return getChildCount();
    }

    @Override
    public int indexOf(Content child) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChild(i) == child) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setCursor(ButtonState cursor) {
        getParent().setCursor(cursor);
    }

    @Override
    public ButtonState getCursor() {
        return getParent().getCursor();
    }

    @Override
    public HostState getHostState() {
        return getParent().getHostState();
    }

    @Override
    public void show(DelegatingWrapper wrapper) {
        getParent().show(wrapper);
    }

    @Override
    public void dispatch(Canvas event) {
        onInput(event);
    }

    @Override
    public int scale(int width, int height) {
        return getParent().scale(width, height);
    }

    @Override
    public int measure(int fontSize, int x) {
        return getParent().measure(fontSize, x);
    }

    @Override
    public void press(ButtonState state) {
        getParent().press(state);
    }

    @Override
    public void showMessage(ModalPanel messageBox, int errorLevel, int amend) {
        getParent().showMessage(messageBox, errorLevel, amend);
    }

    @Override
    public void closeMessage(ModalPanel messageBox) {
        getParent().closeMessage(messageBox);
    }

    @Override
    public int getLayer() {
        return getParent().getLayer();
    }

    @Override
    public boolean isActive() {
        return getParent() != null && getParent().isActive();
    }

    @Override
    public boolean handlesInput() {
        return isVisible() && enabledState.isEnabled();
    }

    @Override
    public boolean onChar(ActionRecorder recorder, char c) {
        return dispatchKeyChar(recorder, c);
    }

    @Override
    public boolean onKey(ActionRecorder recorder, KeyCode keyCode, boolean down) {
        return dispatchEvent(recorder, keyCode, down);
    }

    @Override
    public CompositeWidget getSize() {
        return getWindowHandle();
    }

    /**
     * A new theme goes on to every child that hosts widgets of its own.
     */
    @Override
    public void setColor(ThemeFactory theme) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            Content child = getChild(i);
            if (child instanceof UiHost) {
                ((UiHost) child).setColor(theme);
            }
        }
    }
}
