package unnamed;

/**
 * The owner of a label's layer (ProxyLayer of a kind other than 0) that draws an icon and the
 * label widget's text in a padded background, centred in the widget: the text is kept within
 * maxSize and the whole within minSize, the icon sits before the text (after it for right-to-left
 * text) with margin.left between them, and the text is drawn in the font with align and the two
 * fit modes.
 */
public final class IconTextLayer implements LayerOwner {
    public final Drawable background;
    public final Insets2 padding;
    public final BoxSize minSize;
    public final BoxSize maxSize;
    public final Drawable icon;
    public final Insets2 margin;
    public final TextMeasurer font;
    public final int align;
    public final FitMode firstStyle;
    public final FitMode secondStyle;
    /** The widget whose text is drawn. */
    public LabelWidget widget;

    public IconTextLayer(Drawable background, Insets2 padding, BoxSize minSize, BoxSize maxSize, Drawable icon, Insets2 margin, TextMeasurer font, int align, FitMode firstStyle, FitMode secondStyle) {
        this.background = background;
        this.padding = padding;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.icon = icon;
        this.margin = margin;
        this.font = font;
        this.align = align;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
    }
}
