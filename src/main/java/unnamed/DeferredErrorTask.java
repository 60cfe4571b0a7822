package unnamed;

/**
 * The follow-up of a relation edit that failed (CallbackTask kind 5, fail): the relation screen
 * reloads first, and only then is the edit's error handed to the follow-up that the edit carries
 * (the task's payload, which the successful edit passes to the reload itself). A failed reload
 * does not replace the edit's error: the follow-up learns that the edit failed either way.
 */
public final class DeferredErrorTask extends BaseTask {

	/** The failed edit, whose payload is the follow-up task (may be null). */
	public final CallbackTask task;
	/** The error the edit failed with. */
	public final Exception error;
	public final byte kind;

	/** The boolean is not used, as in the other kinded tasks built with it. */
	public DeferredErrorTask(byte kind, CallbackTask task, Exception error, boolean unused) {
		this.kind = kind;
		this.task = task;
		this.error = error;
	}

	@Override
	public final void finish() {
		BaseTask next = (BaseTask) this.task.payload;
		if (next != null) {
			next.onError(this.error);
		}
	}

	@Override
	public final void fail(Exception reason) {
		finish();
	}
}
