package unnamed;

/**
 * Joins the tasks of one export: each newTask is one write still running, and the callback given
 * to finish runs once all of them have ended, even when they ended before finish was called. The
 * first error of any task goes to the callback's fail; with none it gets finish.
 */
public final class TaskJoiner {
	public final Object lock = new Object();
	public int pending = 0;
	public Exception error = null;
	public ExportCallback callback = null;
	public boolean done = false;

	public final Callback4 newTask() {
		synchronized (this.lock) {
			this.pending++;
		}
		return new JoinedTask(this);
	}

	public final void finish(ExportCallback callback) {
		synchronized (this.lock) {
			this.callback = callback;
		}
		this.complete();
	}

	final void taskEnded(Exception error) {
		synchronized (this.lock) {
			this.pending--;
			if (error != null && this.error == null) {
				this.error = error;
			}
		}
		this.complete();
	}

	/** Reports once, outside the lock, when finish was called and no task is left. */
	private void complete() {
		ExportCallback callback;
		Exception error;
		synchronized (this.lock) {
			if (this.callback == null || this.pending > 0 || this.done) {
				return;
			}
			this.done = true;
			callback = this.callback;
			error = this.error;
		}
		if (error == null) {
			callback.finish();
		} else {
			callback.fail(error);
		}
	}

	private static final class JoinedTask extends Callback4 {
		private final TaskJoiner joiner;

		JoinedTask(TaskJoiner joiner) {
			this.joiner = joiner;
		}

		@Override
		public void onSuccess() {
			this.joiner.taskEnded(null);
		}

		@Override
		public void onError(Exception error) {
			this.joiner.taskEnded(error);
		}
	}
}
