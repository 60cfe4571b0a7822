package unnamed;

/**
 * A loader spawned under another one; it counts its own requests and reports to its parent, with
 * the behaviour of DataLoader itself.
 */
public final class ChildLoader extends DataLoader {
	public ChildLoader(DataLoader parent, boolean retainResults) {
		super(parent, retainResults);
	}

	// Names under which the asset dispatch task opens a nested group and adds its requests.
	public final ChildLoader createChild() {
		return this.spawnChild();
	}

	public final ProgressListener getLoader() {
		return this.createCounter();
	}
}
