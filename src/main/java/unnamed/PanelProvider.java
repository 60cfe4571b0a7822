package unnamed;

/**
 * What a lobby bar (GameLobbyPanel) is made for: the context whose view is the game, the handler
 * that is refreshed when the lobby's list reports back (ResultHandler2.run), and the receiver of the
 * nation picked in the list. A pick in the list hands it on with the second flag set
 * (ResultHandler2.onClose); the join button hands on the picked nation, or none in a read-only game,
 * with the third flag set (LobbyButtonAction).
 */
public abstract class PanelProvider {
    public ProviderContext context;
    public Refreshable handler;

    /** Takes the picked nation (or null) from the lobby with the two flags its caller sets. */
    public abstract void open(Object item, boolean picked, boolean join);

    /** The same as open, under the name that the lobby's list callback hands its pick on by. */
    public void _select(Object item, boolean picked, boolean join) {
        open(item, picked, join);
    }
}
