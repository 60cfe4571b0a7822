package unnamed;

/**
 * Drawing surface contract. Implementations keep a current colour, alpha, line width, font, path,
 * clip and transform that the drawing calls read.
 */
public interface Canvas3 {
    void beginFrame();

    void endFrame();

    /**
     * Pairs with restore; every save should be matched by one restore so the saved state stack
     * stays balanced.
     */
    void save();

    void clipPath(CanvasPath path);

    void fillRect(float x, float y, float width, float height);

    void saveState(CanvasState state);

    void restore();

    float measureWidth(float fontSize, float lineSpacing);

    void setColor(int argb);

    void setAntiAlias(boolean antiAlias);

    void setPaint(CanvasPaint paint);

    void resetClip();

    /**
     * Methods ending in Argb or taking an argb value use the colour passed in, not the current
     * colour set by setColor.
     */
    void fillPath(CanvasPath path, int argb);

    void resetTransform();

    void strokePath(CanvasPath path, int argb);

    void setAlpha(float alpha);

    void beginPath();

    void closePath();

    void setLineWidth(float width);

    void drawText(TextRun text, TextStyle style, int argb);

    void fillRectArgb(float x, float y, float width, float height, int argb);

    void fill();

    /**
     * Sets all four rendering hints in one call.
     */
    void setHints(boolean antiAlias, boolean textAntiAlias, boolean useFractional, boolean useSubpixel);

    /**
     * Copies the source rectangle (sx, sy, sw, sh) of the image into the destination rectangle
     * (dx, dy, dw, dh).
     */
    void drawImageRegion(CanvasImage image, float sx, float sy, float sw, float sh, float dx, float dy, float dw,
            float dh);

    void rotate(float angle);

    void stroke();

    void strokeRectArgb(float x, float y, float width, float height, int argb);

    void strokeRect(float x, float y, float width, float height);

    void clip();

    void flush();

    void restoreState(CanvasState state);

    void reset();

    void drawImageRegionTinted(CanvasImage image, float sx, float sy, float sw, float sh, float dx, float dy,
            float dw, float dh, int argb);

    void setPath(CanvasPath path);

    /**
     * Pairs with popClip, in the same way that save pairs with restore.
     */
    void pushClip();

    void clipRect(float x, float y, float width, float height);

    void moveTo(float x, float y);

    void quadTo(float cx, float cy, float x, float y);

    void lineTo(float x, float y);

    void beginBatch();

    void setFontSize(float size);

    void endBatch();

    void setMiterLimit(float limit);

    void rotateAround(float angle, float x, float y);

    void fillTriangleArgb(float x1, float y1, float x2, float y2, float x3, float y3, int argb);

    void setFont(CanvasFont font);

    void clear();

    void setLineSpacing(float spacing);

    void setScale(float scale);

    void setBlur(float radius);

    /**
     * Pairs with popLayer; layers nest like the save stack.
     */
    void pushLayer();

    void popLayer();

    void fillOvalArgb(float x, float y, float width, float height, int argb);

    void commit();

    void setColorRgb(float red, float green, float blue);

    void fillOval(float x, float y, float width, float height);

    float getAlpha();

    float getLineWidth();

    /**
     * Sixteen values given row by row, m00 first and m33 last.
     */
    void setMatrix(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13,
            float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33);

    void setVisible(boolean visible);

    void drawImage(CanvasImage image, float x, float y);

    void popClip();

    void drawPoint(float x, float y, int argb);
}
