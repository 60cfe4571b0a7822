package unnamed;

/**
 * The round action button (play, make, edit, kill, ...): four frames of the round button image
 * give its states, each frame tinted by a marker, and the button's content is the glyph of the
 * current style, from a strip with one glyph per ButtonStyle. ConfigPanel2 (mode 7) picks the
 * style (setDisplayMode: glyph into the wrapper, the style's colour into the markers but the
 * last, the disabled frame) and, while highlighted, shows the glyph through a flickering view
 * that it builds once and keeps here as rotatedView.
 * The game scene registers the builder of this screen with its images (BattleScreenFactory, which
 * builds it under its other name, SummaryPanel); where none is registered, FACTORY builds it from
 * the published slot images.
 */
public class RotatingButtonScreen extends CoinsScreenBase {
	/** The key that builds the round action button in a context (Context4.getCachedFont). */
	public static final GameUtil FACTORY = new Factory();

	/** One glyph per ButtonStyle, indexed by the style's ordinal. */
	public final GridSegments styleSet;

	/** The tints of the four button frames: normal, read, pressed and, last, disabled. */
	public final OffsetWrapper[] markers;

	/** Holds the current style's glyph; the button shows it, or rotatedView while highlighted. */
	public final BaseWrapper wrapper;

	/** The flickering view of the wrapper, made on the first highlight. */
	public RotatedView rotatedView;

	public final Button button;

	public RotatingButtonScreen(Context4 context, GridLayoutBuilder source, GridSegments styles) {
		super(context, (byte) 9);
		this.styleSet = styles;
		final Texture host = source.host;
		final RefCountedBitmap bitmap = (RefCountedBitmap) host;
		// The button image holds four frames side by side, a quarter of its width each.
		final int frameWidth = bitmap.width / 4;
		final int frameHeight = bitmap.height;
		this.markers = new OffsetWrapper[4];
		for (int i = 0; i < this.markers.length; ++i) {
			this.markers[i] = new OffsetWrapper(new ImageDrawable(i * frameWidth, 0, frameWidth, frameHeight, host), -1);
		}
		// The state slots come in pairs (plain and focused) over the first three frames; the
		// pressed pair sits one pixel lower, and the disabled slot takes the fourth frame.
		final ThemeFactory theme = ActionHandler.INSTANCE;
		final Resources style = new Resources(new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.of(46, 46),
				IntOption.of(0), theme.getSoundPlayer(), theme.getTextMeasurer(), theme.getTextMeasurer(),
				LabelPosition.TEXT_C_VIEW_L,
				0xFF000000, BoxSize.offset(0, 0), this.markers[0],
				0xFF000000, BoxSize.offset(0, 0), this.markers[0],
				0xFF000000, BoxSize.offset(0, 0), this.markers[1],
				0xFF000000, BoxSize.offset(0, 0), this.markers[1],
				0xFF000000, BoxSize.offset(0, 1), this.markers[2],
				0xFF000000, BoxSize.offset(0, 1), this.markers[2],
				0xFF000000, BoxSize.offset(0, 0), this.markers[3]));
		this.wrapper = new CellLayout(null);
		this.button = new Button(style, null, this.wrapper, null);
	}

	@Override
	public final Content getContent() {
		return this.button;
	}

	/** The key of the round action button, and the builder that makes it from the slot images. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 26);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return RotatingButtonScreen.FACTORY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			final SlotHolder2 slots = GdxUtils.cacheHolder;
			// Built as a SummaryPanel, as the scene's builder builds it, so that either name's
			// callers may take it.
			return new SummaryPanel(context, new GridLayoutBuilder(slots.coinSprite), new GridSegments(slots.keySprite, (byte) 3));
		}
	}
}
