package unnamed;

/**
 * Answer of the account registration that the login dialog's register task sends with a chosen
 * user name and password (ResourceLoadTask's registration branch, kind 10). On success the new
 * account logs in with the same credentials as the dialog's Login does (RegisterAction mode 0,
 * whose answer keeps the name and password and closes the dialog), as the guest registration's
 * answer does (DispatchCallback 18). A failure frees the dialog and is shown as the guest
 * registration shows its own.
 */
public final class RegistrationCallback extends LoadScreen {
	public final ResourceLoadTask task;
	public final byte kind;

	public RegistrationCallback(ResourceLoadTask task, byte kind) {
		this.task = task;
		this.kind = kind;
	}

	/** The login dialog the register task is on. */
	private LoginPanel2 panel() {
		return (LoginPanel2) ((AccountRegisterTask) this.task.fourthArg).owner;
	}

	@Override
	public final void finish() {
		LoginPanel2 panel = this.panel();
		String username = (String) this.task.firstArg;
		String password = (String) this.task.secondArg;
		RegisterAction login = new RegisterAction(panel, (byte) 0);
		((ClientHolder) ((LoadingTask) panel.loginHandler.target).context).exeLogin(login, username, password);
	}

	@Override
	public final void fail(Exception reason) {
		LoginPanel2 panel = this.panel();
		panel.setBusy(false);
		// Plain words, after the guest registration's message: no text of this one is shown.
		LoginPanel2.showConnectionError(reason,
				LocalizedException2.wrap(reason, "ErrorRegisteringX[i18n]: Error registering: \"{0}\".", reason));
	}
}
