package unnamed;

/** A tracker's configuration: its access and whether it is locked. */
public final class TrackerConfig {

	public TrackerAccess access;

	public boolean locked;

	public TrackerAccess getAccess() {
		return access;
	}
}
