/*
 * Draws a text holder's text with a font, insets and two alignment modes, and measures it for
 * layout. layout must run first, as every other method reads textView. paint caches the laid-out
 * lines and rebuilds them only when the text object, width or height changes.
 */
package unnamed;

public abstract class TextBlock
        implements IntPairPredicate {
    public final Insets2 insets;

    public BinaryReader measureCache; // text measure cache
    public LineBreaker layoutCache; // text draw buffer

    public TextHolder textView; // model
    public CharSequence lastText; // last text
    public TextMeasurer painter; // font
    public int lastWidth, lastHeight; // last constraints

    public IndexedSource lines; // last draw result
    public int color;
    public FitMode fillColor, strokeColor;
    public final boolean compact;

    {
        // Starting below any real size forces the first paint to lay out.
        lastWidth = lastHeight = Integer.MIN_VALUE;
    }

    public TextBlock(AlignedTextStyle params) {
        this.insets = params.insets;
        this.painter = params.painter;
        this.color = params.style;
        this.fillColor = params.fillColor;
        this.strokeColor = params.strokeColor;
        this.compact = params.compact;
    }

    // A loaded text style gives the same six values under its own names; its hideIfEmpty flag is
    // the sixth one, which this block keeps as compact.
    public TextBlock(TextStyleBase params) {
        this.insets = params.padding;
        this.painter = params.font;
        this.color = params.color;
        this.fillColor = params.justifyX;
        this.strokeColor = params.justifyY;
        this.compact = params.hideIfEmpty;
    }

    @Override
    public final boolean test(int x, int y) {
        return false;
    }

    @Override
    public final int columnWidth(int width) {
        // Each size adds the insets on its side to the font's measure of the text; a null text
        // measures 0.
        return textView.getText() != null
                ? insets.left + painter.lineIndexAt(width - insets.right - insets.bottom, textView.getText()) + insets.top
                : 0;
    }

    @Override
    public final int rowCount() {
        return textView.getText() != null
                ? insets.right + painter.measureLength(textView.getText()) + insets.bottom
                : 0;
    }

    @Override
    public final int rowHeight(int width) {
        return textView.getText() != null
                ? insets.right + painter.indexOfFromOffset(width - insets.left - insets.top, textView.getText()) + insets.bottom
                : 0;
    }

    @Override
    public final int columnCount() {
        return textView.getText() != null
                ? insets.left + painter.countWords(textView.getText()) + insets.top
                : 0;
    }

    @Override
    public void paint(DrawSurface c) {
        CharSequence text = textView.getText();
        if (text != null) {
            int width = textView.getWidth();
            int height = textView.getHeight();
            // The text is compared by reference, so an equal but new CharSequence triggers layout,
            // while a changed text in the same object does not.
            if (text != lastText || width != lastWidth || height != lastHeight) {
                lastText = text;
                lastWidth = width;
                lastHeight = height;
                // Compact text gets a hair space (U+200A) interleaved before it is measured and
                // laid out.
                if (compact)
                    text = StringUtils.interleave(text, '\u200A');
                // Only when the height is at most the font's line count is the text replaced by
                // TextFlowLayout's measured form, which is cached by text reference and width.
                if (height <= painter.getLineCount()) {
                    if (measureCache == null)
                        measureCache = new BinaryReader();
                    if (text != null) {
                        // re-measure only when the text or the width changed
                        if (text != measureCache.key || width != measureCache.intKey) {
                            measureCache.key = text;
                            measureCache.value = TextFlowLayout.measure(painter, text, width);
                            measureCache.intKey = width;
                        }
                        text = (CharSequence) measureCache.value;
                    }
                }
                // The line breaker is made once, sized from the text length of the first layout,
                // and reused afterward.
                if (layoutCache == null)
                    layoutCache = LineBreaker.create(text.length(), true);
                lines = layoutCache.layout(text, null);
            }
            // Drawing runs on every paint, using the cached lines.
            painter.drawPlainLine(c, lines, color, insets.left, insets.right, width - insets.left - insets.top, height - insets.right - insets.bottom, fillColor, strokeColor);
        }
    }

    @Override
    public final void layoutCell(DrawSurface c) {
    }

    @Override
    public void layout(TextLayout2 node) {
        this.textView = (TextHolder) node;
    }
}
