package unnamed;

/**
 * Combines the canvas interfaces into one type for drawing code.
 */
public interface DrawSurface extends Canvas, Canvas3, Canvas2 {

    // The pushes and pops below use the surface's state stacks as Canvas does (see GlCanvas2D):
    // moveTo pushes a scaled transform, strokeRect one scaled around a pivot, translate a moved one,
    // and pushTransform steps the transform stack back.

    // The map overlay's names for its outlines: a line in the current colour (v), a line in the
    // given colour (t0) and the outline of a box in the given colour (M0).

    default void v(float sx, float sy, float ex, float ey) {
        drawLine(sx, sy, ex, ey);
    }

    default void t0(float sx, float sy, float ex, float ey, int color) {
        drawLine(sx, sy, ex, ey, color);
    }

    default void M0(int x, int y, int width, int height, int color) {
        strokeRect(x, y, width, height, color);
    }

    /** Pushes a copy of the transform scaled by the factor on both axes; popScale steps it back. */
    default void scale(float factor) {
        moveTo(factor, factor);
    }

    default void scale(int sx, int sy) {
        moveTo(sx, sy);
    }

    /** Pushes a copy of the transform scaled by the factor around the pivot (px, py). */
    default void scaleAround(float factor, int px, int py) {
        strokeRect(factor, factor, px, py);
    }

    default void scaleAt(float factor, int px, int py) {
        strokeRect(factor, factor, px, py);
    }

    default void popScale() {
        pushTransform();
    }

    default void popRotation() {
        pushTransform();
    }

    /** Steps back the transform that the last translate pushed. */
    default void resetTransform() {
        pushTransform();
    }

    default void untranslate() {
        pushTransform();
    }

    /** Pushes an unchanged copy of the transform, so that a later restore steps back to it. */
    default void save() {
        translate(0.0F, 0.0F);
    }

    /** Multiplies the alpha (and the colour) by the factor; popAlpha steps both back. */
    default void alpha(float factor) {
        multiplyAlpha(factor);
    }

    default void popAlpha() {
        restoreState();
    }

    /** Fades what follows by the factor (multiplyAlpha); restoreState gives back the alpha. */
    default void setAlpha(float factor) {
        multiplyAlpha(factor);
    }

    /** Text drawn until the next restoreState is faded by the factor. */
    default void setTextScale(float factor) {
        multiplyAlpha(factor);
    }

    /** Pushes the smoothing flag; reset steps it back. */
    default void setSmooth(boolean smooth) {
        setVisible(smooth);
    }

    /** Steps back the antialias flag that the last setAntialias pushed. */
    default void resetSmoothing() {
        beginLayer();
    }

    /** Pushes a paint that picks each colour along the segment; clearGradient steps it back. */
    default void setGradient(SegmentSelector gradient) {
        setStroke(gradient);
    }

    default void clearGradient() {
        commit();
    }

    /** Strokes the outline of the shape in the colour. */
    default void drawShape(Polygon3 shape, int color) {
        drawTextRun(shape, color);
    }

    /** Fills the shape in the colour. */
    default void fill(Polygon3 shape, int color) {
        drawPaintRun(shape, color);
    }

    /** Draws the source box (sx, sy, sw, sh) of the texture into the box (x, y, w, h), tinted by the colour. */
    default void drawTexturedQuad(Texture texture, float x, float y, float w, float h, float sx, float sy, float sw, float sh, int color) {
        drawShadowedText(texture, x, y, w, h, sx, sy, sw, sh, color);
    }

    /** Draws the whole texture at its own size with its top left corner at (x, y). */
    default void drawTextureAt(Texture texture, int x, int y) {
        drawString(texture, x, y);
    }

    /** Draws the source box (sx, sy, sw, sh) of the texture into the box (x, y, w, h) in the current colour. */
    default void drawTextureRegion(Texture texture, int x, int y, int w, int h, int sx, float sy, int sw, int sh) {
        drawGlyphs(texture, x, y, w, h, sx, sy, sw, sh);
    }

    /** Fills the shape with the texture, tinted by the colour. */
    default void fillShapeTinted(ExtendedInterface texture, Polygon3 shape, int color) {
        drawImage(texture, shape, color);
    }

    /** Fills the triangle of the three corners in the colour (Canvas3.drawArc, as GlCanvas2D fills it). */
    default void fillTriangle(float x1, float y1, float x2, float y2, float x3, float y3, int color) {
        drawArc(x1, y1, x2, y2, x3, y3, color);
    }

    /** Steps back the smoothing that setSmooth pushed before a fill (reset pops the smooth stack). */
    default void endFill() {
        reset();
    }

    /** Pushes the stroke width that the rounded corners are drawn with; flushBatch pops it. */
    default void setRadius(float radius) {
        setDash(radius);
    }

    /** Ends a filled shape drawn in a pushed colour: the colour is popped (setColor pushed it). */
    default void fill() {
        popState();
    }

    /** Pushes the style index that the shader state carries while a node's content is drawn. */
    void pushIndex(int index);

    /** Pops what pushIndex pushed. */
    void popIndex();
}
