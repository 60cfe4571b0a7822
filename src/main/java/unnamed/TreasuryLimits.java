package unnamed;

/**
 * What a player can spend on an order, as the combat stance panel checks its costs against it
 * (Client.getSettings): the action points (maxOffense), the cash of the world's default resource
 * (maxDefense) and the balance of any other resource (limitFor). Read when made; without a player
 * nothing is available.
 */
public final class TreasuryLimits {
    public final PlayerState player;
    /** The action points the player has left. */
    public final int maxOffense;
    /** The player's cash, the default (root) resource. */
    public final int maxDefense;

    public TreasuryLimits(PlayerState player) {
        this.player = player;
        this.maxOffense = player != null ? player.pendingGold : 0;
        this.maxDefense = player != null ? player.gold : 0;
    }

    /** The player's balance of this resource (the cash for the root one). */
    public final int limitFor(StateKey resource) {
        return player != null ? player.getGold(resource) : 0;
    }
}
