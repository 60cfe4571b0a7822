package unnamed;

/**
 * The bitmap-font text engine: a parsed font (style, its glyph metrics and kernings) bound to the
 * page image (target) that holds the glyphs. It measures, wraps and draws text by copying each
 * glyph's box out of the page. Positions returned by measureRange and taken by layoutLine are
 * caret positions counted in half characters: 2 * i is the caret before character i.
 */
public final class TextLayout implements TextMeasurer {
    public BitmapFont style;
    public Texture target;

    public TextLayout(BitmapFont style, Texture target) {
        this.style = style;
        this.target = target;
    }

    public final Glyph glyphFor(char c) {
        return this.style != null ? this.style.getGlyph(c) : null;
    }

    /** The advance of c plus its kerning against next (0 when there is no next character). */
    public final int advance(char c, int next) {
        Glyph glyph = glyphFor(c);
        if (glyph == null) {
            return 0;
        }
        return next >= 0 ? glyph.extra + glyph.getValue((char) next) : glyph.extra;
    }

    /** The width of text from start to end, on one line. */
    public final int measureRange(CharSequence text, int start, int end) {
        int width = 0;
        for (int i = start; i < end; i++) {
            width += advance(text.charAt(i), i + 1 < end ? text.charAt(i + 1) : -1);
        }
        return width;
    }

    /** The end (exclusive) of the line that starts at start when wrapped at maxWidth. */
    public final int lineEnd(CharSequence text, int start, int maxWidth) {
        int end = start + findBreakPoint(text, start, text.length(), maxWidth, true);
        // A character wider than the line still takes a line of its own.
        return end > start || end >= text.length() || isNewline(text.charAt(end)) ? end : start + 1;
    }

    /** Where the line after the one ending at end starts: past the newline or break space. */
    public final int nextLineStart(CharSequence text, int end) {
        return end < text.length() && (isNewline(text.charAt(end)) || text.charAt(end) == ' ') ? end + 1 : end;
    }

    /** The line ranges of text wrapped at maxWidth, as start and end pairs. */
    public final IntList wrapLines(CharSequence text, int maxWidth) {
        IntList lines = new IntList(8);
        int start = 0;
        while (true) {
            int end = lineEnd(text, start, maxWidth);
            lines.add(start);
            lines.add(end);
            // A newline at the very end still starts one more, empty, line.
            if (end >= text.length()) {
                return lines;
            }
            start = nextLineStart(text, end);
        }
    }

    /** The offset of a run of size inside a box of extent for the given fit. */
    public static int align(FitMode fit, int extent, int size) {
        if (fit == null) {
            return 0;
        }
        switch (fit) {
            case CENTRED:
                return (extent - size) / 2;
            case NATURAL_OPPOSITE:
            case NATFILL_OPPOSITE:
            case POPULAR_OPPOSITE:
            case POPFILL_OPPOSITE:
                return extent - size;
            default:
                return 0;
        }
    }

    @Override
    public final int spanForCharacter(boolean bold, char key) {
        // Bold glyphs are drawn twice, one pixel apart, and so take one pixel more.
        return advance(key, -1) + (bold ? 1 : 0);
    }

    @Override
    public final int charWidthIndex(char key) {
        return spanForCharacter(false, key);
    }

    /** The width that count characters take at most: count times the widest advance. */
    @Override
    public final int widthAt(int count) {
        return this.style != null ? count * this.style.maxAdvance : 0;
    }

    @Override
    public final float getLineSpacing() {
        return this.style != null ? this.style.lineHeight : 0;
    }

    @Override
    public final int getLineCount() {
        return (int) getLineSpacing();
    }

    public static boolean isNewline(char c) {
        return c == '\n';
    }

    /** True when the font can show key: it has a glyph for it, or key is a newline. */
    @Override
    public final boolean isLineEnd(char key) {
        return isNewline(key) || glyphFor(key) != null;
    }

    /** True when the font can show every character of text. */
    @Override
    public final boolean isBreakable(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isLineEnd(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The height of text, breaking only at newlines. */
    @Override
    public final int measureLength(CharSequence text) {
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (isNewline(text.charAt(i))) {
                lines++;
            }
        }
        return lines * getLineCount();
    }

    /** The width of the widest line of text, breaking only at newlines. */
    @Override
    public final int countWords(CharSequence text) {
        int widest = 0;
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || isNewline(text.charAt(i))) {
                widest = Math.max(widest, measureRange(text, start, i));
                start = i + 1;
            }
        }
        return widest;
    }

    // The width and height under the other names that callers read them by.
    @Override
    public final int getWidth(CharSequence text) {
        return countWords(text);
    }

    @Override
    public final int measureWidth(CharSequence text) {
        return countWords(text);
    }

    @Override
    public final int textWidth(CharSequence text) {
        return countWords(text);
    }

    @Override
    public final int preferredWidth(CharSequence text) {
        return countWords(text);
    }

    @Override
    public final int textHeight(CharSequence text) {
        return measureLength(text);
    }

    /** The height of text wrapped at width. */
    @Override
    public final int indexOfFromOffset(int width, CharSequence text) {
        return wrapLines(text, width).size / 2 * getLineCount();
    }

    /** The narrowest width at which text wrapped fits into height (its full width if it never does). */
    @Override
    public final int lineIndexAt(int height, CharSequence text) {
        int high = countWords(text);
        int low = 0;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (indexOfFromOffset(mid, text) <= height) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }
        return high;
    }

    /**
     * How many characters of the run from startPos fit into width, stopping at a newline or endPos.
     * With allowSpaces, a run that overflows ends at its last space instead, when it has one.
     */
    @Override
    public final int findBreakPoint(CharSequence text, int startPos, int endPos, int width, boolean allowSpaces) {
        int used = 0;
        int lastSpace = -1;
        for (int i = startPos; i < endPos; i++) {
            char c = text.charAt(i);
            if (isNewline(c)) {
                return i - startPos;
            }
            if (c == ' ') {
                lastSpace = i;
            }
            used += advance(c, i + 1 < endPos ? text.charAt(i + 1) : -1);
            if (used > width) {
                return (allowSpaces && lastSpace > startPos ? lastSpace : i) - startPos;
            }
        }
        return endPos - startPos;
    }

    @Override
    public final int findNextBreak(CharSequence text, int end, int width) {
        return findBreakPoint(text, 0, end, width, false);
    }

    /** Writes the caret at position (half characters) into bounds: x as width, line top as height. */
    @Override
    public final void layoutLine(BoxSize bounds, int position, CharSequence text, int width, int height, FitMode alignX, FitMode alignY) {
        IntList lines = wrapLines(text, width);
        int lineHeight = getLineCount();
        int top = align(alignY, height, lines.size / 2 * lineHeight);
        int caret = position / 2;
        for (int k = 0; k < lines.size; k += 2) {
            int start = lines.get(k);
            int end = lines.get(k + 1);
            if (caret <= end || k + 2 >= lines.size) {
                int left = align(alignX, width, measureRange(text, start, end));
                bounds.width = left + measureRange(text, start, Math.max(start, Math.min(caret, end)));
                bounds.height = top + k / 2 * lineHeight;
                return;
            }
        }
    }

    /** The caret position (half characters) nearest to the point x, y of the box. */
    @Override
    public final int measureRange(int x, int y, CharSequence text, int width, int height, FitMode alignX, FitMode alignY) {
        IntList lines = wrapLines(text, width);
        int lineHeight = Math.max(1, getLineCount());
        int top = align(alignY, height, lines.size / 2 * lineHeight);
        int row = MathUtil.clamp((y - top) / lineHeight, 0, lines.size / 2 - 1);
        int start = lines.get(row * 2);
        int end = lines.get(row * 2 + 1);
        int pos = align(alignX, width, measureRange(text, start, end));
        for (int i = start; i < end; i++) {
            int w = advance(text.charAt(i), i + 1 < end ? text.charAt(i + 1) : -1);
            if (x < pos + w / 2) {
                return i * 2;
            }
            pos += w;
        }
        return end * 2;
    }

    /** The style that the character at index carries, or null for text without styles. */
    public static IconTextItem styleOf(CharSequence text, int index) {
        if (text instanceof TextBuffer2) {
            return ((TextBuffer2) text).charAt2(index);
        }
        if (text instanceof TextSequence) {
            return ((TextSequence) text).itemAt(index);
        }
        if (text instanceof Charsequence3) {
            return ((Charsequence3) text).itemAt(index);
        }
        return null;
    }

    /** Draws the glyphs of text from start to end with their left edge at x and line top at y. */
    public final void drawRun(Canvas3 canvas, CharSequence text, int start, int end, int x, int y, TextStyle textStyle, int boxX, int boxY, int boxWidth, int boxHeight) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            Glyph glyph = glyphFor(c);
            if (glyph == null) {
                continue;
            }
            IconTextItem charStyle = styleOf(text, i);
            boolean bold = textStyle != null && textStyle.bold || charStyle != null && charStyle.isEnabled();
            int gx = x + glyph.flagW;
            int gy = y + glyph.flagX;
            if (charStyle != null) {
                // A character's style may shift its glyph box; the box moves by the mean shift of
                // its edges.
                gx += (int) ((charStyle.getMinWidth(this, glyph) + charStyle.getMaxWidth(this, glyph)) / 2);
                gy += (int) ((charStyle.getPreferredWidth(this, glyph) + charStyle.getPreferredHeight(this, glyph)) / 2);
            }
            ScoreCalculator paint = textStyle != null ? textStyle.color : null;
            if (charStyle != null) {
                paint = charStyle.applyStyle(paint);
            }
            if (paint != null) {
                canvas.setColor(paint.computeScore(gx, gy, boxX, boxY, boxWidth, boxHeight));
            }
            if (glyph.startX > 0 && glyph.startY > 0 && this.target != null) {
                canvas.drawTexture(this.target, gx, gy, glyph.startX, glyph.startY, glyph.endX, glyph.endY, glyph.startX, glyph.startY);
                if (bold) {
                    canvas.drawTexture(this.target, gx + 1, gy, glyph.startX, glyph.startY, glyph.endX, glyph.endY, glyph.startX, glyph.startY);
                }
            }
            int w = advance(c, i + 1 < end ? text.charAt(i + 1) : -1) + (bold ? 1 : 0);
            if (charStyle != null && charStyle.isVisible() && this.style != null) {
                canvas.fillRect(x, y + this.style.baseline + 1, w, 1);
            }
            if (paint != null) {
                canvas.resetColor();
            }
            x += w;
        }
    }

    /** Draws text wrapped into the box x, y, width, height, placed by the two fits. */
    public final void drawBox(Canvas3 canvas, CharSequence text, TextStyle textStyle, int x, int y, int width, int height, FitMode alignX, FitMode alignY) {
        IntList lines = wrapLines(text, width);
        int lineHeight = getLineCount();
        int top = y + align(alignY, height, lines.size / 2 * lineHeight);
        for (int k = 0; k < lines.size; k += 2) {
            int lineTop = top + k / 2 * lineHeight;
            // The first line is always drawn; later ones only while they fit into the box.
            if (k > 0 && lineTop + lineHeight > y + height) {
                break;
            }
            int start = lines.get(k);
            int end = lines.get(k + 1);
            drawRun(canvas, text, start, end, x + align(alignX, width, measureRange(text, start, end)), lineTop, textStyle, x, y, width, height);
        }
    }

    /** Draws text in one color into the box x, y, width, height, placed by the two fits. */
    @Override
    public final void drawPlainLine(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height, FitMode alignX, FitMode alignY) {
        // The colour goes in as the run's style, so that a character's effect (a markup span) works on it.
        TextStyle plain = new TextStyle();
        plain.color = FixedValue.of(color);
        drawBox(canvas, text, plain, x, y, width, height, alignX, alignY);
    }

    /** Draws text in one color into the box x, y, width, height from its top left corner. */
    @Override
    public final void drawPlainRun(Canvas3 canvas, CharSequence text, int color, int x, int y, int width, int height) {
        drawPlainLine(canvas, text, color, x, y, width, height, FitMode.POPULAR, FitMode.POPULAR);
    }

    /** Draws text in the given style into the box x, y, width, height, placed by the two fits. */
    @Override
    public final void drawStyledRun(Canvas3 canvas, CharSequence text, TextStyle textStyle, int x, int y, int width, int height, FitMode alignX, FitMode alignY) {
        drawBox(canvas, text, textStyle, x, y, width, height, alignX, alignY);
    }

    /** Draws text in the given style into the box x, y, width, height from its top left corner. */
    @Override
    public final void drawStyledLine(Canvas3 canvas, CharSequence text, TextStyle textStyle, int x, int y, int width, int height) {
        drawBox(canvas, text, textStyle, x, y, width, height, FitMode.POPULAR, FitMode.POPULAR);
    }

    // The same members under the names that DelegatingTextMatcher calls them by.
    public final int getCharOffset(int width, CharSequence text) {
        return indexOfFromOffset(width, text);
    }

    public final void locateText(BoxSize bounds, int position, CharSequence text, int width, int height, FitMode alignX, FitMode alignY) {
        layoutLine(bounds, position, text, width, height, alignX, alignY);
    }

    public final int getLineSpacing(int height, CharSequence text) {
        return lineIndexAt(height, text);
    }

    public final int getCharAdvance(boolean bold, char key) {
        return spanForCharacter(bold, key);
    }

    public final int searchPosition(int x, int y, CharSequence text, int width, int height, FitMode alignX, FitMode alignY) {
        return measureRange(x, y, text, width, height, alignX, alignY);
    }

    public final int scaleWidth(int count) {
        return widthAt(count);
    }

    public final boolean isPrintable(String text) {
        return isBreakable(text);
    }

    public final boolean isSupportedChar(char key) {
        return isLineEnd(key);
    }

    public final int getTextHeight(CharSequence text) {
        return measureLength(text);
    }

    public final int getWrapIndex(CharSequence text, int startPos, int endPos, int width, boolean allowSpaces) {
        return findBreakPoint(text, startPos, endPos, width, allowSpaces);
    }

    public final void drawText(Canvas3 canvas, CharSequence text, TextStyle textStyle, int x, int y, int width, int height, FitMode alignX, FitMode alignY) {
        drawBox(canvas, text, textStyle, x, y, width, height, alignX, alignY);
    }

    /** A layout on the same font and page, to be used apart from this one. */
    @Override
    public final TextMeasurer copy() {
        return new TextLayout(this.style, this.target);
    }

    /** Takes a hold on the page image. */
    @Override
    public final void refresh() {
        if (this.target != null) {
            this.target.refresh();
        }
    }

    /** Gives the hold on the page image back. */
    @Override
    public final void release() {
        if (this.target != null) {
            this.target.release();
        }
    }

    /** Lets go of the page image, as release does. */
    public final void unlock() {
        release();
    }
}
