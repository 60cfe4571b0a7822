package unnamed;

/**
 * The group record store of the app model's group service (GroupService.store), as the group
 * editor's Apply asks it whether a group is stored (CommandHandler kind 11). No code shows the
 * request that asks it, so the query reports that to the callback's error route (TaskCallback8
 * kind 3 hides the progress, shows the error and enables Apply again). Request not shown.
 */
public final class GroupStoreClient implements GroupStore {

	/** Request not shown. */
	@Override
	public final void update(final UserInfoLoader callback, final MapTexture id) {
		callback.logError(new BitmapRuntimeException("Not implemented."));
	}
}
