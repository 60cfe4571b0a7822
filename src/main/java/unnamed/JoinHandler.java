package unnamed;

/**
 * Joins a game for the session's logged-in profile (ActionHandler.stop): the callback hears of the
 * result; the name and password are the game's, the id is the profile's.
 */
public abstract class JoinHandler {
	public NetworkComponentsProvider session;

	public abstract void join(Callback callback, String name, MapTexture profileId, String password);
}
