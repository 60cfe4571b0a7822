package unnamed;

/**
 * Action holding a session, a position and a text area; the text area is returned as its content.
 */
public final class ComponentHolder extends BaseAction {

	public static final ScreenFactory TYPE = new ScreenFactory((byte) 23);

	public Session component;

	public MapTexture position;

	public MultiplayerSetupScreen renderer;

	/** The app session whose notifications the holder's leave button shows (GameScreen3 sets it). */
	public NetworkComponentsProvider listener;

	@Override
	public final Content getContent() {
		return renderer;
	}

	public ComponentHolder(Object state, byte layer) {
		super(state, layer);
		// the holder's bar of buttons (GameScreen3 adds the leave button to it)
		this.renderer = new MultiplayerSetupScreen((ChartPanel) ((Context4) state).getCachedFont(ChartPanel.FACTORY), layer);
	}
}
