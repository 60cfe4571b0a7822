package unnamed;

/**
 * A timed image that can be played frame by frame, for example into a GIF: it is opened (held)
 * before a run of frame draws and disposed (let go) after it.
 */
public interface MediaBase extends Canvas2 {

    /** Play time of one run in milliseconds; 0 for a still image. */
    int getDuration();

    default void open() {
        retain();
    }

    default void dispose() {
        release();
    }

    /** Draws the frame shown at the given time, at its natural size. */
    default void drawFrame(Canvas3 canvas, int x, int y, long time) {
        drawFilled(canvas, x, y, time);
    }

    /** Holds the image before it is drawn for an export (DispatchTask 25), as open does. */
    default void begin() {
        open();
    }

    /** Lets go of the image after that draw, as dispose does. */
    default void end() {
        dispose();
    }
}
