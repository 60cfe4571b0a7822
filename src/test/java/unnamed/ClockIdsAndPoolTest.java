/*
 * Runs under Robolectric against an offline session that the setup builds fresh for each test: a
 * platform that does nothing, then the server chain, the session holding the logon cookie, one
 * offline provider and the login listener. The tests check four things: that time-based ids follow
 * the wall clock, that logon and registration replies move the game clock, that the expiring cache
 * evicts records, and that auto setup plans a route. The tests reach into shared state through the
 * login listener and the logon holder.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.SystemClock;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockIdsAndPoolTest {
	/**
	 * One hour in milliseconds, so that the faked server time is plainly apart from the device's
	 * own time.
	 */
	private static final long HOUR = 3_600_000L;
	/**
	 * A peer id that is both the cookie's user and the origin auto setup plans from.
	 */
	private final MapTexture ann = MapTexture.create(UserType.PEER, 1);
	private final TaggedHolder logon = new TaggedHolder((byte) 28); // the session's logon cookie
	private Listener login;

	@Before
	public void offlineSession() {
		GameContext.register(new PlatformBase() { // the clocks; no render loop, so posted work is dropped
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
			public void saveData(TimeGate task) {}
		}, false);
		ChainedSource servers = new ChainedSource(new CallbackDispatcher2(new ScoreTracker[0], (byte) 27));
		NamedEntity session = new NamedEntity(servers, null, logon);
		Provider offline = new Provider(servers, null, session, (byte) 0);
		// The same offline provider fills all eight slots, so every service the listener calls
		// fails offline.
		login = new Listener(session, offline, offline, offline, offline, offline, offline, offline, offline);
	}

	@Test
	public void freshIdsCarryTheWallClockTimeAndKeepIncreasing() {
		long before = System.currentTimeMillis();
		TimeUuid first = TimeUuid.generateDefault(), second = TimeUuid.generateDefault();
		SystemClock.sleep(1500);
		TimeUuid third = TimeUuid.generateDefault();
		long stamp = first.extractTimestamp().millis;
		assertTrue("id time " + stamp + " is not now " + before, Math.abs(stamp - before) < 60_000L);
		assertTrue(second.isNewerThan(first) && third.isNewerThan(second));
		// The ids must sit 1500 ms apart within 1 ms, so the id clock has to follow the same clock
		// that SystemClock.sleep advances.
		assertEquals(1500.0, third.extractTimestamp().millis - stamp, 1.0);
	}

	private TagAwareReader reply(long serverTime) { // a logon reply: success, the cookie, the server time
		// The reply is written into a 256-byte ring buffer and then read back through the tagged
		// reader, as a network reply would be.
		DiscoveryCashierAdapter row = new DiscoveryCashierAdapter(new ByteRingBuffer(256));
		TaggedWriter out = new TaggedWriter(row);
		out.writeBoolean(true);
		SyncTime.CODEC.write(out, new SyncTime(ann, null));
		out.writeLong(serverTime);
		// Without the flush, buffered bytes may not reach the ring buffer and the reader would run
		// short.
		out.flush();
		return new TagAwareReader(new BinaryReader(row));
	}

	@Test
	public void logonRepliesSetTheGameClockToServerTimePlusHalfTheRoundTrip() {
		long server = System.currentTimeMillis() + HOUR;
		LoadScreen screen = new LoadScreen() { // the login's follow-up refresh fails offline
			public void finish() {}
			public void fail(Exception e) {}
			public void update(float f) {}
		};
		TaggedCallback next = new TaggedCallback((byte) 0, login, screen, false);
		NamedEntity session = (NamedEntity) login.connection;
		// Time is taken from getTimeMicros, so the offset is in microseconds: 400,000 µs is the
		// 400 ms.
		long sent = GameContext.getInstance().getTimeMicros() - 400_000L; // the request went out 400 ms ago
		new TimeSyncResponseHandler(session, sent, true, next).onResult3(reply(server));
		// A round trip of 400 ms is split in half, so the clock reads server time + 200 ms (±50).
		assertEquals(200.0, Clock.currentMillis() - server, 50.0);
		SystemClock.sleep(2000);
		// After 2000 ms more the offset has stayed put, so the clock reads server + 2200.
		assertEquals(2200.0, Clock.currentMillis() - server, 50.0);
		// The send time is unchanged, so this round trip counts 2400 ms; half is 1200, so the
		// clock becomes (server − HOUR) + 1200.
		new ServerTimeCallback(session, null, sent, true, next).onResult3(reply(server - HOUR)); // a registration
		assertEquals(1200.0, Clock.currentMillis() - server + HOUR, 50.0);
		// This offset is about 52,560 hours ahead; the next check expects it to be ignored.
		Clock.setOffset(server + 6 * 365 * 24 * HOUR); // years away: the clock stays
		assertEquals(1200.0, Clock.currentMillis() - server + HOUR, 50.0);
	}

	@Test
	public void recordCacheDropsTheLeastRecentlyUsedAndTheExpiredRecords() {
		// The clock is put back near real time so that record ages are measured from now.
		Clock.setOffset(System.currentTimeMillis());
		ExpiringCache records = new ExpiringCache(2);
		records.put("a", 1);
		records.put("b", 2);
		// Reading "a" makes "b" the least recently used, so adding "c" to this two-record cache
		// evicts "b".
		assertEquals(1, records.get("a"));
		records.put("c", 3);
		assertNull(records.get("b"));
		assertEquals(1, records.get("a"));
		assertEquals(3, records.get("c"));
		// Four records, each living 1000 ms: a read at 999 ms finds the record, and a read at 1001
		// ms after the last put does not.
		ExpiringCache recent = new ExpiringCache(4, 1000L);
		recent.put("x", 9);
		SystemClock.sleep(999);
		assertEquals(9, recent.get("x"));
		recent.put("x", 10); // a refreshed record lives a full lifetime again
		SystemClock.sleep(999);
		assertEquals(10, recent.get("x"));
		SystemClock.sleep(2);
		assertNull(recent.get("x"));
		assertFalse(recent.contains("x"));
	}

	@Test
	public void autoSetupPlansFromTheLoggedInUserToItsClan() {
		MapTexture clan = MapTexture.create(UserType.CLAN, 2);
		// A cookie naming ann makes ann the logged-in user that auto setup starts from.
		logon.first = new SyncTime(ann, null);
		PoolModel pool = new PoolModel(login, null, null, null, null, null, null);
		new AutoSetupCallback(pool.query, (byte) 0).onResult2(null);
		assertEquals(ann, pool.query.cursor.origin);
		assertNull(pool.query.cursor.destination);
		assertEquals(Long.MIN_VALUE, pool.query.timestamp); // the planned entry goes out on the next frame
		// One clan roster links ann to the clan; with it, a second auto setup picks the clan as
		// destination.
		login.clanEntries = new IdentifiedObjectList(new ObjectList(new Object[] {
				TeamRoster.create(clan, ann, null, "Clan", new DateTime(0L))}));
		new AutoSetupCallback(pool.query, (byte) 0).onResult2(null);
		assertEquals(clan, pool.query.cursor.destination);
	}
}
