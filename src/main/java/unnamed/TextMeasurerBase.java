/*
 * Adapts a subclass's own measuring and drawing methods to the TextMeasurer interface: each final
 * TextMeasurer method forwards to one abstract method, sometimes filling in arguments. A subclass
 * implements only the abstract methods, and because the forwarders are final, every TextMeasurer
 * call lands on its code. Plain drawing builds a style that sets only the colour and goes through
 * the same styled drawText. Calls without alignment pass FitMode.POPULAR on both axes.
 */
package unnamed;

/**
 * Base of the measurers that lay text out in their own way (CircleFontWrapper): the subclass
 * gives the measures and the styled drawing under its own names, and this base answers the
 * TextMeasurer calls with them. Plain drawing is styled drawing in one colour.
 */
public abstract class TextMeasurerBase implements TextMeasurer {

    /** True when the font can show key. */
    public abstract boolean isSpace(char key);

    /**
     * Takes bold into account: spanForCharacter passes bold on, while charWidthIndex always asks
     * for the non-bold width.
     */
    @Override
    public abstract int getCharWidth(boolean bold, char key);

    public abstract int getCharWidthAt(int index);

    /** The width of text on its lines. */
    @Override
    public abstract int measureWidth(CharSequence text);

    /** How many characters from start fit into width. */
    @Override
    public abstract int measureRun(CharSequence text, int start, int end, int width, boolean allowSpaces);

    /**
     * The one drawing entry point: every styled and plain drawing call below ends here, so
     * overriding this alone changes all text drawing of the measurer.
     */
    public abstract void drawText(Canvas3 canvas, CharSequence text, TextStyle style, int x, int y, int width, int height, FitMode alignX, FitMode alignY);

    public abstract boolean isSupported(String text);

    @Override
    public abstract int getLineHeight();

    public abstract void reset();

    /**
     * Fills bounds with where the character at position sits when text is laid out in the box;
     * layoutLine forwards here unchanged.
     */
    public abstract void fillLocation(BoxSize bounds, int position, CharSequence text, int width, int height, FitMode alignX, FitMode alignY);

    /**
     * The character position at the point x, y of text laid out in the box; measureRange forwards
     * here unchanged.
     */
    public abstract int getPositionForX(int x, int y, CharSequence text, int width, int height, FitMode alignX, FitMode alignY);

    public abstract void clearState();

    /** The width at which text fits into height. */
    public abstract int getWidthForLines(int height, CharSequence text);

    /** The height of text laid out at width. */
    public abstract int getHeightForLines(int width, CharSequence text);

    @Override
    public final int spanForCharacter(boolean bold, char key) {
        return getCharWidth(bold, key);
    }

    @Override
    public final int charWidthIndex(char key) {
        return getCharWidth(false, key);
    }

    @Override
    public final int widthAt(int index) {
        return getCharWidthAt(index);
    }

    @Override
    public final int countWords(CharSequence text) {
        return measureWidth(text);
    }

    @Override
    public final int findBreakPoint(CharSequence text, int startPos, int endPos, int width, boolean allowSpaces) {
        return measureRun(text, startPos, endPos, width, allowSpaces);
    }

    /**
     * Always measures from the start of the text, with allowSpaces false; for example,
     * findNextBreak(text, 10, 50) becomes measureRun(text, 0, 10, 50, false).
     */
    @Override
    public final int findNextBreak(CharSequence text, int end, int width) {
        return measureRun(text, 0, end, width, false);
    }

    @Override
    public final boolean isBreakable(String text) {
        return isSupported(text);
    }

    @Override
    public final boolean isLineEnd(char key) {
        return isSpace(key);
    }

    /**
     * Answers with getLineHeight's value, a height in the font's units.
     */
    @Override
    public final int getLineCount() {
        return getLineHeight();
    }

    @Override
    public final void layoutLine(BoxSize bounds, int position, CharSequence text, int width, int height, FitMode alignX, FitMode alignY) {
        fillLocation(bounds, position, text, width, height, alignX, alignY);
    }

    @Override
    public final int measureRange(int x, int y, CharSequence text, int width, int height, FitMode alignX, FitMode alignY) {
        return getPositionForX(x, y, text, width, height, alignX, alignY);
    }

    /**
     * Passes width to getHeightForLines, so the result is the height of text laid out at that
     * width.
     */
    @Override
    public final int indexOfFromOffset(int width, CharSequence text) {
        return getHeightForLines(width, text);
    }

    /**
     * Passes height to getWidthForLines, so the result is the width at which text fits into that
     * height.
     */
    @Override
    public final int lineIndexAt(int height, CharSequence text) {
        return getWidthForLines(height, text);
    }

    @Override
    public final void drawStyledRun(Canvas3 canvas, CharSequence text, TextStyle style, int x, int y, int width, int height, FitMode alignX, FitMode alignY) {
        drawText(canvas, text, style, x, y, width, height, alignX, alignY);
    }

    @Override
    public final void drawStyledLine(Canvas3 canvas, CharSequence text, TextStyle style, int x, int y, int width, int height) {
        drawText(canvas, text, style, x, y, width, height, FitMode.POPULAR, FitMode.POPULAR);
    }

    @Override
    public final void drawPlainLine(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height, FitMode alignX, FitMode alignY) {
        // A new style on each call, so the colour set here reaches no other drawing; only the
        // colour is set, and the other fields stay as TextStyle.create gives them.
        TextStyle style = TextStyle.create();
        style.color = FixedValue.of(color);
        drawText(canvas, text, style, x, y, width, height, alignX, alignY);
    }

    @Override
    public final void drawPlainRun(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height) {
        drawPlainLine(canvas, text, color, x, y, width, height, FitMode.POPULAR, FitMode.POPULAR);
    }

    /**
     * The base keeps no state of its own, so refresh and release only pass on to the subclass's
     * reset and clearState.
     */
    @Override
    public final void refresh() {
        reset();
    }

    @Override
    public final void release() {
        clearState();
    }
}
