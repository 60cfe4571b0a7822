package unnamed;

/**
 * The plain fill shape of the grid style button (GridStylePanel), the same shape as
 * {@link ColorSource} under the name that panel builds it by: it fills its whole box in the
 * canvas's current colour, so each OffsetWrapper around it gives one button state its tint. It has
 * no size of its own.
 */
public final class IconShape extends ZeroMeasureBase {

    public IconShape(byte kind) {
        super(kind);
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        canvas.fillRect(x, y, width, height);
    }
}
