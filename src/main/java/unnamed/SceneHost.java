package unnamed;

/**
 * The host of a root scene, as the scene's link listener reads it (ActionHandler6, the default
 * kind: {@code scene.host.getLinks().openLink(link)}): it gives the link opener that a clicked link
 * is handed to first (openLink answers whether the link was taken).
 */
public final class SceneHost {

	/** The link opener; the app's navigation is the one class that opens a link by its text. */
	public NavigationController links;

	public NavigationController getLinks() {
		return links;
	}
}
