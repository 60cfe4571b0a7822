package unnamed;

/**
 * Forwards progress to a DataLoader as changes since the last report, so the owner's total grows
 * only by new progress.
 */
public final class ProgressListener extends ErrorCallback {

	public float lastProgress;

	public ProgressListener(DataLoader c) {
		owner = c;
		lastProgress = 0;
	}

	@Override
	public final void logError(Exception throwable) {
		// Reports full progress before failing or succeeding, so the owner's total reaches the end
		// either way.
		onProgress(1);
		owner.fail(throwable);
	}

	@Override
	public final void onResult(Object result) {
		onProgress(1);
		owner.succeed(result);
	}

	@Override
	public final void onProgress(float p) {
		DataLoader c;

		// The total is updated under the owner's lock; the update call is made after the lock is
		// released.
		synchronized (owner.lock) {
			c = owner;
			c.progress += p - lastProgress;
			lastProgress = p;
		}

		c.propagateUpdate();
	}

	public final DataLoader owner;
}
