package unnamed;

/**
 * The listener of a player's clickable subtitle in a table page of the battle results
 * (BattleResultsScreen, kind 25): only rows with a human account get the link, and a click opens
 * that account's profile (ScreenCommand.showProfile: the own profile directly, any other one after
 * it is loaded).
 */
public final class RowClickHandler implements MessageListener2 {
    /** The table page that the row belongs to. */
    public final TableView view;
    public final Row row;
    public final byte kind;

    public RowClickHandler(TableView view, Row row, byte kind) {
        this.view = view;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void onMessage(String data) {
        NetworkComponentsProvider session = ClientState.session;
        // Without a signed-in session there is no profile to open.
        if (session != null && this.row.account != null) {
            ScreenCommand.showProfile(session, this.row.account);
        }
    }
}
