/*
 * Draws a filled rectangle with a two-pixel border, and the kind picks one of two colour pairs.
 * Kind 0 uses one pair. Any other kind uses a second pair whose border colour is kind 0's fill
 * colour.
 */
package unnamed;

public final class ColorBorderDrawable extends ZeroMeasureBase {
    public final byte kind;

    public ColorBorderDrawable(byte kind) {
        super((byte) 0);
        this.kind = kind;
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        switch (this.kind) {
            case 0: {
                float left = x;
                float top = y;
                float w = width;
                float h = height;
                canvas.fillRect(left, top, w, h, -8046831);
                canvas.strokeRect(left, top, w, h, -23789);
                // A second stroke inset by one pixel on every side sits inside the first, which
                // makes the border two pixels wide.
                canvas.strokeRect(x + 1, y + 1, width - 2, height - 2, -23789);
                return;
            }
            default: {
                float left = x;
                float top = y;
                float w = width;
                float h = height;
                canvas.fillRect(left, top, w, h, -73029);
                canvas.strokeRect(left, top, w, h, -8046831);
                canvas.strokeRect(x + 1, y + 1, width - 2, height - 2, -8046831);
                return;
            }
        }
    }
}
