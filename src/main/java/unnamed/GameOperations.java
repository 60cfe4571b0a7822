package unnamed;

/** The map operations of the game's services: the session a new map file is created in (TaggedHolder). */
public final class GameOperations {
	/** The open store's current session (the session's peer store, as its requests send it). */
	public final MapTexture getSession() {
		return ((AppModel) ClientState.session.appContext).peerStore.current();
	}
}
