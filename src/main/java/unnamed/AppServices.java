package unnamed;

/**
 * The app's services as the menus reach them from anywhere (ChoiceAction: the vote menu's
 * "Vote Recorded"). Its notifier is the notice screen of the current client session, which shows
 * a short message in its status bar (PlayerSetupScreen.showMessage).
 */
public final class AppServices {

    public static final AppServices INSTANCE = new AppServices();

    /** The services' default configuration, as the game details screen reads it. */
    public static final ServiceConfig DEFAULTS = new ServiceConfig();

    /**
     * The services' network components, as the product selector's reload (UiActionTask kind 21)
     * schedules its session on their connection timer after casting them to a NetworkInitializer;
     * held untyped like a session's app context.
     */
    public Object network;

    private AppServices() {
    }

    /** The current session's notice screen; the session is the client's (ClientState.session). */
    public PlayerSetupScreen getNotifier() {
        return ClientState.session.getHud();
    }
}
