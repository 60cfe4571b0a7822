package unnamed;

/**
 * A board square by file (column, 0 = a) and rank (row, 0 = 1), such as a chess board's en passant
 * target.
 */
public final class Square {

	public int file;
	public int rank;

	/**
	 * The algebraic name as FEN writes it, for example file 4 and rank 2 give "e3".
	 */
	public static String name(int file, int rank) {
		return (char) ('a' + file) + String.valueOf(rank + 1);
	}

	@Override
	public String toString() {
		return name(file, rank);
	}
}
