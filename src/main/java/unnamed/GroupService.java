package unnamed;

/**
 * The group service of the app model (AppModel.groups), as the group editor's apply button
 * reaches it (CommandHandler kind 11): it holds the group record store that the editor asks
 * before it stores a group.
 */
public final class GroupService {
	/** The group record store; the editor asks it as a GroupStore. */
	public final Object store;

	public GroupService(Object store) {
		this.store = store;
	}
}
