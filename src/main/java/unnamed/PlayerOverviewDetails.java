package unnamed;

/**
 * The player details of the player overview (PlayerOverviewScreen): the overview sets the player and
 * then has the panel show it again (TaggedHandler.refresh4).
 */
public final class PlayerOverviewDetails extends PlayerPanelAdapter {

    public PlayerOverviewDetails(ViewHost host, ElementVisitor2 visitor) {
        super(host, visitor);
    }

    /** Shows the player last set (none: the panel is cleared), as setPlayer shows one. */
    public final void update() {
        setPlayer(this.player);
    }
}
