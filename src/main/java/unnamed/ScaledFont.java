/*
 * Text measurer that wraps another and applies a scale factor: sizes it measures are multiplied by
 * scale and rounded, while positions and lengths passed in are divided by scale so the wrapped
 * font works in its own units. Drawing calls hand scale to the canvas first and flush it
 * afterwards. The static factories either take a scale directly or derive one from a target line
 * spacing.
 */
package unnamed;

public final class ScaledFont extends DelegatingFont {

    public float scale;

    public static ScaledFont scaled(TextMeasurer font, float scale) {
        ScaledFont f = new ScaledFont(font);
        f.scale = scale;
        return f;
    }

    /**
     * The scale is maxWidth over the font's line spacing, so the result's line spacing equals
     * maxWidth: spacing 16 and target 10 give 0.625, and 16 × 0.625 = 10. A font with zero spacing
     * gives an infinite scale.
     */
    public static ScaledFont scaledToWidth(TextMeasurer font, float maxWidth) {
        return ScaledFont.scaled(font, maxWidth / font.getLineSpacing());
    }

    /** scaled, under the name that the nation status panel scales its small font by. */
    public static ScaledFont scale(TextMeasurer font, float scale) {
        return ScaledFont.scaled(font, scale);
    }

    /** A font size in pixels: the same as scaledToWidth. */
    public static ScaledFont of(TextMeasurer font, float size) {
        return ScaledFont.scaledToWidth(font, size);
    }

    public ScaledFont(TextMeasurer font) {
        super(font);
    }

    /** This font's scale times that of the font it wraps. */
    @Override
    public float getScale() {
        // Nested wrappers multiply: scale 0.5 around a font reporting 2 gives 1.
        return scale * ((TextMeasurer) delegate).getScale();
    }

    @Override
    public float getLineSpacing() {
        return ((TextMeasurer) delegate).getLineSpacing() * scale;
    }

    /**
     * With atEnd true the wrapped font's span is returned unscaled; otherwise it is scaled and
     * rounded.
     */
    @Override
    public int spanForCharacter(boolean atEnd, char character) {
        return atEnd ? ((TextMeasurer) delegate).spanForCharacter(true, character) : MathUtils.round(scale * ((TextMeasurer) delegate).spanForCharacter(false, character));
    }

    @Override
    public int measureLength(CharSequence text) {
        return MathUtils.round(scale * ((TextMeasurer) delegate).measureLength(text));
    }

    /**
     * Only the inputs are converted, each truncated by toInt after dividing by scale; the result
     * comes back unscaled.
     */
    @Override
    public int measureRange(int startOffset, int endOffset, CharSequence text, int startX, int y, FitMode flags, FitMode valign) {
        return ((TextMeasurer) delegate).measureRange(MathUtils.toInt(startOffset / scale), MathUtils.toInt(endOffset / scale), text, MathUtils.toInt(startX / scale), MathUtils.toInt(y / scale), flags, valign);
    }

    @Override
    public int indexOfFromOffset(int startIndex, CharSequence text) {
        return MathUtils.round(scale * ((TextMeasurer) delegate).indexOfFromOffset(MathUtils.toInt(startIndex / scale), text));
    }

    @Override
    public int lineIndexAt(int y, CharSequence text) {
        return MathUtils.round(scale * ((TextMeasurer) delegate).lineIndexAt(MathUtils.toInt(y / scale), text));
    }

    @Override
    public int widthAt(int e) {
        return MathUtils.round(scale * ((TextMeasurer) delegate).widthAt(e));
    }

    /**
     * startElement passes through unchanged while the remaining int arguments are divided by scale
     * and rounded.
     */
    @Override
    public void drawPlainRun(Canvas3 canvas, CharSequence text, int startElement, int endElement, int startX, int y, int color) {
        canvas.setMiterLimit(scale);
        ((TextMeasurer) delegate).drawPlainRun(canvas, text, startElement, MathUtils.round(endElement / scale), MathUtils.round(startX / scale), MathUtils.round(y / scale), MathUtils.round(color / scale));
        canvas.flush2();
    }

    /**
     * x passes through unchanged; y and the later int arguments are divided by scale and rounded.
     */
    @Override
    public void drawPlainLine(Canvas3 canvas, CharSequence text, int x, int y, int maxWidth, int maxHeight, int color, FitMode flags, FitMode valign) {
        canvas.setMiterLimit(scale);
        ((TextMeasurer) delegate).drawPlainLine(canvas, text, x, MathUtils.round(y / scale), MathUtils.round(maxWidth / scale), MathUtils.round(maxHeight / scale), MathUtils.round(color / scale), flags, valign);
        canvas.flush2();
    }

    @Override
    public int getLineCount() {
        return MathUtils.round(scale * ((TextMeasurer) delegate).getLineCount());
    }

    @Override
    public int countWords(CharSequence text) {
        return MathUtils.round(scale * ((TextMeasurer) delegate).countWords(text));
    }

    /**
     * Only width is converted into the wrapped font's units; start, end and the returned index
     * pass through.
     */
    @Override
    public int findBreakPoint(CharSequence text, int start, int end, int width, boolean someFlag) {
        return ((TextMeasurer) delegate).findBreakPoint(text, start, end, MathUtils.round(width / scale), someFlag);
    }


    @Override
    public void drawStyledLine(Canvas3 canvas, CharSequence text, TextStyle style, int x, int y, int maxWidth, int maxHeight) {
        canvas.setMiterLimit(scale);
        ((TextMeasurer) delegate).drawStyledLine(canvas, text, style, MathUtils.round(x / scale), MathUtils.round(y / scale), MathUtils.round(maxWidth / scale), MathUtils.round(maxHeight / scale));
        canvas.flush2();
    }

    @Override
    public void drawStyledRun(Canvas3 canvas, CharSequence text, TextStyle style, int x, int y, int maxWidth, int maxHeight, FitMode c, FitMode d) {
        canvas.setMiterLimit(scale);
        ((TextMeasurer) delegate).drawStyledRun(canvas, text, style, MathUtils.round(x / scale), MathUtils.round(y / scale), MathUtils.round(maxWidth / scale), MathUtils.round(maxHeight / scale), c, d);
        canvas.flush2();
    }

    /**
     * The wrapped font fills dim in its own units, so width and height are scaled back up
     * afterwards; start and end go in divided by scale.
     */
    @Override
    public void layoutLine(BoxSize dim, int flags, CharSequence text, int start, int end, FitMode c, FitMode d) {
        ((TextMeasurer) delegate).layoutLine(dim, flags, text, MathUtils.round(start / scale), MathUtils.round(end / scale), c, d);
        dim.width = MathUtils.round(dim.width * scale);
        dim.height = MathUtils.round(dim.height * scale);
    }

    /**
     * Wraps a copy of the wrapped font with the same scale.
     */
    @Override
    public TextMeasurer copy() {
        ScaledFont scaledFont = new ScaledFont(((TextMeasurer) delegate).copy());
        scaledFont.scale = scale;
        return scaledFont;
    }
}
