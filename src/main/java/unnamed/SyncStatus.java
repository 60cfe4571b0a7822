package unnamed;

/** A sync status of the edited game (local or remote): whether it is busy, and its phase. */
public final class SyncStatus {

	public final boolean busy;

	/** The phase; the toolbar shows Disjoin only while both statuses are LIVE. */
	public final LifecyclePhase2 mode;

	public SyncStatus(boolean busy, LifecyclePhase2 mode) {
		this.busy = busy;
		this.mode = mode;
	}

	public boolean isBusy() {
		return busy;
	}
}
