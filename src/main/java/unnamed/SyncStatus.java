package unnamed;

/** A sync status of the edited game (local or remote): whether it is busy, and its phase. */
public final class SyncStatus {

	public boolean busy;

	/** The phase; the toolbar shows Disjoin only while both statuses are LIVE. */
	public LifecyclePhase2 mode;

	public boolean isBusy() {
		return busy;
	}
}
