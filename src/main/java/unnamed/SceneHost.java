package unnamed;

/**
 * The host of a root scene, as the scene's link listener reads it (ActionHandler6, the default
 * kind: {@code scene.host.getLinks().openLink(link)}): it gives the link opener that a clicked link
 * is handed to first (openLink answers whether the link was taken).
 */
public final class SceneHost {

	/**
	 * The link opener: the app's navigation that the platform built at start (ClientState.application,
	 * NavigationController.get()), the same one that the board's link filter (BoardScreen.accept,
	 * the scene's scroller is bound to a BoardScreen) opens a clicked link through.
	 */
	public NavigationController getLinks() {
		return NavigationController.get();
	}
}
