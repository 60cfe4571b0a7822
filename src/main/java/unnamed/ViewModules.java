package unnamed;

/**
 * The first and last rule sets of the game settings list that MultiplayerSetupScreen
 * buildGameSettings puts together (core rules first, extra rules last, the UI, text, game and
 * layout rules between them).
 */
public final class ViewModules {
	/** The core rules, as coreRules gives them. */
	public static Content core;
	/** The extra rules, as extraRules gives them. */
	public static Content extra;

	private ViewModules() {
	}

	public static Content coreRules() {
		return core;
	}

	public static Content extraRules() {
		return extra;
	}
}
