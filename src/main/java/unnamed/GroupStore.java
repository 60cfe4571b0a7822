package unnamed;

/**
 * The group record store of the group service (GroupService.store), as the group editor's apply
 * button asks it (CommandHandler kind 11): update asks whether the group of the id is already
 * stored and answers the callback with a Boolean, on which the callback (TaskCallback8 kind 3)
 * sends the group's update or its creation.
 */
public interface GroupStore {
	void update(UserInfoLoader callback, MapTexture id);
}
