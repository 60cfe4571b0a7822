package unnamed;

/**
 * Lays out and paints a TextLabel4's text in the look that the theme registers under LAYOUT_KEY
 * (TextStyleConfig): the background fills the label, and the text sits inside the padding in the
 * font's colour, aligned on both axes.
 */
public final class TextLabelLayout implements IntPairPredicate, BulkLayout {
    public static final ModeDispatcher2 LAYOUT_KEY = new ModeDispatcher2((byte) 16);

    public final Insets2 padding;
    public final IntOption gapping;
    public final TextMeasurer font;
    public final int fontColor;
    public final FitMode justifyX;
    public final FitMode justifyY;
    public final Drawable indication;
    public final Drawable background;
    public TextLabel4 label;

    public TextLabelLayout(ThemeFactory theme) {
        TextStyleConfig config = (TextStyleConfig) theme.lookupProvider(LAYOUT_KEY);
        this.padding = config.padding;
        this.gapping = config.gapping;
        this.font = config.font;
        this.fontColor = config.fontColor;
        this.justifyX = config.justifyX;
        this.justifyY = config.justifyY;
        this.indication = config.indication;
        this.background = config.background;
    }

    @Override
    public final boolean test(int x, int y) {
        return x >= 0 && y >= 0 && x < this.label.width && y < this.label.height;
    }

    // The text on one line plus the padding, or the background's minimum when that is wider.
    @Override
    public final int columnCount() {
        CharSequence text = this.label.getText();
        int width = this.padding.left + this.padding.right + (text != null ? this.font.measureWidth(text) : 0);
        int minimum = this.background.getMinWidth();
        return width > minimum ? width : minimum;
    }

    @Override
    public final int columnWidth(int height) {
        return columnCount();
    }

    @Override
    public final int rowCount() {
        int height = this.padding.top + this.padding.bottom + this.font.lineHeight();
        int minimum = this.background.getMinHeight();
        return height > minimum ? height : minimum;
    }

    @Override
    public final int rowHeight(int width) {
        return rowCount();
    }

    @Override
    public final void layout(TextLayout2 owner) {
        this.label = (TextLabel4) owner;
    }

    @Override
    public final void layoutCell(DrawSurface surface) {
    }

    @Override
    public final void paint(DrawSurface surface) {
        int width = this.label.width;
        int height = this.label.height;
        this.background.draw(surface, 0, 0, width, height, surface.getTime());
        CharSequence text = this.label.getText();
        if (text != null) {
            this.font.drawText(surface, text, this.fontColor, padding.left, padding.top, width - padding.left - padding.right, height - padding.top - padding.bottom, this.justifyX, this.justifyY);
        }
    }
}
