package unnamed;

/**
 * Measures and draws text.
 */
public interface TextMeasurer extends Lifecycle2, FontMeasurer {

	/**
	 * Returns an index into the text for the given position; the mapping itself is left to
	 * implementations.
	 */
	int indexOfFromOffset(int pos, CharSequence text);

	/**
	 * Lays out one line of text from the given offset within the given limits, using the two
	 * justifications.
	 */
	void layoutLine(BoxSize limits, int offset, CharSequence text, int flags, int mask, FitMode align, FitMode wrapAlign);

	/** The same line layout, under the name a cursor-style wrapper passes it on by. */
	default void drawAt(BoxSize limits, int offset, CharSequence text, int flags, int mask, FitMode align, FitMode wrapAlign) {
		layoutLine(limits, offset, text, flags, mask, align, wrapAlign);
	}

	int charWidthIndex(char key);

	int measureLength(CharSequence text);

	void drawPlainRun(Canvas3 canvas, CharSequence text, int b, int e, int x, int y, int r);

	void drawStyledRun(Canvas3 canvas, CharSequence text, TextStyle style, int state, int end, int limit, int y, FitMode letters, FitMode flags);

	int spanForCharacter(boolean bold, char key);

	float getLineSpacing();

	boolean isBreakable(String text);

	int widthAt(int index);

	int measureRange(int i, int limit, CharSequence b, int s, int h, FitMode justification, FitMode verticalAlignment);

	int getLineCount();

	void drawStyledLine(Canvas3 canvas, CharSequence text, TextStyle style, int start, int end, int baseline, int clipY);

	void drawPlainLine(Canvas3 canvas, CharSequence text, int start, int end, int baseline, int x, int y, FitMode justification, FitMode verticalAlignment);

	/** Draws text in one colour, justified within the box at x, y of the given width and height. */
	default void drawText(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height, FitMode justifyX, FitMode justifyY) {
		drawPlainLine(canvas, text, color, x, y, width, height, justifyX, justifyY);
	}

	/** Draws text in one colour, centred in the box at x, y of the given width and height. */
	default void drawText(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height) {
		drawText(canvas, text, color, x, y, width, height, FitMode.CENTRED, FitMode.CENTRED);
	}

	/**
	 * Returns a break position between startPos and endPos; allowSpaces controls whether spaces
	 * may serve as breaks.
	 */
	int findBreakPoint(CharSequence text, int startPos, int endPos, int measured, boolean allowSpaces);

	int lineIndexAt(int lineIndex, CharSequence text);

	int countWords(CharSequence text);

	boolean isLineEnd(char key);

	/** The height of text wrapped at width (indexOfFromOffset is that measure). */
	default int getWrappedHeight(int width, CharSequence text) {
		return indexOfFromOffset(width, text);
	}

	default int measureHeight(int width, CharSequence text) {
		return indexOfFromOffset(width, text);
	}

	/** The narrowest width at which text wrapped fits into height (lineIndexAt is that measure). */
	default int widthForHeight(int height, CharSequence text) {
		return lineIndexAt(height, text);
	}

	default int getHeight(CharSequence text) {
		return measureLength(text);
	}

	/** The height of the text unwrapped. */
	default int preferredHeight(CharSequence text) {
		return measureLength(text);
	}

	/** True when the font can show the character (isLineEnd is that test). */
	default boolean canDisplay(char key) {
		return isLineEnd(key);
	}

	/**
	 * Returns a separate measurer, so the copy can be used without touching this one.
	 */
	TextMeasurer copy();

	int findNextBreak(CharSequence text, int start, int startPos);

	/** The height of one line, the line spacing rounded down. */
	default int lineHeight() {
		return (int) getLineSpacing();
	}

	/** The font's size in pixels, its line spacing, as a font is scaled to a given height by it. */
	default float getSize() {
		return getLineSpacing();
	}

	/** How much this measurer scales the font it stands on: 1 unless it is a scaled font. */
	default float getScale() {
		return 1.0F;
	}

	/** The height of the text (measureLength is the text's height, countWords its width). */
	default int textHeight(CharSequence text) {
		return measureLength(text);
	}

	/** The height of the text wrapped at width, as a tooltip layer sizes its text box. */
	default int textHeight(int width, CharSequence text) {
		return getWrappedHeight(width, text);
	}

	/** The width of the whole text on one line. */
	default int textWidth(CharSequence text) {
		return countWords(text);
	}

	// The same measures under the names that layouts, labels and wrappers call them by.
	default int measureWidth(CharSequence text) {
		return countWords(text);
	}

	default int getWidth(CharSequence text) {
		return countWords(text);
	}

	default int preferredWidth(CharSequence text) {
		return countWords(text);
	}

	default int getLineHeight() {
		return lineHeight();
	}

	default int getFontHeight() {
		return lineHeight();
	}

	default int fontHeight() {
		return lineHeight();
	}

	default int getHeight() {
		return lineHeight();
	}

	default int charWidth(boolean bold, char key) {
		return spanForCharacter(bold, key);
	}

	default int getCharWidth(boolean bold, char key) {
		return spanForCharacter(bold, key);
	}

	default int glyphWidth(int index) {
		return widthAt(index);
	}

	default int getAdvance(int index) {
		return widthAt(index);
	}

	default int findBreak(CharSequence text, int startPos, int endPos, int measured, boolean allowSpaces) {
		return findBreakPoint(text, startPos, endPos, measured, allowSpaces);
	}

	default int fitCount(CharSequence text, int startPos, int endPos, int measured, boolean allowSpaces) {
		return findBreakPoint(text, startPos, endPos, measured, allowSpaces);
	}

	default int measureBlock(int i, int limit, CharSequence text, int s, int h, FitMode justification, FitMode verticalAlignment) {
		return measureRange(i, limit, text, s, h, justification, verticalAlignment);
	}

	default int measureRun(int i, int limit, CharSequence text, int s, int h, FitMode justification, FitMode verticalAlignment) {
		return measureRange(i, limit, text, s, h, justification, verticalAlignment);
	}

	default int measureRun(CharSequence text, int startPos, int endPos, int measured, boolean allowSpaces) {
		return findBreakPoint(text, startPos, endPos, measured, allowSpaces);
	}

	// The same members under the names that a wrapping measurer (DoubleDrawTextWrapper) passes on by.
	default int findPrevBreak(int lineIndex, CharSequence text) {
		return lineIndexAt(lineIndex, text);
	}

	default int offsetAtWidth(int width, CharSequence text) {
		return indexOfFromOffset(width, text);
	}

	default void collectGlyphs(BoxSize limits, int offset, CharSequence text, int flags, int mask, FitMode align, FitMode wrapAlign) {
		layoutLine(limits, offset, text, flags, mask, align, wrapAlign);
	}

	default void drawPlain(Canvas3 canvas, CharSequence text, int b, int e, int x, int y, int r) {
		drawPlainRun(canvas, text, b, e, x, y, r);
	}

	default void drawStyled(Canvas3 canvas, CharSequence text, TextStyle style, int start, int end, int baseline, int clipY) {
		drawStyledLine(canvas, text, style, start, end, baseline, clipY);
	}

	/** drawStyledRun, under the name that a balloon draws its text in its box by. */
	default void drawText(Canvas3 canvas, CharSequence text, TextStyle style, int x, int y, int width, int height, FitMode alignX, FitMode alignY) {
		drawStyledRun(canvas, text, style, x, y, width, height, alignX, alignY);
	}

	/** drawStyledRun, under the name that wrappers pass a styled line on by. */
	default void drawStyledLine(Canvas3 canvas, CharSequence text, TextStyle style, int state, int end, int limit, int y, FitMode letters, FitMode flags) {
		drawStyledRun(canvas, text, style, state, end, limit, y, letters, flags);
	}

	/** How many lines the text takes wrapped at width: its wrapped height in whole lines. */
	default int getLineCount(int width, CharSequence text) {
		return indexOfFromOffset(width, text) / Math.max(1, lineHeight());
	}

	/** drawText in one colour, under the name that the award banner draws its title by. */
	default void drawLabel(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height, FitMode justifyX, FitMode justifyY) {
		drawText(canvas, text, color, x, y, width, height, justifyX, justifyY);
	}

	/** drawPlainLine, under the name that a tooltip draws its wrapped text by. */
	default void drawWrapped(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height, FitMode justifyX, FitMode justifyY) {
		drawPlainLine(canvas, text, color, x, y, width, height, justifyX, justifyY);
	}

	/** The height of one row of text, as a label's margin box is sized to it. */
	default int rowCount() {
		return lineHeight();
	}
}
