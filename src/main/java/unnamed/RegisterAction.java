/*
 * Runs one of two login-panel actions chosen by mode: mode 0 logs in with the entered username and
 * password, any other mode starts registering a new account. Registration is refused with an error
 * popup when the user is already logged in; otherwise it sends command 50 with default app info
 * and reports to a kind-18 DispatchCallback.
 */
package unnamed;

public final class RegisterAction extends BaseAction {
	public final byte mode;
	public final LoginPanel2 view;

	public RegisterAction(LoginPanel2 view, byte mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final void perform() {
		switch (this.mode) {
			case 0:
				this.view.setBusy(true);
				String username = ((CsvWriter) this.view.usernameField.getText()).toString();
				String password = ((CsvWriter) this.view.passwordField.getText()).toString();
				String ignored = StringUtils.ELLIPSIS;
				// Both are trimmed, so spaces around the password are dropped too.
				username = username.trim();
				String trimmedPassword = password.trim();
				((ClientHolder) ((LoadingTask) this.view.loginHandler.target).context).exeLogin(this, username, trimmedPassword);
				break;
			default:
				if (this.view.state.loggedIn) {
					GdxUtils.showErrorPopup(Localizer.logger.translate("ErrorRegisteringExistingAccountETC[i18n]: You already have an active account and cannot register another account."), null);
				} else {
					this.view.setBusy(true);
					CachedLoader handle = this.view.state;
					UserInfoLoader callback = new DispatchCallback(this, (byte)18);
					ServiceClient client = (NamedEntity) handle.service;

					// When the lab-test system property is set, registration fails on the callback
					// without contacting the service.
					if (System.getProperty("com.elvovex.lib.prop.lab") != null) {
						callback.onError(new LocalizedException2("Registration: disabled for LAB-tests.", null));
					} else {
						try {
							StreamWrapper request = client.startSession();
							request.writeCommand((byte)50);
							AppInfoBuilder.FACTORY.write(request, AppInfoBuilder.createDefault());
							request.send(new TaskHandler(callback, (byte)1));
						} catch (Exception e) {
							callback.onError(e);
						}
					}
				}
		}

	}
}
