package unnamed;

/**
 * Copies a chess board into a new board of the same size, so that a game's current board and an
 * AI search's board never share squares with the board they came from.
 */
public final class BoardCopier {

	public final ChessBoard copy(Object object) {
		ChessBoard board = (ChessBoard) object;
		ChessBoard copy = new ChessBoard();
		copy.width = board.width;
		copy.height = board.height;
		// copyFrom fills an existing array of width * height squares.
		copy.squares = new Piece[board.width * board.height];
		copy.copyFrom(board);
		return copy;
	}
}
