package unnamed;

/**
 * The check for multiple accounts after logging in.
 */
public final class MultipleAccountsCheck extends LoadScreen {
	/**
	 * Holds the old saved username and the loading task.
	 */
	public final DeferredAction7 context;
	/**
	 * Whether to skip the warning when multiple accounts are detected.
	 */
	public final boolean warnOnMultiple;

	/**
	 * Creates a new check.
	 *
	 * @param context the context with old username and task.
	 * @param warnOnMultiple whether to skip the warning when multiple accounts are detected.
	 */
	public MultipleAccountsCheck(final DeferredAction7 context, final boolean warnOnMultiple) {
		this.context = context;
		this.warnOnMultiple = warnOnMultiple;
	}

	@Override
	public final void fail(final Exception cause) {
		// show the error message
		GdxUtils.showThrowablePopup(cause, new StateAction(this, (byte) 1));
	}

	@Override
	public final void finish() {
		// The context's second slot must hold a LoadingTask whose second slot is an
		// ActionHandler6, or the casts below throw.
		final ClientHolder holder = (ClientHolder) ((LoadingTask) this.context.second).context;

		// obtain the username
		final String newName = ((GameSettings) holder.client.screenFactory).loginUsername;

		// only compare when a username is set
		if (newName != null) {
			// reload if there is no old username or the two usernames are exactly the same
			final String oldName = (String) this.context.first;
			// A missing old username counts as the same account, so first logins reload without a
			// warning.
			if ((oldName == null) || newName.equals(oldName)) {
				((ActionHandler6) ((LoadingTask) this.context.second).second).reload();
			}
			else if (this.warnOnMultiple) {
				// reload without showing the warning
				((ActionHandler6) ((LoadingTask) this.context.second).second).reload();
			}
			else {
				// otherwise warn the user about using multiple accounts

				// compile multi-account warning
				final String title = Localizer.INSTANCE.translate("MultipleAccounts[i18n]: Multiple Accounts");
				// The placeholder {0} is filled with the mail target so the link text opens a mail
				// to the crew address.
				final String text =  GdxUtils.formatText("MultipleAccountsWarningETC[i18n]: You appear to be using multiple accounts which is against our fair-play policy, i.e. no cheating. Accounts not following the guidelines will be closed.\n\nPlease contact the {LINK:{0}}moderators{/LINK} if you think your received this message in error and explain your situation.",
						"mail://" + AccessRules.CREW_WARNING);
				// show the warning with its callback
				GdxUtils.showMessageWithCallback(MessageType.WARNING, title, text,
						new StateAction(this, (byte) 0));
			}
		}
		else {
			// reload when no username is set
			((ActionHandler6) ((LoadingTask) this.context.second).second).reload();
		}

		// reinitialize the stores
		ConfigInitializer.initialize();
	}
}
