/*
 * Every drawing form here ends in drawPiece or drawHighlight, so an implementation supplies those
 * two and Drawable's sizes and inherits the rest. The full-image forms pass the source rectangle
 * 0, 0, getImageWidth(), getImageHeight(), and the natural-size forms use that same size as the
 * target, so nothing is scaled. Forms without a time pass 0.
 */
package unnamed;

/**
 * A drawable image that can also draw a region of itself: the source rectangle srcX, srcY,
 * srcWidth, srcHeight is scaled into the target rectangle x, y, width, height. Canvas2 declares
 * that region draw (drawPiece, and drawHighlight at time 0); the other forms here route into it.
 */
public interface DrawHandler extends Drawable {

    /**
     * The call that every timed form reaches. For example, draw(canvas, 10, 20, 50, 50, t) on a
     * 100x80 image becomes drawPiece(canvas, 10, 20, 50, 50, 0, 0, 100, 80, t), which shrinks the
     * whole image into a 50x50 square.
     */
    void drawPiece(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time);

    /**
     * Of the forms here, only the untimed region drawScaled routes here; every other form goes to
     * drawPiece.
     */
    void drawHighlight(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight);

    // The full image scaled into the target rectangle.
    @Override
    default void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        drawPiece(canvas, x, y, width, height, 0, 0, getImageWidth(), getImageHeight(), time);
    }

    // The region draw under other names.

    default void drawRegion(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
        drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, time);
    }

    default void drawTo(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
        drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, time);
    }

    default void draw(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
        drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, time);
    }

    default void drawFrame(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
        drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, time);
    }

    default void drawScaled(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight) {
        drawHighlight(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight);
    }

    // The full image at its natural size, or at time 0.

    default void drawAtOrigin(Canvas3 canvas, int x, int y) {
        // Target and source are both the image size, so the image is drawn unscaled with its
        // top-left corner at (x, y).
        drawPiece(canvas, x, y, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    default void drawFilled(Canvas3 canvas, int x, int y, long time) {
        drawPiece(canvas, x, y, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    /**
     * The image lands at the canvas origin at its natural size.
     */
    default void drawAtTime(Canvas3 canvas, long time) {
        drawPiece(canvas, 0, 0, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    /**
     * The whole image is stretched into the given rectangle at time 0, so an animated image shows
     * its first frame.
     */
    default void drawSimple(Canvas3 canvas, int x, int y, int width, int height) {
        drawPiece(canvas, x, y, width, height, 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    default void draw(Canvas3 canvas, long time) {
        drawPiece(canvas, 0, 0, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), time);
    }

    default void drawAtNatural(Canvas3 canvas, int x, int y) {
        drawPiece(canvas, x, y, getImageWidth(), getImageHeight(), 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    default void drawInRect(Canvas3 canvas, int x, int y, int width, int height) {
        drawPiece(canvas, x, y, width, height, 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    default void drawScaled(Canvas3 canvas, int x, int y, int width, int height) {
        drawPiece(canvas, x, y, width, height, 0, 0, getImageWidth(), getImageHeight(), 0L);
    }

    // Sizes under other names.

    default int getPixelWidth() {
        return getWidth();
    }

    default int getPixelHeight() {
        return getHeight();
    }

    /**
     * The parameter is a height and the result a width, as with Drawable.widthFor.
     */
    default int indexOf(int height) {
        return widthFor(height);
    }

    default int sizeOf(int width) {
        return heightFor(width);
    }

    /**
     * The source size of every full-image form here, so overriding it changes what those forms
     * draw. Drawable's own forms read getWidth directly.
     */
    default int getImageWidth() {
        return getWidth();
    }

    default int getImageHeight() {
        return getHeight();
    }
}
