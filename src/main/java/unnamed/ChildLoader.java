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

	/** The sink that a nested group's completion reports to; it counts as one request here. */
	public final ScaledCallback getActions() {
		return this.createSink();
	}

	/**
	 * The task that installs this group's loaded values. It runs once, on the main thread, when
	 * the whole tree has loaded without errors; with errors it never runs.
	 */
	public ThreadedUpdateTask result;

	public final void setResult(ThreadedUpdateTask result) {
		synchronized (this.lock) {
			this.result = result;
		}
	}

	/**
	 * Asked by the root once every request is done and no error came: the pending result task is
	 * handed to the main thread here (run at once when already there), and a group that had one
	 * counts as active, so the root's own completion is queued after it.
	 */
	@Override
	public boolean anyChildActive() {
		ThreadedUpdateTask task;
		synchronized (this.lock) {
			task = this.result;
			this.result = null;
		}
		boolean active = super.anyChildActive();
		if (task != null) {
			task.reset();
			return true;
		}
		return active;
	}
}
