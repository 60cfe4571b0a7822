/*
 * Wraps a ScaledFont as a TextMeasurer that fits text into a circle inscribed in the box.
 * Per-character and measuring calls go straight to the font, while drawText goes through
 * layoutLines. layoutLines segments and breaks the text, then cuts it into lines whose width
 * follows the circle at each line's position, keeping OffsetCharSequence views in two reusable
 * lists that it swaps between passes. getWidthForLines and getHeightForLines estimate a size from
 * the text's area and grow it until layoutLines leaves nothing over. Location and position lookups
 * only log a warning and report zero.
 */
package unnamed;

public final class CircleFontWrapper extends TextMeasurerBase {
    public final ScaledFont font;

    /**
     * savedLines and lines trade places during a centred layout, so either may hold the pass in
     * use; both grow on demand and their entries are reused across calls.
     */
    public ObjectList savedLines = new ObjectList(32, 0);

    public ObjectList lines = new ObjectList(32, 0);

    public final CallbackAdapter segmenter = new CallbackAdapter((byte) 11);

    public final LineBreaker lineBreaker = LineBreaker.create(1024, true);

    public CircleFontWrapper(ScaledFont font) {
        this.font = font;
    }

    /** Wraps a font that ScaledFont.scaledToWidth made (BalloonPopup's bordered balloons). */
    public CircleFontWrapper(TextMeasurer font) {
        // The cast throws ClassCastException for a TextMeasurer that is not a ScaledFont.
        this((ScaledFont) font);
    }

    @Override
    public boolean isSpace(char text) {
        // A space is whatever the wrapped font's delegate treats as a line end, so breaking
        // follows the inner font's rule.
        return ((TextMeasurer) this.font.delegate).isLineEnd(text);
    }

    @Override
    public int getCharWidth(boolean offset, char stream) {
        return this.font.getCharWidth(offset, stream);
    }

    @Override
    public int getCharWidthAt(int text) {
        return this.font.widthAt(text);
    }

    @Override
    public int measureWidth(CharSequence character) {
        return this.font.measureWidth(character);
    }

    @Override
    public int measureLength(CharSequence sequence) {
        return this.font.measureLength(sequence);
    }

    @Override
    public int measureRun(CharSequence text, int start, int end, int maxWidth, boolean expand) {
        return this.font.measureRun(text, start, end, maxWidth, expand);
    }

    @Override
    public void drawText(Canvas3 canvas, CharSequence text, TextStyle flags, int x, int y, int w, int h, FitMode horiz, FitMode vert) {
        // Drawing always uses the circular layout, and the leftover count it returns is dropped.
        this.layoutLines(canvas, text, flags, x, y, w, h, horiz, vert);
    }

    @Override
    public boolean isSupported(String c) {
        return this.font.isBreakable(c);
    }

    @Override
    public int getLineHeight() {
        return this.font.getLineHeight();
    }

    @Override
    public float getLineSpacing() {
        return this.font.getLineSpacing();
    }

    @Override
    public void reset() {
        this.font.refresh();
    }

    @Override
    public void fillLocation(BoxSize loc, int event, CharSequence data, int id, int key, FitMode trigger, FitMode axis) {
        // The size is zeroed so the caller gets an empty box rather than stale values.
        loc.width = 0;
        loc.height = 0;
        AppHelpers.logWarning("FontCircle: missing impl. for loc(...)");
    }

    @Override
    public int getPositionForX(int control, int function, CharSequence text, int index, int dir, FitMode corner, FitMode x) {
        AppHelpers.logWarning("FontCircle: missing impl. for pos(...)");
        return 0;
    }

    @Override
    public void clearState() {
        this.font.stop();
    }

    @Override
    public int getWidthForLines(int height, CharSequence text) {
        // A non-positive height returns 0 before anything is divided by height.
        if (height <= 0) {
            return 0;
        } else {
            Text text2 = this.segmenter.wrapText(text);
            IndexedSource laidOut = this.lineBreaker.layout(text2, null);
            ScaledFont font = this.font;
            int lineHeight = font.getLineHeight();
            int whitespaceCount = StringUtils.countAnyChar(laidOut, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n");
            int whitespaceWidth = font.getCharWidth(false, ' ');
            int width = font.measureWidth(laidOut);
            // Only non-whitespace glyph width counts toward the area estimate.
            width -= whitespaceCount * whitespaceWidth;
            // Glyph width times line height is the text's area, and dividing by height gives the
            // width of a rectangle of that area; for example 3000 wide, line height 20 and height
            // 100 give 600.
            width = width * lineHeight / height;
            // 40000 / 31416 approximates 4 / pi
            int width2 = width * 40000 / 31416;
            // Each failed try widens the box by the font's widthAt(1) plus one space width.
            int start = font.widthAt(1) + whitespaceWidth;
            int i = 0;

            // Up to ten layouts are tried at growing widths, and the first that leaves no
            // characters over is returned; continuing the example, 600 becomes 763 after the 4/pi
            // step and is tried first. If none fits, the width after the loop plus one more step
            // is returned.
            for(; i < 10; i++) {
                FitMode popularOpposite = FitMode.CENTRED;
                int nbLines = this.layoutLines(null, laidOut, null, 0, 0, width2, height, popularOpposite, popularOpposite);
                if (nbLines <= 0) {
                    return width2;
                }

                width2 += start;
            }

            return width2 + start;
        }
    }

    @Override
    public int getHeightForLines(int width, CharSequence text) {
        // A non-positive width returns 0 before anything is divided by width.
        if (width <= 0) {
            return 0;
        } else {
            Text text2 = this.segmenter.wrapText(text);
            IndexedSource laidOut = this.lineBreaker.layout(text2, null);
            ScaledFont font = this.font;
            int lineHeight = font.getLineHeight();
            int whitespaceCount = StringUtils.countAnyChar(laidOut, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n");
            int whitespaceWidth = font.getCharWidth(false, ' ');
            int width2 = font.measureWidth(laidOut);
            width2 -= whitespaceCount * whitespaceWidth;
            // Same area estimate as in getWidthForLines, but divided by the fixed width to give a
            // height.
            width2 = width2 * lineHeight / width;
            int width3 = width2 * 40000 / 31416;
            // The estimate is rounded down to whole lines, raised to at least one line, then given
            // one extra line; an estimate of 763 with line height 20 gives 760, then 780.
            int width4 = width3 / lineHeight * lineHeight;
            int[] table = MathUtil.table;
            int height2 = lineHeight >= width4 ? lineHeight : width4;
            height2 += lineHeight;
            int i = 0;

            // Grows by one line per try for up to ten tries; if none fits, returns the height
            // after the loop plus one line.
            for(; i < 10; i++) {
                FitMode popularOpposite = FitMode.CENTRED;
                int nbLines = this.layoutLines(null, laidOut, null, 0, 0, width, height2, popularOpposite, popularOpposite);
                if (nbLines <= 0) {
                    return height2;
                }

                height2 += lineHeight;
            }

            return height2 + lineHeight;
        }
    }

    /**
     * Breaks the text into lines that fit the chord of a circle inscribed in the box
     * and draws them when a canvas is given. Returns the number of characters left over.
     */
    public final int layoutLines(Canvas3 canvas, CharSequence text, TextStyle flags, int x, int y, int width, int height, FitMode horiz, FitMode vert) {
        Text wrapped = this.segmenter.wrapText(text);
        IndexedSource source = this.lineBreaker.layout(wrapped, null);
        int length = source.length();
        int halfHeight = height / 2;
        ScaledFont font = this.font;
        int lineHeight = font.getLineHeight();
        int halfLineHeight = lineHeight / 2;
        // top is half the height left over after whole lines; height 100 with line height 30 gives
        // 3 lines, 10 spare and top 5, which firstTop raises to halfLineHeight 15.
        int top = (height - height / lineHeight * lineHeight) / 2;
        int firstTop = top < halfLineHeight ? halfLineHeight : top;
        // vertically centred text gets a second pass starting from the centred top
        boolean centred = vert == FitMode.CENTRED;
        int end = -1;
        int lineCount = 0;
        int firstPassCount = 0;
        for (int pass = 0; pass < (centred ? 2 : 1); pass++) {
            int lastTop = height - lineHeight;
            int offset = 0;
            for (int lineTop = firstTop; lineTop <= lastTop; lineTop += lineHeight) {
                int distance;
                // Each chord is measured at the line's edge nearer the rim: its top in the upper
                // half, its bottom in the lower half, so the whole line stays within the shape.
                if (lineTop <= halfHeight - halfLineHeight) {
                    distance = lineTop;
                } else {
                    distance = height - (lineTop + lineHeight);
                }
                // Twice scale of (height − distance)·distance, rescaled by width / height so the
                // shape spans the full box width.
                int lineWidth = (MathUtil.scale((height - distance) * distance) << 1) * width / height;
                // A line stops at a newline or at the chord width; a count of 0 skips that slot
                // without using any text, unless the line is empty, when its newline is used.
                int lineEnd = StringUtils.indexOfCharOrEnd(source, '\n', offset);
                int count = font.measureRun(source, offset, lineEnd, lineWidth, true);
                if (count > 0 || (lineEnd == offset && offset < length)) {
                    ObjectList lines = this.lines;
                    // A slot is added only when the list is shorter than the line count, so
                    // OffsetCharSequence objects are reused across calls.
                    if (lineCount >= lines.size) {
                        lines.add(new OffsetCharSequence());
                    }
                    OffsetCharSequence line = (OffsetCharSequence) this.lines.get(lineCount);
                    line.delegate = source;
                    line.offset = offset;
                    line.windowLength = count;
                    lineCount++;
                    offset += count;
                    // A zero-count line is an empty line, so its newline is consumed; otherwise
                    // one break character right after the run is consumed so the next line does
                    // not start with it.
                    if (count == 0) {
                        offset++;
                    } else if (offset < length && TextDirection.isBreakChar(source.charAt(offset))) {
                        offset++;
                    }
                }
            }
            // After pass 0 its lines are parked in savedLines and the start is recentred on the
            // lines found; 3 lines of 20 in a height of 100 give a new firstTop of 20.
            if (centred) {
                if (pass == 0) {
                    ObjectList swap = this.savedLines;
                    this.savedLines = this.lines;
                    this.lines = swap;
                    firstTop = (height - lineCount * lineHeight) / 2;
                    end = offset;
                    firstPassCount = lineCount;
                    lineCount = 0;
                    continue;
                }
                if (offset < end) {
                    // the centred pass fits less text: keep the first pass
                    ObjectList swap = this.savedLines;
                    this.savedLines = this.lines;
                    this.lines = swap;
                    // end still holds pass 0's offset, so the leftover count matches the restored
                    // lines; clearing centred makes drawing use the plain top.
                    lineCount = firstPassCount;
                    centred = false;
                    continue;
                }
            }
            // Set here for a single-pass layout, or for a centred second pass that placed at least
            // as much text as the first.
            end = offset;
        }
        if (canvas != null) {
            if (centred) {
                top = firstTop;
            } else if (top < halfLineHeight) {
                top = halfLineHeight;
            }
            FitMode align = horiz;
            int index = 0;
            while (index < lineCount) {
                int shift;
                // Centred lines need no shift; other alignments are mapped by text direction, with
                // left-to-right mapping ordinals 0 and 1 to POPULAR and POPULAR_OPPOSITE, and
                // other directions mapping them the opposite way and also mapping ordinals 2 and
                // 3.
                if (align == FitMode.CENTRED) {
                    shift = 0;
                } else {
                    if (source.getCursor() == TextDirection.L2R) {
                        int ordinal = align.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                align = FitMode.POPULAR_OPPOSITE;
                            }
                        } else {
                            align = FitMode.POPULAR;
                        }
                    } else {
                        int ordinal = align.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        align = FitMode.POPFILL;
                                    }
                                } else {
                                    align = FitMode.POPFILL_OPPOSITE;
                                }
                            } else {
                                align = FitMode.POPULAR;
                            }
                        } else {
                            align = FitMode.POPULAR_OPPOSITE;
                        }
                    }
                    int distance;
                    if (top <= halfHeight - halfLineHeight) {
                        distance = top;
                    } else {
                        distance = height - (top + lineHeight);
                    }
                    int lineWidth = (MathUtil.scale((height - distance) * distance) << 1) * width / height;
                    // The shift is half the room the chord leaves, positive for POPULAR and
                    // negative otherwise; width 200 with chord 120 gives 40.
                    shift = align == FitMode.POPULAR ? (width - lineWidth) / 2 : -((width - lineWidth) / 2);
                }
                OffsetCharSequence line = (OffsetCharSequence) this.lines.get(index);
                font.drawStyledRun(canvas, line, flags, x + shift, y + top, width, lineHeight, align, FitMode.POPULAR);
                // Clearing the source after drawing stops the reused slot from holding the text.
                line.delegate = null;
                index++;
                top += lineHeight;
            }
            // Text that did not fit is drawn as one run in the space below the last line through
            // slot 0, with no circle width applied.
            if (end < length) {
                ObjectList lines = this.lines;
                if (lines.size <= 0) {
                    lines.add(new OffsetCharSequence());
                }
                OffsetCharSequence rest = (OffsetCharSequence) this.lines.get(0);
                rest.delegate = source;
                rest.offset = end;
                rest.windowLength = length - end;
                font.drawStyledRun(canvas, rest, flags, x, y + top, width, height - top, align, FitMode.POPULAR);
                rest.delegate = null;
            }
        } else {
            // Measure-only calls still clear each slot's source reference.
            for (int index = 0; index < lineCount; index++) {
                ((OffsetCharSequence) this.lines.get(index)).delegate = null;
            }
        }
        // The number of characters left unplaced; the size estimators accept a size only when this
        // is 0 or less.
        return length - end;
    }

    @Override
    public TextMeasurer copy() {
        // The copy shares the same ScaledFont but gets its own line lists, segmenter and breaker.
        return new CircleFontWrapper(this.font);
    }

}
