/*
 * Holds an option-list style's settings flattened into arrays, and uses them as a grid predicate
 * and painter. layout stores the viewport; test then checks that a cell lies inside it, and paint
 * draws the background over the whole viewport. Column and row counts come from the smaller of the
 * style's minimum and maximum sizes.
 */
package unnamed;

public class TileMap implements IntPairPredicate {
    public static final ModeDispatcher2 DEFAULT_MODE = new ModeDispatcher2((byte) 16);
    /** The theme key of the option list style; the style's get() gives it back under this name. */
    public static final ModeDispatcher2 DEFAULT_KEY = DEFAULT_MODE;
    public static final ModeDispatcher2 DEFAULT = DEFAULT_MODE;
    /**
     * Fourteen colours: indices 0 to 5 hold N, NF, R, RF, P and PF, indices 6 to 11 hold the
     * toggled versions in the same order, 12 holds D and 13 holds toggled D.
     */
    public final int[] colors = new int[14];
    /**
     * Same index layout as colors, taken from the matching offset fields.
     */
    public final BoxSize[] offsets = new BoxSize[14];
    /**
     * Indices 0 to 2 hold views N, R and P, and 3 to 5 the toggled ones; altViews keeps the F
     * variants at the same indices, and defaultViews holds D then toggled D.
     */
    public final Drawable[] views = new Drawable[6];
    public final Drawable[] altViews = new Drawable[6];
    public final Drawable[] defaultViews = new Drawable[2];
    public final Orientation orientation;
    public final BoxSize minimum;
    public final BoxSize maximum;
    public final Drawable background;
    public final Insets2 optionPadding;
    public final BoxSize optionMinimum;
    public final IntOption optionGapping;
    public final SoundPlayer soundPlayer;
    public final TextMeasurer font;
    public final LabelPosition align;
    /**
     * Null until layout runs, so test and paint must follow a layout call.
     */
    public FileTable viewport;

    public TileMap(final OptionListStyle style) {
        this.orientation = style.orientation;
        this.minimum = style.minimum;
        this.maximum = style.maximum;
        this.background = style.background;
        this.optionPadding = style.optionPadding;
        this.optionMinimum = style.optionMinimum;
        this.optionGapping = style.optionGapping;
        this.soundPlayer = style.optionFrame;
        this.font = style.optionFont;
        this.align = style.optionAlign;

        this.colors[0] = style.optionColorN;
        this.colors[1] = style.optionColorNF;
        this.colors[2] = style.optionColorR;
        this.colors[3] = style.optionColorRF;
        this.colors[4] = style.optionColorP;
        this.colors[5] = style.optionColorPF;
        this.colors[6] = style.optionToggledColorN;
        this.colors[7] = style.optionToggledColorNF;
        this.colors[8] = style.optionToggledColorR;
        this.colors[9] = style.optionToggledColorRF;
        this.colors[10] = style.optionToggledColorP;
        this.colors[11] = style.optionToggledColorPF;
        this.colors[12] = style.optionColorD;
        this.colors[13] = style.optionToggledColorD;

        this.offsets[0] = style.optionOffsetN;
        this.offsets[1] = style.optionOffsetNF;
        this.offsets[2] = style.optionOffsetR;
        this.offsets[3] = style.optionOffsetRF;
        this.offsets[4] = style.optionOffsetP;
        this.offsets[5] = style.optionOffsetPF;
        this.offsets[6] = style.optionToggledOffsetN;
        this.offsets[7] = style.optionToggledOffsetNF;
        this.offsets[8] = style.optionToggledOffsetR;
        this.offsets[9] = style.optionToggledOffsetRF;
        this.offsets[10] = style.optionToggledOffsetP;
        this.offsets[11] = style.optionToggledOffsetPF;
        this.offsets[12] = style.optionOffsetD;
        this.offsets[13] = style.optionToggledOffsetD;

        this.views[0] = style.optionViewN;
        this.views[1] = style.optionViewR;
        this.views[2] = style.optionViewP;
        this.views[3] = style.optionToggledViewN;
        this.views[4] = style.optionToggledViewR;
        this.views[5] = style.optionToggledViewP;
        this.altViews[0] = style.optionViewNF;
        this.altViews[1] = style.optionViewRF;
        this.altViews[2] = style.optionViewPF;
        this.altViews[3] = style.optionToggledViewNF;
        this.altViews[4] = style.optionToggledViewRF;
        this.altViews[5] = style.optionToggledViewPF;
        this.defaultViews[0] = style.optionViewD;
        this.defaultViews[1] = style.optionToggledViewD;
    }

    @Override
    public final boolean test(final int column, final int row) {
        // Bounds are half-open: with a 10 by 4 viewport, (9, 3) passes, while (10, 3) and (-1, 0)
        // fail.
        return column >= 0 && row >= 0 && column < this.viewport.width && row < this.viewport.height;
    }

    /**
     * Sets the viewport from the given layout.
     *
     * @param info layout information
     */
    @Override
    public void layout(final TextLayout2 info) {
        // The cast throws ClassCastException for any layout that is not a FileTable.
        this.viewport = (FileTable) info;
    }

    /**
     * Layout a drawing cell.
     *
     * @param target target cell
     */
    @Override
    public final void layoutCell(final DrawSurface target) {
        // Empty
    }

    /**
     * Return column count.
     *
     * @return column count
     */
    @Override
    public final int columnCount() {
        // Example: a minimum width of 3 and a maximum width of 8 give 3 columns.
        return Math.min(this.minimum.width, this.maximum.width);
    }

    /**
     * Return row count.
     *
     * @return row count
     */
    @Override
    public final int rowCount() {
        return Math.min(this.minimum.height, this.maximum.height);
    }

    /**
     * Return column width.
     *
     * @param column column
     * @return column width
     */
    @Override
    public final int columnWidth(final int column) {
        // Every column reports the column count as its width, whatever the index.
        return this.columnCount();
    }

    /**
     * Return row height.
     *
     * @param row row
     * @return row height
     */
    @Override
    public final int rowHeight(final int row) {
        return this.rowCount();
    }

    /**
     * Paint method.
     *
     * @param buffer paint buffer
     */
    @Override
    public final void paint(final DrawSurface buffer) {
        final int width = this.viewport.width;
        final int height = this.viewport.height;
        final long time = buffer.getTime();

        // Only the background is drawn, from the origin over the viewport's full width and height,
        // and it is passed the buffer's time.
        this.background.drawAt(buffer, 0, 0, width, height, time);
    }
}
