/*
 * Holds a chess game as a starting board, a current position rebuilt from a move history, one
 * player entry per color on the board, and a turn clock. createStandard parses the standard
 * starting position into the initial board, copies it as the current position and creates the
 * players. makeMove applies a move and advances the clock; undoMove drops the last move and
 * replays the rest from the initial board. After each change, updateState derives every player's
 * state, the active side, the status and the result text, and closes the clock once the game is no
 * longer READY. toString writes the current position back out as FEN.
 */
package unnamed;

public final class ChessGame implements SessionRenderer {

	public static final TypedCodec SENTINEL = new TypedCodec((byte) 9);
	/**
	 * The unchanged starting board; undoMove copies it back into position before replaying the
	 * history.
	 */
	public ChessBoard initialBoard;
	public ChessBoard position;
	public EntryList history;
	public ChessBoard replayPosition;
	public int replayIndex;
	public DateTime startTime;
	public DateTime currentTime;
	public TimingLimit timeControl;
	/**
	 * Null until the first move or startClock; startClock sets it LIVE, and updateState replaces
	 * it with an OVER marker when the game ends.
	 */
	public TurnMarker clockState;
	public KeyedSortedCollection pieces;
	public SessionState3 status;
	public String result;
	public final GameLink gameId;
	/** Title and description that a save of this game carries; a chess game starts with none. */
	public String title;
	public String description;

	public ChessGame(GameLink gameId) {
		this.gameId = gameId;
	}

	public static ChessGame createStandard() {
		ChessGame game = new ChessGame(new GameLink(null));
		game.currentTime = game.startTime = DateTime.now();
		// A sequential mode with unbounded span and limit; the real-time check below would refuse
		// a real-time mode by logging and returning null.
		TimingMode mode = TimingMode.TB_SEQUENTIAL;
		DaySchedule bonus = DaySchedule.create();
		Tick limit = Tick.of(Long.MAX_VALUE);

		if (mode.isRealTime()) {
			Log3.fail("Cannot be a real-time game.");
			return null;
		}

		TimingLimit control = new TimingLimit();
		control.type = mode;
		control.start = 0L;
		control.setSpan(Long.MAX_VALUE);
		control.percent = 100;
		control.dailyLimit = bonus;
		control.turnInfo = limit;
		game.timeControl = control;
		game.clockState = null;
		game.pieces = new KeyedSortedCollection(2, (byte) 1);
		game.status = SessionState3.READY;
		game.result = null;

		ChessBoard board = new ChessBoard();
		board.width = 0;
		board.height = 0;
		board.squares = null;
		board.halfMoveClock = 0;
		board.fiftyMoveCounter = 0;
		// One slot per ply for position hashes; the starting hash is written at index min(ply,
		// 99).
		board.positionHistory = new long[100];
		PlayerColor startColor = board.sideToMove = PlayerColor.WHITE;
		(board.castlingRights = new KeyedSortedCollection(2, (byte) 2)).setCount(startColor, 0);
		board.castlingRights.setCount(PlayerColor.BLACK, 0);
		board.enPassant = null;

		// standard starting position in FEN notation
		String[] fields = Strings.split("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1", ' ');
		String[] ranks = Strings.split(fields[0], '/');
		int height = ranks.length;
		int width = 0;

		// Width comes from the first rank: a digit adds that many empty squares and a letter adds
		// one piece, so both "rnbqkbnr" and "8" give 8.
		for (int i = 0; i < ranks[0].length(); i++) {
			int ch = ranks[0].charAt(i);

			if (ch >= '0' && ch <= '9') {
				width += ch - '0';
			} else {
				width++;
			}
		}

		// A board over 10 on either side is refused with a null result.
		if (width > 10 || height > 10) {
			Log3.fail("Board is too large.");
			return null;
		}

		// The board starts as 0 by 0 with no squares, so the standard position always allocates
		// here; squares are stored row by row at row * width + col.
		if (width != board.width || height != board.height) {
			board.width = width;
			board.height = height;
			board.squares = new Piece[height * width];
		}

		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				Piece[] squares = board.squares;
				TypedCodec3 pieceSet = Piece.CALLBACK;
				squares[row * width + col] = null;
			}
		}

		for (int row = 0; row < height; row++) {
			// FEN lists the top rank first, so row 0 reads the last field, "RNBQKBNR", and row 7
			// reads the first.
			String rank = ranks[height - row - 1];
			int col = 0;

			for (int i = 0; i < rank.length(); i++) {
				int ch = rank.charAt(i);

				if (ch >= '0' && ch <= '9') {
					ch -= '0';

					for (int n = 0; n < ch; n++, col++) {
						TypedCodec3 pieceSet = Piece.CALLBACK;
						board.squares[board.width * row + col] = null;
					}
				} else {
					int next = col + 1;
					Piece piece = Piece.fromSymbol((char) ch);
					board.squares[board.width * row + col] = piece;
					col = next;
				}
			}
		}

		board.sideToMove = fields[1].charAt(0) == 'w' ? PlayerColor.WHITE : PlayerColor.BLACK;
		// Castling flags: true pairs with K or k and false with Q or q, the same pairing toString
		// uses when writing them back.
		PlayerColor white = PlayerColor.WHITE;
		board.setCastling(white, true, Strings.indexOf(fields[2], 'K') >= 0);
		board.setCastling(white, false, Strings.indexOf(fields[2], 'Q') >= 0);
		PlayerColor black = PlayerColor.BLACK;
		board.setCastling(black, true, Strings.indexOf(fields[2], 'k') >= 0);
		board.setCastling(black, false, Strings.indexOf(fields[2], 'q') >= 0);

		// A square such as "e3" gives file 4 and rank index 2; the board's own enPassantStore
		// object is reused, not a new one.
		if (fields[3].charAt(0) != '-') {
			int file = fields[3].charAt(0) - 'a';
			int rankIndex = fields[3].charAt(1) - '1';
			Square square = board.enPassantStore;
			board.enPassant = square;
			square.file = file;
			square.rank = rankIndex;
		} else {
			board.enPassant = null;
		}

		// halfMoveClock receives the ply and fiftyMoveCounter the FEN halfmove clock. The ply is
		// (fullmove - 1) * 2, plus 1 with black to move, so "w ... 0 1" gives ply 0, and black to
		// move at fullmove 3 gives 5.
		int halfmoveClock = Integer.parseInt(fields[4]);
		int ply = ((Integer.parseInt(fields[5]) - 1) << 1) + (board.sideToMove == white ? 0 : 1);
		board.halfMoveClock = ply;
		board.fiftyMoveCounter = halfmoveClock;

		// Slots before the current ply, at most 98, get a negated hash value; for ply 0 the count
		// is -1 and the loop is skipped.
		int filled = ply - 1;
		int[] table = MathUtil.TABLE;

		if (filled > 98) {
			filled = 98;
		}

		for (int i = 0; i < filled; i++) {
			board.positionHistory[i] = -MathUtil.hash(Long.MAX_VALUE);
		}

		board.positionHistory[ply > 99 ? 99 : ply] = ZobristKeys.computeHash(board);
		board.updateState();
		game.initialBoard = board;
		// position is a copy, so moves applied to it leave initialBoard intact for the replay in
		// undoMove.
		game.position = ChessBoard.COPIER.copy(board);

		EntryList moves = new EntryList();
		moves.list = new ObjectList(256, 0);
		game.history = moves;

		// Each color with a piece on the starting board gets a player that is alive, inactive and
		// has no reader.
		for (int i = 0; i < PlayerColor.ALL.length; i++) {
			PlayerColor color = PlayerColor.ALL[i];

			if (game.initialBoard.hasPieceOf(color)) {
				KeyedSortedCollection players = game.pieces;
				ChessPlayer player = new ChessPlayer();
				player.color = color;
				player.reader = null;
				player.active = false;
				player.state = MarkType.ALIVE;
				players.put(color, player);
			}
		}

		game.updateState();
		return game;
	}

	public final void makeMove(ChessMove move) {
		// The first move starts the clock at turn 1. Later moves add one turn and push the variant
		// time forward by the elapsed milliseconds, which puts it at the current time.
		TurnMarker clock = this.clockState;

		if (clock == null) {
			startClock();
		} else {
			long elapsed = Clock.currentMillis() - this.clockState.variant.millis;

			if (clock.isInit()) {
				Log3.fail("Still INIT.");
				return;
			}

			clock.turn += 1L;
			clock.variant.millis += elapsed;
		}

		// apply reports whether the move was accepted; only then is the move recorded and the
		// state derived again.
		if (move.apply(position)) {
			history.list.add(move);
			updateState();
			return;
		}

		Log3.fail("Cannot add move.");
	}

	public final void undoMove() {
		// A game that had ended gets a fresh LIVE clock at turn 1 before the move is taken back.
		if (clockState.isOver()) {
			startClock();
		}

		// Players with state ordinal 2 or 3, which updateState reports as resignation and forfeit,
		// keep that state; all others return to alive so updateState can judge them again.
		for (int i = 0; i < pieces.order.size; i++) {
			ChessPlayer player = (ChessPlayer) pieces.valueAt(i);
			int ordinal = player.state.ordinal();

			if (ordinal != 2 && ordinal != 3) {
				player.state = MarkType.ALIVE;
			}
		}

		// The last move is dropped and the position is rebuilt by replaying every remaining move
		// from the initial board.
		ObjectList entries = history.list;
		entries.removeAt(entries.size - 1);
		position.copyFrom(initialBoard);

		for (int i = 0; i < history.list.size; i++) {
			history.getEntry(i).apply(position);
		}

		updateState();
	}

	public final void updateState() {
		// The side to move becomes DEATH when the position reports checkmate or draw; states with
		// ordinal 2 or 3 are left alone.
		for (int i = 0; i < pieces.order.size; i++) {
			ChessPlayer player = (ChessPlayer) pieces.valueAt(i);
			int ordinal = player.state.ordinal();

			if (ordinal != 2 && ordinal != 3) {
				if (player.color == position.sideToMove && position.checkmateOrDraw) {
					player.state = MarkType.DEATH;
				} else {
					player.state = MarkType.ALIVE;
				}
			}
		}

		for (int i = 0; i < pieces.order.size; i++) {
			ChessPlayer player = (ChessPlayer) pieces.valueAt(i);
			player.active = player.color == position.sideToMove;
		}

		// If the board is not over, fewer than two alive players ends the game as aborted. The
		// first alive color is named winner, and the reason comes from the last other player's
		// state, so a resigned black beside a live white gives white won by resignation.
		if (!position.isGameOver()) {
			int alive = 0;

			for (int i = 0; i < pieces.order.size; i++) {
				if (((ChessPlayer) pieces.valueAt(i)).state == MarkType.ALIVE) {
					alive++;
				}
			}

			String winner = null;

			if (alive >= 2) {
				status = SessionState3.READY;
				this.result = null;
			} else {
				status = SessionState3.ENDED_ABORT;
				String reason = null;

				for (int i = 0; i < pieces.order.size; i++) {
					ChessPlayer player = (ChessPlayer) pieces.valueAt(i);
					int ordinal = player.state.ordinal();

					if (ordinal == 0) {
						if (winner == null) {
							winner = player.color.toString();
						}
					} else if (ordinal == 1) {
						reason = "Checkmate[i18n]: Checkmate";
					} else if (ordinal == 2) {
						reason = "Resignation[i18n]: Resignation";
					} else if (ordinal == 3) {
						reason = "Forfeit[i18n]: Forfeit";
					} else {
						Checks.failType(player.state, "Type not implemented: ");
						return;
					}
				}

				this.result = I18n.format("XWonByY[i18n]: {0} won by {1}", winner, reason);
			}
		} else {
			// An end found on the board takes its message from the position itself.
			status = SessionState3.ENDED;
			this.result = position.getGameOverMessage();
		}

		// Any status other than READY closes the clock, starting one first if no move was ever
		// made; a clock that is already OVER is logged as a failure.
		if (status != SessionState3.READY) {
			if (this.clockState == null) {
				startClock();
			}

			TurnMarker clock = this.clockState;
			DateTime now = DateTime.now();

			if (!clock.isOver()) {
				this.clockState = new TurnMarker(LifecyclePhase2.OVER, now, clock.turn);
				return;
			}

			Log3.fail("Already OVER.");
		}
	}

	@Override
	public final String getName() {
		return null;
	}

	@Override
	public final TurnMarker getClock() {
		return clockState;
	}

	@Override
	public final ComparableValueBox id() {
		return gameId;
	}

	public final ChessPlayer getPlayerState(PlayerColor color) {
		// Indexes players by color ordinal, so it relies on each color's player sitting at the
		// slot of that ordinal.
		return (ChessPlayer) pieces.valueAt(color.ordinal());
	}

	public final void assignPlayers(MapTexture reader, boolean first) {
		for (int i = 0; i < getPlayerCount(); i++) {
			ChessPlayer player = (ChessPlayer) pieces.valueAt(i);

			// With first set, index 0 gets the reader and the rest get the normal AI profile;
			// otherwise the last index gets it, so in a two-player game the flag picks index 0 or
			// 1.
			if (first ? i <= 0 : i >= getPlayerCount() - 1) {
				player.reader = reader;
			} else {
				player.reader = AiDifficulty.NORMAL.aiProfile.key;
			}
		}
	}

	public final void startClock() {
		DateTime now = DateTime.now();
		// The marker is created INIT and moved straight to LIVE with turn 1 and its variant time
		// at now; makeMove measures elapsed time from that variant.
		TurnMarker clock = new TurnMarker(LifecyclePhase2.INIT, now, 0L);
		this.clockState = clock;

		if (clock.isInit()) {
			clock.type = LifecyclePhase2.LIVE;
			clock.turn = 1L;
			clock.variant = new DateTime(now.millis);
			return;
		}

		Log3.failState(clock.type, "Not INIT: ", ".");
	}

	@Override
	public final void setLastUpdate(DateTime time) {
		this.currentTime = time;
	}

	@Override
	public final ChessPlayer getPlayerAt(int index) {
		return (ChessPlayer) pieces.valueAt(index);
	}

	@Override
	public final String toString() {
		GdxUtils.checkRenderThread();
		ChessBoard board = this.position;
		CsvWriter text = new CsvWriter(256);

		// Rows are written from the top down, with each run of empty squares written as one digit,
		// so the standard start gives "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1".
		for (int row = board.height - 1; row >= 0; row--) {
			int empty = 0;

			for (int col = 0; col < board.width; col++) {
				Piece piece = board.pieceAt(col, row);
				TypedCodec3 pieceSet = Piece.CALLBACK;

				if (piece == null) {
					empty++;
				} else {
					if (empty > 0) {
						text.appendInt(empty);
						empty = 0;
					}

					text.appendChar(piece.toSymbol());
				}
			}

			if (empty > 0) {
				text.appendInt(empty);
			}

			if (row > 0) {
				text.appendChar('/');
			}
		}

		text.append(" ");
		PlayerColor white = PlayerColor.WHITE;
		text.append(board.sideToMove == white ? "w" : "b");
		text.append(" ");
		boolean anyCastling = false;

		if (board.canCastle(white, true)) {
			text.append("K");
			anyCastling = true;
		}

		if (board.canCastle(white, false)) {
			text.append("Q");
			anyCastling = true;
		}

		PlayerColor black = PlayerColor.BLACK;

		if (board.canCastle(black, true)) {
			text.append("k");
			anyCastling = true;
		}

		if (board.canCastle(black, false)) {
			text.append("q");
			anyCastling = true;
		}

		if (!anyCastling) {
			text.append("-");
		}

		text.append(" ");
		Square enPassant = board.enPassant;

		if (enPassant != null) {
			text.append(Square.name(enPassant.file, enPassant.rank));
		} else {
			text.appendChar('-');
		}

		text.append(" ");
		text.appendInt(board.fiftyMoveCounter);
		text.append(" ");
		// The fullmove number is recovered from the ply as (ply >> 1) + 1, so ply 0 or 1 gives 1
		// and ply 5 gives 3.
		text.appendInt((board.halfMoveClock >> 1) + 1);
		return text.toString();
	}

	@Override
	public final ChessPlayer findPlayer(MapTexture reader) {
		// Returns the first player whose reader equals the given one, or null if none does.
		for (int i = 0; i < pieces.order.size; i++) {
			ChessPlayer player = (ChessPlayer) pieces.valueAt(i);

			if (AppContext.equal(reader, player.reader)) {
				return player;
			}
		}

		return null;
	}

	@Override
	public final int getPlayerCount() {
		return pieces.order.size;
	}
}
