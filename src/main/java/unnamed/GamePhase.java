package unnamed;

// Execution phases of a game.
public enum GamePhase {

	SAVER(false),

	SETUP(false),

	ENTRY(false),

	/**
	 * The delay phases are the only constants with delayed set to true.
	 */
	DELAY_UNDO(true),

	DELAY_SKIP(true),

	DELAY_JOIN(true),

	DELAY_QUIT(true),

	DELAY_KICK(true),

	DELAY_SEND(true),

	DELAY_INIT(true),

	DELAY_EXEC(true),

	DELAY_SWAP(true),

	BREAK(false),

	ENDED(false);

	// Whether this is one of the delay phases
	public final boolean delayed;

	GamePhase(boolean delayed) {
		this.delayed = delayed;
	}
}
