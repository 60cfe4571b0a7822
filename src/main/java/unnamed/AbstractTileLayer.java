package unnamed;

/**
 * Base for tile layers: SizedElement under the names that composite layers call on their parts.
 */
public abstract class AbstractTileLayer extends SizedElement {

    /** Draws the layer into the given box, as draw does. */
    public final void layout(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    /** Passes a retain on to the layer. */
    public final void clearCache() {
        retain();
    }

    /** Passes a release on to the layer. */
    public final void recycle() {
        release();
    }

    public final int getHeightTotal() {
        return getHeight();
    }
}
