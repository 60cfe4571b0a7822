package unnamed;

public enum GameMode2 {
	SOLO,
	TEAM,
	DUEL,
	GANG;

	static {
		// Forces the values array to be built when the class loads.
		values();
	}

	private GameMode2() {
	}
}
