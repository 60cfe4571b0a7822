package unnamed;

/**
 * The screen of TypeProvider2 kind 20, which DialogFactory builds for the host sheet that GameScene
 * gives it.
 */
public final class WelcomeScreen extends CoinsScreenBase {
	/** Its key; no key family hands out a factory of kind 20 yet, so nothing sets it. */
	public static GameUtil DEFAULT_TYPE;

	/** The sheet the screen was built on (DialogFactory's host). */
	public final GridLayoutBuilder host;

	public WelcomeScreen(Context4 context, GridLayoutBuilder host) {
		super(context, (byte) 9);
		this.host = host;
	}
}
