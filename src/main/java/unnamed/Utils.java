package unnamed;

/**
 * Player key helpers for the player rows and panels.
 */
public final class Utils {

	private Utils() {
	}

	/**
	 * Whether the key is a special player's, an AI's (one of the difficulty levels' profiles, or a
	 * key the app marks as AI): such a player shows no details and is not a regular entry.
	 */
	public static boolean isSpecial(MapTexture key) {
		return AiDifficulty.isKnownKey(key);
	}

	/**
	 * The difficulty level whose AI profile the special key names, as a nation row takes an AI
	 * nation's player record from it (PlayerPanelAdapter); null for a key of no level.
	 */
	public static AiDifficulty get(MapTexture key) {
		return AiDifficulty.of(key);
	}

	/** The helpers of GameUtils2 under the names callers here use; each call forwards unchanged. */
	public static StringBuilder newBuilderWith(String prefix, String suffix) {
		return GameUtils2.newBuilderWith(prefix, suffix);
	}
}
