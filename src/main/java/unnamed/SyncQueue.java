package unnamed;

/** The queue of a sync link: whether something is pending in it. */
public final class SyncQueue {

	public boolean pending;

	public boolean isPending() {
		return pending;
	}
}
