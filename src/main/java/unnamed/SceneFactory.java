/*
 * Factory that keeps a split layout, two margin styles, a stroke and segment drawables, and hands
 * all five to a DownloadQueue for each PreferencesPanel it creates.
 */
package unnamed;

public final class SceneFactory extends TypeSelector {
    public final SplitLayout layout;
    public final MarginWrapper textStyle;
    public final MarginWrapper iconStyle;
    public final ImageDrawable stroke;
    public final Drawable[] segments;

    public SceneFactory(SplitLayout layout, MarginWrapper textStyle, MarginWrapper iconStyle, ImageDrawable stroke, Drawable[] segments) {
        super((byte) 21);
        this.layout = layout;
        this.textStyle = textStyle;
        this.iconStyle = iconStyle;
        this.stroke = stroke;
        // The array is kept by reference, so changes to it by the caller reach panels created
        // afterwards.
        this.segments = segments;
    }

    /**
     * Each call builds a new PreferencesPanel in the given context from the stored layout
     * pieces.
     */
    @Override
    public final DelegatingWrapper create(Context4 context) {
        // Read for class initialisation only.
        Object styleKey = PreferencesPanel.STYLE_KEY;
        // Argument order must match DownloadQueue's constructor.
        return new PreferencesPanel(context, new DownloadQueue(
                this.layout,
                this.textStyle,
                this.iconStyle,
                this.stroke,
                this.segments
        ));
    }
}
