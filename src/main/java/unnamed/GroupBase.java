package unnamed;

/**
 * A pane that shows one scalable container and scrolls it. The content takes its preferred size,
 * never less than the pane, and sits at an offset (its x and y) that is 0 or negative: scrollTo
 * keeps it so that no gap shows at either end. A primary drag scrolls the content along the axes
 * whose scrolling is on, and a pinch zooms it while zoomable is set; with all three off the pane
 * leaves the pointer to its content (a map board that scrolls itself). y and z keep the pane's
 * width and height as last set, the band that a subclass clips its painting to.
 */
public class GroupBase extends BaseContainerView {
    /** The scroll pane style the pane was made with. */
    public final ScrollablePane pane;

    public boolean horizontalScroll = true;
    public boolean verticalScroll = true;
    public boolean zoomable = true;

    /** The pane's width as last set. */
    public int y;
    /** The pane's height as last set. */
    public int z;

    /** Whether a primary drag of the pane is under way, and where it started. */
    public boolean dragging;
    public int dragStartX;
    public int dragStartY;
    public int dragOffsetX;
    public int dragOffsetY;
    public float dragScale;

    public GroupBase(ScrollablePane pane, ScalableContainer container) {
        super(FixedLayout.DEFAULT);
        this.pane = pane;
        setContent(container);
    }

    /** Sizes the content to its preferred size (at least the pane) and keeps its offset in range. */
    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        this.y = width;
        this.z = height;
        Content c = this.content;
        if (c != null) {
            int w = Math.max(width, c.getPreferredWidth(height));
            int h = Math.max(height, c.getPreferredHeight(width));
            c.setBounds(c.getX(), c.getY(), w, h);
            scrollTo(c.getX(), c.getY(), true, true);
        }
    }

    /**
     * Puts the content at the given offset; an axis whose flag is set is clamped so that the
     * content covers the pane (an offset between the pane less the content and 0).
     */
    public void scrollTo(int offsetX, int offsetY, boolean clampX, boolean clampY) {
        Content c = this.content;
        if (c == null) {
            return;
        }
        if (clampX) {
            offsetX = clampOffset(offsetX, this.width, c.getWidth());
        }
        if (clampY) {
            offsetY = clampOffset(offsetY, this.height, c.getHeight());
        }
        c.setPosition(offsetX, offsetY);
    }

    /**
     * Centres the pane on a point of the content, given negated and in fractional pixels (a map
     * view's focus and its animation): the content is put at the point plus half the pane, clamped
     * on the flagged axes as scrollTo(int, int, ..) does; (-0, -0) goes back to the origin.
     */
    public void scrollTo(float centerX, float centerY, boolean clampX, boolean clampY) {
        int offsetX = Math.round(centerX) + this.width / 2;
        int offsetY = Math.round(centerY) + this.height / 2;
        scrollTo(offsetX, offsetY, clampX, clampY);
    }

    /** The scrolled content, whose position is the scroll offset, as a map view reads it. */
    public Content viewport;

    /** Keeps viewport the same as the content. */
    @Override
    public void setChild(Element2 widget) {
        super.setChild(widget);
        this.viewport = this.content;
    }

    public static int clampOffset(int offset, int view, int extent) {
        int min = Math.min(0, view - extent);
        if (offset < min) {
            return min;
        }
        return offset > 0 ? 0 : offset;
    }

    @Override
    public boolean onDragEvent(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        Content c = this.content;
        if (c != null && (this.horizontalScroll || this.verticalScroll || this.zoomable)) {
            if (primary) {
                if (!this.dragging) {
                    this.dragging = true;
                    this.dragStartX = x;
                    this.dragStartY = y;
                    this.dragOffsetX = c.getX();
                    this.dragOffsetY = c.getY();
                    this.dragScale = c instanceof ScalableContainer ? ((ScalableContainer) c).scale : 1.0F;
                } else if (this.zoomable && tracker.verticalGesture && c instanceof ScalableContainer) {
                    // A pinch scales from the scale at the start of the drag.
                    ((ScalableContainer) c).zoomTo(this.dragScale * tracker.pinchScale);
                } else {
                    int offsetX = this.horizontalScroll ? this.dragOffsetX + x - this.dragStartX : c.getX();
                    int offsetY = this.verticalScroll ? this.dragOffsetY + y - this.dragStartY : c.getY();
                    scrollTo(offsetX, offsetY, true, true);
                }
                return true;
            }
            if (this.dragging) {
                this.dragging = false;
                return true;
            }
        }
        return super.onDragEvent(primary, secondary, x, y, tracker);
    }
}
