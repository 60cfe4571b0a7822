/*
 * Paints a padded background behind the first child of a board view, or a small padding-sized box
 * at the window centre when there is no child. layout must run before paint, because paint reads
 * the view that layout stores.
 */
package unnamed;

public final class IndicatorDecorator implements ContentHandler {
    /**
     * Set only by layout. paint dereferences it without a check.
     */
    public BoardView2 view;
    public final TableBlock style;

    public IndicatorDecorator(TableBlock style) {
        this.style = style;
    }

    @Override
    public int columnCount() {
        throw null;
    }

    @Override
    public int rowCount() {
        throw null;
    }

    @Override
    public void layout(TextLayout2 layoutHost) {
        // The host must be a BoardView2, or the cast throws ClassCastException.
        view = (BoardView2) layoutHost;
    }

    @Override
    public void layoutCell(DrawSurface viewPart) {
    }

    @Override
    public int columnWidth(int x) {
        throw null;
    }

    @Override
    public int rowHeight(int y) {
        throw null;
    }

    @Override
    public void paint(DrawSurface surface) {
        // The style's alignment drawable is used as the background and its layout insets as the
        // padding.
        final BaseLayer2 style = this.style;
        final Drawable background = style.alignment;
        final Insets2 padding = style.layout;

        Content selectedChild = view.getChildAt(0);

        if (selectedChild != null) {
            // The child's bounds grow by the padding. For example, a child at (10,20) of size
            // 50x30 with padding 4 on each side draws at (6,16) with size 58x38.
            background.draw(surface,
                    selectedChild.getX() - padding.left,
                    selectedChild.getY() - padding.top,
                    selectedChild.getWidth() + padding.left + padding.right,
                    selectedChild.getHeight() + padding.top + padding.bottom,
                    surface.getWidth());
        } else {
            // With no child, the box is centred on the window midpoint. For example, a window of
            // 800x600 with padding 4 draws at (396,296) with size 8x8.
            background.draw(surface,
                    (view.getWindowInsets().width / 2) - padding.left,
                    view.getWindowInsets().height / 2 - padding.top,
                    padding.left + padding.right,
                    padding.top + padding.bottom,
                    surface.getWidth());
        }
    }
}
