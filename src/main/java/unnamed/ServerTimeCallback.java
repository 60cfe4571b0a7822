/*
 * Handles a server time reply: a leading flag chooses between reading an error and a success that
 * stores the server version and source, estimates the clock offset and applies it when syncClock
 * is set, before the listener runs.
 */
package unnamed;

public final class ServerTimeCallback implements ResultCallback4 {
	public final NamedEntity session;
	public final StorePlatform source;
	public final long requestTime;
	public final boolean syncClock;
	public final TaggedCallback listener;

	public ServerTimeCallback(NamedEntity session, StorePlatform source, long requestLocalRealTime,
			boolean syncClock, TaggedCallback listener) {
		this.session = session;
		this.source = source;
		this.requestTime = requestLocalRealTime;
		this.syncClock = syncClock;
		this.listener = listener;
	}

	@Override public final void onError2(Exception ex) {
		listener.onError(ex);
	}

	@Override public final void onResult3(TagAwareReader in) {
		if(!in.readFlag()) {listener.onError((Exception)FormattedException.CODEC.read(in));return;}
		SyncTime ver = (SyncTime) SyncTime.CODEC.read(in);
		TaggedHolder info = session.serverInfo;
		info.first = ver;
		info.second = source;

		long t0 = in.readLong(), t1 = ClientSession.get().getTimeMicros();
		// Dividing the elapsed time by 2000 halves it and turns microseconds into milliseconds, so
		// 80000 elapsed adds 40 to the server time; a non-increasing clock adds nothing.
		if(t1 > requestTime) t0 += ((t1 - requestTime) / 2_000);
		// A positive offset means the local clock runs ahead of the corrected server time.
		long off = ClientSession.get().currentTimeMillis() - t0;
		UiFactory.logNotice("Time Offset to Server: " + (off >= 0 ? "+" : "") + off + "ms");

		if(syncClock) BaseClock.setOffset(t0);
		listener.execute();
	}
}
