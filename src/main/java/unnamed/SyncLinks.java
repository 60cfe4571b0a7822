package unnamed;

/**
 * The edited game's two links, read from the game's active request in the shape the lobby's View
 * rule reads it (GameLobbyPanel): the local one is the request's game handle, the remote one its
 * game entry.
 */
public final class SyncLinks {

	public final SyncLink local;

	public final SyncLink remote;

	public SyncLinks(PurchaseRequester request) {
		this.local = new SyncLink(new SyncTracker(request.parent.state.config), new LinkedGame(request.parent.owner), null);
		this.remote = new SyncLink(null, null, new SyncQueue(request.data.slots));
	}
}
