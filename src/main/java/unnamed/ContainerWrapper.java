package unnamed;

/**
 * Each size query takes the larger of the delegate's and the content's value. A missing or gone
 * content falls back to the delegate alone.
 */
public abstract class ContainerWrapper extends LayoutPanel {

    @Override
    public int getMinWidth()
    {
        Content content;
        if ((content = this.child) == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
            return getDelegate().getMinWidth();
        }
        int a = getDelegate().getMinWidth();
        int b, tmp = content.getMinWidth();
        int[] w = MathUtil.LOOKUP;
        if (a >= (b = tmp)) {
            b = a;
        }
        return b;
    }

    @Override
    public int getPreferredWidth(int width)
    {
        Content content = this.child;
        if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
            return getDelegate().getPreferredWidth(width);
        }
        int tmp, a = getDelegate().getPreferredWidth(width);
        int b = content.getPreferredWidth(width);
        int[] w = MathUtil.LOOKUP;
        if (a >= (tmp = b)) {
            tmp = a;
        }
        return tmp;
    }

    @Override
    public int getPreferredHeightFor(int width)
    {
        Content content = this.child;
        if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
            return getDelegate().getPreferredHeightFor(width);
        }
        int tmp, a = getDelegate().getPreferredHeightFor(width);
        int b = content.getPreferredHeightFor(width);
        int[] w = MathUtil.LOOKUP;
        if (a >= (tmp = b)) {
            tmp = a;
        }
        return tmp;
    }

    @Override
    public int getPreferredHeight()
    {
        Content content = this.child;
        if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
            return getDelegate().getPreferredHeight();
        }
        int tmp, a = getDelegate().getPreferredHeight();
        int b = content.getPreferredHeight();
        int[] w = MathUtil.LOOKUP;
        if (a >= (tmp = b)) {
            tmp = a;
        }
        return tmp;
    }

    /** The height for a width and the natural width under the names that BaseWidget asks them by. */
    @Override
    public int getHeightForWidth(int width) {
        return getPreferredHeightFor(width);
    }

    @Override
    public int getPreferredWidth() {
        return getMinWidth();
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        final Content content = this.child;
        if (content != null) {
            content.setBounds(0, 0, width, height);
        }
    }

    public NodeMarker getDelegate() {
        // This assumes the model is a NodeMarker. Any other model throws ClassCastException.
        return (NodeMarker)(ContentHandler) tree;
    }

    /** The same delegate, under the names that subclasses narrow it by. */
    public NodeMarker getMarker() {
        return (NodeMarker)(ContentHandler) tree;
    }

    public NodeMarker getNodeMarker() {
        return (NodeMarker)(ContentHandler) tree;
    }

    public ContentHandler getContentHandler() {
        return (ContentHandler) tree;
    }

    public ContentHandler getStateView() {
        return (ContentHandler) tree;
    }

    public ContentHandler getFirstView() {
        return (ContentHandler) tree;
    }

    public ContentHandler getRootNode() {
        return (ContentHandler) tree;
    }

    public NodeMarker getLayoutNode() {
        return (NodeMarker)(ContentHandler) tree;
    }

    public NodeMarker getOwnerAsEq() {
        return (NodeMarker)(ContentHandler) tree;
    }

    /**
     * The peer box (LayoutPanel.getPeer), under the name that wrappers which narrow it read it by
     * (HoverTextNode).
     */
    public Box2 getBox() {
        return getPeer();
    }

    // The two drawing passes under the names that wrappers which set a state around their
    // content extend (IndexedNode): the first runs through writeState, the second through
    // writeSnapshot.

    @Override
    public void drawChildren(DrawSurface surface) {
        writeState(surface);
    }

    public void writeState(DrawSurface surface) {
        renderBuffered(surface);
    }

    /**
     * The first pass's drawing of the peer and the content, under the name that a wrapper which
     * draws them into a buffer of its own first extends (BufferedWindow passes its buffer's canvas).
     */
    public void renderBuffered(DrawSurface surface) {
        drawBackground(surface);
    }

    /**
     * The same first pass under the name that a wrapper which draws a banner between handles
     * extends (DualHandlePanel); drawForeground is the second pass.
     */
    public void drawBackground(DrawSurface surface) {
        super.drawChildren(surface);
    }

    @Override
    public void paintChildren(DrawSurface surface) {
        writeSnapshot(surface);
    }

    public void writeSnapshot(DrawSurface surface) {
        drawForeground(surface);
    }

    public void drawForeground(DrawSurface surface) {
        super.paintChildren(surface);
    }

    // What the window tells the wrapper (its subtree shown, true, or taken down, false), under the
    // name that wrappers which hold something while shown extend (BufferedWindow gives its buffer
    // back): the children are told first, as BaseWidget does.

    @Override
    public void onVisibilityChanged(boolean shown) {
        setActive(shown);
    }

    public void setActive(boolean shown) {
        super.onVisibilityChanged(shown);
    }

    /**
     * The window draws a pending hint here, at the widget's place over everything else
     * (CompositeWidget's last pass): the widget's foreground pass, where its renderer draws it.
     */
    public void onAttach(NestedScreen board) {
        setRenderer(board);
    }

    // Where the content's points lie on the screen (convertToParentX/Y), under the names that a
    // wrapper which places its content itself extends (LabelWidget2): by default the content
    // sits at its own place in the wrapper, as in any panel.

    @Override
    public int convertToParentX(Content child, int x, int y) {
        return getChildX(child, x, y);
    }

    @Override
    public int convertToParentY(Content child, int x, int y) {
        return getChildY(child, x, y);
    }

    public int getChildX(Content child, int x, int y) {
        return super.convertToParentX(child, x, y);
    }

    public int getChildY(Content child, int x, int y) {
        return super.convertToParentY(child, x, y);
    }

    public ContainerWrapper(ComponentSource model) {
        super(model);
    }

    @Override
    public Content getContent() {
        return child;
    }

}
