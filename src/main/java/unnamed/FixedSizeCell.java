/*
 * Wraps a Canvas2 and draws it through drawPiece, passing the cell's fixed minimum and maximum
 * sizes along with the drawing rectangle. For layout it reports maxWidth and maxHeight as its
 * size, whatever space is offered.
 */
package unnamed;

public final class FixedSizeCell extends BaseWrapper {

    /**
     * Minimum render width.
     */
    public final int minWidth;
    /**
     * Minimum render height.
     */
    public final int minHeight;

    /**
     * Maximum width (rendered).
     */
    public final int maxWidth;
    /**
     * Maximum height (rendered).
     */
    public final int maxHeight;

    /**
     * Creates a cell that constrains its delegate.
     */
    public FixedSizeCell(int minWidth, int minHeight, int maxWidth, int maxHeight, Canvas2 delegate) {
        setChild(delegate);
        this.minWidth = minWidth;
        this.minHeight = minHeight;

        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void draw(Canvas3 canvas, int absoluteX, int absoluteY, int width, int height, long timeMillis) {
        // The child is cast to Canvas2, so it must be the delegate set in the constructor or
        // another Canvas2. A null child draws nothing.
        Canvas2 delegate = (Canvas2) this.child;
        if (delegate != null) {
            delegate.drawPiece(canvas, absoluteX, absoluteY, width, height, minWidth, minHeight, maxWidth, maxHeight, timeMillis);
        }
    }

    @Override
    public final int widthFor(int availableWidth) {
        // availableWidth is ignored, and heightFor below does the same. The cell's size never
        // depends on the space offered.
        return maxWidth;
    }

    @Override
    public final int getHeight() {
        return maxHeight;
    }

    @Override
    public final int heightFor(int availableWidth) {
        return maxHeight;
    }

    @Override
    public final int getWidth() {
        return maxWidth;
    }
}
