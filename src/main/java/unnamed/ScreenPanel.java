package unnamed;

public final class ScreenPanel extends BaseAction {
	public static final ChannelOp FACTORY = new ChannelOp((byte) 18);
	/** The same key, under the name the screen factory's type lookup reads. */
	public static final ChannelOp DEFAULT_BORDER = FACTORY;

	public LairGameLinks palette;
	public Dialog icon;
	public ConfigPanel2 painter;
	public RankingHelpHandler border;
	/** Set once the screen is closed; a closed screen is not refreshed. */
	public boolean closed;
	/** Whether the screen is shown (the binder sets it). */
	public boolean visible;
	/** The version of what the screen shows, compared with its manager's. */
	public long version;
	/** The position last shown, null before the first showing. */
	public TextPosition shownPosition;
	/** The text source whose manager the shown position and version are compared with (ViewBinder kind 14). */
	public ScreenTextSource source;

	@Override
	public final void paintContent(TextLayout2 layout, int width, int height) {
		// Only the editor dialog (icon) is drawn; width and height are not used.
		layout.draw(icon);
	}

	/**
	 * Highlights the panel's first button (Apply) or takes the highlight off it, as a change to the
	 * room form highlights it (RankingHelpHandler) and leaving the mode clears it (ActionTask6).
	 */
	public final void setHighlight(boolean highlighted) {
		icon.setChildState(0, highlighted ? Enabled.ENABLED_HIGHLIGHTED : Enabled.ENABLED);
	}

	public ScreenPanel(Object messenger, byte momento) {
		super(messenger, momento);
	}
}
