package unnamed;

/** A tracker's configuration: its access and whether it is locked. */
public final class TrackerConfig {

	/**
	 * Not open: no member of the game's record says when its access is open, so the toolbar's
	 * Disjoin, which needs it, stays hidden.
	 */
	public final TrackerAccess access = new TrackerAccess();

	/** The game's flagH (publicly viewable), which the lobby's View rule reads in this place. */
	public final boolean locked;

	public TrackerConfig(boolean locked) {
		this.locked = locked;
	}

	public TrackerAccess getAccess() {
		return access;
	}
}
