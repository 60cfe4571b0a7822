package unnamed;

/**
 * The controller of a play panel (the move panel, the piece creation dialog): it belongs to the
 * game state its panels act on (owner), and is told when the player cancels the panel
 * (SessionTask kind 1, after the panel has closed).
 */
public abstract class PanelController {
    /** The game state the panel's actions are applied to. */
    public final StatePlay owner;

    protected PanelController(StatePlay owner) {
        this.owner = owner;
    }

    /** The player cancelled the panel: what was pending for it is dropped. */
    public abstract void cancel();
}
