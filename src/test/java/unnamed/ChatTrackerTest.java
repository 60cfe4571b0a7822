/*
 * Feeds replies straight into the listeners of the chat tracker behind a LabeledContent named
 * "Meetup", with no server, and checks the fields they write: the user window, the queued lines,
 * the paused and started flags and the scheduled times. frameListener takes sync records,
 * lowListener the user list, and midListener and deepListener replies to sent lines.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTrackerTest {
	private TimeoutTracker tracker;
	private final MapTexture ann = MapTexture.create(UserType.PEER, 1), bob = MapTexture.create(UserType.PEER, 2);

	@Before
	public void openChat() {
		GameContext.register(new PlatformBase() { // a clock for the chat's timers
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
		tracker = new LabeledContent(null, null, "Meetup", false, false).handler;
		tracker.frameListener.firstSync = false; // the first sync asks the login for a clan
	}

	/**
	 * Builds a sync record whose owner holds the given lines in order, with the server timestamp,
	 * count and active flag the sync listener copies into the tracker.
	 */
	private static TimedEntry2 sync(long timestamp, int count, boolean active, ChatLine... lines) {
		TimedEntry2 record = new TimedEntry2();
		record.owner = new ObjectList(lines);
		record.timestamp = timestamp; record.count = count; record.active = active;
		return record;
	}

	@Test
	public void syncAddsJoinedUsersDropsLeftOnesAndQueuesTheLines() {
		ConfigDefaults joinAnn = new ConfigDefaults(), joinBob = new ConfigDefaults();
		EmptyDescriptor leaveAnn = new EmptyDescriptor();
		joinAnn.ref = leaveAnn.ref = ann;
		joinBob.ref = bob;
		// Join and leave entries apply in list order, so Ann's join is undone by her later leave
		// while Bob stays; of the four lines, three end up queued, and the timestamp and count
		// land in lastCheck and counter.
		tracker.frameListener.onResult2(sync(77L, 5, false, joinAnn, joinBob, leaveAnn, VoidValue.INSTANCE));
		assertFalse(tracker.bufferWindow.contains(ann));
		assertTrue(tracker.bufferWindow.contains(bob));
		assertEquals(3, tracker.bufferQueue.count);
		assertEquals(77L, tracker.lastCheck);
		assertEquals(5, tracker.counter);
	}

	@Test
	public void thirdFailureWarnsOnceAndTheNextSuccessReportsRecovery() {
		ChatSyncHandler sync = tracker.frameListener;
		// Four failures in a row leave one queued warning and a paused tracker, so failures past
		// the warning add no further lines.
		for (int i = 0; i < 4; i++) sync.onError(new IOException("down"));
		assertEquals(1, tracker.bufferQueue.count);
		assertTrue(tracker.paused);
		long before = Clock.currentMillis();
		sync.onResult2(sync(1L, 0, true));
		// The recovery note is queued after the warning, at index 1.
		assertEquals("ChatIORestoredSML[i18n]: Chat I/O Restored :-D", ((ChatLineBase) tracker.bufferQueue.getObject(1)).note);
		assertFalse(tracker.paused || tracker.started);
		// After recovery the next check is at least 10 seconds past the clock reading taken before
		// the success; a failed user list, below, waits at least 30 seconds.
		assertTrue(tracker.lastTimestamp >= before + 10000L);
	}

	@Test
	public void usersListReplacesTheWindowAndItsFailureRetriesLater() {
		tracker.bufferWindow.add(ann);
		tracker.lowListener.onResult2(new MapTexture[] { bob });
		assertFalse(tracker.bufferWindow.contains(ann));
		assertTrue(tracker.bufferWindow.contains(bob) && tracker.started);
		// A received list sets lastTimestamp to Long.MAX_VALUE, which no clock reading reaches;
		// the failure below brings it back to about 30 seconds ahead and clears started.
		assertEquals(Long.MAX_VALUE, tracker.lastTimestamp);
		long before = Clock.currentMillis();
		tracker.lowListener.onError(new IOException("down"));
		assertFalse(tracker.started);
		assertTrue(tracker.lastTimestamp >= before + 30000L);
	}

	@Test
	public void sentLinesArePostedOtherRepliesDroppedAndFailuresShown() {
		TypedNode reply = TypedNode.create(Quality.NORM, "hi");
		tracker.midListener.onResult2(reply);
		tracker.deepListener.onResult2(VoidValue.INSTANCE);
		tracker.deepListener.onResult2(null);
		tracker.deepListener.onError(new IOException("down"));
		// Only the echoed line and the failure notice are queued: deepListener's void and null
		// replies add nothing, and its failure shows as a HIGH-kind line at index 1.
		assertEquals(2, tracker.bufferQueue.count);
		assertSame(reply, tracker.bufferQueue.getObject(0));
		assertEquals(Quality.HIGH, ((ChatLineBase) tracker.bufferQueue.getObject(1)).kind);
	}
}
