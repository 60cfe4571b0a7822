/*
 * Copies a LayoutRegion style, looked up from the theme factory under LAYOUT_KEY, into final
 * fields, and records the host it is laid out on. The three arrays share one slot order: 0 for
 * columns, 1 for rows, 2 for spacing.
 */
package unnamed;

public final class StyledTextConfig extends BaseLayer2 {

    public final SoundPlayer clickSound;

    public static final ModeDispatcher2 LAYOUT_KEY = new ModeDispatcher2((byte) 16);

    /** The same key, under the name that its style (LayoutRegion) gives it by. */
    public static final ModeDispatcher2 DEFAULT_MODE = LAYOUT_KEY;

    public final BoxSize topBorder;

    public final Insets2 padding;

    public final BoxSize bottomBorder;

    public final IntOption gapping;

    public final LabelPosition shadow;

    public final TextMeasurer font;

    public final int[] widths = new int[3];

    public final BoxSize[] borders = new BoxSize[3];

    public final Drawable[] backgrounds = new Drawable[3];

    public ExpandableListView hostPanel;

    public StyledTextConfig(ThemeFactory op) {
        // Chaining through the private constructor evaluates the lookup once and hands the same
        // LayoutRegion to super and to every field; a provider of any other type throws
        // ClassCastException.
        this((LayoutRegion) op.lookupProvider(LAYOUT_KEY));
    }

    private StyledTextConfig(LayoutRegion currentProperties) {
        super(currentProperties);
        clickSound = currentProperties.soundPlayer;
        topBorder = currentProperties.innerSize;
        padding = currentProperties.innerInsets;
        bottomBorder = currentProperties.outerSize;
        gapping = currentProperties.option;
        shadow = currentProperties.labelPosition;
        font = currentProperties.measurer;
        widths[0] = currentProperties.columns;
        widths[1] = currentProperties.rows;
        widths[2] = currentProperties.spacing;
        backgrounds[0] = currentProperties.columnDrawable;
        backgrounds[1] = currentProperties.rowDrawable;
        backgrounds[2] = currentProperties.spacingDrawable;
        borders[0] = currentProperties.columnSize;
        borders[1] = currentProperties.rowSize;
        borders[2] = currentProperties.spacingSize;
    }

    @Override
    public final void layout(UiHost layoutable) {
        // Only records the host; the cast needs an ExpandableListView and throws
        // ClassCastException for any other UiHost.
        hostPanel = (ExpandableListView) layoutable;
    }
}
