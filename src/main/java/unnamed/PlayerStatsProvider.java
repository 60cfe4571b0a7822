package unnamed;

/**
 * Holds the key of the base item that kind 3 of TaggedCallback3 offers alone to a player with a
 * DLC code. No code shows which product that is, so the key is null: no item matches it, and the
 * list holds a single null, as kind 3's comment says happens when none matches.
 */
public final class PlayerStatsProvider {
	/** No key shown: null (matches no item; grants nothing). */
	public static final TimeUnitValue BASE_ITEM = null;

	private PlayerStatsProvider() {
	}
}
