package unnamed;

public final class SyncScheduler extends DelegatingWrapper {
	public final MapTexture net;
	public ObjectList pendingQueue;
	public ComparableKey currentTarget;
	public final Object lock;
	public long lastSyncTime;
	public boolean extendedInterval;
	public ComparableKey fallbackTarget;
	public boolean sendFallback;
	public final ObjectList history;
	/** The tournament this scheduler follows, as the last sync left it; null until one arrives. */
	public Tournament tournament;
	/** The server state whose progress table holds each tournament's progress. */
	public ServerState server;
	/** Set once the tournament was called off; its views then show only the cancelled status. */
	public boolean cancelled;
	/** Whether the own player joined the tournament. */
	public boolean joined;
	/** Whether a view follows the tournament now, which keeps it syncing at the normal interval. */
	public boolean watched;
	/** The views told after each completed sync, as the standings view registers itself. */
	public final ObjectList listeners = new ObjectList(2, 0);

	private static final long LONG_TIMEOUT_MS = 300000L, INTER_OP_TIMEOUT_MS = 30000L, BACKOFF_MS = 60000L;

	public SyncScheduler(NoteLayer parent, MapTexture net) {
		super(parent, (byte)0);
		this.fallbackTarget = null;
		this.sendFallback = false;
		this.history = new ObjectList(128, 0);
		this.currentTarget = null;
		this.lock = new Object();
		this.net = net;
		this.lastSyncTime = Long.MIN_VALUE;
		this.extendedInterval = false;
	}

	public final NoteLayer getNetworkHandle() {
		return (NoteLayer) this.delegate;
	}

	/**
	 * Counts how many of the newest history entries, scanning back from the end, have keys at most
	 * currentTarget, stopping at the first that does not. With no target every entry counts.
	 */
	public final long countLeadingMatches() {
		GdxUtils.checkRenderThread();
		ObjectList entries = this.history;
		int logCount = this.history.size;
		// A null target means nothing is filtered, so the whole log size is returned.
		if(this.currentTarget == null) return logCount;
		for(int i = 0; i < logCount; ++i) {
			HistoryEntry log = (HistoryEntry)this.history.get(logCount - i - 1);
			if(!log.key.keyIsAtMost(this.currentTarget)) return i;
		}
		return entries.size;
	}

	/**
	 * Builds a stream request whose session and target keys are each written as a presence flag,
	 * then a type id, the key and an end record; a null key writes only false. Any failure goes to
	 * the callback rather than being thrown.
	 */
	public final void sendSyncRequest(ComparableKey target) {
		NoteLayer handle = this.getNetworkHandle();
		UserInfoLoader handler = new SyncCallback(this, (byte)1);
		ConnectionManager conn = handle.connections;

		PacketWriter writer;

		try {
			writer = conn.createStreamRequest();
			writer.writeByte2((byte)1);
			writer.writeLong(0L);
			writer.writeLong(64L);
		}
		catch(Exception e) {
			handler.reportError(e);
			return;
		}

		try {
			ComparableValueBox session = this.net;
			if(session != null) {
				writer.writeBoolean(true);
				writer.writeTypeId(1);
				TimeUuid.typeToken.write(writer, (TimeUuid)session.value);
				writer.endRecord();
			} else {
				writer.writeBoolean(false);
			}

			// write `target` key
			if(target != null) {
				writer.writeBoolean(true);
				writer.writeTypeId(1);
				TimeUuid.typeToken.write(writer, (TimeUuid)target.value);
				writer.endRecord();
			} else {
				writer.writeBoolean(false);
			}

			writer.writeBoolean(false);
			writer.send(new TaggedHolder((byte)2, conn, handler, false));
			return;
		}
		catch(Exception e) {
			handler.reportError(e);
			return;
		}
	}

	/** Requests the history up to the given target, as the first sync result hands its target on. */
	public final void setTarget(ComparableKey target) {
		this.sendSyncRequest(target);
	}

	/**
	 * Starts a sync only when none is pending and the last one is older than the interval: 30 s
	 * normally, 300 s when manual, plus 60 s when extendedInterval is set. Later callers in the
	 * same window queue a sink on the pending request.
	 */
	public final void refresh(boolean manual) {
		maybeSync(manual);
	}

	/** The count of history entries up to the current target, as countLeadingMatches gives it. */
	public final long pendingCount() {
		return countLeadingMatches();
	}

	/** Whether the own player joined the followed tournament. */
	public final boolean isJoined() {
		return this.joined;
	}

	/** Whether a sync is running now: its sinks are queued until the result comes in. */
	public final boolean isActive() {
		synchronized(this.lock) {
			return this.pendingQueue != null;
		}
	}

	/**
	 * Marks whether a view follows the tournament; a watched tournament is synced again once the
	 * normal interval has passed, an unwatched one is left as it is.
	 */
	public final void setWatched(boolean watched) {
		this.watched = watched;
		if(watched) {
			this.maybeSync(false);
		}
	}

	/** Registers a view that is told (with this scheduler as result) after each completed sync. */
	public final void addListener(Host listener) {
		this.listeners.add(listener);
	}

	/** Tells every registered view that a sync completed. */
	public final void notifyListeners() {
		for(int i = 0; i < this.listeners.size; ++i) {
			((Host)this.listeners.get(i)).onResult(this);
		}
	}

	public final void maybeSync(boolean manual) {
		boolean isPrimaryRequest;
		synchronized(this.lock) {
			// check if a sync is necessary
			boolean canSync;
			// With lastSyncTime at Long.MIN_VALUE the first check always passes the time test.
			if(this.pendingQueue == null && this.lastSyncTime < Clock.currentMillis() - (manual ? LONG_TIMEOUT_MS : INTER_OP_TIMEOUT_MS) - (this.extendedInterval ? BACKOFF_MS : 0L)) {
				NoteLayer handle = this.getNetworkHandle();
				canSync = handle.canSync();
			} else {
				canSync = false;
			}

			if(!canSync) return;
		}

		Callback4 sink = Callback4.DEFAULT_HANDLER;
		// must be called from the render thread
		GdxUtils.checkRenderThread();

		// The queue is checked again under the lock because another caller may have created it
		// since the first check; only the caller that creates it sends.
		synchronized(this.lock) {
			ObjectList wrapped = this.pendingQueue;
			isPrimaryRequest = wrapped == null;
			if(isPrimaryRequest) {
				wrapped = new ObjectList(2, 0);
			}

			wrapped.add(sink);
			this.pendingQueue = wrapped;
		}

		if(isPrimaryRequest) {
			// sendFallback sends a direct stream request for fallbackTarget in place of a queued
			// request.
			if(this.sendFallback) {
				this.sendSyncRequest(this.fallbackTarget);
			} else {
				NoteLayer handle = this.getNetworkHandle();
				SyncCallback handler = new SyncCallback(this, (byte)0);
				MapTexture target = this.net;
				PairedSourceWrapper request_info = new PairedSourceWrapper(target, handle.getFeed());
				handle.requestQueue.submit(handler, request_info, false);
			}
		}
	}
}
