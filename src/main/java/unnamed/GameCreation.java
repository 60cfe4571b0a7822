package unnamed;

/**
 * What a game-template creation request is sent for (the holder of the template setup's
 * DiscoveryCashierAdapter, whose onData sends it): the admin session callback through whose
 * client the request goes, and the holder of the map selected for the template, which the
 * request writes next to the service's current selection. TaskCallbackImpl kind 19 reports the
 * created template for it.
 */
public final class GameCreation {
    /** The session callback (a SwitchCallback) that leads to the game client and its service. */
    public Object session;
    /** The selected map, or null when none was picked. */
    public SelectionHolder selection;
}
