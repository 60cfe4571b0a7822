package unnamed;

/**
 * The screen of TypeProvider2 kind 22, which MenuLayoutFactory builds in the root context around a
 * Theme made of its five sprites; SetupScreen fetches it from its context under KEY.
 */
public class Player extends CoinsScreenBase {
	/** Its key; no key family hands out a factory of kind 22 yet, so nothing sets it. */
	public static GameUtil DEFAULT_PLAYER;

	/** The key SetupScreen reads the player screen by: the key it is registered under. */
	public static GameUtil KEY = DEFAULT_PLAYER;

	/** The five sprites the screen draws with. */
	public final Theme theme;

	/** The button the screen shows (InquiryDialog sets its avatar icon on it). */
	public Button button;

	/**
	 * The button whose click the setup screen wires (SetupScreen), as the pane does with the control
	 * of ChannelPanel, the kind-21 widget built from the same five frames (ContentPane).
	 */
	public Button controller;

	/** Whether this player is a bot; a bot is then also a BotPlayer (SettingsPage.setPlayer casts it). */
	public boolean bot;

	public Player(Context4 context, Theme theme) {
		super(context, (byte) 9);
		this.theme = theme;
	}

	public boolean isBot() {
		return bot;
	}
}
