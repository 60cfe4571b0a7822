/*
 * Draws a CellLayout cell in one of two styles. The one-argument constructor sets style 0, which
 * draws as the superclass does and skips retain and release. The aligned constructor sets style 1,
 * which first strokes a line along the cell's top and bottom edges and then draws the superclass
 * content.
 */
package unnamed;

public final class BorderedRenderer extends CellLayout {
    public final byte style;

    public BorderedRenderer(Drawable pool) {
        super(pool);
        this.style = 0;
    }

    public BorderedRenderer(Drawable pool, Alignment2 alignment, VerticalAlign verticalAlign) {
        super(pool, alignment, verticalAlign);
        this.style = 1;
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        switch (this.style) {
            case 1: {
                float left = ((float) x);
                float lineY = ((float) y);
                float right = ((float) (x + width));
                // The start and end y are equal, so each call draws a horizontal line across the
                // full width. The two calls differ only in y and in the last argument.
                canvas.strokeArc(left, lineY, right, lineY, 822083583);
                // y + height - 1 is the last row inside the cell. For example, y 10 with height 20
                // gives row 29.
                lineY = ((float) (y + height + -1));
                canvas.strokeArc(left, lineY, right, lineY, 1610612736);
                super.draw(canvas, x, y, width, height, time);
                break;
            }
            default: {
                super.draw(canvas, x, y, width, height, time);
                break;
            }
        }
    }

    @Override
    public final void retain() {
        // Style 0 skips the superclass retain and detach entirely.
        switch (this.style) {
            case 0: {
                return;
            }
            default: {
                super.retain();
                return;
            }
        }
    }

    /**
     * release is skipped for style 0 just as retain is, so the superclass calls stay paired.
     */
    @Override
    public final void release() {
        switch (this.style) {
            case 0: {
                return;
            }
            default: {
                super.release();
            }
        }
    }
}
