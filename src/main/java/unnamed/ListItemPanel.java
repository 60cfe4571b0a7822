package unnamed;

public final class ListItemPanel
extends Adapter {

    /**
     * Holds the row index and its content for the panel.
     */
    public int index;
    public MapActions content;

    /**
     * The row's range layout, which the ranking list fills: the nation preview (a MatchInfoPanel
     * row, as the turn-info rows show a nation), the share field and the output field.
     */
    public final SliderLayout layout;
    /** The game whose nations the row shows. */
    public final ViewHost host;
    /** The handler that the list's nations are handed to. */
    public final TargetHandler target;

    public ListItemPanel(final ViewHost game, final TargetHandler target) {
        super((SliderLayout) AppContext.factory.create(SliderLayout.STYLE));
        this.layout = (SliderLayout) this.screen;
        this.host = game;
        this.target = target;
    }

    /**
     * Shows the nation in the row's preview, with the player record that the turn-info rows show
     * for it (TurnInfoPanel2.setTurnInfo): an AI's profile for an AI key, else the account's.
     */
    public final void bind(final PlayerState nation) {
        SessionState2 profile = null;
        if (nation != null) {
            if (nation.tribe != null && AiDifficulty.isKnownKey(nation.tribe))
                profile = AiDifficulty.findByKey(nation.tribe).aiProfile;
            else
                profile = this.host.findProfile(nation.tribe);
        }
        this.layout.previewPanel.showUnit(nation, null, profile);
    }
}
