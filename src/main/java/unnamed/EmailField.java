/*
 * Copies the e-mail text and six notification toggles from the owning notifications screen into
 * the session settings that belong to that screen's settings source. A null text clears stored
 * addresses, text without an @ is rejected, and any other text is trimmed and stored in the first
 * existing e-mail item.
 */
package unnamed;

public final class EmailField extends PositionedLayer {

	public Object target;
	public static boolean emailShown;

	public EmailField(CoinsScreenBase screen) {
		super(screen);
	}

	/**
	 * Copies the entered e-mail address and the notification toggles into the
	 * session settings; returns null when the address has no @.
	 */
	public final SessionContext applyEmail() {
		// The owner must be an AccountNotificationsScreen, or this cast throws ClassCastException.
		AccountNotificationsScreen ns = (AccountNotificationsScreen)
				(BaseScreen2)owner;
		SessionContext session = SessionContext.ENCODER.lookup(ns.settingsSource);
		String email = ns.emailField.getRawText();
		int i = 0;
		// A null text stores nothing; instead it empties the e-mail list of every contact entry.
		if (email == null) {
			RouteGroup ch = session.listener;
			while (i < ch.entries.size) {
				((ContactInfo)ch.entries.get(i)).emails.clear();
				++i;
			}
		} else {
			RouteGroup ch = session.listener;
			PlayerItem em = ch.findFirstResult();
			// With no existing item, a new one is made; it joins the first entry's e-mail list, or
			// a new contact built from the untrimmed text is appended when there are no entries.
			if (em == null) {
				em = new PlayerItem();
				if (!email.contains("@")) {
					ExceptionHelper.throwUnchecked(
							"EmailDoesNotContainAtMarkETC[i18n]: Email address does not contain an @-mark.");
					return null;
				}
				em.text = email.trim();
				if (ch.entries.size > 0) {
					((ContactInfo)ch.entries.get(0)).emails.add(em);
				} else {
					ContactInfo record = ContactInfo.fromEmail(email);
					ch.entries.add(record);
				}
			}
			if (!email.contains("@")) {
				ExceptionHelper.throwUnchecked(
						"EmailDoesNotContainAtMarkETC[i18n]: Email address does not contain an @-mark.");
				return null;
			}
			em.text = email.trim();
		}
		// Three toggles are stored as-is and three inverted: checking clanAccept, gameInvites or
		// clanInvites clears flag 4, 11 or 12 respectively.
		boolean checked = ns.hideOnlineToggle.toggled;
		session.tracker.setFlag(1, checked);
		checked = ns.clanAcceptToggle.toggled;
		session.tracker.setFlag(4, !checked);
		checked = ns.markReadToggle.toggled;
		session.tracker.setFlag(10, checked);
		checked = ns.gameInvitesToggle.toggled;
		session.tracker.setFlag(11, !checked);
		checked = ns.clanInvitesToggle.toggled;
		session.tracker.setFlag(12, !checked);
		checked = ns.newsToggle.toggled;
		session.tracker.setFlag(21, checked);
		return session;
	}
}
