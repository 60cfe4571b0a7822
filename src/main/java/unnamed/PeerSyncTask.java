package unnamed;

/**
 * Syncs with one peer over two connections; pendingQueue, guarded by lock, collects callbacks
 * while a sync cycle is running.
 */
public final class PeerSyncTask extends DelegatingWrapper {
    public final MapTexture peer;
    public DateTime session = null;
    public final ObjectList buffer;
    public final KeyedSortedCollection cache;
    public final Object lock;
    public ObjectList pendingQueue;
    public long lastPollTime;
    public boolean retryFlag;
    public long lastFullSyncTime;

    public PeerSyncTask(Listener listener, MapTexture peer) {
        super(listener, (byte) 0);
        this.buffer = new ObjectList(128, 0);
        this.cache = new KeyedSortedCollection(128, (byte) 1);
        this.lock = new Object();
        this.peer = peer;
        // Long.MIN_VALUE means never polled or fully synced, so the first staleness check always
        // passes.
        this.lastPollTime = Long.MIN_VALUE;
        this.retryFlag = false;
        this.lastFullSyncTime = Long.MIN_VALUE;
    }

    @Override
    public final CachedLoader getHandle() {
        return (Listener) ((CachedLoader) this.delegate);
    }

    /**
     * Only members whose team leader role is at least ADMIN get the number of cached entries (the
     * count the comm panel adds to the clan total); everyone else, and peers in no team, get 0.
     */
    public final long getLastSyncTime() {
        int isAdmin = 0;
        TeamRoster membership = ((Listener) ((CachedLoader) this.delegate)).findTeam(this.peer);
        if (membership != null) {
            MemberRole2 role = membership.leader;
            if (MemberRole2.ADMIN.isAtLeast(role)) isAdmin = 1;
        }
        if (isAdmin != 0) {
            Dialogs.checkRenderThread();
            return this.cache.order.size;
        }
        return 0L;
    }

    /**
     * The earliest time the next sync must reach back to; a retry after a failed sync sets it to
     * Long.MIN_VALUE (TaskRunner2 kind 9), and sync then drops the stored session, as after 30
     * minutes without a full sync, so that a full sync is requested.
     */
    public long since = Long.MAX_VALUE;

    /** The peers a sync was started for on this task (TaskRunner2 kind 9 adds the peer before it syncs). */
    public final ObjectList syncedPeers = new ObjectList(4, 0);

    /** Starts or joins a sync cycle (queueUpdate), first applying a retry's since. */
    public final void sync(Callback4 callback) {
        if (this.since < this.lastFullSyncTime) {
            this.lastFullSyncTime = this.since;
        }
        this.since = Long.MAX_VALUE;
        this.queueUpdate(callback);
    }

    public final void queueUpdate(Callback4 callback) {
        Dialogs.checkRenderThread();
        boolean newCycle = false;
        synchronized (this.lock) {
            // A null queue means no cycle is running; the first caller starts one, and later
            // callers only add their callback.
            ObjectList q = this.pendingQueue;
            if (q == null) {
                newCycle = true;
                q = new ObjectList(2, 0);
            }
            q.add(callback);
            this.pendingQueue = q;
        }
        // Only the caller that created the queue sends the requests, so concurrent calls produce a
        // single round of packets.
        if (!newCycle) {
            return;
        }
        long nowMs = Clock.currentMillis();
        // After 1,800,000 ms (30 minutes) without a full sync, the stored session is dropped and a
        // full sync is requested.
        boolean staleSession = this.lastFullSyncTime < (nowMs - 1800000L);
        ValueHolder4 stats1 = new DefaultSettings2();
        ValueHolder4 stats2 = new DefaultSettings2();
        AsyncLoader2 sched = AsyncLoader2.create();
        Listener appSource = (Listener) ((CachedLoader) this.delegate);
        ProgressCallback tracked1 = sched.wrap(stats1);
        UserType type = UserType.PEER;
        ComparableValueBox cal = peer;
        DateTime session = staleSession ? null : this.session;

        {
            ConnectionManager manager1 = appSource.clanRequests;
            try {
                // Both requests are built the same way; a failure in one is logged on its own
                // tracker and does not stop the other.
                PacketWriter packet = manager1.newWriter();
                packet.writeByte((byte) 3);
                packet.writeLong(0L);
                packet.writeLong(64L);
                if (cal != null) {
                    packet.writeBoolean(true);
                    packet.writeSmallInt(1);
                    TimeUuid.typeToken.write(packet, ((TimeUuid) cal.value));
                    packet.writeEnd();
                } else {
                    packet.writeBoolean(false);
                }
                UserType.CODEC.write(packet, type);
                if (session != null) {
                    packet.writeBoolean(true);
                    packet.writeSmallInt(1);
                    packet.writeLong(session.millis);
                    packet.writeEnd();
                } else {
                    packet.writeBoolean(false);
                }
                packet.writeBoolean(false);
                packet.finish(new CallbackAdapter(manager1, tracked1, (byte) 5));
            } catch (Exception e) {
                tracked1.logError(e);
            }
        }
        ProgressCallback tracked2 = sched.wrap(stats2);
        {
            ConnectionManager manager2 = appSource.secondaryManager;
            try {
                PacketWriter packet2 = manager2.newWriter();
                packet2.writeByte((byte) 3);
                packet2.writeLong(0L);
                packet2.writeLong(64L);
                if (cal != null) {
                    packet2.writeBoolean(true);
                    packet2.writeSmallInt(1);
                    TimeUuid.typeToken.write(packet2, ((TimeUuid) cal.value));
                    packet2.writeEnd();
                } else {
                    packet2.writeBoolean(false);
                }
                UserType.CODEC.write(packet2, type);
                if (session != null) {
                    packet2.writeBoolean(true);
                    packet2.writeSmallInt(1);
                    packet2.writeLong(session.millis);
                    packet2.writeEnd();
                } else {
                    packet2.writeBoolean(false);
                }
                packet2.writeBoolean(false);
                packet2.finish(new CallbackAdapter(manager2, tracked2, (byte) 7));
            } catch (Exception e) {
                tracked2.logError(e);
            }
        }

        // Scheduled even when sending failed, so the stats sources still get resolved and the
        // cycle can end.
        sched.whenDone(new CompletionTask(this, staleSession, stats1, stats2, (byte) 2));
    }

    public final void refreshIfStale(boolean force) {
        Dialogs.checkRenderThread();
        boolean shouldQueue = false;
        synchronized (this.lock) {
            ObjectList q = this.pendingQueue;
            // Does nothing while a cycle is already queued.
            if (q == null) {
                long longer = 300000L;
                // Threshold is 300,000 ms when forced, otherwise 30,000 ms, plus 60,000 ms when
                // retryFlag is set; for example unforced with retry gives 90,000 ms.
                long staleThreshold = force ? longer : 30000L;
                longer = staleThreshold + (this.retryFlag ? 60000L : 0L);
                longer = Clock.currentMillis() - longer;
                staleThreshold = this.lastPollTime;
                shouldQueue = staleThreshold < longer;
            }
        }
        if (shouldQueue) {
            queueUpdate(Callback4.DEFAULT);
        }
    }

    /** A refresh when stale, as the comm panel asks it; force as in refreshIfStale. */
    public final void refresh(boolean force) {
        refreshIfStale(force);
    }

    /** The count that getLastSyncTime gives an admin, as the comm panel adds it to the clan total. */
    public final long pendingCount() {
        return getLastSyncTime();
    }
}
