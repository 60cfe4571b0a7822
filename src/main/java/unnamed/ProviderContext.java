package unnamed;

/**
 * What a lobby bar's provider works in (PanelProvider.context): its view is the game that the lobby
 * shows, a ViewHost, which the lobby's join button (once joined: disjoin) and view button go to
 * (LobbyButtonAction).
 */
public final class ProviderContext {
    public Object view;
}
