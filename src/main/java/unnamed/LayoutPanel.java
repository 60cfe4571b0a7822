package unnamed;

/**
 * A panel with zero or one child.
 */
public abstract class LayoutPanel extends PaddedBox {

    public Content child;

    public LayoutPanel(ComponentSource peerNode) {
        super(peerNode);
    }

    /** The panel's one child, under the name that panels that show a content give it by. */
    public Element2 getContent() {
        return child;
    }

    /** The same child, under the name that wrapping panels hand it out by. */
    public Element2 getChild() {
        return child;
    }

    public Element2 getChildLayout() {
        return child;
    }

    public Element2 getNodeContent() {
        return child;
    }

    /** The source that lays the panel out, under the names that panels narrow it by. */
    public ContentHandler getLayoutModel() {
        return (ContentHandler) tree;
    }

    public ContentHandler getContainer() {
        return (ContentHandler) tree;
    }

    public ContentHandler getRootLayout() {
        return (ContentHandler) tree;
    }

    /** The same source, under the name that a panel which takes its sizes from it narrows it by (NodeProxy). */
    public ContentHandler getTarget() {
        return (ContentHandler) tree;
    }

    /**
     * The same source as it was given, under the name that a panel narrows it to its own type by
     * (ResizableView).
     */
    public ComponentSource getLayoutRoot() {
        return tree;
    }

    // Pointer input under the names that drag panels take it by: a mouse button (onTouchDown) and
    // a touch pointer (onTouchUp).

    @Override
    public boolean onMouseButton(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return onTouchDown(primary, secondary, x, y, tracker);
    }

    public boolean onTouchDown(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return super.onMouseButton(primary, secondary, x, y, tracker);
    }

    @Override
    public boolean onMouseWheel(int pointer, boolean pressed, float amount, int x, int y, GestureTracker tracker) {
        return onTouchUp(pointer, pressed, amount, x, y, tracker);
    }

    public boolean onTouchUp(int pointer, boolean pressed, float amount, int x, int y, GestureTracker tracker) {
        return super.onMouseWheel(pointer, pressed, amount, x, y, tracker);
    }

    /**
     * A panel has only one child, so a contained widget is always at index 0.
     */
    @Override
    public final int indexOfChild(Element2 widget) {
        return containsChild((Content) widget) ? 0 : -1;
    }

    /** The frame's update runs through onUpdate, which the panels extend. */
    @Override
    public void onInput(Canvas event) {
        onUpdate(event);
    }

    @Override
    public void onUpdate(Canvas event) {
        if (child != null && child.isVisible()) {
            child.onUpdate(event);
        }
    }

    @Override
    public final Content getChild(int index) {
        return index == 0 ? child : null;
    }

    @Override
    public final boolean handleEvent(DragPanel widget, int pos, int duration, DragInfo pos2, ActionRecorder active) {
        Element2 old = this.getChildView();
        if (old == widget) {
            return true;
        }
        if (old == null) {
            ActionRecorder.setTarget(active, 0, old);
            this.setChild(widget);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeChild(Content widget) {
        if (containsChild(widget)) {
            this.setChild((Element2) null);
            return true;
        }
        return false;
    }

    @Override
    public void drawChildren(DrawSurface canvas) {
        // The peer is drawn before the child, so the child appears on top.
        this.getPeer().draw(canvas);
        Element2 widget = this.getChildView();
        if (widget != null && widget.isVisible()) {
            canvas.pushTranslate(widget.getX(), widget.getY());
            this.drawChild(canvas, widget);
            canvas.popTranslate();
        }
    }

    @Override
    public void paintChildren(DrawSurface canvas) {
        this.getPeer().paint(canvas);
        Element2 widget = this.getChildView();
        if (widget != null && widget.isVisible()) {
            canvas.pushTranslate(widget.getX(), widget.getY());
            widget.paintChildren(canvas);
            canvas.popTranslate();
        }
    }

    /** The content under the point (findChildAt), under the name that overlay panes extend (DragScrollPane). */
    @Override
    public Content findChildAt(int x, int y) {
        return elementAt(x, y);
    }

    public Content elementAt(int x, int y) {
        return super.findChildAt(x, y);
    }

    /** The pass drawn over the content (paintForeground), under the name that panels which turn or clock their content extend. */
    @Override
    public void paintForeground(Canvas canvas) {
        layoutCell(canvas);
    }

    public void layoutCell(Canvas canvas) {
        super.paintForeground(canvas);
    }

    /**
     * The second pass (paintChildren) under the name that a panel which draws a dragged child over
     * the rest extends (DragPanel): the peer, then the child's own second pass.
     */
    public void drawDragging(DrawSurface canvas) {
        this.getPeer().paint(canvas);
        Element2 widget = this.getChildView();
        if (widget != null && widget.isVisible()) {
            canvas.pushTranslate(widget.getX(), widget.getY());
            widget.paintChildren(canvas);
            canvas.popTranslate();
        }
    }

    /**
     * Gets the child.
     * @return The child widget, null if there is none.
     */
    public Element2 getChildView() {
        return this.child;
    }

    /**
     * Gets the peer node.
     * @return The peer node.
     */
    public Box2 getPeer() {
        // Assumes the tree node passed at construction is a Box2. Any other type makes this cast
        // throw.
        return (Box2) this.tree;
    }

    /**
     * Draws the given child. Extend to set additional rendering params.
     */
    public void drawChild(DrawSurface canvas, Element2 child) {
        if (child instanceof Content) {
            drawChild(canvas, (Content) child);
            return;
        }
        child.drawChildren(canvas);
    }

    /** The same for a child that is content, under the name that groups and dragging panels extend. */
    public void drawChild(DrawSurface canvas, Content child) {
        child.drawChildren(canvas);
    }

    /** A new size, under the name that padded panels extend: the same as setSize. */
    public void setBounds(int width, int height) {
        setSize(width, height);
    }

    /** Puts the content in, under the name that panels and their callers use: the same as setChild. */
    public void setContent(Content content) {
        setChild(content);
    }

    /**
     * The panel holds one child, so an added child becomes that child: the same as setChild (the
     * side panel's tab frames take their tab rows so).
     */
    public void addChild(Content content) {
        setChild(content);
    }

    /** The same as addChild, under the name that the button bar page puts its row in its frame by. */
    public void add(Content content) {
        addChild(content);
    }

    /** The view a screen shows in this panel: the same as setContent. */
    public void setRootView(Content view) {
        setContent(view);
    }

    /** The same, under the name that a panel showing a banner puts it in by (DualHandlePanel). */
    public void setView(Content view) {
        setContent(view);
    }

    /**
     * Replaces the child, detaching the previous one and attaching the new one.
     */
    public void setChild(Element2 widget) {
        // The check runs after the old child is detached and child is set. A widget that already
        // has a parent therefore leaves this panel holding it, without a listener and without
        // requestLayout.
        if (widget != this.child) {
            boolean state = this.hasWindow();
            if (this.child != null) {
                // Visibility is toggled only while attached to a window.
                if (state) this.child.setVisibleFlag(false);
                this.child.attachListener(null);
            }
            this.child = (Content) widget;
            this.body = this.child;
            if (widget != null) {
                if (widget.getParent() != null) {
                    ErrorReporter.throwWithPrefix(widget.getParent(), "Child already has a parent (remove from there first): ");
                    return;
                }
                ((Content) widget).attachListener(this);
                if (state) {
                    ((Content) widget).setVisibleFlag(true);
                }
            }
            this.requestLayout();
        }
    }

    /**
     * The child, under the name that a chart wrapper's content is read by when the wrapper is
     * taken apart (ActionCommand); setChild keeps it equal to child.
     */
    public Content body;

    /**
     * Puts the given content in as the child, under the name that a wrapper is emptied by before
     * its body is placed elsewhere (setOwner(null), as clearContent).
     */
    public void setOwner(Object content) {
        setChild((Element2) content);
    }

    /**
     * Gets the child count.
     * @return 1 or 0
     */
    @Override
    public final int getChildCount() {
        return (this.child != null) ? 1 : 0;
    }
}
