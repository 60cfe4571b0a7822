package unnamed;

/**
 * A film: a timed image that is made ready (rendered) for a tag set before it is drawn.
 * play(tags) readies it for the given tags and play() for the current ones, so they are the
 * film's visit and refresh. The draw forms below are the film names of the Canvas2 draws.
 */
public interface MovieSource extends MediaSource, ElementVisitor {

    void play(TagInfo tags);

    void play();

    @Override
    default void visit(TagInfo tags) {
        play(tags);
    }

    @Override
    default void refresh() {
        play();
    }

    default void drawAtPosition(Canvas3 canvas, int x, int y, long time) {
        drawPiece(canvas, x, y, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    default void drawFrameSimple(Canvas3 canvas, int x, int y, long time) {
        drawPiece(canvas, x, y, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    default void drawFrameAtOrigin(Canvas3 canvas, int x, int y) {
        drawPiece(canvas, x, y, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    default void drawFrameAtTime(Canvas3 canvas, long time) {
        drawPiece(canvas, 0, 0, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    default void drawFrameWithOffset(Canvas3 canvas, int x, int y, int width, int height) {
        drawPiece(canvas, x, y, width, height, 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    default int getSourceWidth() {
        return getWidth();
    }

    default int getSourceHeight() {
        return getHeight();
    }
}
