package unnamed;

/**
 * The session traffic of one node (a clan team, the crew or the admin node) that the comm panel
 * adds to a tab's pending count (CommPanel.refreshCastTotal, refreshClanTotal, refreshRootTotal):
 * its unread count. Not the account record (SessionState2).
 */
public final class SessionTrafficState {
	/** The node whose traffic this is. */
	public final MapTexture node;
	/** The unread items of the node's session traffic. */
	public long unread;

	public SessionTrafficState(MapTexture node) {
		this.node = node;
	}

	/** When the count was last asked to be brought up to date (refresh); Long.MIN_VALUE before. */
	public long lastRefresh = Long.MIN_VALUE;

	/**
	 * Brings the unread count up to date before the comm panel reads it, as its other per-node
	 * counters are refreshed (TopicSubscriber, SyncScheduler, PeerSyncTask). No code fetches a
	 * node's session traffic (no request for it is shown), so the count stays as it was set and the
	 * call only notes its time; force as in those refreshes. Plainest.
	 */
	public void refresh(boolean force) {
		this.lastRefresh = Clock.currentMillis();
	}
}
