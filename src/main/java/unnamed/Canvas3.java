package unnamed;

/**
 * Drawing surface contract. Implementations keep a current colour, alpha, line width, font, path,
 * clip and transform that the drawing calls read.
 */
public interface Canvas3 {
    void fillRect(float x, float y, float width, float height);

    float measureWidth(float fontSize, float lineSpacing);

    void beginPath();

    void closePath();

    void setLineWidth(float width);

    /**
     * Sets all four rendering hints in one call.
     */
    void setHints(boolean antiAlias, boolean textAntiAlias, boolean useFractional, boolean useSubpixel);

    void rotate(float angle);

    void strokeRect(float x, float y, float width, float height);

    void reset();

    void clipRect(float left, float right, float top, float bottom);

    void moveTo(float x, float y);

    void setMiterLimit(float limit);

    void clear();

    void setScale(float scale);

    void commit();

    float getLineWidth();

    void setVisible(boolean visible);

    void drawPoint(float x, float y, int argb);


    void restoreState();

    void saveState();

    void fillAll();

    void setPaint(AbstractLayoutSpec spec);

    void setFont(TextEffect effect);

    void beginGroup();

    void setAlpha(int alpha);

    void setAntialias(boolean antialias);

    void setStroke(ScoreCalculator stroke);

    void endGroup();

    void drawPaintRun(AbstractLayoutSpec spec, int r);

    void flushBatch();

    void drawTextRun(AbstractLayoutSpec spec, int r);

    void beginLayer();

    void endLayer();

    void drawImage(ExtendedInterface interf, Polygon3 poly, int anchor);

    void fillRoundRect(float left, float top, float right, float bottom, int radius);

    void pushTransform();

    void drawGlyphs(Texture glyphs, float x, float y, float scaleXY, float rotation, float localX, float localY, float scaleX, float scaleY);

    void popTransform();

    void drawOval(float left, float top, float right, float bottom, int n);

    void drawLine(float sx, float sy, float ex, float ey);

    void setBackground(TextEffect effect);

    void close2();

    void drawShadowedText(Texture texture, float x, float y, float w, float h, float lx, float ly, float depth, float alpha, int color);

    void setFillPaint(AbstractLayoutSpec spec);

    void endPath();

    void translate(float x, float y);

    void flush2();

    void resetPaint();

    void setOpacity(float opacity);

    void shearX(float x, float y, float scale);

    void drawArc(float x, float y, float width, float height, float startAngle, float arcAngle, int n);

    void setRenderHints(BlendMode2 hints);

    void setRoundness(float roundness);

    void setDash(float dash);

    void setDashPhase(float phase);

    /** The same member as setScale, under the name that DelegatingSurface forwards. */
    default void setScaleFactor(float factor) {
        setScale(factor);
    }

    void strokeArc(float left, float top, float right, float bottom, int n);

    void undo();

    void drawRect(float left, float top, float right, float bottom);

    float getOpacity();

    void transformMatrix(float m00, float m10, float m20, float m30, float m01, float m11, float m21, float m31, float m02, float m12, float m22, float m32, float m03, float m13, float m23, float m33);

    void skew(float x, float y, float scale);

    void drawString(Texture texture, float x, float y);

    void pause();

    /**
     * Multiplies the current alpha by the factor; restoreState gives back the alpha before it.
     */
    void multiplyAlpha(float factor);

    /**
     * Gives back the colour that the last setAlpha replaced.
     */
    void popState();

    /** Tints what follows by the colour, as setAlpha does; popState or resetTint gives it back. */
    default void pushState(int color) {
        setAlpha(color);
    }

    default void setTint(int color) {
        setAlpha(color);
    }

    default void resetTint() {
        popState();
    }

    /** Pushes the render blend of the same name; resetBlendMode steps back to the one before. */
    default void setBlendMode(BlendMode mode) {
        setRenderHints(BlendMode2.valueOf(mode.name()));
    }

    default void resetBlendMode() {
        undo();
    }

    /** Tints what follows by the colour, as setAlpha does; the pop or reset gives it back. */
    default void pushColor(int color) {
        setAlpha(color);
    }

    default void popColor() {
        popState();
    }

    default void setColor(int color) {
        setAlpha(color);
    }

    default void resetColor() {
        popState();
    }

    default void resetAlpha() {
        popState();
    }

    default void fillRectColor(float x, float y, float width, float height, int color) {
        fillRect(x, y, width, height, color);
    }

    /** Fills the box in the colour; drawOval is the member that fills a box in a given colour. */
    default void fillRect(float x, float y, float width, float height, int color) {
        drawOval(x, y, width, height, color);
    }

    default void drawRect(float x, float y, float width, float height, int color) {
        drawOval(x, y, width, height, color);
    }

    /** Outlines the box in the colour; fillRoundRect is the member that strokes a box in a colour. */
    default void strokeRect(float x, float y, float width, float height, int color) {
        fillRoundRect(x, y, width, height, color);
    }

    /** Draws the source box (sx, sy, sw, sh) of the texture into the box (x, y, w, h); drawGlyphs is that member. */
    default void drawTexture(Texture texture, int x, int y, int w, int h, int sx, int sy, int sw, int sh) {
        drawGlyphs(texture, x, y, w, h, sx, sy, sw, sh);
    }

    /**
     * Draws the source box (sx, sy, sw, sh) of the texture into the box (x, y, w, h) in float
     * coordinates, as a buffered window blits its buffer onto the screen; drawGlyphs is that member.
     */
    default void drawImage(Texture texture, float x, float y, float w, float h, float sx, float sy, float sw, float sh) {
        drawGlyphs(texture, x, y, w, h, sx, sy, sw, sh);
    }

    /** Fills the shape in the colour; drawPaintRun is the member that fills a path in a given colour. */
    default void fillShape(Polygon3 shape, int color) {
        drawPaintRun(shape, color);
    }

    /** Draws the line in the colour, tinting by it as setAlpha does and giving the tint back after. */
    default void drawLine(float sx, float sy, float ex, float ey, int color) {
        setAlpha(color);
        drawLine(sx, sy, ex, ey);
        popState();
    }
}
