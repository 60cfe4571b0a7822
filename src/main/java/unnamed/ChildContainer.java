package unnamed;

/**
 * A panel that groups inner content.
 */
public class ChildContainer extends GuiGroup {

    /**
     * The child whose bounds are re-applied when another child changes or when this container is detached.
     */
    public Content pendingChild;

    /**
     * Constructor.
     *
     * @param maximumChildren The child capacity.
     */
    public ChildContainer(int maximumChildren) {
        // Uses a validator built from the global theme.
        this(newValidator(AppContext.theme), maximumChildren);
    }

    @Override
    public void onInput(Canvas fj) {
        // On the frame update the pending child's bounds are re-applied before the reference is dropped.
        super.onInput(fj);
        if (this.pendingChild != null) {
            this.pendingChild.setBounds(this.pendingChild.getX(), this.pendingChild.getY(), this.pendingChild.getBoundsWidth(), this.pendingChild.getBoundsHeight());
            this.pendingChild = null;
        }
    }

    @Override
    public final int getPreferredWidth(int heightSpec) {
        int width = this.computeContentWidth();
        // Clamps negative results to 0; the content methods already clamp, so this only matters in
        // overrides.
        return width >= 0 ? width : 0;
    }

    @Override
    public final int getMinHeight() {
        int maxHeight = 0;
        int size = this.children.size;
        for (int i = 0; i < size; i++) {
            Content child = this.getChildAt(i);
            // Gone children take no space; other invisible states still count.
            if (child.getVisibility() == Visibility.INVISIBLE_GONE) continue;
            // Extent is the bottom edge of each visible child; children above zero add no height.
            // Example: y 10 with height 30 gives 40.
            int childHeight = child.getY() + child.getBoundsHeight();
            if (childHeight > maxHeight) {
                maxHeight = childHeight;
            }
        }
        return maxHeight >= 0 ? maxHeight : 0;
    }

    @Override
    public final int getPreferredHeight(int widthSpec) {
        int height = this.computeContentHeight();
        return height >= 0 ? height : 0;
    }

    @Override
    public final int getMinWidth() {
        int maxWidth = 0;
        int size = this.children.size;
        for (int i = 0; i < size; i++) {
            Content child = this.getChildAt(i);
            if (child.getVisibility() == Visibility.INVISIBLE_GONE) continue;
            int childWidth = child.getX() + child.getBoundsWidth();
            if (childWidth > maxWidth) {
                maxWidth = childWidth;
            }
        }
        return maxWidth >= 0 ? maxWidth : 0;
    }

    @Override
    public void setSize(int width, int height) {
        // Only records the request; the container size comes from child extents, not from these
        // values.
        this.width = width;
        this.height = height;
    }

    @Override
    public final void insertChild(int index, Content child) {
        // Children added without a position go to the origin at their preferred size, so they
        // stack on top of one another.
        child.setBounds(0, 0, child.computeContentWidth(), child.computeContentHeight());
        super.insertChild(index, child);
    }

    @Override
    public final void addChild(Content child) {
        int index = this.children.size;
        child.setBounds(0, 0, child.computeContentWidth(), child.computeContentHeight());
        super.insertChild(index, child);
    }

    @Override
    public final boolean attachChild(DragPanel child, BaseWidget previousParent, int mouseX, int mouseY, DragInfo proxy, ActionRecorder recorder) {
        // A new child is detached from its old parent and appended at the end; an existing child
        // is only moved.
        if (!this.containsChild(child)) {
            if (previousParent != null) previousParent.removeChild(child);
            int newIndex = this.children.size;
            // The insert index is recorded before insertion so the change can be replayed.
            ActionRecorder.record(recorder, newIndex, null);
            child.setBounds(proxy.x, proxy.y, proxy.width, proxy.height);
            super.insertChild(newIndex, child);
        } else {
            this.moveChild(child, proxy.x, proxy.y, proxy.width, proxy.height);
        }
        // Always accepts the drop.
        return true;
    }

    @Override
    public final void onChildLayoutChanged(Content child) {
        // Only one child is pending at a time; the previous one gets its bounds re-applied before
        // being replaced.
        if (this.pendingChild != null) {
            this.pendingChild.setBounds(this.pendingChild.getX(), this.pendingChild.getY(), this.pendingChild.getBoundsWidth(), this.pendingChild.getBoundsHeight());
        }
        this.pendingChild = child;
    }

    @Override
    public final void applyTheme(ThemeFactory staticItemInfoCache) {
        this.rebindTree(staticItemInfoCache, newValidator(staticItemInfoCache));
    }

    /**
     * Places a child element at a specified offset with its preferred size.
     *
     * @param child   The child widget to place.
     * @param offsetX The x position to place the child at.
     * @param offsetY The y position to place the child at.
     */
    public final void placeAt(Content child, int offsetX, int offsetY) {
        int index = this.children.size;
        child.setBounds(offsetX, offsetY, child.computeContentWidth(), child.computeContentHeight());
        super.insertChild(index, child);
    }

    /**
     * Places a child element at a specified offset with the given size.
     *
     * @param child   The child widget to place.
     * @param offsetX The x position to place the child at.
     * @param offsetY The y position to place the child at.
     * @param sizeX   The target width to place the child.
     * @param sizeY   The target height to place the child.
     */
    public final void placeWithBounds(Content child, int offsetX, int offsetY, int sizeX, int sizeY) {
        int index = this.children.size;
        child.setBounds(offsetX, offsetY, sizeX, sizeY);
        super.insertChild(index, child);
    }

    /** As placeAt and placeWithBounds, under the names that the panels add their children by. */
    public final void addAt(Content child, int offsetX, int offsetY) {
        placeAt(child, offsetX, offsetY);
    }

    public final void addBounds(Content child, int offsetX, int offsetY, int sizeX, int sizeY) {
        placeWithBounds(child, offsetX, offsetY, sizeX, sizeY);
    }

    /**
     * Changes the position and bounds of a child that already was placed inside this group to a
     * new position and new bounds.
     *
     * @param child   The child widget.
     * @param offsetX The x position to move the child to.
     * @param offsetY The y position to move the child to.
     * @param sizeX   The target width for the child.
     * @param sizeY   The target height for the child.
     */
    public final void moveChild(Content child, int offsetX, int offsetY, int sizeX, int sizeY) {
        if (!this.containsChild(child)) {
            // Throws for a child that belongs to another group.
            ThrowHelper.throwWithMessage(child, "Child not in group: ");
            return;
        }
        // Unchanged bounds skip setBounds, avoiding a needless layout pass.
        if (offsetX == child.getX() && offsetY == child.getY() && sizeX == child.getBoundsWidth() && sizeY == child.getBoundsHeight()) return;
        child.setBounds(offsetX, offsetY, sizeX, sizeY);
    }

    /**
     * Looks up the layout style in the theme and creates a new layout validator.
     */
    private static LayoutValidator newValidator(ThemeFactory theme) {
        // The lookup result is discarded; the validator is always built with defaults.
        theme.lookup(LayoutValidator.STYLE_KEY);
        return new LayoutValidator();
    }

    /**
     * Constructor.
     *
     * @param layoutValidator The layout validator for this container.
     * @param maximumChildren The child capacity.
     */
    public ChildContainer(LayoutValidator layoutValidator, int maximumChildren) {
        super(layoutValidator, maximumChildren);
        this.pendingChild = null;
    }
}
