package unnamed;

/**
 * A state image that fills its whole box with one packed ARGB colour and has no size of its own.
 */
public final class ColorFill extends ZeroMeasureBase {
    public final int color;

    public ColorFill(int color) {
        super((byte) 0);
        this.color = color;
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        canvas.fillRect(x, y, width, height, this.color);
    }
}
