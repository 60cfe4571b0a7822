/*
 * Builds a five-image frame style from theme config keys and a texture strip, and exposes it
 * through get under FrameRenderer's key. create cuts the strip into five equal cells side by side
 * and builds one view per cell, all from the same view setting. The constructor stores each part
 * twice, once under each set of field names.
 */
package unnamed;

public final class ImageLayerProvider implements ActionSupplier {
    public final Insets2 padding;

    public final BoxSize minimum;

    public final Insets2 dragged;

    public final Drawable viewFirst;

    public final Drawable viewSecond;

    public final Drawable viewThird;

    public final Drawable viewFourth;

    public final Drawable viewFifth;

    /** The same values under the names that FrameRenderer reads, in the order above. */
    public final Insets2 background;
    public final BoxSize border;
    public final Insets2 glow;
    public final Drawable firstView;
    public final Drawable secondView;
    public final Drawable thirdView;
    public final Drawable overlay;
    public final Drawable disabledView;

    /**
     * Plain assignments, so both names of a pair refer to the same object, and null arguments are
     * stored as given.
     */
    public ImageLayerProvider(Insets2 padding, BoxSize minimum, Insets2 dragged, Drawable viewFirst, Drawable viewSecond, Drawable viewThird, Drawable viewFourth, Drawable viewFifth) {
        this.padding = padding;
        this.minimum = minimum;
        this.dragged = dragged;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
        this.viewFourth = viewFourth;
        this.viewFifth = viewFifth;
        this.background = padding;
        this.border = minimum;
        this.glow = dragged;
        this.firstView = viewFirst;
        this.secondView = viewSecond;
        this.thirdView = viewThird;
        this.overlay = viewFourth;
        this.disabledView = viewFifth;
    }

    /**
     * texture must be a RefCountedBitmap, or the casts below throw ClassCastException; the strip
     * is treated as one row of five cells.
     */
    public static ImageLayerProvider create(UiSkin skin, ConfigStore config, Texture texture) {
        int cellWidth;
        int cellHeight;
        // Integer division: a 250-pixel-wide strip gives 50-pixel cells at x 0, 50, 100, 150 and
        // 200, while a 252-pixel strip leaves its last 2 pixel columns uncut.
        cellWidth = (((RefCountedBitmap)(texture)).width) / 5;
        cellHeight = ((RefCountedBitmap)(texture)).height;
        // padding and dragged go through Insets2.parse and minimum through BoxSize.parseFirst; the
        // five views differ only in their x offset, cell i starting at i times cellWidth.
        return new ImageLayerProvider(Insets2.parse(config.getString("padding", null)),
            BoxSize.parseFirst(config.getString("minimum", null)),
            Insets2.parse(config.getString("dragged", null)),
            ThemeFactory.buildViewWithBounds(texture, config.getString("view", null), 0, 0, cellWidth, cellHeight),
            ThemeFactory.buildViewWithBounds(texture, config.getString("view", null), (1 << 0) * cellWidth, 0, cellWidth, cellHeight),
            ThemeFactory.buildViewWithBounds(texture, config.getString("view", null), (2 << 0) * cellWidth, 0, cellWidth, cellHeight),
            ThemeFactory.buildViewWithBounds(texture, config.getString("view", null), (3 << 0) * cellWidth, 0, cellWidth, cellHeight),
            ThemeFactory.buildViewWithBounds(texture, config.getString("view", null), (4 << 0) * cellWidth, 0, cellWidth, cellHeight));
    }

    /**
     * Returns the same FrameRenderer.DEFAULT_KEY constant for every instance.
     */
    @Override public ModeDispatcher2 get() {
        return FrameRenderer.DEFAULT_KEY;
    }
}
