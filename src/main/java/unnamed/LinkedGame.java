package unnamed;

/** The game of a sync link: active while the record's owner has pending state (as the lobby's View rule asks). */
public final class LinkedGame {

	public final RecordOwner owner;

	public LinkedGame(RecordOwner owner) {
		this.owner = owner;
	}

	public boolean isActive() {
		return owner.hasPendingState();
	}
}
