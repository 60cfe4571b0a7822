package unnamed;

/**
 * A panel that shows one content element: the content is the panel's single child, set and
 * cleared through setContent and clearContent.
 */
public class BaseContainerView extends LayoutPanel {
    public Content content;

    public BaseContainerView(ComponentSource peerNode) {
        super(peerNode);
    }

    /** Keeps content the same as the child whenever the child changes. */
    @Override
    public void setChild(Element2 widget) {
        super.setChild(widget);
        this.content = this.child;
    }

    public void setContent(Element2 element) {
        setChild(element);
    }

    /** Puts the element in as the content, in place of the one before. */
    public void add(Element2 element) {
        setContent(element);
    }

    /** The panel's current size, which a viewport layout keeps its child inside. */
    public BoxSize size() {
        return BoxSize.of(this.width, this.height);
    }

    // The hooks of a container of one content under the names that its subclasses extend: the
    // frame's update (onUpdate) passes through advanceAnimation and onSizeChanged(Canvas) on to
    // the content, a new size (setSize) comes to onSizeChanged(int, int), and a scroll amount that
    // reaches the container (onScroll) to startFling.

    @Override
    public void onUpdate(Canvas event) {
        advanceAnimation(event);
    }

    public void advanceAnimation(Canvas event) {
        onSizeChanged(event);
    }

    public void onSizeChanged(Canvas event) {
        handleEvent(event);
    }

    public void handleEvent(Canvas event) {
        super.onUpdate(event);
    }

    @Override
    public void setSize(int width, int height) {
        onSizeChanged(width, height);
    }

    public void onSizeChanged(int width, int height) {
        placeContent(width, height);
    }

    /**
     * Takes the new size and places the content in it; containers that align their content
     * themselves (AlignedLayout) extend this. By default the panel's own sizing places it, and a
     * viewport peer (ViewportController, a panel's frame) sizes and places the content.
     */
    public void placeContent(int width, int height) {
        super.setSize(width, height);
        if (this.tree instanceof ViewportLayout && this.child != null) {
            ((ViewportLayout) this.tree).layoutViewport();
        }
    }

    /**
     * The peer that lays this container out (its tree), as a ContentHandler; BaseWidget keeps it
     * equal to tree through onTreeChanged. Null while the tree is some other ComponentSource.
     */
    public ContentHandler owner;
    /** The same peer, under the name that transitions read it by (PanelTransition.getOwnerView). */
    public ContentHandler ownerView;
    /** The same peer, under the name that size-limiting wrappers read it by (SizeLimitedWrapper.getContext). */
    public ContentHandler host;
    /**
     * The same peer as the panel's box (LayoutPanel.getPeer), under the name that rotating views
     * read it by (RotatedElement).
     */
    public Box2 source;

    @Override
    protected void onTreeChanged(ComponentSource source) {
        this.owner = source instanceof ContentHandler ? (ContentHandler) source : null;
        this.ownerView = this.owner;
        this.host = this.owner;
        this.source = source instanceof Box2 ? (Box2) source : null;
    }

    /** The same peer, under the name that popup views narrow it by (BoardView2's layout state). */
    public ContentHandler getState() {
        return this.owner;
    }

    /** The peer of this container, under the name that subclasses narrow to their own peer type. */
    public Object getOwnerView() {
        return this.owner;
    }

    /** The same peer, under the name that size-limiting wrappers narrow it by (their layout context). */
    public Object getContext() {
        return this.owner;
    }

    /** The same peer, under the name that rotating views narrow it by (RotatedElement's canvas listener). */
    public Object getCanvasListener() {
        return this.owner;
    }

    @Override
    public boolean onScroll(float amount) {
        return startFling(amount);
    }

    /** The pass drawn over the content (paintForeground), under the name that transitions extend. */
    @Override
    public void paintForeground(Canvas canvas) {
        paintTransition(canvas);
    }

    public void paintTransition(Canvas canvas) {
        super.paintForeground(canvas);
    }

    /** A point of the content on the screen (convertToParentX), under the name that transitions extend. */
    @Override
    public int convertToParentX(Content child, int x, int y) {
        return measureChildX(child, x, y);
    }

    @Override
    public int convertToParentY(Content child, int x, int y) {
        return measureChildY(child, x, y);
    }

    public int measureChildX(Element2 child, int x, int y) {
        return super.convertToParentX((Content) child, x, y);
    }

    public int measureChildY(Element2 child, int x, int y) {
        return super.convertToParentY((Content) child, x, y);
    }

    /** The window this container is shown in (getWindowInsets), under the name that clipping views read. */
    public CompositeWidget getOwnerAsEq() {
        return getWindowInsets();
    }

    /** A scroll amount that this container does not take goes on to its parent. */
    public boolean startFling(float amount) {
        return super.onScroll(amount);
    }

    /**
     * A change in the content's layout (onChildLayoutChanged), under the name that containers
     * which lay out their content themselves (ClippedContainer) extend: by default it is passed up
     * as this container's own layout request.
     */
    @Override
    public void onChildLayoutChanged(Content content) {
        onChildLayoutChanged((Element2) content);
    }

    public void onChildLayoutChanged(Element2 element) {
        validateFit((Content) element);
    }

    /**
     * Checks whether the content still fits after its layout changed; by default the change is
     * passed up as this container's own layout request.
     */
    public void validateFit(Content content) {
        super.onChildLayoutChanged(content);
    }

    // The four size queries under the names that popup views which report no size of their own
    // extend (BoardView2, as DragScrollPane overrides the queries themselves): columnWidth is the
    // width for a height, rowCount the preferred height, rowHeight the height for a width and
    // columnCount the preferred width. By default they answer what the panel's source gives.

    @Override
    public int getWidthForHeight(int height) {
        return columnWidth(height);
    }

    public int columnWidth(int height) {
        return super.getWidthForHeight(height);
    }

    @Override
    public int getPreferredHeight() {
        return rowCount();
    }

    public int rowCount() {
        return super.getPreferredHeight();
    }

    @Override
    public int getHeightForWidth(int width) {
        return rowHeight(width);
    }

    public int rowHeight(int width) {
        return super.getHeightForWidth(width);
    }

    @Override
    public int getPreferredWidth() {
        return columnCount();
    }

    public int columnCount() {
        return super.getPreferredWidth();
    }

    /** Takes the content out of the panel; the argument is not read. */
    public void clearContent(Object unused) {
        setChild((Element2) null);
    }
}
