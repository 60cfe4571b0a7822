package unnamed;

/**
 * The report service of a session (ClientServices.reports). A report is about one target: the
 * handle of the game that is reported (the "Report Game" dialog), or the service's default target
 * for a report on a player (the report-user panel, whose screenshot goes with it). forTarget gives
 * the channel for that target, and submit hands the report on with the callback that hears how it
 * went: the callback hides the "reporting..." status and closes the dialog, or shows the error.
 */
public final class ReportChannel {

	/** What the reports of this channel are about; null for the default target. */
	public final Object target;

	public ReportChannel(Object target) {
		this.target = target;
	}

	/** The target of a report that names none: the service itself (null). */
	public final Object defaultTarget() {
		return null;
	}

	/** The channel for reports on target. */
	public final ReportChannel forTarget(Object target) {
		return new ReportChannel(target);
	}

	/**
	 * Hands a report on to the service. The discovery of the session's services (TaskCallbackImpl
	 * kind 6) finds no report service, so a report cannot go out: the callback fails at once, and
	 * the dialog shows the error and stays open.
	 */
	public final void submit(ErrorCallback callback, CallbackMode mode) {
		callback.onError(new IllegalStateException("No report service available."));
	}
}
