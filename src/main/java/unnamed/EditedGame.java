package unnamed;

/**
 * The game that the edit menu's toolbar works on, as the toolbar's layout reads it (LayoutUpdater
 * mode 2): the game host's selection, the local and the remote sync status, the edited document
 * and the sync links.
 */
public final class EditedGame {

	/** The game host (the play state's session). */
	public final ViewHost host;

	public SyncStatus localStatus;

	public SyncStatus remoteStatus;

	public EditedDocument document;

	/** The local and remote links; null when the game has none. */
	public SyncLinks links;

	public EditedGame(ViewHost host) {
		this.host = host;
	}

	/** The host's selected nation, or null. */
	public PlayerState getSelection() {
		return host.getSelection();
	}

	public SyncStatus getLocalStatus() {
		return localStatus;
	}

	public SyncStatus getRemoteStatus() {
		return remoteStatus;
	}

	public EditedDocument getDocument() {
		return document;
	}

	public SyncLinks getLinks() {
		return links;
	}
}
