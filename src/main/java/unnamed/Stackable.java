package unnamed;

/**
 * The build-rule component of a stacked piece (Effect.padding) as the step that moves units of
 * the piece into its province's settlement (ItemMoveAction) uses it: the owner pays for the units
 * moved as the unit step (TileAction) pays for a whole piece, and the settlement gains the
 * residents the units stand for.
 */
public interface Stackable {
    /** Charges the player for the units of the kind that are moved. */
    void transfer(int units, PlayerState player);

    /** The residents the units stand for. */
    int getTroops(int units);
}
