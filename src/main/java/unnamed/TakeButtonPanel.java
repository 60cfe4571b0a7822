/*
 * Builds a single button whose state images come from a sprite sheet split into three equal tiles
 * side by side. The label layout pairs each state with a text color, an offset and a tile, and a
 * click runs a PopupController of kind 16. The panel exposes a ScrollableController wrapping
 * itself as its content, not the button directly.
 */
package unnamed;

public final class TakeButtonPanel extends CoinsScreenBase
{
	public static final PanelFactory DEFAULT_STYLE = new PanelFactory((byte) 0x04);

	public final ScrollableController listener;
	public final Button panel;

	public TakeButtonPanel(Context4 context, GridLayoutBuilder stylesheet)
	{
		super(context, (byte) 0x09);

		Texture sheet = stylesheet.host;
		// The sheet holds three tiles in a row. A 96 by 24 sheet gives 32 by 24 tiles and a 40 by
		// 30 box after the added 8 and 6.
		int tile_width = ((RefCountedBitmap) sheet).width / 3;
		int tile_height = ((RefCountedBitmap) sheet).height;
		Object transform = IconLabelView.DEFAULT;
		Insets2 spacing = Insets2.of(0, 0, 0, 0);
		BoxSize size = BoxSize.ofFirst(tile_width + 8, tile_height + 6);
		IntOption option = IntOption.of(0);
		// The sound file is loaded once here and handed to the AnimationTickListener that the
		// layout uses.
		FileNode fileQuery = GameContext.instance().getFile("xui/gfx_take.mp3", false);
		NavigationController gameFacade = ClientState.application;
		AnimationTickListener animationProvider = new AnimationTickListener(fileQuery);
		TextMeasurer font = AppContext.ROOT.defaultFont();
		TextMeasurer obj1 = AppContext.ROOT
				.createMeasurer();
		TextMeasurer obj2 = AppContext.ROOT.createMeasurer();

		LabelPosition textAlignment = LabelPosition.TEXT_C_VIEW_L;
		// Active and inactive use the first tile at x 0, focused and picked the second at
		// tile_width, and highlighted and activated the third at 2 * tile_width.
		MarginWrapper active = new MarginWrapper(new ImageDrawable(0, 0, tile_width, tile_height, sheet), 4, 4, 0, 6);
		MarginWrapper inactive = new MarginWrapper(new ImageDrawable(0, 0, tile_width, tile_height, sheet), 4, 4, 0, 6);
		MarginWrapper focused = new MarginWrapper(new ImageDrawable(tile_width, 0, tile_width, tile_height, sheet), 4, 4, 0, 6);
		MarginWrapper picked = new MarginWrapper(new ImageDrawable(tile_width, 0, tile_width, tile_height, sheet), 4, 4, 0, 6);
		MarginWrapper highlighted = new MarginWrapper(new ImageDrawable(tile_width * 2, 0, tile_width, tile_height, sheet), 4, 4, 0, 6);
		MarginWrapper activated = new MarginWrapper(new ImageDrawable(tile_width * 2, 0, tile_width, tile_height, sheet), 4, 4, 0, 6);

		NoOpListener3 call = NoOpListener3.INSTANCE;
		// The six states share the text color 0xffd8d8d8 and the last entry uses 0xff606060 with
		// the no-op listener. The states must stay in this argument order to match their
		// drawables.
		LabelLayout layout = new LabelLayout(spacing, size, option, animationProvider, obj1, obj2, LabelPosition.TEXT_C_VIEW_L, 0xffd8d8d8,
				BoxSize.ofSecond(0, 0), active,
				0xffd8d8d8, BoxSize.ofSecond(0, 0), inactive,
				0xffd8d8d8, BoxSize.ofSecond(0, 0), focused,
				0xffd8d8d8, BoxSize.ofSecond(0, 0), picked,
				0xffd8d8d8, BoxSize.ofSecond(0, 1), highlighted,
				0xffd8d8d8, BoxSize.ofSecond(0, 1), activated,
				0xff606060, BoxSize.ofSecond(0, 0), call);

		Button content = new Button(new IconLabelView(layout), null, null, null);
		content.action = new PopupController((byte) 16);
		panel = content;

		// The controller is built last, after the button exists.
		listener = new ScrollableController(this);
	}

	@Override
	public Content getContent()
	{
		return listener;
	}
}
