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

	/**
	 * Stores a chess player as the game codec writes its players (TypedCodec kind 9): the player
	 * record of TaggedValueCodec tag 3 (colour symbol, reader, active flag, state symbol), whose
	 * fields it carries over under this class's names.
	 */
	public static final Codec codec = new PlayerCodec();

	/** The player record's layout, read into and written from a chess player. */
	static final class PlayerCodec extends Codec {
		private final TaggedValueCodec entry = new TaggedValueCodec((byte) 3);

		@Override
		public final Object readValue(TagAwareReader reader, int typeCode) {
			PlayerEntry stored = (PlayerEntry) this.entry.readValue(reader, typeCode);
			ChessPlayer player = new ChessPlayer();
			player.color = stored.color;
			player.reader = stored.texture;
			player.active = stored.flag;
			player.state = stored.mark;
			return player;
		}

		@Override
		public final int getTypeCode() {
			return this.entry.getTypeCode();
		}

		@Override
		public final void writeValue(TaggedWriter writer, Object value) {
			ChessPlayer player = (ChessPlayer) value;
			PlayerEntry stored = new PlayerEntry();
			stored.color = player.color;
			stored.texture = player.reader;
			stored.flag = player.active;
			stored.mark = player.state;
			this.entry.writeValue(writer, stored);
		}
	}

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
