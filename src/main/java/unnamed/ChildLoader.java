package unnamed;

/**
 * A loader spawned under another one; it counts its own requests and reports to its parent, with
 * the behaviour of DataLoader itself.
 */
public final class ChildLoader extends DataLoader {
	public ChildLoader(DataLoader parent, boolean retainResults) {
		super(parent, retainResults);
	}
}
