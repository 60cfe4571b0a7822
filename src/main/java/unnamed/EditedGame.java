package unnamed;

/**
 * The game that the edit menu's toolbar works on, as the toolbar's layout reads it (LayoutUpdater
 * mode 2): the game host's selection, the local and the remote sync status, the edited document
 * and the sync links, each read from the host when asked.
 */
public final class EditedGame {

	/** The game host (the play state's session). */
	public final ViewHost host;

	public EditedGame(ViewHost host) {
		this.host = host;
	}

	/** The host's selected nation, or null. */
	public PlayerState getSelection() {
		return host.getSelection();
	}

	/**
	 * This device's side of the game: busy while the host waits in a delay phase (ViewHost.isBusy),
	 * in the phase of the game's own turn clock (INIT, LIVE, OVER).
	 */
	public SyncStatus getLocalStatus() {
		return new SyncStatus(host.isBusy(), host.getClock().type);
	}

	/**
	 * The server's side: the phase of the game record that the active request's handle holds (its
	 * current step, which the disjoin prompt asks for LIVE too, DisjoinPromptAction). A single-player
	 * game has no request and so no phase: Disjoin stays hidden.
	 */
	public SyncStatus getRemoteStatus() {
		PurchaseRequester request = host.getActiveRequest();
		return new SyncStatus(false, request != null ? request.parent.state.currentStep.phase : null);
	}

	/** The game's timing: its format is the turn span, whose speed class (ShortEnum.of) says whether a turn can be redone. */
	public EditedDocument getDocument() {
		return new EditedDocument(host.getWorldSettings().span);
	}

	/** The links of the game's active request (as the lobby's View button reads them); null in single player. */
	public SyncLinks getLinks() {
		PurchaseRequester request = host.getActiveRequest();
		return request != null ? new SyncLinks(request) : null;
	}
}
