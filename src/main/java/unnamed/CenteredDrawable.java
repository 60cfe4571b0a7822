package unnamed;

/**
 * Draws one drawable at its own size, centred in whatever box it is given (an image preview in a
 * larger panel); its size is the drawable's. Holds are passed on to the drawable.
 */
public final class CenteredDrawable extends SizedElement {
    public final Drawable inner;

    public CenteredDrawable(Drawable inner) {
        this.inner = inner;
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        int innerWidth = this.inner.getWidth();
        int innerHeight = this.inner.getHeight();
        // A box smaller than the drawable gives a negative offset, so the drawable overhangs
        // evenly on both sides.
        this.inner.draw(canvas, x + (width - innerWidth) / 2, y + (height - innerHeight) / 2, innerWidth, innerHeight, time);
    }

    @Override
    public final int getWidth() {
        return this.inner.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.inner.getHeight();
    }

    @Override
    public final void retain() {
        this.inner.retain();
    }

    @Override
    public final void release() {
        this.inner.release();
    }
}
