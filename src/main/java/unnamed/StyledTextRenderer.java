/*
 * Holds the styling for a text item. A themed TaskConfig is looked up through FACTORY and unpacked
 * once into sound, bounds, margins, font, icons and three five-slot arrays. The public constructor
 * performs the lookup and the private one copies the fields, so every final field is fixed at
 * construction. layout only records the screen in target.
 */
package unnamed;

public class StyledTextRenderer extends BaseLayer2 implements TextRenderable {
	public static final ModeDispatcher2 FACTORY = new ModeDispatcher2((byte) 16);
	/**
	 * {@code BLACK RIGHT-POINTING POINTER}
	 */
	public static final String ARROW = String.valueOf('\u25BA');
	public final SoundPlayer clickSound;
	public final BoxSize textBounds;
	public final BoxSize hintBounds;
	public final Insets2 margins;
	public final TextMeasurer font;
	public BaseScreen target;
	public final IntOption leftIcon;
	public final IntOption rightIcon;
	/**
	 * One check-mark glyph is shared by colorActive and colorInactive, which differ only in
	 * colour. colorDefault aliases colorInactive.
	 */
	public final SizeBoundsWrapper markerGlyph = ActionItem.createIcon('\u2713');
	public final OffsetWrapper colorActive = new OffsetWrapper(this.markerGlyph, 1627389951);
	public final OffsetWrapper colorInactive = new OffsetWrapper(this.markerGlyph, -16777216);
	public final OffsetWrapper colorDefault = this.colorInactive;
	/**
	 * paddings, bounds and backgrounds are parallel arrays indexed 0 to 4 by the same slot, each
	 * filled from a matching TaskConfig field.
	 */
	public final int[] paddings = new int[5];
	public final BoxSize[] bounds = new BoxSize[5];
	public final Drawable[] backgrounds = new Drawable[5];
	public final Drawable fallbackRenderer;

	public StyledTextRenderer(ThemeFactory themes) {
		this((TaskConfig) themes.lookupProvider(FACTORY));
	}

	private StyledTextRenderer(TaskConfig provided) {
		super(provided);
		this.clickSound = provided.config;
		this.textBounds = provided.beginValue;
		this.margins = provided.sourceType;
		this.hintBounds = provided.endValue;
		this.leftIcon = provided.startCursor;
		this.rightIcon = provided.endCursor;
		this.font = provided.filter;
		this.paddings[0] = provided.limit;
		this.paddings[1] = provided.pageSize;
		this.paddings[2] = provided.retryCount;
		this.paddings[3] = provided.batchSize;
		this.paddings[4] = provided.depth;
		this.backgrounds[0] = provided.pageCursor;
		this.backgrounds[1] = provided.sortCursor;
		this.backgrounds[2] = provided.timeoutCursor;
		this.backgrounds[3] = provided.formatCursor;
		this.backgrounds[4] = provided.extraCursor;
		this.bounds[0] = provided.offsetValue;
		this.bounds[1] = provided.sortKey;
		this.bounds[2] = provided.timeoutValue;
		this.bounds[3] = provided.formatKey;
		this.bounds[4] = provided.extraKey;
		this.fallbackRenderer = provided.finalCursor;
	}

	@Override
	public void layout(UiHost w) {
		// The cast requires the host to be a BaseScreen.
		this.target = (BaseScreen) w;
	}
}
