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
}
