package unnamed;

/**
 * What a login gave a user session (Listener.buildLoginInfo): the account, its clan, the session's
 * members and the clan entries, as the session remembers them per account (Listener.rememberedAccounts).
 */
public final class RememberedLogin {
	public final SessionState2 account;
	public final SocialContact clan;
	public final SessionContext members;
	public final IdentifiedObjectList clanEntries;

	public RememberedLogin(SessionState2 account, SocialContact clan, SessionContext members, IdentifiedObjectList clanEntries) {
		this.account = account;
		this.clan = clan;
		this.members = members;
		this.clanEntries = clanEntries;
	}
}
