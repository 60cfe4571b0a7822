package unnamed;

public final class ScreenPanel extends BaseAction {
	public static final ChannelOp FACTORY = new ChannelOp((byte) 18);
	/** The same key, under the name the screen factory's type lookup reads. */
	public static final ChannelOp DEFAULT_BORDER = FACTORY;

	public LairGameLinks palette;
	public Dialog icon;
	public ConfigPanel2 painter;
	public RankingHelpHandler border;

	@Override
	public final void paintContent(TextLayout2 layout, int width, int height) {
		// Only the palette is drawn; width and height are not used.
		layout.draw(palette);
	}

	public ScreenPanel(Object messenger, byte momento) {
		super(messenger, momento);
	}
}
