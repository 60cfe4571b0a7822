/*
 * Holds a fixed set of text-cell style values, all final and set once by the constructor, and
 * answers get with TextCellRenderer.KEY, so asking this supplier for its handler yields that
 * shared key rather than a new object.
 */
package unnamed;

/**
 * The look of a clickable text cell: margins, label position, font, a text colour for each press
 * and highlight state, and the justification on both axes.
 */
public final class FooterBlockProvider implements ActionSupplier {
    public final Insets2 margins;
    public final Position palette;
    public final TextMeasurer painter;
    /**
     * The colours come as a plain and a highlight value for each of the normal, hover and pressed
     * states; disabled has only one colour, with no highlight.
     */
    public final int normalColor;
    public final int normalHighlightColor;
    public final int hoverColor;
    public final int hoverHighlightColor;
    public final int pressedColor;
    public final int pressedHighlightColor;
    public final int disabledColor;
    public final FitMode background;
    public final FitMode border;

    public FooterBlockProvider(Insets2 margins, Position palette, TextMeasurer painter, int normalColor, int normalHighlightColor, int hoverColor, int hoverHighlightColor, int pressedColor, int pressedHighlightColor, int disabledColor, FitMode background, FitMode border) {
        this.margins = margins;
        this.palette = palette;
        this.painter = painter;
        this.normalColor = normalColor;
        this.normalHighlightColor = normalHighlightColor;
        this.hoverColor = hoverColor;
        this.hoverHighlightColor = hoverHighlightColor;
        this.pressedColor = pressedColor;
        this.pressedHighlightColor = pressedHighlightColor;
        this.disabledColor = disabledColor;
        this.background = background;
        this.border = border;
    }

    /**
     * Returns the same shared key on every call, whatever the field values hold.
     */
    @Override
    public final ModeDispatcher2 get() {
        return TextCellRenderer.KEY;
    }
}
