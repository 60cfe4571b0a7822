/*
 * Round-trips match settings through their converter, and checks that factory methods and
 * validation reject out-of-range values with localized errors. copy encodes and then decodes, so
 * each assertion made after it checks what survives storage. rejects runs a factory call and
 * compares the leading part of the error's message key with the expected text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MatchSettingsTest {
	private static GameSettings2 copy(GameSettings2 settings) {
		return (GameSettings2) GameSettings2.CONVERTER.decode(GameSettings2.CONVERTER.encode(settings));
	}

	interface Make { void run() throws Exception; }

	/**
	 * Any throwable is cast to LocalizedException2, so an error of another type ends the test with
	 * a ClassCastException. The AssertionError from fail is caught here as well, and it fails the
	 * test the same way.
	 */
	private static void rejects(String key, Make make) {
		try {
			make.run();
			fail("accepted: " + key);
		} catch (Throwable e) {
			assertEquals(key, ((LocalizedException2) e).messageData.key.substring(0, key.length()));
		}
	}

	@Test
	public void setupFormMatchSettingsReadBackWithTheirJoiningTurn() throws Exception {
		GameSettings2 made = GameSettings2.create(5L, 8, 2L);
		made.flagG = true;
		GameSettings2 read = copy(made);
		assertSame(JoiningTurnRule.TYPE, read.getMode());
		assertEquals(5L, read.limit);
		// The joining-turn value passed to create reads back as both limit and end.
		assertEquals(5L, read.end);
		assertEquals(8L, read.playerCount);
		assertEquals(Long.valueOf(2L), read.teamSize);
		assertTrue(read.flagG && read.open);
		assertFalse(read.flagH);
	}

	@Test
	public void leagueSettingsReadBackAsShortLeague() throws Exception {
		DurationRange read = (DurationRange) copy(DurationRange.create(20, 3600000L, 1L));
		assertSame(DurationRange.TYPE, read.getMode());
		assertTrue(read.isShort);
		assertEquals(20L, read.playerCount);
		assertEquals(Long.valueOf(1L), read.getGroupCount());
	}

	@Test
	public void settingsRulesRejectOutOfRangeValues() {
		rejects("Latest joining turn", () -> GameSettings2.create(-1L, 4, null));
		rejects("PlayerSizeNeeds", () -> GameSettings2.create(0L, 10001, null));
		rejects("TeamSizeNeeds", () -> GameSettings2.create(0L, 4, 0L));
		// Forty players exceed the league's maximum. Nine players with a five-hour duration trip a
		// second player limit, whose key names a condition.
		rejects("Maximum number of players needs", () -> DurationRange.create(40, 3600000L, 1L));
		rejects("Maximum number of players for when", () -> DurationRange.create(9, 5 * 3600000L, 1L));
	}

	@Test
	public void infiniteGamesNeedAnImmediateStartAndNoKillAuto() throws Exception {
		InfiniteMode mode = new InfiniteMode();
		mode.init(4, null);
		// With the default start delay, validation fails on it. Once the delay is zero it fails on
		// flagE, and it passes only with both changes.
		rejects("Init auto", () -> mode.validate());
		mode.startDelay = 0L;
		rejects("Kill auto", () -> mode.validate());
		mode.flagE = false;
		mode.validate();
	}
}
