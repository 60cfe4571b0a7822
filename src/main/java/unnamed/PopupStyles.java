/*
 * Copies one StyleSet, looked up from a ThemeFactory under the shared STYLE_KEY, into arrays so
 * that callers can pick paddings, sizes, alignments, lengths and drawables by index. It also
 * answers grid and hit-test queries. Column and row counts come from the smaller of the two
 * selection ranges, and test checks a point against the ListContainer last passed to layout, so
 * layout has to run before test. paint and layoutCell draw nothing.
 */
package unnamed;

public final class PopupStyles implements IntPairPredicate {

	/** Style key for loading. */
	public static final ModeDispatcher2 STYLE_KEY = new ModeDispatcher2((byte) 16);

	/** Popup margins. */
	public final Insets2[] paddings = new Insets2[3];
	/** Popup minimum sizes. */
	public final BoxSize[] sizes = new BoxSize[3];
	/** Popup legend alignments. */
	public final LabelPosition[] alignments = new LabelPosition[3];
	/** Popup line lengths. */
	public final int[] lengths = new int[10];
	/** Popup view sizes. */
	public final BoxSize[] sizeRanges = new BoxSize[10];
	/** Popup views. */
	public final Drawable[][] viewGrid = new Drawable[3][4];
	/** Popup view overlays. */
	public final Drawable[][] overlayGrid = new Drawable[3][4];
	/** Popup views. */
	public final Drawable[][] iconGrid = new Drawable[3][2];

	/** Panel orientation. */
	public final Orientation orientation;
	/** Horizontal selection. */
	public final BoxSize horizontalRange;
	/** Vertical selection. */
	public final BoxSize verticalRange;

	/** Recall sound. */
	public final SoundPlayer clickSound;
	/** Recall font. */
	public final TextMeasurer font;

	/** The container these styles are attached to. */
	public ListContainer state;

	/** Loads the styles from the given factory. */
	public PopupStyles(final ThemeFactory factory) {
		super();

		// load palette
		final StyleSet palette = (StyleSet) factory.lookupProvider(STYLE_KEY);

		// The cast above expects the provider registered under STYLE_KEY to be a StyleSet.
		// Anything else throws ClassCastException before any field is set.
		this.orientation = palette.orientation;
		this.horizontalRange = palette.horizontalRange;
		this.verticalRange = palette.verticalRange;

		this.paddings[0] = palette.padding0;
		this.paddings[1] = palette.padding1;
		this.paddings[2] = palette.padding2;
		this.sizes[0] = palette.size0;
		this.sizes[1] = palette.size1;
		this.sizes[2] = palette.size2;
		this.alignments[0] = palette.alignment0;
		this.alignments[1] = palette.alignment1;
		this.alignments[2] = palette.alignment2;
		this.clickSound = palette.anchor;
		this.font = palette.font;

		this.lengths[0] = palette.length0;
		this.lengths[1] = palette.length1;
		this.lengths[2] = palette.length2;
		this.lengths[3] = palette.length3;
		this.lengths[4] = palette.length4;
		this.lengths[5] = palette.length5;
		this.lengths[6] = palette.length6;
		this.lengths[7] = palette.length7;
		this.lengths[8] = palette.length8;
		this.lengths[9] = palette.length9;
		this.sizeRanges[0] = palette.sizeRange0;
		this.sizeRanges[1] = palette.sizeRange1;
		this.sizeRanges[2] = palette.sizeRange2;
		this.sizeRanges[3] = palette.sizeRange3;
		this.sizeRanges[4] = palette.sizeRange4;
		this.sizeRanges[5] = palette.sizeRange5;
		this.sizeRanges[6] = palette.sizeRange6;
		this.sizeRanges[7] = palette.sizeRange7;
		this.sizeRanges[8] = palette.sizeRange8;
		this.sizeRanges[9] = palette.sizeRange9;

		// The first array index is the first digit of the palette field name, so view12 lands in
		// viewGrid[1][2]. The overlays and icons follow the same rule.
		this.viewGrid[0][0] = palette.view00;
		this.viewGrid[1][0] = palette.view10;
		this.viewGrid[2][0] = palette.view20;
		this.viewGrid[0][1] = palette.view01;
		this.viewGrid[1][1] = palette.view11;
		this.viewGrid[2][1] = palette.view21;
		this.viewGrid[0][2] = palette.view02;
		this.viewGrid[1][2] = palette.view12;
		this.viewGrid[2][2] = palette.view22;
		this.viewGrid[0][3] = palette.view03;
		this.viewGrid[1][3] = palette.view13;
		this.viewGrid[2][3] = palette.view23;

		this.overlayGrid[0][0] = palette.overlay00;
		this.overlayGrid[1][0] = palette.overlay10;
		this.overlayGrid[2][0] = palette.overlay20;
		this.overlayGrid[0][1] = palette.overlay01;
		this.overlayGrid[1][1] = palette.overlay11;
		this.overlayGrid[2][1] = palette.overlay21;
		this.overlayGrid[0][2] = palette.overlay02;
		this.overlayGrid[1][2] = palette.overlay12;
		this.overlayGrid[2][2] = palette.overlay22;
		this.overlayGrid[0][3] = palette.overlay03;
		this.overlayGrid[1][3] = palette.overlay13;
		this.overlayGrid[2][3] = palette.overlay23;

		this.iconGrid[0][0] = palette.icon00;
		this.iconGrid[1][0] = palette.icon10;
		this.iconGrid[2][0] = palette.icon20;
		this.iconGrid[0][1] = palette.icon01;
		this.iconGrid[1][1] = palette.icon11;
		this.iconGrid[2][1] = palette.icon21;
	}

	@Override
	public final int columnCount() {
		// Takes the smaller of the two widths: a horizontal range 8 wide and a vertical one 5 wide
		// give 5.
		return Math.min(this.horizontalRange.width, this.verticalRange.width);
	}

	@Override
	public final int columnWidth(final int index) {
		// index is ignored, so every column reports the column count as its width.
		return this.columnCount();
	}

	@Override
	public final int rowCount() {
		// Rows work like columns, using the smaller of the two heights.
		return Math.min(this.horizontalRange.height, this.verticalRange.height);
	}

	@Override
	public final int rowHeight(final int index) {
		// index is ignored here too, so every row reports the row count as its height.
		return this.rowCount();
	}

	@Override
	public final boolean test(final int x, final int y) {
		// The bounds are inclusive at 0 and exclusive at the container's width and height: in a
		// 100 by 40 container, (99, 39) hits and (100, 0) misses. state is null until layout has
		// run, and then this throws NullPointerException.
		return (x >= 0) && (y >= 0) && (x < this.state.width) && (y < this.state.height);
	}

	@Override
	public final void layout(final TextLayout2 old) {
		// Only stores the container. A TextLayout2 that is not a ListContainer throws
		// ClassCastException here.
		this.state = (ListContainer) old;
	}

	@Override
	public final void paint(final DrawSurface surface) {
		// do nothing
	}

	@Override
	public final void layoutCell(final DrawSurface surface) {
		// do nothing
	}
}
