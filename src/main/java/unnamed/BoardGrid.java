package unnamed;

/**
 * The board of a BoardView: draws the squares of the game's position with the piece tiles (one
 * row per side, one column per piece type) and moves a piece that the player drags from a square
 * of the side to move onto a square that the position's move list allows.
 */
public final class BoardGrid extends ConfigProvider {
	/** The half-white tint of the interface for light squares and a half-black one for dark ones. */
	public static final int LIGHT_SQUARE = -2130706433;
	public static final int DARK_SQUARE = -2147483648;

	public final BoardView owner;
	/** Shared with the tile loader, which replaces the placeholders in place once the sheet loads. */
	public final Drawable[][] tiles;
	/** The square the held piece came from; -1 while no piece is held. */
	public int fromFile = -1;
	public int fromRank = -1;
	/** The pointer position of the drag, where the held piece is drawn. */
	public int dragX;
	public int dragY;

	public BoardGrid(BoardView owner, Drawable[][] tiles) {
		super();
		this.owner = owner;
		this.tiles = tiles;
	}

	/** The board is square: as wide as it is high. */
	@Override
	public final int getPreferredWidth(int height) {
		return height;
	}

	@Override
	public final int getPreferredHeight(int width) {
		return width;
	}

	/** The side of one square, so that the whole board fits the view. */
	public final int squareSize(ChessBoard board) {
		int size = Math.min(this.width / board.width, this.height / board.height);
		return size > 0 ? size : 1;
	}

	@Override
	public final void applyOverlay(Canvas canvas) {
		SessionHolder2 session = this.owner.session;
		// Nothing is drawn until the screen has given the view its game.
		if (session == null) {
			return;
		}
		ChessBoard board = ((ChessGame) session.renderer).position;
		int size = squareSize(board);
		int left = (this.width - size * board.width) / 2;
		int top = (this.height - size * board.height) / 2;
		long time = canvas.getTimestamp();
		for (int rank = 0; rank < board.height; rank++) {
			// Rank 0 is the bottom row.
			int y = top + (board.height - 1 - rank) * size;
			for (int file = 0; file < board.width; file++) {
				int x = left + file * size;
				// The corner square at file 0, rank 0 is dark.
				canvas.fillRect(x, y, size, size, ((file + rank) & 1) == 0 ? DARK_SQUARE : LIGHT_SQUARE);
				Piece piece = board.pieceAt(file, rank);
				// The held piece is drawn at the pointer instead of on its square.
				if (piece != null && !(this.owner.dragging && file == this.fromFile && rank == this.fromRank)) {
					this.tiles[piece.side.ordinal()][piece.type.ordinal()].draw(canvas, x, y, size, size, time);
				}
			}
		}
		if (this.owner.dragging) {
			Piece held = board.pieceAt(this.fromFile, this.fromRank);
			if (held != null) {
				this.tiles[held.side.ordinal()][held.type.ordinal()].draw(canvas, this.dragX - size / 2, this.dragY - size / 2, size, size, time);
			}
		}
	}

	/**
	 * A press on a piece that may move picks it up, a drag carries it and the release puts it
	 * down: on a square the move list allows the move is made, anywhere else the piece goes back.
	 */
	@Override
	public final boolean onDragEvent(boolean mouseButton, boolean touch, int x, int y, GestureTracker event) {
		SessionHolder2 session = this.owner.session;
		if (session == null) {
			return false;
		}
		ChessGame game = (ChessGame) session.renderer;
		ChessBoard board = game.position;
		int size = squareSize(board);
		int left = (this.width - size * board.width) / 2;
		int top = (this.height - size * board.height) / 2;
		int file = x >= left ? (x - left) / size : -1;
		int rank = y >= top ? board.height - 1 - (y - top) / size : -1;
		boolean onBoard = file >= 0 && file < board.width && rank >= 0 && rank < board.height;
		if (mouseButton || touch) {
			if (!this.owner.dragging) {
				Piece piece = onBoard ? board.pieceAt(file, rank) : null;
				if (piece == null || !this.owner.canMove(piece)) {
					return false;
				}
				this.fromFile = file;
				this.fromRank = rank;
				this.owner.dragging = true;
			}
			this.dragX = x;
			this.dragY = y;
			return true;
		}
		if (!this.owner.dragging) {
			return false;
		}
		this.owner.dragging = false;
		if (onBoard && (file != this.fromFile || rank != this.fromRank)) {
			makeMove(game, file, rank);
		}
		this.fromFile = -1;
		this.fromRank = -1;
		return true;
	}

	/**
	 * Makes the move of the held piece to the given square if the move list has it: first as a
	 * plain move, then as a promotion to the piece chosen in the view.
	 */
	public final void makeMove(ChessGame game, int toFile, int toRank) {
		ChessBoard board = game.position;
		int ply = game.history.list.size;
		// create turns a two-square king move into the castling move the list holds.
		ChessMove move = ChessMove.create(board, this.fromFile, this.fromRank, toFile, toRank, null, ply);
		if (!board.hasMatchingMove(move.fromRank, move.fromFile, move.toRank, move.toFile, null)) {
			move = ChessMove.create(board, this.fromFile, this.fromRank, toFile, toRank, this.owner.promotion, ply);
			if (!board.hasMatchingMove(move.fromRank, move.fromFile, move.toRank, move.toFile, move.promotion)) {
				return;
			}
		}
		try {
			game.makeMove(move);
		} catch (Exception exception) {
			GdxUtils.showThrowablePopup(exception, null);
		}
	}
}
