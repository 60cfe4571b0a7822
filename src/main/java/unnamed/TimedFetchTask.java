/*
 * Starts a background fetch for one key through its wall connection when the last request is old
 * enough and none is pending. fetchIfStale queues a logging default handler on the pending list.
 * Only the call that creates that list starts delivery: it reports success at once when the
 * connection has no record, or otherwise submits a task for the key.
 */
package unnamed;

public final class TimedFetchTask extends DelegatingWrapper implements StatusHolder2 {

	public long lastFetch = 0;
	public final Object lock = new Object();
	public EmptyMarker handler = null;
	public boolean refreshing = false;
	public final ComparableValueBox key;
	public long lastRequestTime;
	public boolean retry;
	/** The connection, under the name that the wall's feed callback reads it by. */
	public final CachedLoader loader;
	/** Set by a completed fetch (SwitchCallback kind 26) with its result; the backoff restarts at 0. */
	public boolean loaded;
	public Object result;
	public long backoff;

	public TimedFetchTask(WallConnection owner, ComparableValueBox key) {
 super(owner, (byte) 0);
		this.key = key;
		this.loader = owner;
		// MIN_VALUE makes the first staleness check pass.
		lastRequestTime = Long.MIN_VALUE;
		retry = false;
	}
	
	@Override
	public final CachedLoader getConnection() {
		return (WallConnection) delegate;
	}
	
	public ObjectList pending;

	public final void fetchIfStale(boolean forceRefresh) {
		Dialogs.checkRenderThread();
		boolean triggerRequest;

		synchronized (lock) {
			// A request fires when none is pending and lastRequestTime lies before now minus 30 s,
			// or 90 s with forceRefresh, less another 120 s with retry; forced with retry
			// therefore needs more than 210 s.
			triggerRequest = pending == null &&
					lastRequestTime < BaseClock.currentMillis() - (forceRefresh ? 90000L : 30000L)
							- (retry ? 120000L : 0L);
		}

		if (triggerRequest) {
			LoggingErrorHandler defaultHandler = Callback4.INSTANCE;

			boolean startDelivery;
			Dialogs.checkRenderThread();

			// pending is read again under the lock, since another call may have created it between
			// the two blocks.
			synchronized (lock) {
				ObjectList records = this.pending;
				startDelivery = records == null;

				if (startDelivery) {
					records = new ObjectList(2, 0);
				}

				records.add(defaultHandler);
				this.pending = records;
			}

			if (startDelivery) {
				var owner = (WallConnection) getConnection();
				ErrorCallback callback = new CallbackDispatcher(this, (byte) 13);

				var current = owner.getRecord();

				if (current == null) {
					callback.onSuccess(0L);
				} else {
					owner.submit(new TaskCallback7(owner, callback, key, (byte) 13, false), key);
				}
			}
		}
	}
};
