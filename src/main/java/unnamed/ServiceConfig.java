package unnamed;

/**
 * The default configuration of the app's services (AppServices.DEFAULTS), which the game details
 * screen reads; no caller reads a member of it.
 */
public final class ServiceConfig {
}
