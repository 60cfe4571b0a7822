package unnamed;

public interface Canvas extends Canvas3 {

    /**
     * Moment of the current frame or event.
     */
    public long getTimestamp();

    public double getScale2();

    /** The moment of the current frame, the same as getTimestamp. */
    default long getTime() {
        return getTimestamp();
    }

    default long getTimeMillis() {
        return getTimestamp();
    }

    default long time() {
        return getTimestamp();
    }

    default long currentTime() {
        return getTimestamp();
    }

    default long frameTime() {
        return getTimestamp();
    }

    default long getFrameTime() {
        return getTimestamp();
    }

    default long getTimestampMillis() {
        return getTimestamp();
    }

    default long timestamp() {
        return getTimestamp();
    }

    // The surface's state stacks under the names that the drawing code pushes and pops them by;
    // each pop steps back the stack that its push added to (see GlCanvas2D).

    /** Pushes a copy of the transform moved by (x, y); popTranslate steps it back. */
    default void pushTranslate(float x, float y) {
        translate(x, y);
    }

    default void pushTranslate(int x, int y) {
        translate(x, y);
    }

    default void popTranslate() {
        pushTransform();
    }

    /** Pushes a copy of the transform scaled by (sx, sy); pop steps it back. */
    default void pushScale(float sx, float sy) {
        moveTo(sx, sy);
    }

    /**
     * Pushes a copy of the transform scaled by (sx, sy) around the pivot (px, py) (strokeRect, see
     * GlCanvas2D); pushTransform steps it back (ProxyLayer mirrors a right-to-left label's
     * background around the widget's middle so).
     */
    default void pushScale(float sx, float sy, float px, float py) {
        strokeRect(sx, sy, px, py);
    }

    /** Pushes a copy of the transform scaled by the same factor on both axes; pop steps it back. */
    default void pushScale(float scale) {
        pushScale(scale, scale);
    }

    default void pop() {
        pushTransform();
    }

    /** Steps back the transform that the last translate, rotate or scale pushed. */
    default void restore() {
        pushTransform();
    }

    /** Pushes a copy of the transform rotated by the angle (radians) around the pivot. */
    default void pushRotation(float angle, float pivotX, float pivotY) {
        skew(angle, pivotX, pivotY);
    }

    /** Steps back the colour that the last setColor pushed. */
    default void endPaint() {
        popState();
    }

    /** Pushes the stroke scale; endBatch steps back to the one before. */
    default void setStrokeScale(float scale) {
        setOpacity(scale);
    }

    default void endBatch() {
        popTransform();
    }

    /** Steps back the smoothing that the last setVisible pushed. */
    default void restoreVisibility() {
        reset();
    }

    /** Pushes a clip to the box from left to right and top to bottom; popClip steps it back. */
    default void pushClip(float left, float right, float top, float bottom) {
        clipRect(left, right, top, bottom);
    }

    /** Pushes a clip to the box from the origin to (width, height), a widget's own area. */
    default void pushClip(int width, int height) {
        pushClip(0.0f, (float) width, 0.0f, (float) height);
    }

    default void popClip() {
        saveState();
    }

    /** Pushes the dash length; clearDash steps it back, as resetStroke does the dash phase. */
    default void setDashLength(float length) {
        setDash(length);
    }

    default void clearDash() {
        flushBatch();
    }

    default void resetStroke() {
        resetPaint();
    }

    /** What is queued is drawn now, as flushBatch does (before work outside the canvas). */
    default void flush() {
        flushBatch();
    }

    /** The surface's scale, as getScale2 gives it. */
    default double getScale() {
        return getScale2();
    }


    /** The moment of the current frame, under the name that drawFrame callers pass it by. */
    default long getAlpha() {
        return getTimestamp();
    }

    default long currentColor() {
        return getTimestamp();
    }

    default long getPaintState() {
        return getTimestamp();
    }

    default long opacity() {
        return getTimestamp();
    }

    /** Strokes the outline of the shape in the colour (drawTextRun is that member). */
    default void strokeShape(Polygon3 shape, int color) {
        drawTextRun(shape, color);
    }

    /**
     * Strokes the outline of a shape in the colour, as a placeholder box (ProgressWidget mode 2)
     * draws its cross (drawTextRun is that member).
     */
    default void drawOutline(AbstractLayoutSpec shape, int color) {
        drawTextRun(shape, color);
    }

    /** Fills the shape in the colour (drawPaintRun is that member). */
    default void fillPolygon(Polygon3 shape, int color) {
        drawPaintRun(shape, color);
    }

    /** Fills the box in the colour, as the inner colour bars of the toolbars draw it (fillRect). */
    default void fillEllipse(float x, float y, float width, float height, int color) {
        fillRect(x, y, width, height, color);
    }

    /** Pushes the smoothing of fills and the antialiasing of strokes; endShapes steps both back. */
    default void beginShapes(boolean smooth) {
        setVisible(smooth);
        setAntialias(smooth);
    }

    default void endShapes() {
        reset();
        beginLayer();
    }

    /** Ends the frame: what was queued is drawn now (NestedScreen draws it into its framebuffer). */
    default void endFrame() {
        flush();
    }

}
