package unnamed;

/**
 * The group record store of the group service (GroupService.store), as the group editor's apply
 * button asks it (CommandHandler kind 11): update asks whether the group of the id is already
 * stored and answers the callback with a Boolean, on which the callback (TaskCallback8 kind 3)
 * sends the group's update or its creation. The award and room editors ask theirs the same way
 * through a typed sender (TypedMessageSender.sendCommand, opcode 42, the key by the sender's
 * writer); no typed sender of the code reads groups, so GroupStoreClient reports that (request not shown).
 */
public interface GroupStore {
	void update(UserInfoLoader callback, MapTexture id);
}
