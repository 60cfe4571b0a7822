package unnamed;

/**
 * The requests about one clan (ClanService.forClan): sendInvite invites the user to the clan; its
 * answer, the MessageSender the invitation text is then sent through (ActionCallback kind 8), goes
 * to the callback.
 */
public interface ClanRequests {
	void sendInvite(UserInfoLoader callback, MapTexture user);
}
