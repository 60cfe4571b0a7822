package unnamed;

/**
 * A plain shape that fills its whole box in the canvas's current colour, so that a tinting
 * wrapper (OffsetWrapper) gives it its colour; one source serves every state of a tool button,
 * each state with its own tint. It has no size of its own.
 */
public final class ColorSource extends ZeroMeasureBase {

    public ColorSource(byte kind) {
        super(kind);
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        canvas.fillRect(x, y, width, height);
    }
}
