package unnamed;

/**
 * Layout source whose settings are copied once from the PanelLayout registered under STYLE_KEY.
 */
public final class LayoutBounds implements ComponentSource {
    @Override
    public int rowCount() {
        // The row count is the smaller of the min and max heights, so a max below the min wins.
        return Math.min(this.minSize.height, this.maxSize.height);
    }

    @Override
    public int columnCount() {
        // The column count uses the same rule on widths.
        return Math.min(this.minSize.width, this.maxSize.width);
    }

    @Override
    public void layout(TextLayout2 view) {
        // The view must be a SceneView, otherwise the cast throws ClassCastException.
        this.owner = (SceneView) view;
    }

    @Override
    public int columnWidth(int i) {
        throw null;
    }

    @Override
    public int rowHeight(int i) {
        throw null;
    }

    public LayoutBounds(ThemeFactory factory) {
        // Throws if the registered provider is not a PanelLayout.
        PanelLayout style = (PanelLayout) factory.lookupProvider(STYLE_KEY);
        // Each array holds exactly five slots, filled from the style's fields numbered 0 to 4.
        this.minIndexes = new int[5];
        this.minSizes = new BoxSize[5];
        this.maxSizes = new Drawable[5];
        this.tailSizes = new Drawable[5];

        this.startHint = style.startHint;
        this.minSize = style.minSize;
        this.maxSize = style.maxSize;
        this.styleDef = style.styleDef;
        this.anchor = style.anchor;
        this.padding = style.padding;
        this.margin = style.margin;
        this.sound = style.frame;
        this.alignment = style.alignment;
        this.minIndexes[0] = style.minIndex0;
        this.minIndexes[1] = style.minIndex1;
        this.minIndexes[2] = style.minIndex2;
        this.minIndexes[3] = style.minIndex3;
        this.minIndexes[4] = style.minIndex4;
        this.minSizes[0] = style.minSize0;
        this.minSizes[1] = style.minSize1;
        this.minSizes[2] = style.minSize2;
        this.minSizes[3] = style.minSize3;
        this.minSizes[4] = style.minSize4;
        this.maxSizes[0] = style.maxSize0;
        this.maxSizes[1] = style.maxSize1;
        this.maxSizes[2] = style.maxSize2;
        this.maxSizes[3] = style.maxSize3;
        this.maxSizes[4] = style.maxSize4;
        this.extra = style.extra;
        this.tailSizes[0] = style.tailSize0;
        this.tailSizes[1] = style.tailSize1;
        this.tailSizes[2] = style.tailSize2;
        this.tailSizes[3] = style.tailSize3;
        this.tailSizes[4] = style.tailSize4;
    }

    public static final ModeDispatcher2 STYLE_KEY = new ModeDispatcher2(
            (byte) 16);
    public final Drawable startHint;
    public final BoxSize minSize;
    public final BoxSize maxSize;
    public final Insets2 styleDef;
    public final BoxSize anchor;
    public final IntOption padding;
    public final LabelPosition margin;
    public final SoundPlayer sound;
    public final TextMeasurer alignment;

    public final int[] minIndexes;
    public final BoxSize[] minSizes;
    public final Drawable[] maxSizes;
    public final Drawable extra;
    public final Drawable[] tailSizes;

    public SceneView owner;
}
