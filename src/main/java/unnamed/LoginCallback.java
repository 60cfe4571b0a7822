/*
 * Completion task for a login, holding the screen, a status listener and four value holders that
 * are filled while logging in. On failure it resets the screen and reports a wrapped, translated
 * error. On finish it copies the account, contact, context and list from the holders into the
 * screen, caches the account, stores its login info and then checks access. Only after those
 * checks does it mark the screen logged in and report success. Progress updates are forwarded to
 * the listener as they arrive.
 */
package unnamed;

public final class LoginCallback extends BaseTask
{
	public final Listener screen;
	public final ScaledCallback listener;
	public final ValueHolder4 sessionHolder;
	public final ValueHolder4 ioModeHolder;
	public final ValueHolder4 serverHolder;
	public final ValueHolder4 settingsHolder;
	public final boolean secure;

	public LoginCallback(Listener screen0, ScaledCallback onLoginStatusChanged, ValueHolder4 sessionState,
		ValueHolder4 socialContact, ValueHolder4 sessionContext, ValueHolder4 friends, boolean secure)
	{
		this.screen = screen0;
		this.listener = onLoginStatusChanged;
		this.sessionHolder = sessionState;
		this.ioModeHolder = socialContact;
		this.serverHolder = sessionContext;
		this.settingsHolder = friends;
		this.secure = secure;
	}

	@Override
	public final void fail(Exception ex)
	{
		screen.reset();
		listener.onError(LocalizedException2.wrap(ex, "ErrorLoggingInXETC[i18n]: Error logging in: \"{0}\".", ex));
	}

	@Override
	public final void finish()
	{
		ValueHolder3 holder = sessionHolder;
		AccountMode mode = ((SessionState2) holder.value).state;
		AccountMode root = AccountMode.ENABLED_ROOT;
		Listener target = screen;
		// An account whose mode is not the enabled root is flagged for a pending login when the
		// client settings are disabled.
		if ((mode != root) && !ClientSession.getInstance().settings.enabled)
		{
			target.pendingLogin = true;
		}
		SessionState2 account = ((SessionState2) holder.value);
		target.profile = account;
		target.clan = (SocialContact) ioModeHolder.value;
		target.secondary = target.clan;
		target.rangeStart = account;
		target.rangeEnd = target.clan;
		target.members = (SessionContext) serverHolder.value;
		target.clanEntries = (IdentifiedObjectList) settingsHolder.value;
		// The cache of user records (clanCache: the profile cache holds contacts) is optional; when
		// it is null the account is only stored in rememberedAccounts.
		ExpiringCache cache = target.clanCache;
		if (cache != null)
		{
			cache.put(account.key, account);
		}
		target.rememberedAccounts.put(((SessionState2) holder.value).key, target.buildLoginInfo());
		target.secure = secure;
		boolean allowed = AccessRules.canAccess(target, false);
		// Access alone does not finish the login: if a session exists without secure network I/O,
		// the screen is reset and an error is reported instead.
		if (allowed)
		{
			NetworkComponentsProvider session = App.session;
			if ((session != null) && !((GameSettings) session.screenFactory).netIoSecure)
			{
				target.reset();
				listener.onError(new LocalizedException2(
					"ModeratorsAreRequiredSecureNetworkIOETC[i18n]: Moderators are required to turn on \"Network I" +
						"/O: Secure\" in the settings to login.",
					null));
				return;
			}
		}
		// The session is logged in from here (isLoggedIn): the menu offers its logout.
		target.loggedIn = true;
		// Success is reported only after every check has passed and loggedIn is set.
		listener.onSuccess();
	}

	@Override
	public final void update(float delta)
	{
		listener.onProgress(delta);
	}
}
