package unnamed;

/**
 * One row of the nation screen's relations list (NationOverviewPanel.rebuildRelations): a
 * RelationView for one other nation. The panel keeps the rows in a pool, binds each to a nation
 * with setPlayer (null unbinds it) and fills the view's two fields itself. Pressing the nation's
 * name hands that nation to the screen's handler (handleTarget), as the player rows do.
 */
public final class RelationRow extends Adapter {
    public final ViewHost host;
    public final ButtonActionHandler2 handler;
    /** The nation the row shows, or null while it sits unused in the pool. */
    public PlayerState player;

    public RelationRow(ViewHost host, ButtonActionHandler2 handler) {
        super(new RelationView());
        this.host = host;
        this.handler = handler;
        ((RelationView) this.content).playerButton.action = new SelectAction(this);
    }

    public final void setPlayer(PlayerState player) {
        if (player != this.player) {
            this.player = player;
            ((RelationView) this.content).showPlayer(player);
        }
    }

    /** The press on the nation's name: the row's nation goes to the handler, if the row has one. */
    static final class SelectAction extends BaseAction {
        private final RelationRow row;

        SelectAction(RelationRow row) {
            this.row = row;
        }

        @Override
        public final void perform() {
            if (this.row.player != null) {
                this.row.handler.handleTarget(this.row.player);
            }
        }
    }
}
