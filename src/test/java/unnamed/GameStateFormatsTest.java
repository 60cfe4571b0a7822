/*
 * Exercises three game-state paths under Robolectric: a chess session copied through its codec,
 * markup text parsed into plain text with tags, and nations assigned to joining users. Before each
 * test a platform is registered and the locale is set to English, because the code under test
 * reads both through GameContext and AppLocale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateFormatsTest {
	@Before
	public void registerPlatform() {
		// Every platform method is a no-op or returns a fixed answer: no storage types, zero
		// space, and always the main thread.
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
		AppLocale.setCurrent(AppLocale.EN);
	}

	/** Copies a value as the chess AI copies its game: writeOptional, then readValue. */
	private static Object copy(GameUtil codec, Object context, Object value) {
		// The writer and the reader share one 32-byte ring buffer, so whatever is written becomes
		// the reader's input.
		DiscoveryCashierAdapter row = new DiscoveryCashierAdapter(new ByteRingBuffer(32));
		TaggedWriter output = new TaggedWriter(row);
		codec.writeOptional(output, context, value);
		// The flush moves the tagged bytes into the shared buffer; if readValue ran before it, the
		// reader would find no data.
		output.flush();
		return codec.readValue(new TagAwareReader(new BinaryReader(row)), context);
	}

	@Test
	public void chessSessionReadBackHoldsTheSamePosition() {
		SessionHolder2 session = new SessionHolder2();
		ChessGame game = ChessGame.createStandard();
		game.position.sideToMove = PlayerColor.BLACK;
		game.position.fiftyMoveCounter = 3;
		session.renderer = game;
		session.themes = new KeyedSortedCollection(2, (byte) 1);
		SessionHolder2 read = (SessionHolder2) copy(SessionHolder2.CODEC, ChessGame.SENTINEL, session);
		assertNotSame(session.renderer, read.renderer);
		// The copy prints in FEN. The "b" is the side to move set above, and the 3 after the
		// castling and en-passant fields is the fifty-move counter, so both fields survive the
		// copy.
		assertEquals("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR b KQkq - 3 1", read.renderer.toString());
		// writeOptional also accepts null, and the copy then reads back as null.
		assertNull(copy(SessionHolder2.CODEC, ChessGame.SENTINEL, null));
	}

	@Test
	public void markupTagsBecomeTextLineBreaksAndTimes() {
		CharSequence text = GameUtil.parseText("{BOLD}Request{/BOLD}: Verification{WRAP}{WRAP}I would", null, null);
		assertEquals("Request: Verification\n\nI would", text.toString());
		// Offset 6 is the last letter of "Request", inside the bold span, and its tag is a
		// focusable MenuItemState; offset 7, the colon, lies past the span and has no tag.
		assertTrue(((MenuItemState) ((AnnotatedTextBuilder) text).getTag(6)).focusable);
		assertNull(((AnnotatedTextBuilder) text).getTag(7));
		assertEquals("at 2020-03-04 05:06:07", GameUtil.parseText("at {TIME:2020-03-04 05:06:07}", null, null).toString());
		// A TIME tag prints its content as given, whether a full date-time or only hours and
		// minutes.
		assertEquals("at 05:06", GameUtil.parseText("at {TIME:05:06}", null, null).toString());
	}

	@Test
	public void joiningGivesAFreeNationAndRefusesOneAnotherUserHolds() {
		GameWorld world = new GameWorld(null);
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		world.settings = new TutorialOptions();
		world.settings.extraG = true;
		MapTexture holder = MapTexture.create(UserType.PEER, 1), joiner = MapTexture.create(UserType.PEER, 2);
		PlayerState taken = new PlayerState(), free = new PlayerState();
		for (PlayerState nation : new PlayerState[] { taken, free }) {
			// The reference is the collection's size before the insert, so the two nations get 0
			// and 1.
			nation.entityRef = new UnsignedByte(world.nations.order.size);
			nation.playable = nation.alive = true;
			nation.deadlineTime = -1;
			world.nations.insert(nation);
		}
		GameUtil.assignNation(world, holder, taken, null);
		// The holder already owns the first nation, so a second user who asks for it is refused
		// with an "already taken" message and its owner stays the same.
		try { GameUtil.assignNation(world, joiner, taken, null); fail("taken"); } catch (Exception refused) { assertTrue(refused.getMessage().contains("already taken")); }
		assertSame(holder, taken.civKey);
		// With no nation named, the joiner gets the only one still free.
		GameUtil.assignNation(world, joiner, null, null);
		assertSame(joiner, free.civKey);
	}
}
