package unnamed;

/**
 * Loader that waits for exactly one callNext task; callNext is only read or written under
 * callNextLock.
 */
public final class CallNextDataLoader extends ChildLoader {
	public ThreadedUpdateTask callNext;
	public final Object callNextLock;

	public CallNextDataLoader(DataLoader parent, boolean flag) {
		super(parent, flag);
		this.callNextLock = new Object();
	}

	/**
	 * Completes the attached task with progress 1.0 and resets it; with no task it logs a coding
	 * error but still reports true.
	 */
	@Override
	public final boolean anyChildActive() {
		super.anyChildActive();
		ThreadedUpdateTask task;
		synchronized(this.callNextLock) {
			task = this.callNext;
		}

		if(task != null) {
			task.postProgress(1.0F);
			task.reset();
			return true;
		} else {
			UiFactory.logFailure("Coding Error in Loader.", new BitmapRuntimeException("No callnext defined."));
			return true;
		}
	}

	@Override
	public final boolean reportErrors(ObjectList errors) {
		super.reportErrors(errors);
		// Waits for a concurrent attachCallNext to finish
		synchronized(this.callNextLock) {
		}

		return true;
	}

	/**
	 * Without an attached task the loader never counts as done, whatever its children report.
	 */
	@Override
	public final boolean allChildrenDone() {
		boolean attached;
		synchronized(this.callNextLock) {
			attached = this.callNext != null;
		}

		if(attached) {
			return super.allChildrenDone();
		}

		return false;
	}

	/**
	 * Forwards progress to the attached task; before attachment the progress only reaches the base
	 * loader.
	 */
	@Override
	public final void updateProgress(float progress) {
		super.updateProgress(progress);
		ThreadedUpdateTask task;
		synchronized(this.callNextLock) {
			task = this.callNext;
		}

		if(task != null) {
			task.postProgress(progress);
		}
	}

	/**
	 * Only one task may be attached; a second call throws. Progress 0 is posted outside the lock
	 * before propagating.
	 */
	public final void attachCallNext(ThreadedUpdateTask task) {
		synchronized(this.callNextLock) {
			if(this.callNext != null) {
				throw new BitmapRuntimeException("Coding Error in Loader: callnext is already attached (max. 1).");
			}

			this.callNext = task;
		}

		task.postProgress(0.0F);
		this.propagateUpdate();
	}

	/** The name under which the asset dispatch task attaches the task that installs a group's values. */
	public final void setResult(ThreadedUpdateTask task) {
		this.attachCallNext(task);
	}

	// Names under which the asset dispatch task opens a nested group and adds its requests.
	public final CallNextDataLoader createChild() {
		return this.spawnChild();
	}

	public final ProgressListener getLoader() {
		return this.createCounter();
	}

	/** The sink that a nested registry's completion reports to; it counts as one request here. */
	public final ScaledCallback getActions() {
		return this.createSink();
	}
}
