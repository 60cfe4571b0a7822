package unnamed;

/** A tracker's access: open or not. */
public final class TrackerAccess {

	public boolean open;

	public boolean isOpen() {
		return open;
	}
}
