package unnamed;

/**
 * The network model's clan service (NetworkInitializer.clans), as the player menu's clan invitation
 * reaches it (ActionCallback default kind): the requests about one clan.
 */
public interface ClanService {
	/** The requests about the clan with the given key. */
	ClanRequests forClan(MapTexture clan);

	/**
	 * The user leaves the clan with the role and text given (TaggedCallback3 kind 7; with no other
	 * member left the clan is deleted, ClanDeleteConfirm).
	 */
	void leave(MapTexture user, PlayerRoleCode role, String text);
}
