package unnamed;

/**
 * The system that the debug screen shows (DebugScreen.sceneRoot, set from the info that
 * MultiplayerSetupScreen.bindMapInfo binds): the screen's binder asks it to run the info refresh
 * (ViewBinder kind 11), and the refresh hands its result back through it (DispatchCallback).
 */
public interface SceneRoot {
	void schedule(UserInfoLoader task);

	void invokeLater(UserInfoLoader task);
}
