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

	/**
	 * Kind 8: the "Report Game" dialog's submit (DialogResultListener mode 3, the target) while the
	 * "reporting..." status shows. It has no DataLoader owner.
	 */
	public byte kind;
	public Object target;
	public TextLabel status;

	public ProgressListener(Object target, TextLabel status, byte kind) {
		this.owner = null;
		this.target = target;
		this.status = status;
		this.kind = kind;
	}

	/**
	 * The end of a report (kind 8): the status goes away; a sent report closes the dialog, a failed
	 * one leaves it open and shows the error, as the dialog's other requests do.
	 */
	private void finishReport(Exception error) {
		status.hide();
		if (error != null) {
			GdxUtils.showThrowablePopup(error, null);
			return;
		}
		((ReportGameDialog) ((DialogResultListener) target).payload).dialog.close();
	}

	@Override
	public final void logError(Exception throwable) {
		if (kind == 8) {
			finishReport(throwable);
			return;
		}
		// Reports full progress before failing or succeeding, so the owner's total reaches the end
		// either way.
		onProgress(1);
		owner.fail(throwable);
	}

	@Override
	public final void onResult(Object result) {
		if (kind == 8) {
			finishReport(null);
			return;
		}
		onProgress(1);
		owner.succeed(result);
	}

	@Override
	public final void onProgress(float p) {
		if (owner == null) {
			return;
		}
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
