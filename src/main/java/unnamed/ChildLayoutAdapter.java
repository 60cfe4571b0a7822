/*
 * Adapts a DragScrollPane for the ContentHandler contract so that it paints a frame around the
 * pane's first child. layout() stores the pane, and paint() reads it later, so layout must run
 * before paint. The frame is the child's bounds grown by the renderer's insets and drawn with the
 * renderer's alignment painter at the surface's current time.
 */
package unnamed;

public final class ChildLayoutAdapter implements ContentHandler {

    public final StyledTextRenderer context;
    /**
     * Set only by layout(); paint dereferences it, so it is null until the first layout call.
     */
    public DragScrollPane layout;

    public ChildLayoutAdapter(StyledTextRenderer context) {
        this.context = context;
    }

    @Override
    public final int rowCount() {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }

    @Override
    public final int rowHeight(int index) {
        throw null;
    }

    @Override
    public final int columnWidth(int index) {
        throw null;
    }

    @Override
    public final void layoutCell(DrawSurface target) {
    }

    @Override
    public final void paint(DrawSurface target) {
        // Paints around the first child, widened by the renderer's insets
        Content r = this.layout.getChild(0);
        // Grows the child's bounds by the insets on each side, e.g. a child at (10, 20) of 100x40
        // with insets left 4, top 2, right 4, bottom 2 gives x 6, y 18, width 108, height 44.
        int x = r.getX();

        StyledTextRenderer renderer = this.context;
        Insets2 insets = renderer.layout;
        x -= insets.left;
        int y = r.getY() - insets.top;
        int width = r.getWidth() + insets.left + insets.right;
        int height = r.getHeight() + insets.top + insets.bottom;

        // The surface's time is passed on so the painter can draw time-dependent frames.
        long timestamp = target.getTime();
        renderer.alignment.paintBounds(target, x, y, width, height, timestamp);
    }

    @Override
    public final void layout(TextLayout2 w) {
        // The cast throws ClassCastException unless the layout handed in is a DragScrollPane.
        this.layout = (DragScrollPane) w;
    }
}
