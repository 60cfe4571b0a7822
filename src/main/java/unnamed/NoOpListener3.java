package unnamed;

/**
 * The blank drawable: no size and nothing to draw. Themes give it where a tag names no picture
 * ("blank", or none at all), so that callers never hold null.
 */
public final class NoOpListener3 extends ZeroMeasureBase {
    public static final NoOpListener3 INSTANCE = new NoOpListener3();
    public static final NoOpListener3 EMPTY = INSTANCE;

    private NoOpListener3() {
        super((byte) 0);
    }

    /** A blank leaves the rectangle as it is. */
    @Override
    public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
    }
}
