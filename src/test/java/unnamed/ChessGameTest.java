/*
 * Runs games through ChessGame on the SearchEngine that ChessRulesTest installs: seating a person
 * against the AI, endings by checkmate, stalemate and threefold repetition with undo, and the AI's
 * move search. bestMove runs a depth-one think on the shared default channel and returns the first
 * listed move as the engine's choice. The codec test then shows that the move is made on a
 * serialized copy while the original game keeps its history.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChessGameTest {
	@BeforeClass
	public static void startEngine() {
		ChessRulesTest.startEngine();
	}

	/** The default setup (CallbackDispatcher.applyDefaultSetup) seats a person against the AI. */
	@Test
	public void assignPlayersSeatsThePersonFirstOrLastAndTheAiOpposite() {
		MapTexture person = MapTexture.create(UserType.PEER, 1422725000000L);
		ChessGame game = ChessGame.createStandard();
		game.assignPlayers(person, true);
		assertTrue(game.getPlayerState(PlayerColor.WHITE).isHuman());
		assertFalse(game.getPlayerState(PlayerColor.BLACK).isHuman());
		game.assignPlayers(person, false);
		// With the person not first, findPlayer returns Black's state and White goes to the AI.
		assertSame(game.getPlayerState(PlayerColor.BLACK), game.findPlayer(person));
		assertFalse(game.getPlayerState(PlayerColor.WHITE).isHuman());
	}

	@Test
	public void foolsMateIsWonByBlackAndUndoReopensTheGame() {
		ChessGame game = ChessRulesTest.play("f2f3", "e7e5", "g2g4", "d8h4");
		assertTrue(game.position.checkmateOrDraw);
		assertSame(SessionState3.ENDED, game.status);
		assertTrue(game.result, game.result.contains("Black") && game.result.contains("Checkmate"));
		game.undoMove();
		// Undo removes the mating move, leaving 3 of the 4 plies, and reopens the game with no
		// result.
		assertEquals(3, game.history.list.size);
		assertSame(SessionState3.READY, game.status);
		assertNull(game.result);
	}

	@Test
	public void stalemateAndAThirdRepetitionAreDraws() {
		ChessGame game = ChessRulesTest.play("e2e3", "a7a5", "d1h5", "a8a6", "h5a5", "h7h5", "h2h4", "a6h6",
				"a5c7", "f7f6", "c7d7", "e8f7", "d7b7", "d8d3", "b7b8", "d3h7", "b8c8", "f7g6", "c8e6");
		assertTrue(game.position.stalemate);
		assertEquals("Stalemate[i18n]: Stalemate", game.result);
		// Both knights go out and back twice, so the starting position occurs a third time after
		// eight plies.
		game = ChessRulesTest.play("g1f3", "g8f6", "f3g1", "f6g8", "g1f3", "g8f6", "f3g1", "f6g8");
		assertTrue(game.position.repetitionDraw);
		assertSame(SessionState3.ENDED, game.status);
	}

	/** As the AI's turn does (PendingAction case 24): search, then make the best move on a codec copy. */
	@Test
	public void engineFindsTheHangingQueenAndItsMoveIsMadeOnACopy() throws Exception {
		ChessGame game = ChessRulesTest.play("e2e4", "e7e5", "g1f3", "d8g5");
		ChessMove best = bestMove(game);
		// matches takes from file, from rank, to file and to rank as 0-based indices: (5, 2) is f3
		// and (6, 4) is g5, where the queen stands undefended.
		assertTrue(best.matches(5, 2, 6, 4, PieceType.QUEEN, best.ply)); // Nf3xg5
		SessionHolder2 holder = new SessionHolder2();
		holder.themes = new KeyedSortedCollection(1, 0.1F, (byte) 1);
		holder.renderer = game;
		DiscoveryCashierAdapter row = new DiscoveryCashierAdapter(new ByteRingBuffer(32));
		TaggedWriter output = new TaggedWriter(row);
		// The holder goes out and back through SessionHolder2.CODEC, giving a separate ChessGame:
		// after the copy makes the capture it has 5 plies while the original keeps 4.
		SessionHolder2.CODEC.writeOptional(output, ChessGame.SENTINEL, holder);
		output.flush();
		ChessGame copy = (ChessGame) ((SessionHolder2) SessionHolder2.CODEC.readValue(
				new TagAwareReader(new BinaryReader(row)), ChessGame.SENTINEL)).renderer;
		copy.makeMove(best);
		assertSame(Piece.of(PlayerColor.WHITE, PieceType.KNIGHT), ChessRulesTest.at(copy, "g5"));
		assertEquals(5, copy.history.list.size);
		assertEquals(4, game.history.list.size);
		best = bestMove(ChessRulesTest.play("e2e4", "d7d5", "d1g4")); // black's best comes first too
		assertTrue(best.matches(2, 7, 6, 3, PieceType.QUEEN, best.ply)); // Bc8xg4
		best = bestMove(ChessRulesTest.play("e2e4", "e7e5", "f1c4", "b8c6", "d1h5", "g8f6"));
		assertTrue(best.toString(), best.matches(7, 4, 5, 6, PieceType.QUEEN, best.ply)); // Qxf7 mates
	}

	/** A stopped AI turn (its channel finished) ends the search after the move in hand. */
	@Test
	public void stoppedSearchListsOnlyTheMovesSearchedSoFar() {
		EmptyContainer channel = new EmptyContainer();
		channel.reset();
		EntryList result = new EntryList();
		result.list = new ObjectList(256, 0);
		// The channel was reset, and the search stops after the move in hand, so the result lists
		// one entry instead of the twenty opening moves.
		Defaults4.instance.think(channel, ChessGame.createStandard().position, result, 2);
		assertEquals(1, result.list.size);
	}

	static ChessMove bestMove(ChessGame game) {
		EntryList result = new EntryList();
		result.list = new ObjectList(256, 0);
		// A finished channel cuts the search short, as the stopped-search test shows; clearing the
		// shared flag lets think list every legal move, which the next assertion checks against
		// the move generator's count.
		EngineBase.DEFAULT_CHANNEL.finished = false;
		Defaults4.instance.think(EngineBase.DEFAULT_CHANNEL, game.position, result, 1);
		assertEquals(game.position.moveGenerator.list.size, result.list.size);
		return result.getEntry(0);
	}
}
