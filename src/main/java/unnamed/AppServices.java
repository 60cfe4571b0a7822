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

    private AppServices() {
    }

    /** The current session's notice screen; the session is the client's (ClientState.session). */
    public PlayerSetupScreen getNotifier() {
        return ClientState.session.getHud();
    }
}
