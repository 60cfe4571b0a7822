package unnamed;

/**
 * Measurer that passes all measuring to the inner one and draws text twice, shadow first.
 */
public final class DoubleDrawTextWrapper extends DelegatingFont {

	/**
	 * Measuring is passed through unchanged, so the shadow does not change text size or line
	 * breaks.
	 */
	@Override
	public final int charWidth(final boolean word, final char currentChar){
		return ((TextMeasurer)(delegate)).charWidth(word, currentChar);
	}

	@Override
	public final int lineHeight (){
		return ((TextMeasurer)(delegate)).lineHeight();
	}

	@Override
	public final int glyphWidth(final int endIndex){
		return ((TextMeasurer)(delegate)).glyphWidth(endIndex);
	}
	@Override
	public final int textWidth (final CharSequence text){
		return ((TextMeasurer)(delegate)).textWidth(text);
	}
	@Override
	public final int textHeight (final CharSequence data){
		return ((TextMeasurer)(delegate)).textHeight(data);
	}

	@Override
	public final int measureBlock (final int start, final int end, final CharSequence text, final int offset, final int width, final FitMode justify, final FitMode break2){
		return ((TextMeasurer)(delegate)).measureBlock(start, end, text, offset, width, justify, break2);
	}

	@Override
	public final int findBreak (final CharSequence data, final int offset, final int end, final int max, final boolean useWholeWords){
		return ((TextMeasurer)(delegate)).findBreak(data, offset, end, max, useWholeWords);
	}

	@Override
	public final int findPrevBreak (final int start, final CharSequence data){
		return ((TextMeasurer)(delegate)).findPrevBreak(start, data);
	}

	@Override
	public final int offsetAtWidth (final int width, final CharSequence data){
		return ((TextMeasurer)(delegate)).offsetAtWidth(width, data);
	}

	@Override
	public final void collectGlyphs (final GlyphCollector target, final int start, final CharSequence text, final int offset, final int width, final FitMode justify, final FitMode break2){
		((TextMeasurer)(delegate)).collectGlyphs(target, start, text, offset, width, justify, break2);
	}

	@Override
	public final float getScale (){
		return ((TextMeasurer)(delegate)).getScale();
	}
	@Override
	public final void drawPlain (final BoxSize paint, final CharSequence text, final int start, final int end, final int width, final int left, final int top){
		// draw a dark copy shifted by one pixel first as a shadow
		paint.setAlpha(0xD0000000);
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(delegate)).drawPlain(paint, text, start, end, width, left, top);
		// The shift and tint must be undone before the second draw, or the main text would land on
		// the shadow.
		paint.pause();
		paint.dispose();;
		((TextMeasurer)(delegate)).drawPlain(paint, text, start, end, width, left, top);
	}

	@Override
	public final void drawStyled (final BoxSize paint, final CharSequence text, final TextStyle style, final int start, final int end, final int width, final int height){
		// Same shadow pattern as drawPlain: dark copy offset by one pixel, state restored, then
		// normal draw.
		paint.setAlpha(0xD0000000);
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(delegate)).drawStyled(paint, text, style, start, end, width, height);
		paint.pause();
		paint.dispose();;
		((TextMeasurer)(delegate)).drawStyled(paint, text, style, start, end, width, height);
	}

	@Override
	public final void drawPlainLine (final BoxSize paint, final CharSequence s, final int namePos, final int offset, final int x, final int y, final int align, final FitMode justify, final FitMode lineJustify){
		// Same shadow pattern as drawPlain, for a single line.
		paint.setAlpha(0xD0000000);
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(delegate)).drawPlainLine(paint, s, namePos, offset, x, y, align, justify, lineJustify);
		paint.pause();
		paint.dispose();;
		((TextMeasurer)(delegate)).drawPlainLine(paint, s, namePos, offset, x, y, align, justify, lineJustify);
	}

	@Override
	public final TextMeasurer copy (){
		return new DoubleDrawTextWrapper(((TextMeasurer)(delegate)));
	}

	@Override
	public final void drawStyledLine (final BoxSize paint, final CharSequence s, final TextStyle txtStyl, final int start, final int end, final int justify, final int row, final FitMode lineJustify, final FitMode fontJustify){
		// Same shadow pattern as drawPlain, for a styled line.
		paint.setAlpha(0xD0000000);
		paint.translate(1.0f, 1.0f);
		((TextMeasurer)(delegate)).drawStyledLine(paint, s, txtStyl, start, end, justify, row, lineJustify, fontJustify);
		paint.pause();
		paint.dispose();;
		((TextMeasurer)(delegate)).drawStyledLine(paint, s, txtStyl, start, end, justify, row, lineJustify, fontJustify);
	}
	
	public DoubleDrawTextWrapper(final TextMeasurer ref) {
		super(ref);
	}

}
