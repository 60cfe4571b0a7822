/*
 * Tests how AchievementIds feeds counts, unlocks and playing time into an AchievementTracker,
 * which keeps one progress value per badge and queues an award in pending when a value first moves
 * from 0. The tracker clamps each value by the badge's PrizeType, and toBundle writes a
 * ConfigStore that a new tracker reads back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementTrackerTest {
	private static final ComparableValue KILLS = AchievementIds.localGameKills, KILL10 = AchievementIds.localKill10,
			HOUR = AchievementIds.totalPlayed01h, DAY = AchievementIds.totalPlayed24h;

	/**
	 * Before each test, GameContext gets a platform whose methods do nothing and return false,
	 * null or 0.
	 */
	@Before
	public void registerPlatform() {
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
		}, false);
	}

	private static Badge badge(ComparableValue id, PrizeType type) {
		Badge badge = Badge.create(null, type, "t", "d", null);
		badge.key = id;
		return badge;
	}

	/**
	 * Four badges: KILLS as WORTH, KILL10 as QUOTA, HOUR and DAY as AWARD. A null store starts
	 * every value at 0.
	 */
	private static AchievementTracker tracker(ConfigStore store) {
		return new AchievementTracker(store, new Badge[] { badge(KILLS, PrizeType.WORTH),
				badge(KILL10, PrizeType.QUOTA), badge(HOUR, PrizeType.AWARD), badge(DAY, PrizeType.AWARD) }, null);
	}

	@Test
	public void statisticsCountUpAndQueueAnAwardOnItsFirstMove() {
		AchievementIds stats = new AchievementIds();
		stats.counters = tracker(null);
		stats.addCount(KILLS, 3);
		stats.addCount(KILLS, 4);
		stats.unlock(HOUR);
		stats.unlock(HOUR); // an award is queued only on its first move from 0
		// localSparta has no badge here, so its count stays 0.
		stats.addCount(AchievementIds.localSparta, 5);
		assertEquals(7, stats.counters.getProgress(KILLS));
		assertEquals(1, stats.counters.getProgress(HOUR));
		assertEquals(0, stats.counters.getProgress(AchievementIds.localSparta));
		// Two awards are queued: KILLS on its move from 0 to 3, and HOUR on its first unlock.
		assertEquals(2, stats.pending.size);
	}

	@Test
	public void progressIsClampedByAwardType() {
		AchievementTracker t = tracker(null);
		t.setProgress(HOUR, 5);
		t.setProgress(KILL10, 2_000_000L);
		t.setProgress(KILLS, -4);
		// AWARD caps at 1, QUOTA caps at PrizeType.QUOTA.value, and a negative value becomes 0.
		assertEquals(1, t.getProgress(HOUR));
		assertEquals(PrizeType.QUOTA.value, t.getProgress(KILL10));
		assertEquals(0, t.getProgress(KILLS));
		t.setProgress(KILLS, 5_000_000L);
		assertEquals(5_000_000L, t.getProgress(KILLS));
	}

	@Test
	public void playingTimeUnlocksTheHourThenTheDayAwardAndQueuesEachForThePopup() {
		AchievementIds stats = new AchievementIds();
		AchievementTracker t = stats.counters = tracker(null);
		// 3,599,999 ms is 1 ms short of the hour; the next 1 ms reaches it, and -5 does not undo
		// it.
		stats.addPlayingTime(3_599_999L);
		assertEquals(0, t.getProgress(HOUR));
		stats.addPlayingTime(1L);
		stats.addPlayingTime(-5L);
		assertEquals(1, t.getProgress(HOUR));
		assertEquals(0, t.getProgress(DAY));
		// 3,600,000 plus 82,800,000 is 86,400,000 ms, which is 24 hours.
		stats.addPlayingTime(82_800_000L);
		assertEquals(1, t.getProgress(DAY));
		assertEquals(2, stats.pending.size);
	}

	@Test
	public void savedProgressReadsBackAndATamperedValueResetsIt() {
		AchievementTracker t = tracker(null);
		t.setProgress(KILLS, 42);
		t.addPlayingTime(3_600_000L);
		assertEquals(42, tracker(t.toBundle()).getProgress(KILLS));
		ConfigStore tampered = t.toBundle();
		// Changing the value stored under "mark_" plus the key resets every progress value to 0,
		// while the timestamp keeps 3,600,000.
		tampered.putLong("mark_" + KILLS.value, 43);
		AchievementTracker back = tracker(tampered);
		assertEquals(0, back.getProgress(KILLS));
		assertEquals(0, back.getProgress(HOUR));
		assertEquals(3_600_000L, back.timestamp);
		assertEquals(0, tracker(new ConfigStore()).getProgress(KILLS));
	}
}
