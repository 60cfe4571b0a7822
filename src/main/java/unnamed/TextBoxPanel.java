/*
 * Paints a bordered box with an optional caption cut into its top edge, from pieces and spacing
 * taken from a BorderLayerProvider. layout must run before paint, as paint reads size and text
 * from the TextWidget it stores. paint draws a three-by-three grid whose outer column widths and
 * row heights come from leadingArea and sideArea, then fits the model's text to the width between
 * the margins, caching the result until the text or width changes, and places it by the justify
 * setting. The top edge is drawn on either side of the caption, leaving gap pixels around it.
 */
package unnamed;

public final class TextBoxPanel implements TextLayerMetrics {

    public static final ModeDispatcher2 DEFAULT_MODE = new ModeDispatcher2((byte)16);
    public final Insets2 insets;
    public final BoxSize textSize;
    public final Drawable leadingArea;
    public final Drawable centerArea;
    public final Drawable leftArea;
    public final Drawable rightArea;
    public final Drawable trailingArea;
    public final Drawable bottomLeftArea;
    public final Drawable bottomArea;
    public final Drawable bottomRightArea;
    public final Drawable sideArea;
    public final TextMeasurer font;
    public final int lineSpacing;
    public final FitMode justify;
    public final Insets2 margin;
    public final IntOption gap;
    /**
     * Set only by layout; paint reads it with no null check, so layout has to come first.
     */
    public TextWidget model;
    /**
     * Fitted text, valid for lastText and lastWidth; lastWidth starts at Integer.MIN_VALUE so the
     * first paint fits the text for any real width.
     */
    public CharSequence layoutText;
    public String lastText;
    public int lastWidth;

    public TextBoxPanel(BorderLayerProvider builder) {
        this.layoutText = null;
        this.lastText = null;
        this.lastWidth = Integer.MIN_VALUE;
        this.insets = builder.insets;
        this.textSize = builder.textSize;
        this.leadingArea = builder.leadingArea;
        this.centerArea = builder.centerArea;
        this.leftArea = builder.leftArea;
        this.rightArea = builder.rightArea;
        this.trailingArea = builder.trailingArea;
        this.bottomLeftArea = builder.bottomLeftArea;
        this.bottomArea = builder.bottomArea;
        this.bottomRightArea = builder.bottomRightArea;
        this.sideArea = builder.sideArea;
        this.font = builder.font;
        this.lineSpacing = builder.lineSpacing;
        this.justify = builder.justify;
        this.margin = builder.margin;
        this.gap = builder.gap;
    }

    @Override
    public final void layout(TextLayout2 layout) {
        this.model = (TextWidget) layout;
    }

    @Override
    public final int columnCount() {
        return this.textSize.width;
    }

    @Override
    public final int columnWidth(int column) {
        // Same width for every column index; rowHeight likewise ignores its row.
        return this.textSize.width;
    }

    @Override
    public final int rowHeight(int row) {
        return this.textSize.height;
    }

    @Override
    public final int getPaddingTop() {
        return this.insets.top;
    }

    @Override
    public final int getPaddingLeft() {
        return this.insets.left;
    }

    @Override
    public final void layoutCell(DrawSurface surface) {}

    @Override
    public final int getPaddingRight() {
        return this.insets.right;
    }

    @Override
    public final int getPaddingBottom() {
        return this.insets.bottom;
    }

    @Override
    public final int rowCount() {
        return this.textSize.height;
    }

    @Override
    public final void paint(DrawSurface surface) {
        int rightMargin = this.margin.right;
        int leftMargin = this.margin.left;
        int gapSize = this.gap.value;
        int width = this.model.width;
        int height = this.model.height;
        long time = surface.getFrameTime();
        int leftWidth = this.leadingArea.getWidth();
        int topHeight = this.leadingArea.getHeight();
        int rightWidth = this.sideArea.getWidth();
        int bottomHeight = this.sideArea.getHeight();
        // Grid example: width 200 with a 10-wide leadingArea and 8-wide sideArea gives middleWidth
        // 182 and the right column at x 192; rows split the height the same way with the two
        // areas' heights.
        int middleWidth = width - leftWidth - rightWidth;
        int rightX = leftWidth;
        rightX += middleWidth;
        int middleHeight = height - topHeight - bottomHeight;
        int bottomY = topHeight;
        bottomY += middleHeight;
        this.leadingArea.draw(surface, 0, 0, leftWidth, topHeight, time);
        // Cells by position: leftArea takes top-right, rightArea middle-left, trailingArea the
        // centre, bottomLeftArea middle-right, bottomArea bottom-left, bottomRightArea
        // bottom-middle and sideArea bottom-right.
        this.leftArea.draw(surface, rightX, 0, rightWidth, topHeight, time);
        this.rightArea.draw(surface, 0, topHeight, leftWidth, middleHeight, time);
        this.trailingArea.draw(surface, leftWidth, topHeight, middleWidth, middleHeight, time);
        this.bottomLeftArea.draw(surface, rightX, topHeight, rightWidth, middleHeight, time);
        this.bottomArea.draw(surface, 0, bottomY, leftWidth, bottomHeight, time);
        this.bottomRightArea.draw(surface, leftWidth, bottomY, middleWidth, bottomHeight, time);
        this.sideArea.draw(surface, rightX, bottomY, rightWidth, bottomHeight, time);
        CharSequence text = this.layoutText;
        String previousText = this.lastText;
        String currentText = this.model.text;
        TextMeasurer measurer = this.font;
        // Reference comparison: the text is re-fitted only for a different String object or a new
        // width, to the space between the left and right margins.
        if (previousText != currentText || this.lastWidth != width) {
            this.lastText = currentText;
            this.lastWidth = width;
            this.layoutText = TextLayoutUtils.fitToWidth(measurer, currentText, width - leftMargin - rightMargin);
            text = this.layoutText;
        }

        Drawable topEdge = this.centerArea;
        if (text != null) {
            // The value countWords returns is used as the caption width in the placement below.
            int textWidth = this.font.countWords(this.layoutText);
            int textHeight = this.font.getFontHeight();
            FitMode justification = this.justify;
            int textX;
            // Ordinal 4 places text after the left margin plus gap, 5 against the right margin
            // less gap, 9 centres it with gap each side: width 200, textWidth 60 and gap 4 give
            // (200 - 68) / 2 + 4 = 70. Any other ordinal goes to ThrowHelper and paint stops
            // before the text and top edge.
            switch (justification.ordinal()) {
                case 4:
                    textX = leftMargin + gapSize;
                    break;
                case 5:
                    textX = width - textWidth - rightMargin - gapSize;
                    break;
                case 9:
                    textX = (width - (gapSize + textWidth + gapSize)) / 2 + gapSize;
                    break;
                default:
                    ThrowHelper.throwWithMessage(justification, "Justify not implemented: ");
                    return;
            }

            int textY = this.margin.top;
            CharSequence lineText = this.layoutText;
            FitMode horizontal = FitMode.POPULAR;
            FitMode vertical = FitMode.POPULAR;
            this.font.drawPlainLine(surface, lineText, this.lineSpacing, textX, textY, textWidth, textHeight, horizontal, vertical);
            // Top-edge pieces stop gap pixels short of the caption: leftWidth 10, textX 70 and gap
            // 4 give a first piece 56 wide from x 10, and a second from x 134 (70 + 60 + 4) up to
            // the right column at 192.
            int leftGapWidth = textX - leftWidth;
            leftGapWidth -= gapSize;
            int afterTextX = textX;
            afterTextX += textWidth;
            afterTextX += gapSize;
            topEdge.draw(surface, leftWidth, 0, leftGapWidth, topHeight, time);
            topEdge.draw(surface, afterTextX, 0, rightX - afterTextX, topHeight, time);
        } else {
            // With no fitted text, one piece fills the whole middle of the top row.
            topEdge.draw(surface, leftWidth, 0, middleWidth, topHeight, time);
        }
    }
}
