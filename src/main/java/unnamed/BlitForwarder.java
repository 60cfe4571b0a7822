package unnamed;

/**
 * Routes every draw variant into the single drawRegion call, using the full image as the source
 * unless one is given.
 */
public abstract class BlitForwarder implements Canvas2 {

    @Override
    public final void drawAtOrigin(Canvas3 mb, int x, int y) {
        // Time 0 is passed where the caller supplies none.
        drawRegion(mb, x, y, this.getImageWidth(), this.getImageHeight(), 0, 0, this.getImageWidth(), this.getImageHeight(), 0L);
    }

    @Override
    public final void drawAt(Canvas3 mb, int x, int y, int w, int h, long time) {
        drawRegion(mb, x, y, w, h, 0, 0, getImageWidth(), getImageHeight(), time);
    }

    /**
     * The target starts at the given x and y.
     */
    @Override
    public final void drawHighlight(Canvas3 mb, int x, int y, int w, int h, int x1, int y1, int w1, int h1) {
        drawRegion(mb, x, y, w, h, x1, y1, w1, h1, 0L);
    }

    @Override
    public final void drawFilled(Canvas3 mb, int x, int y, long time) {
        drawRegion(mb, x, y, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    @Override
    public final void drawAtTime(Canvas3 mb, long time) {
        drawRegion(mb, 0, 0, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    @Override
    public final void drawSimple(Canvas3 mb, int x, int y, int w, int h) {
        drawRegion(mb, x, y, w, h, 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    /** Lets go of what is drawn, the same as release; a wrapper that holds a source hands it on there. */
    public void flush() {
        release();
    }

    /** Takes a hold on what is drawn again, the same as refresh. */
    public void resetSource() {
        refresh();
    }
}
