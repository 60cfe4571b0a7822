/*
 * Several callbacks can feed one DataLoader. Each remembers the progress it last reported and adds
 * only the change to the loader's total, under the loader's lock.
 */
package unnamed;

/**
 * Forwards progress, results and failures to a data loader.
 */
public final class ProgressCallback extends ErrorCallback {
	public final DataLoader promise;
	public final ValueHolder4 callback;
	public float progress;

	@Override
	public final void onResult(Object result) {
		if (this.callback != null) this.callback.value = result;
		// Full progress is reported before succeed or fail, so the loader's total receives this
		// callback's remaining share.
		onProgress(1);
		promise.succeed(result);
	}

	@Override
	public final void onProgress(float progress) {
		DataLoader promise;
		synchronized (this.promise.lock) {
			promise = this.promise;
			// Adds the difference only: reporting 0.3 and then 0.8 adds 0.3 and then 0.5.
			promise.progress = progress - this.progress + promise.progress;
			this.progress = progress;
		}
		promise.propagateUpdate();
	}

	@Override
	public final void logError(Exception failure) {
		onProgress(1);
		promise.fail(failure);
	}

	public ProgressCallback(DataLoader promise, ValueHolder4 delegate) {
		super();
		this.promise = promise;
		this.callback = delegate;
		this.progress = 0;
	}
}
