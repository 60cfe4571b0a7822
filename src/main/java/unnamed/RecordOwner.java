package unnamed;

/**
 * The owner of a game record (GameHandle.owner), as the lobby reads it: it is offered Start and
 * View when it has pending state (GameLobbyPanel).
 */
public final class RecordOwner {

	public boolean pendingState;

	public boolean hasPendingState() {
		return pendingState;
	}
}
