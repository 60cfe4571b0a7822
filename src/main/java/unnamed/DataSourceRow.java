package unnamed;

/**
 * One nation row of the ballot details card's yay and nay lists (UiActionTask kind 14): the nation
 * row of PlayerPanelAdapter, whose name press hands the nation to the play screen's handler. The
 * details card builds the rows with its handler and a false flag, and binds each to one nation.
 */
public final class DataSourceRow extends PlayerPanelAdapter {

    public DataSourceRow(ViewHost host, ElementVisitor2 handler, boolean flag) {
        super(host, handler);
    }

    /** Shows the nation, as the ballot details bind each remaining player: setPlayer. */
    public final void bind(PlayerState player) {
        setPlayer(player);
    }
}
