package unnamed;

/**
 * The callback of a report on a player (DialogResultListener default mode, kind 25): it carries
 * the attached screenshot with the report and, while the "reporting..." status shows, hears how
 * the report went. A sent report closes the report panel; a failed one leaves it open and shows
 * the error, as the "Report Game" dialog's callback does (ProgressListener kind 8).
 */
public final class ReportUploadTask extends ErrorCallback {

	/** The dialog listener that sent the report; its payload is the report panel. */
	public final Object target;
	/** The screenshot that goes with the report. */
	public final ImageResource screenshot;
	public final TextLabel status;
	public final byte kind;

	/** The last argument only tells this constructor apart; it is not stored. */
	public ReportUploadTask(Object target, ImageResource screenshot, TextLabel status, byte kind, boolean unused) {
		this.target = target;
		this.screenshot = screenshot;
		this.status = status;
		this.kind = kind;
	}

	private void finish(Exception error) {
		this.status.hide();
		if (error != null) {
			GdxUtils.showThrowablePopup(error, null);
			return;
		}
		((ReportUserPanel) ((DialogResultListener) this.target).payload).reportDialog.close();
	}

	@Override
	public final void logError(Exception error) {
		finish(error);
	}

	@Override
	public final void onResult(Object result) {
		finish(null);
	}
}
