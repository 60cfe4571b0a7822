/*
 * Holds the look of a bordered text box as final values that the constructor sets once. As an
 * ActionSupplier, get answers with TextBoxPanel.DEFAULT_MODE, the same dispatcher for every
 * instance whatever its values.
 */
package unnamed;

/**
 * The look of a bordered text box: insets, text size, the nine views of its frame, and its font,
 * line spacing, justification, margin and gap.
 */
public final class BorderLayerProvider implements ActionSupplier {
    public final Insets2 insets;
    public final BoxSize textSize;
    /**
     * The nine frame views are the fields from leadingArea through sideArea, in the order the
     * constructor takes them.
     */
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
     * Each argument is stored as given, with no null or range checks, so a null view, font or gap
     * stays null for whatever reads this look.
     */
    public BorderLayerProvider(Insets2 insets, BoxSize textSize, Drawable leadingArea, Drawable centerArea, Drawable leftArea, Drawable rightArea, Drawable trailingArea, Drawable bottomLeftArea, Drawable bottomArea, Drawable bottomRightArea, Drawable sideArea, TextMeasurer font, int lineSpacing, FitMode justify, Insets2 margin, IntOption gap) {
        this.insets = insets;
        this.textSize = textSize;
        this.leadingArea = leadingArea;
        this.centerArea = centerArea;
        this.leftArea = leftArea;
        this.rightArea = rightArea;
        this.trailingArea = trailingArea;
        this.bottomLeftArea = bottomLeftArea;
        this.bottomArea = bottomArea;
        this.bottomRightArea = bottomRightArea;
        this.sideArea = sideArea;
        this.font = font;
        this.lineSpacing = lineSpacing;
        this.justify = justify;
        this.margin = margin;
        this.gap = gap;
    }

    /**
     * The answer never depends on this instance's fields.
     */
    @Override
    public final ModeDispatcher2 get() {
        return TextBoxPanel.DEFAULT_MODE;
    }
}
