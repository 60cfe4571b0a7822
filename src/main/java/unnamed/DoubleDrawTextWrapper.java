/*
 * Wraps a TextMeasurer and adds a drop shadow to its text. Each drawing member paints the text
 * through the wrapped measurer twice: first with alpha 0xD0000000 and a translation of 1 on both
 * axes, then, after pause and popState on the canvas, a second time, which lands on top because
 * later drawing covers earlier. Measuring members pass their arguments straight to the wrapped
 * measurer, so layout is unchanged. The members under TextMeasurer's other names call this
 * wrapper's own methods, which keeps the two-pass drawing on whichever name a caller uses.
 */
package unnamed;

public final class DoubleDrawTextWrapper extends DelegatingFont {

	/** The measurer everything is passed to: the same object as delegate, set with it. */
	private final Object inner;

	/**
	 * From here to getScale each measuring call forwards unchanged, so widths, breaks and heights
	 * match the wrapped measurer exactly; the shadow's one-unit shift is not counted in any size.
	 */
	@Override
	public final int charWidth(final boolean word, final char currentChar){
		return ((TextMeasurer)(inner)).charWidth(word, currentChar);
	}

	@Override
	public final int lineHeight (){
		return ((TextMeasurer)(inner)).lineHeight();
	}

	@Override
	public final int glyphWidth(final int endIndex){
		return ((TextMeasurer)(inner)).glyphWidth(endIndex);
	}
	@Override
	public final int textWidth (final CharSequence text){
		return ((TextMeasurer)(inner)).textWidth(text);
	}
	@Override
	public final int textHeight (final CharSequence data){
		return ((TextMeasurer)(inner)).textHeight(data);
	}

	@Override
	public final int measureBlock (final int start, final int end, final CharSequence text, final int offset, final int width, final FitMode justify, final FitMode break2){
		return ((TextMeasurer)(inner)).measureBlock(start, end, text, offset, width, justify, break2);
	}

	@Override
	public final int findBreak (final CharSequence data, final int offset, final int end, final int max, final boolean useWholeWords){
		return ((TextMeasurer)(inner)).findBreak(data, offset, end, max, useWholeWords);
	}

	@Override
	public final int findPrevBreak (final int start, final CharSequence data){
		return ((TextMeasurer)(inner)).findPrevBreak(start, data);
	}

	@Override
	public final int offsetAtWidth (final int width, final CharSequence data){
		return ((TextMeasurer)(inner)).offsetAtWidth(width, data);
	}

	@Override
	public final void collectGlyphs (final BoxSize target, final int start, final CharSequence text, final int offset, final int width, final FitMode justify, final FitMode break2){
		((TextMeasurer)(inner)).collectGlyphs(target, start, text, offset, width, justify, break2);
	}

	@Override
	public final float getScale (){
		return ((TextMeasurer)(inner)).getScale();
	}
	@Override
	public final void drawPlain (final Canvas3 paint, final CharSequence text, final int start, final int end, final int width, final int left, final int top){
		// draw a dark copy shifted by one pixel first as a shadow
		paint.setAlpha(0xD0000000);
		// Alpha and shift are set before the first draw so that this first pass is the dark,
		// offset one.
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(inner)).drawPlain(paint, text, start, end, width, left, top);
		paint.pause();
		paint.popState();;
		((TextMeasurer)(inner)).drawPlain(paint, text, start, end, width, left, top);
	}

	@Override
	public final void drawStyled (final Canvas3 paint, final CharSequence text, final TextStyle style, final int start, final int end, final int width, final int height){
		// Same two passes as drawPlain, for a styled block; the style goes to both draws.
		paint.setAlpha(0xD0000000);
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(inner)).drawStyled(paint, text, style, start, end, width, height);
		paint.pause();
		paint.popState();;
		((TextMeasurer)(inner)).drawStyled(paint, text, style, start, end, width, height);
	}

	@Override
	public final void drawPlainLine (final Canvas3 paint, final CharSequence s, final int namePos, final int offset, final int x, final int y, final int align, final FitMode justify, final FitMode lineJustify){
		// Same two passes for a single plain line; both draws get the same alignment and fit
		// modes.
		paint.setAlpha(0xD0000000);
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(inner)).drawPlainLine(paint, s, namePos, offset, x, y, align, justify, lineJustify);
		paint.pause();
		paint.popState();;
		((TextMeasurer)(inner)).drawPlainLine(paint, s, namePos, offset, x, y, align, justify, lineJustify);
	}

	@Override
	public final TextMeasurer copy (){
		// The copy is a new wrapper around the same wrapped measurer, so it draws the same shadow.
		return new DoubleDrawTextWrapper(((TextMeasurer)(inner)));
	}

	@Override
	public final void drawStyledLine (final Canvas3 paint, final CharSequence s, final TextStyle txtStyl, final int start, final int end, final int justify, final int row, final FitMode lineJustify, final FitMode fontJustify){
		// Same two passes for a styled line.
		paint.setAlpha(0xD0000000);
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(inner)).drawStyledLine(paint, s, txtStyl, start, end, justify, row, lineJustify, fontJustify);
		paint.pause();
		paint.popState();;
		((TextMeasurer)(inner)).drawStyledLine(paint, s, txtStyl, start, end, justify, row, lineJustify, fontJustify);
	}
	
	public DoubleDrawTextWrapper(final TextMeasurer ref) {
		super(ref);
		// delegate is read only after super(ref) has run, so inner holds the measurer given as
		// ref.
		this.inner = delegate;
	}


	// The members that every measurer answers, under TextMeasurer's names: each goes to the member
	// of this wrapper that does the same, so drawing still puts the shadow first.
	@Override
	public final int indexOfFromOffset(final int pos, final CharSequence text) {
		return offsetAtWidth(pos, text);
	}

	@Override
	public final int lineIndexAt(final int lineIndex, final CharSequence text) {
		return findPrevBreak(lineIndex, text);
	}

	@Override
	public final void layoutLine(final BoxSize limits, final int offset, final CharSequence text, final int flags, final int mask, final FitMode align, final FitMode wrapAlign) {
		// Arguments go over in order: flags and mask fill collectGlyphs' offset and width, align
		// and wrapAlign its two fit modes.
		collectGlyphs(limits, offset, text, flags, mask, align, wrapAlign);
	}

	@Override
	public final int measureLength(final CharSequence text) {
		return textHeight(text);
	}

	@Override
	public final int countWords(final CharSequence text) {
		return textWidth(text);
	}

	@Override
	public final void drawPlainRun(final Canvas3 canvas, final CharSequence text, final int b, final int e, final int x, final int y, final int r) {
		// drawPlainRun's x, y and r fill drawPlain's width, left and top slots, in that order.
		drawPlain(canvas, text, b, e, x, y, r);
	}

	@Override
	public final void drawStyledRun(final Canvas3 canvas, final CharSequence text, final TextStyle style, final int state, final int end, final int limit, final int y, final FitMode letters, final FitMode flags) {
		// The nine arguments line up one for one with the nine-argument drawStyledLine, so this
		// too draws the shadow pass first.
		drawStyledLine(canvas, text, style, state, end, limit, y, letters, flags);
	}

	@Override
	public final void drawStyledLine(final Canvas3 canvas, final CharSequence text, final TextStyle style, final int start, final int end, final int baseline, final int clipY) {
		// This seven-argument overload goes to drawStyled, the block draw, not to the
		// nine-argument drawStyledLine; baseline and clipY fill its width and height.
		drawStyled(canvas, text, style, start, end, baseline, clipY);
	}

	@Override
	public final int spanForCharacter(final boolean bold, final char key) {
		return charWidth(bold, key);
	}

	@Override
	public final float getLineSpacing() {
		// getLineSpacing and getLineCount have no counterpart in this wrapper, so they call the
		// wrapped measurer through delegate.
		return ((TextMeasurer)(delegate)).getLineSpacing();
	}

	@Override
	public final int widthAt(final int index) {
		return glyphWidth(index);
	}

	@Override
	public final int measureRange(final int i, final int limit, final CharSequence b, final int s, final int h, final FitMode justification, final FitMode verticalAlignment) {
		// Argument order is kept again: s and h become measureBlock's offset and width.
		return measureBlock(i, limit, b, s, h, justification, verticalAlignment);
	}

	@Override
	public final int getLineCount() {
		return ((TextMeasurer)(delegate)).getLineCount();
	}

	@Override
	public final int findBreakPoint(final CharSequence text, final int startPos, final int endPos, final int measured, final boolean allowSpaces) {
		return findBreak(text, startPos, endPos, measured, allowSpaces);
	}
}
