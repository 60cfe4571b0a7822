/*
 * Four game modes; the static block calls values() once when the enum class initializes.
 */
package unnamed;

public enum GameMode2 {
	SOLO,
	GANG,
	DUEL,
	TEAM;

	static {
		values();
	}

	private GameMode2() {
	}
}
