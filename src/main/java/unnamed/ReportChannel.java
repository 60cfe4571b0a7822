package unnamed;

/**
 * The report service of a session (ClientServices.reports). A report is about one target: the
 * handle of the game that is reported (the "Report Game" dialog), or the service's default target
 * for a report on a player (the report-user panel, whose screenshot goes with it). forTarget gives
 * the channel for that target, and submit hands the report on with the callback that hears how it
 * went. A report on a player goes to the moderators' inbox (AccessRules.primaryContact, which
 * "handles all player questions and reports", ModeratorTask's guide): the reporter's talk with it
 * (a topic request, mail opcode 10), whose poster the callback posts the report through.
 */
public final class ReportChannel {

	/** What the reports of this channel are about; null for the default target. */
	public final Object target;

	public ReportChannel(Object target) {
		this.target = target;
	}

	/** The target of a report that names none: the moderators' inbox. */
	public final Object defaultTarget() {
		return AccessRules.primaryContact;
	}

	/** The channel for reports on target. */
	public final ReportChannel forTarget(Object target) {
		return new ReportChannel(target);
	}

	/**
	 * Hands a report on to the service: for the moderators' inbox, the talk of the logged-in user with
	 * it is asked for, and its poster handed to the callback. No request for a game's report is shown
	 * in the code: that report fails at once, and the dialog shows the error and stays open.
	 */
	public final void submit(ErrorCallback callback, CallbackMode mode) {
		if (!(this.target instanceof MapTexture)) {
			callback.onError(new IllegalStateException("No report service available."));
			return;
		}
		MailManager mail = ((NetworkInitializer) ClientState.session.appContext).cache;
		mail.getSubscriber(mail.getDefaultKey()).requestTopic((UserInfoLoader) callback, (MapTexture) this.target);
	}
}
