package unnamed;

/**
 * The screen of TypeProvider2 kind 23, which ModelFactory builds in the root dictionary around a
 * Theme made of its five sprites.
 */
public final class RulesScreen extends CoinsScreenBase {
	/** Its key; no key family hands out a factory of kind 23 yet, so nothing sets it. */
	public static GameUtil DEFAULT_RULES;

	/** The five sprites the screen draws with. */
	public final Theme theme;

	public RulesScreen(Context4 context, Theme theme) {
		super(context, (byte) 9);
		this.theme = theme;
	}
}
