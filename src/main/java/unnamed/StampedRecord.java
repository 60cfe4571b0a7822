package unnamed;

/**
 * Alter that starts the game at its stamp; TypeCodec kind 5 reads and writes the stamp and, from
 * version 2 on, the symbol.
 */
public final class StampedRecord extends AlterMessage {
	public DateTime stamp;
	public Symbol symbol;
}
