/*
 * Draws an AbstractLayoutSpec image scaled into any rectangle, with an optional tint visibility
 * and a paint layer. Sizes come from the image's content size, rounded and clamped to at least 1,
 * or 0 when there is no image. The proportional helpers derive one side from the other using those
 * sizes.
 */
package unnamed;

public final class ScaledImageDrawable extends AbstractTileLayer {
    public Boolean tint;
    public final AbstractLayoutSpec image;
    public int layer;

    public ScaledImageDrawable(AbstractLayoutSpec image, int layer) {
        tint = null;
        this.image = image;
        this.layer = layer;
    }

    @Override
    public final int getWidth() {
        AppHelpers r = image;
        if (r != null) {
            int v = MathUtil.roundToInt(r.getContentWidth());
            // A content size that rounds to 0 or 1 is reported as 1, which keeps the scale factors
            // in draw and the proportional helpers away from a zero divisor.
            if (1 >= v) {
                return 1;
            }
            return v;
        }
        return 0;
    }

    @Override
    public final void retain() {
    }

    @Override
    public final void draw(Canvas3 w, int x, int y, int width, int height, long time) {
        AbstractLayoutSpec d = image;
        if (d != null) {
            // Example: a 50-wide image drawn into 100 pixels gives scaleX 2. The image origin is
            // scaled by the same factor before the translate, so the origin lands on x, y.
            float scaleX = (float) width / getWidth();
            float scaleY = (float) height / getHeight();
            w.translate(x - (d.getOriginX() * scaleX), y - (d.getOriginY() * scaleY));
            w.moveTo(scaleX, scaleY);
            Boolean bool = tint;
            // tint has three states. null leaves the canvas alone and skips the reset; true or
            // false is applied before drawing and reset after it.
            if (bool != null) {
                w.setVisible(bool);
            }
            w.drawPaintRun(d, layer);
            if (tint != null) w.reset();
            w.flush2();
            w.pause();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final int heightFor(int boundsW) {
        return AppUtils.scaleProportionally(boundsW, getWidth(), getHeight());
    }

    @Override
    public final int widthFor(int boundsH) {
        return AppUtils.inverseProportion(boundsH, getWidth(), getHeight());
    }

    @Override
    public final int getHeight() {
        AppHelpers r = image;
        if (r != null) {
            int v = MathUtil.roundToInt(r.getContentHeight());
            if (1 >= v) {
                return 1;
            }
            return v;
        }
        return 0;
    }
}
