package unnamed;

/**
 * Combines the canvas interfaces into one type for drawing code.
 */
public interface DrawSurface extends Canvas, Canvas3, Canvas2 {

    /**
     * Pushes a transform moved by (x, y); translate pushes a copy of the current transform.
     */
    default void pushTranslate(int x, int y) {
        translate(x, y);
    }

    default void pushTranslate(float x, float y) {
        translate(x, y);
    }

    /**
     * Drops the transform that pushTranslate (or translate) pushed: Canvas3.pushTransform is the
     * member that steps the transform stack back (see GlCanvas2D).
     */
    default void popTranslate() {
        pushTransform();
    }
}
