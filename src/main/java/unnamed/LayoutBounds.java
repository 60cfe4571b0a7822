/*
 * Holds a panel's layout styling, copied at construction from the PanelLayout that the theme
 * factory returns for STYLE_KEY. laying out binds the object to its SceneView. Row and column
 * counts take the smaller of the min and max size on each axis. Painting and measuring do nothing,
 * and the per-cell size queries throw.
 */
package unnamed;

public final class LayoutBounds implements ComponentSource {
    @Override
    public int rowCount() {
        // For example, a min height of 3 and a max height of 5 give 3 rows.
        return Math.min(this.minSize.height, this.maxSize.height);
    }

    @Override
    public int columnCount() {
        return Math.min(this.minSize.width, this.maxSize.width);
    }

    @Override
    public void layout(TextLayout2 view) {
        // Throws ClassCastException unless the view is a SceneView; the view is kept as owner.
        this.owner = (SceneView) view;
    }

    /** The bar's background is painted by its stage's RenderableTarget, so the bar adds nothing. */
    @Override
    public void paint(DrawSurface surface) {
    }

    /** Nothing is measured before drawing. */
    @Override
    public void layoutCell(DrawSurface surface) {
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
        // The cast assumes the factory returns a PanelLayout for this key.
        PanelLayout style = (PanelLayout) factory.lookupProvider(STYLE_KEY);
        // Four parallel arrays of five slots each, filled index by index below.
        this.minIndexes = new int[5];
        this.minSizes = new BoxSize[5];
        this.maxSizes = new Drawable[5];
        this.tailSizes = new Drawable[5];

        this.startHint = style.background;
        this.minSize = style.minSize;
        this.maxSize = style.maxSize;
        this.styleDef = style.padding;
        this.anchor = style.margin;
        this.padding = style.option;
        this.margin = style.labelPosition;
        this.sound = style.sound;
        this.alignment = style.font;
        this.minIndexes[0] = style.gravity;
        this.minIndexes[1] = style.iconIndex;
        this.minIndexes[2] = style.iconMode;
        this.minIndexes[3] = style.cornerRadius;
        this.minIndexes[4] = style.borderStyle;
        this.minSizes[0] = style.spacing;
        this.minSizes[1] = style.iconSize;
        this.minSizes[2] = style.cornerSize;
        this.minSizes[3] = style.borderWidth;
        this.minSizes[4] = style.shadowSize;
        this.maxSizes[0] = style.iconNormal;
        this.maxSizes[1] = style.iconPressed;
        this.maxSizes[2] = style.cornerNormal;
        this.maxSizes[3] = style.borderNormal;
        this.maxSizes[4] = style.shadowNormal;
        // The pressed shadow drawable is kept in its own field, outside the five-slot arrays.
        this.extra = style.shadowPressed;
        this.tailSizes[0] = style.shadowDisabled;
        this.tailSizes[1] = style.overlayNormal;
        this.tailSizes[2] = style.overlayPressed;
        this.tailSizes[3] = style.overlayFocused;
        this.tailSizes[4] = style.overlayDisabled;
    }

    /**
     * Key the constructor uses to look up its style.
     */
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

    /**
     * Set by layout; null until layout has run.
     */
    public SceneView owner;
}
