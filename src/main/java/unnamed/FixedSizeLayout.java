/*
 * Nine-patch painter whose vertical border and per-index width both come from
 * LayoutConstants.fixedSize. The constructor passes all nine of its arguments unchanged to the
 * superclass.
 */
package unnamed;

public final class FixedSizeLayout extends NinePatchPainter {

    @Override
    public final int getVerticalBorder() {
        return LayoutConstants.fixedSize;
    }

    // The same size is used for every position.
    @Override
    public final int getWidthAt(int index) {
        return LayoutConstants.fixedSize;
    }

    public FixedSizeLayout(Canvas2 canvas, int x, int y, int width, int height, int left, int top, int right, int bottom) {
        super(canvas, x, y, width, height, left, top, right, bottom);
    }
}
