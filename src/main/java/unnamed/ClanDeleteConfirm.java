package unnamed;

/**
 * The answer to the "Delete Clan" question that the last member of a clan gets when leaving it
 * (TaggedCallback3 kind 7): the first button (Delete Clan) goes on with the leave, which the
 * question says deletes the clan; Cancel does nothing. The first commit named it ClanService,
 * which is the network model's clan service, so it stands under its own name.
 */
public final class ClanDeleteConfirm implements Resettable {
	/** The kind 7 callback that asked: context is the clan service, session the user, target the role, request the text. */
	public final TaggedCallback3 owner;
	public final byte kind;

	public ClanDeleteConfirm(TaggedCallback3 owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public void reset() {
	}

	/** Choice 0 (Delete Clan) leaves the clan as kind 7 does for a clan with other members; any other choice is ignored. */
	@Override
	public void setLevel(int choice) {
		if (choice == 0) {
			((ClanService) owner.context).leave((MapTexture) owner.session, (PlayerRoleCode) owner.target, (String) owner.request);
		}
	}
}
