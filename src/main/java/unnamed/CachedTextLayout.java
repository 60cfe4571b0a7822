package unnamed;

/**
 * Text renderer that swaps a fixed cursor value into its style while drawing.
 */
public final class CachedTextLayout
extends DelegatingFont {

	public TextStyle cursor;
	/**
	 * One reused value holder, so no object is allocated for each draw.
	 */
	public final FixedValue cursorCache = FixedValue.of(-1);
	
	/** The wrapped font, under the names that the labels measure with. */
	public final TextMeasurer measurer;
	public final TextMeasurer font;
	/** The wrapped font, under the name that the drop prompt (ChoiceStatus) measures with. */
	public final TextMeasurer fontImpl;

	public static CachedTextLayout wrap(TextMeasurer base, TextStyle cursor) {
		CachedTextLayout a = new CachedTextLayout(base);
		a.cursor = cursor;
		return a;
	}

	public static CachedTextLayout of(TextMeasurer base, TextStyle cursor) {
		return wrap(base, cursor);
	}
	
	public CachedTextLayout(TextMeasurer base) {
		super(base);
		this.measurer = base;
		this.font = base;
		this.fontImpl = base;
	}
	
	/**
	 * Draws the text at a specific location.
	 * @param g2 the canvas.
	 * @param text the text to draw.
	 * @param start the starting position of the text.
	 * @param end the end position of the text.
	 * @param x the x location.
	 * @param y the y location.
	 * @param v the horizontal alignment.
	 */
	public void draw(DrawSurface g2, CharSequence text, int start, int end, int x, int y, FitMode v) {
		// The second justification is always POPULAR, whatever is passed in.
		final FitMode v2 = FitMode.POPULAR;
		((TextMeasurer) this.delegate).drawStyledRun(g2, text, this.cursor, start, end, x, y, v, v2);
	}

	/** Draws text at a specific location with the given cursor value. */
	@Override
	public void drawPlainRun(Canvas3 canvas, CharSequence text, int cursor, int x, int y, int start, int limit) {
		// reset cursor index
		final TextStyle style = this.cursor;
		final ScoreCalculator prev = style.color;
		final FixedValue cache = this.cursorCache;
		cache.value = cursor;
		// Set directly here, but restored through setSource, so any side effects of setSource
		// happen only on restore.
		style.color = cache;
		
		// draw
		((TextMeasurer) this.delegate).drawStyledLine(canvas, text, style, x, y, start, limit);
		
		// return to default
		this.cursor.setSource(prev);
	}

	/** Draws text in a range with the given cursor value. */
	@Override
	public void drawPlainLine(Canvas3 canvas, CharSequence text, int cursor,
			int start, int end, int x, int y, FitMode v1, FitMode v2) {
		// reset cursor index
		final TextStyle style = this.cursor;
		final ScoreCalculator prev = style.color;
		final FixedValue cache = this.cursorCache;
		cache.value = cursor;
		style.color = cache;
		
		// draw
		((TextMeasurer) this.delegate).drawStyledRun(canvas, text, style, start, end, x, y, v1, v2);
		
		// return to default
		this.cursor.setSource(prev);
	}

	@Override
	public int getWrappedHeight(int width, CharSequence text) {
		return ((TextMeasurer) delegate).getWrappedHeight(width, text);
	}

	@Override
	public void drawAt(BoxSize surface, int value, CharSequence text, int x, int y, FitMode v1, FitMode v2) {
		((TextMeasurer) delegate).drawAt(surface, value, text, x, y, v1, v2);
	}

	@Override
	public int getWidth(CharSequence text) {
		return ((TextMeasurer) delegate).getWidth(text);
	}

	@Override
	public void drawStyledRun(Canvas3 canvas, CharSequence text, TextStyle style, int start, int end, int x, int y, FitMode v1, FitMode v2) {
		((TextMeasurer) delegate).drawStyledRun(canvas, text, style, start, end, x, y, v1, v2);
	}

	@Override
	public int getCharWidth(boolean flag, char c) {
		return ((TextMeasurer) delegate).getCharWidth(flag, c);
	}

	@Override
	public float getScale() {
		return ((TextMeasurer) delegate).getScale();
	}

	@Override
	public int getAdvance(int index) {
		return ((TextMeasurer) delegate).getAdvance(index);
	}

	@Override
	public int measureRun(int value, int limit, CharSequence text, int start, int end, FitMode v1, FitMode v2) {
		return ((TextMeasurer) delegate).measureRun(value, limit, text, start, end, v1, v2);
	}

	@Override
	public int getLineHeight() {
		return ((TextMeasurer) delegate).getLineHeight();
	}

	@Override
	public void drawStyledLine(Canvas3 canvas, CharSequence text, TextStyle style, int x, int y, int start, int limit) {
		((TextMeasurer) delegate).drawStyledLine(canvas, text, style, x, y, start, limit);
	}

	@Override
	public int fitCount(CharSequence text, int start, int end, int width, boolean flag) {
		return ((TextMeasurer) delegate).fitCount(text, start, end, width, flag);
	}

	@Override
	public int getLineCount(int width, CharSequence text) {
		return ((TextMeasurer) delegate).getLineCount(width, text);
	}

	@Override
	public int getHeight(CharSequence text) {
		return ((TextMeasurer) delegate).getHeight(text);
	}

	// The metrics are the wrapped font's: only drawing swaps the cursor value in.
	@Override
	public int indexOfFromOffset(int width, CharSequence text) {
		return ((TextMeasurer) delegate).indexOfFromOffset(width, text);
	}

	@Override
	public int lineIndexAt(int height, CharSequence text) {
		return ((TextMeasurer) delegate).lineIndexAt(height, text);
	}

	@Override
	public void layoutLine(BoxSize limits, int offset, CharSequence text, int flags, int mask, FitMode align, FitMode wrapAlign) {
		((TextMeasurer) delegate).layoutLine(limits, offset, text, flags, mask, align, wrapAlign);
	}

	@Override
	public int measureLength(CharSequence text) {
		return ((TextMeasurer) delegate).measureLength(text);
	}

	@Override
	public int countWords(CharSequence text) {
		return ((TextMeasurer) delegate).countWords(text);
	}

	@Override
	public int spanForCharacter(boolean bold, char key) {
		return ((TextMeasurer) delegate).spanForCharacter(bold, key);
	}

	@Override
	public float getLineSpacing() {
		return ((TextMeasurer) delegate).getLineSpacing();
	}

	@Override
	public int widthAt(int index) {
		return ((TextMeasurer) delegate).widthAt(index);
	}

	@Override
	public int measureRange(int i, int limit, CharSequence text, int s, int h, FitMode justification, FitMode verticalAlignment) {
		return ((TextMeasurer) delegate).measureRange(i, limit, text, s, h, justification, verticalAlignment);
	}

	@Override
	public int getLineCount() {
		return ((TextMeasurer) delegate).getLineCount();
	}

	@Override
	public int findBreakPoint(CharSequence text, int startPos, int endPos, int measured, boolean allowSpaces) {
		return ((TextMeasurer) delegate).findBreakPoint(text, startPos, endPos, measured, allowSpaces);
	}

	/**
	 * Copies the delegate and duplicates the style, so the copy never shares cursor state with
	 * this instance.
	 */
	@Override
	public TextMeasurer copy() {
		return CachedTextLayout.wrap(((TextMeasurer) delegate).copy(), this.cursor.duplicate());
	}
}
