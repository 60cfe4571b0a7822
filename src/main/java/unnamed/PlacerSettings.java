package unnamed;

/**
 * The theme's style for a TextPlacer, registered under TextPlacer.LAYOUT_KEY: the frame, insets,
 * font, colour and alignment that each placer copies once when it is built.
 */
public final class PlacerSettings implements ActionSupplier {
    public final Insets2 padding;
    public final BoxSize margin;
    public final TextMeasurer metrics;
    public final int color;
    public final FitMode horizontalAlign;
    public final FitMode verticalAlign;
    public final Drawable font;
    public final CellPlacement bounds;

    public PlacerSettings(Insets2 padding, BoxSize margin, TextMeasurer metrics, int color, FitMode horizontalAlign, FitMode verticalAlign, Drawable font, CellPlacement bounds) {
        this.padding = padding;
        this.margin = margin;
        this.metrics = metrics;
        this.color = color;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
        this.font = font;
        this.bounds = bounds;
    }

    @Override
    public final Object get() {
        return TextPlacer.LAYOUT_KEY;
    }
}
