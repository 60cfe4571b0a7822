package unnamed;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

/**
 * Runnable that dispatches on mode: 0 runs a task, 1 notifies billing disconnection, others report
 * a timeout.
 */
public final class TaskRunner implements Runnable {

	public final Object target;
	public final byte mode;

	/** The runner that content tasks are queued on (TaskCallback7, a map turn saved after its mapping). */
	private static final TaskRunner CONTENT = new TaskRunner(null, (byte) 0);

	/** The shared runner of content tasks. */
	public static TaskRunner get() {
		return CONTENT;
	}

	/**
	 * Queues a content source: the content dispatcher loads it off the caller's thread and reports
	 * the result or the failure to the callback.
	 */
	public final void enqueue(final ErrorCallback callback, final ConnectionSource source) {
		ActionDispatcher3.getInstance().dispatch(callback, source);
	}

	public TaskRunner (Object target, byte mode) {
		super();
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void run () {

		switch (mode) {

		case (0): { //execute

			try {
				((Runnable) target).run();
			} catch (Exception exception) {
				// Failures are logged, not rethrown, so executor threads survive.
				GdxUtils.logError("Executor", "Background execution failure.", exception);
			}

			break;

		} case (1): { //onBillingServiceDisconnected

			final BillingEventLogger listener = (BillingEventLogger) target;
			try {

				((BillingConnection) listener.state).stateListener.onServiceDisconnected();

			} catch (Throwable t) {
				zzc.zzp("BillingClient", "Exception calling onBillingServiceDisconnected.", t);
			}

			break;

		} default: { //async execution timed out

			final TimeoutTask task = (TimeoutTask) target;
			final BillingConnection clientImpl = task.client;
			// State is reset to 0 before the TIMEOUT response is sent and the task is completed
			// with the same result.
			clientImpl.setState(0);
			final BillingResult timeoutResult = BillingResults.TIMEOUT_RESULT;
			clientImpl.sendResponse(task.requestId, timeoutResult, zzjd.EXECUTE_ASYNC_TIMEOUT);
			task.complete(timeoutResult);

		}}

	}

}
