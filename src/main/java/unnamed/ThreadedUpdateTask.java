package unnamed;

/**
 * Runs doUpdate on the thread that AppUtils.isRunning reports as current, and queues work
 * otherwise.
 */
public abstract class ThreadedUpdateTask extends GameUtils {
	/**
	 * Called on the running thread this does nothing; called from anywhere else it queues a
	 * MaintenanceTask carrying the progress.
	 */
	public final void postProgress(float progress) {
		if (AppUtils.isRunning()) {
			return;
		}
		AppUtils.submitTask(new MaintenanceTask(this, progress));
	}

	@Override
	public final void reset() {
		// On the running thread the update happens at once; otherwise it is queued as DispatchTask
		// code 4.
		if (AppUtils.isRunning()) {
			this.doUpdate();
		} else {
			AppUtils.submitTask(new DispatchTask(this, (byte) 4));
		}
	}

	/**
	 * Run by DispatchTask code 4 on the main thread, after reset handed the update over.
	 */
	public final void update() {
		this.doUpdate();
	}

	public abstract void doUpdate();
}
