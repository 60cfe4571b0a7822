/*
 * Adapts a TextLayout to TextMeasurer by forwarding each call to delegate, often to a method with
 * a different name: measureLength calls getTextHeight, countWords calls getWidth, isLineEnd calls
 * isSupportedChar and isBreakable calls isPrintable. Line spacing and line count come from fields
 * of delegate.style. Nothing here assigns delegate, so it must be set before any call or a
 * NullPointerException follows. release and refresh do nothing.
 */
package unnamed;

public final class DelegatingTextMatcher implements TextMeasurer {
    public TextLayout delegate;

    @Override
    public final int indexOfFromOffset(final int index, final CharSequence text) {
        return this.delegate.getCharOffset(index, text);
    }

    @Override
    public final void drawStyledRun(final Canvas3 q, final CharSequence text, final TextStyle style, final int x, final int y, final int cursor, final int selStart, final FitMode clip, final FitMode xJustify) {
        this.delegate.drawText(q, text, style, x, y, cursor, selStart, clip, xJustify);
    }

    @Override
    public final float getLineSpacing() {
        return this.delegate.style.lineSpacing;
    }

    @Override
    public final void layoutLine(final BoxSize bounds, final int boxHeight, final CharSequence text, final int flags, final int align, final FitMode minWidth, final FitMode maxMetric) {
        this.delegate.locateText(bounds, boxHeight, text, flags, align, minWidth, maxMetric);
    }

    @Override
    public final int lineIndexAt(final int index, final CharSequence text) {
        // Forwards to the delegate's getLineSpacing method, not to the style.lineSpacing field
        // that getLineSpacing here reads.
        return this.delegate.getLineSpacing(index, text);
    }

    @Override
    public final boolean isLineEnd(final char ch) {
        return this.delegate.isSupportedChar(ch);
    }

    @Override
    public final TextMeasurer copy() {
        // Returns the delegate's own copy rather than a new DelegatingTextMatcher around it, so
        // the copy does not forward through this object.
        return this.delegate.copy();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void drawStyledLine(final Canvas3 q, final CharSequence str, final TextStyle s, final int x, final int y, final int cursor, final int selStart) {
        this.delegate.drawStyledLine(q, str, s, x, y, cursor, selStart);
    }

    @Override
    public final void drawPlainRun(final Canvas3 canvas, final CharSequence text, final int cursorMode, final int selStart, final int x, final int y, final int length) {
        this.delegate.drawPlainRun(canvas, text, cursorMode, selStart, x, y, length);
    }

    @Override
    public final int measureLength(final CharSequence text) {
        return this.delegate.getTextHeight(text);
    }

    @Override
    public final void drawPlainLine(final Canvas3 q, final CharSequence text, final int x, final int y, final int cursor, final int selStart, final int selEnd, final FitMode clip, final FitMode justify) {
        this.delegate.drawPlainLine(q, text, x, y, cursor, selStart, selEnd, clip, justify);
    }

    @Override
    public final int getLineCount() {
        return this.delegate.style.lineCount;
    }

    @Override
    public final int charWidthIndex(final char ch) {
        // Same result as spanForCharacter with flag false.
        return this.delegate.getCharAdvance(false, ch);
    }

    @Override
    public final int measureRange(final int start, final int end, final CharSequence text, final int from, final int to, final FitMode minWidth, final FitMode maxWidth) {
        return this.delegate.searchPosition(start, end, text, from, to, minWidth, maxWidth);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int widthAt(final int charIndex) {
        return this.delegate.scaleWidth(charIndex);
    }

    @Override
    public final boolean isBreakable(final String s) {
        return this.delegate.isPrintable(s);
    }

    @Override
    public final int spanForCharacter(final boolean flag, final char ch) {
        return this.delegate.getCharAdvance(flag, ch);
    }

    @Override
    public final int countWords(final CharSequence input) {
        return this.delegate.getWidth(input);
    }

    @Override
    public final int findNextBreak(final CharSequence text, final int start, final int maxLength) {
        // The start parameter becomes getWrapIndex's end, with 0 as its start and false for
        // allowBreak: findNextBreak(text, 5, 80) calls getWrapIndex(text, 0, 5, 80, false).
        return this.delegate.getWrapIndex(text, 0, start, maxLength, false);
    }

    @Override
    public final int findBreakPoint(final CharSequence text, final int start, final int end, final int maxWidth, final boolean allowBreak) {
        // Unlike findNextBreak, all five arguments pass through in order.
        return this.delegate.getWrapIndex(text, start, end, maxWidth, allowBreak);
    }
}
