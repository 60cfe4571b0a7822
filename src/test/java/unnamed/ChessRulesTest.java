/*
 * Checks ChessGame's and its boards' move generation and rules: perft counts from the start, check
 * and pins, en passant that would expose the king, castling, and promotion. The helpers play, at
 * and perft take squares as algebraic text or walk the board's move list. startEngine sets the
 * English locale, a clock on system time and a started SearchEngine as Defaults4.instance;
 * ChessGameTest reuses it.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChessRulesTest {
	@BeforeClass
	public static void startEngine() {
		AppLocale.CURRENT = AppLocale.EN;
		Clock.instance = new Clock() { @Override public long serverMillis() { return System.currentTimeMillis(); } };
		// As the chess screen does (DispatchTask case 24): a search engine replaces the default one.
		SearchEngine engine = new SearchEngine();
		engine.start();
		Defaults4.instance = engine;
	}

	/** Plays moves given as "e2e4" (or "h7g8n" with a promotion), as the board view makes them. */
	static ChessGame play(String... moves) {
		ChessGame game = ChessGame.createStandard();
		for (String m : moves) {
			// A fifth character names the promotion piece by its symbol; without one QUEEN is
			// passed.
			PieceType promotion = m.length() > 4 ? Piece.fromSymbol(m.charAt(4)).type : PieceType.QUEEN;
			// Files a to h map to 0 to 7 and ranks 1 to 8 to 0 to 7, and the current history size
			// is passed as the ply, so "e2e4" becomes (4, 1) to (4, 3) at ply 0.
			game.makeMove(ChessMove.create(game.position, m.charAt(0) - 'a', m.charAt(1) - '1',
					m.charAt(2) - 'a', m.charAt(3) - '1', promotion, game.history.list.size));
		}
		return game;
	}

	static Piece at(ChessGame game, String s) { return game.position.pieceAt(s.charAt(0) - 'a', s.charAt(1) - '1'); }

	/** Counts the positions n plies deep, replaying each listed move on a copy as undo and the AI do. */
	static long perft(ChessBoard board, int n) {
		// At depth one the generator's list size is the count itself, so the last ply is never
		// played; above that each move is applied to a fresh copy, so the parent board stays
		// unchanged for the next move.
		if (n == 1) return board.moveGenerator.list.size;
		long count = 0;
		for (int i = 0; i < board.moveGenerator.list.size; i++) {
			ChessBoard copy = ChessBoard.COPIER.copy(board);
			assertTrue(board.moveGenerator.getEntry(i).apply(copy));
			count += perft(copy, n - 1);
		}
		return count;
	}

	@Test
	public void standardSetupGivesTheKnownMoveCountsAndAPawnMovePassesTheTurn() {
		assertEquals(197281, perft(ChessGame.createStandard().position, 4)); // 20, 400, 8902, 197281
		ChessGame game = play("e2e4");
		assertSame(Piece.fromSymbol('P'), at(game, "e4"));
		assertSame(PlayerColor.BLACK, game.position.sideToMove);
		assertEquals("e2e4", game.history.getEntry(0).toNotation(game.initialBoard, false)); // move list text
	}

	@Test(expected = IllegalStateException.class)
	public void illegalMoveIsRefused() {
		play("e2e5");
	}

	@Test
	public void checkLeavesOnlyBlocksAndAPinnedKnightCannotMove() {
		ChessGame game = play("d2d4", "e7e6", "c2c4", "f8b4");
		assertTrue(game.position.kingInCheck);
		assertEquals(4, game.position.moveGenerator.list.size); // Bd2, Nc3, Nd2, Qd2
		game = play("d2d4", "e7e6", "c2c4", "f8b4", "b1c3", "g8f6");
		// The knight on c3 (file 2, rank 2) stands between Black's bishop on b4 and White's king
		// on e1, so no generated move may start from that square.
		for (int i = 0; i < game.position.moveGenerator.list.size; i++)
			assertFalse(game.position.moveGenerator.getEntry(i).fromRank == 2 && game.position.moveGenerator.getEntry(i).fromFile == 2);
	}

	@Test
	public void enPassantThatBaresTheKingAlongItsRankIsNotGenerated() {
		BitboardPosition p = new BitboardPosition(); // white Ka5 Pb5, black Pc5 (just pushed) Rh5 Kh8
		// Squares are numbered rank × 8 + file, so a5 is 32, b5 33, c5 34, h5 39 and h8 63; 42 is
		// 5 × 8 + 2, c6, the square behind the pawn that just moved.
		p.kings = 1L << 32 | 1L << 63; p.pawns = 1L << 33 | 1L << 34; p.rooks = 1L << 39;
		p.whitePieces = 1L << 32 | 1L << 33; p.blackPieces = 1L << 34 | 1L << 39 | 1L << 63;
		p.whiteToMove = true; p.enPassantSquare = 42;
		// Taking on c6 would clear both b5 and c5 from the fifth rank and leave the rook on h5
		// facing the king on a5; once the rook is removed below, the same capture is generated.
		assertEquals(0, enPassantMoves(p));
		p.rooks = 0L; p.blackPieces ^= 1L << 39;
		assertEquals(1, enPassantMoves(p));
	}

	static int enPassantMoves(BitboardPosition p) {
		MoveList moves = new MoveList();
		p.generateMoves(moves);
		int n = 0;
		for (int i = 0; i < moves.size; i++) if (moves.getEntry(i).kind == MoveType.EN_PASSANT) n++;
		return n;
	}

	@Test
	public void castlingMovesKingAndRookUnlessItsPathIsAttacked() {
		ChessGame game = play("e2e4", "e7e5", "g1f3", "b8c6", "f1c4", "f8c5", "e1g1");
		assertSame(Piece.fromSymbol('K'), at(game, "g1"));
		assertSame(Piece.fromSymbol('R'), at(game, "f1"));
		assertEquals(5, game.position.fiftyMoveCounter); // Nf3, Nc6, Bc4, Bc5, O-O: castling takes no piece
		assertFalse(game.position.canCastle(PlayerColor.WHITE, true));
		game = play("e2e4", "b7b6", "g2g3", "c8a6", "f1g2", "b8c6", "g1f3", "g8f6");
		// The check looks for a king move from e1 to h1, the rook's square, and finds none while
		// the bishop on a6 covers f1 along the open diagonal.
		assertFalse(game.position.hasMatchingMove(4, 0, 7, 0, PieceType.QUEEN)); // f1 attacked
		game = play("g2g3", "b7b6", "f1g2", "c8b7", "g2b7", "b8c6", "b7a8", "e7e6", "a2a3", "d8e7", "a3a4");
		assertFalse(game.position.canCastle(PlayerColor.BLACK, false)); // its rook was taken on a8
		// The move from e8 to a8, in the same king-to-rook form, is absent too.
		assertFalse(game.position.hasMatchingMove(4, 7, 0, 7, PieceType.QUEEN));
	}

	@Test
	public void enPassantAndPromotionReplaceTheRightPieces() {
		ChessGame game = play("e2e4", "a7a6", "e4e5", "d7d5", "e5d6");
		assertSame(Piece.fromSymbol('P'), at(game, "d6"));
		assertNull(at(game, "d5"));
		game = play("h2h4", "g7g5", "h4g5", "h7h6", "g5h6", "a7a6", "h6h7", "a6a5", "h7g8n");
		assertSame(Piece.fromSymbol('N'), at(game, "g8"));
		assertNull(at(game, "h7"));
		// The promotion's notation keeps the lowercase piece letter and reads back as "h7g8n" from
		// the ninth history entry.
		assertEquals("h7g8n", game.history.getEntry(8).toNotation(game.position, false));
	}
}
