/*
 * Four marks, each holding one character symbol; VALUES caches values() for indexed lookup.
 */
package unnamed;

public enum MarkType {
	ALIVE('+'),
	DEATH('-'),
	ABORT('x'),
	ABORT_FORFEIT('X');

	public static final MarkType[] VALUES = values();
	public final char symbol;

	private MarkType(char c) {
		this.symbol = c;
	}
}
