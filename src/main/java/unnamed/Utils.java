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
}
