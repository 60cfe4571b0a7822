package unnamed;

/**
 * One side of a chess game: its colour, the reader that plays it (a person's or an AI level's),
 * whether it is to move, and its state (alive, mated, resigned or forfeited).
 */
public final class ChessPlayer {

	public PlayerColor color;
	public MapTexture reader;
	public boolean active;
	public MarkType state;

	public final boolean isActive() {
		return active;
	}

	/**
	 * As for a nation's player: a reader that is not an AI level's key is a person; no reader is
	 * none.
	 */
	public final boolean isHuman() {
		return reader != null && !AiDifficulty.isKnownKey(reader);
	}
}
