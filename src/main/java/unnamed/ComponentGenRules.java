package unnamed;

/**
 * The piece component that goes with the ConditionRule config (Effect.gravity): it holds no state
 * of its own, so RecordCodec kind 15 writes only its version marker.
 */
public final class ComponentGenRules extends DelegatingWrapper implements Stackable {

    public ComponentGenRules(byte kind) {
        super(kind);
    }

    /**
     * Charges the owner for amount pieces of this kind: the piece's ConditionRule config
     * (Effect.gravity) holds the cost table, as ConditionRule.assign.
     */
    public final void assign(int amount, PlayerState player) {
        ((Effect) this.delegate).gravity.assign(amount, player);
    }

    /**
     * The residents that amount units of this kind stand for: the kind's population level
     * (ConditionRule.level) per unit, which building a unit takes from its settlement
     * (PlacePieceAction, MoveCardTask) and which the unit steps add to a settlement: the capital
     * (TileAction, one unit) and the province's main settlement (ItemMoveAction, the units moved).
     */
    public final int amount(int units) {
        return units * ((Effect) this.delegate).gravity.level;
    }

    /**
     * Charges the player for the units, as assign: the unit step (TileAction) charges one unit so,
     * the move into the settlement (ItemMoveAction) the units it moves.
     */
    @Override
    public final void transfer(int units, PlayerState player) {
        assign(units, player);
    }

    /** The residents the units stand for, as amount. */
    @Override
    public final int getTroops(int units) {
        return amount(units);
    }

    /**
     * The action points the unit step (TileAction) and the move into the settlement
     * (ItemMoveAction) cost: the kind's one action point cost (ConditionRule.cost), which the build
     * order charges for a new piece too.
     */
    public final int total() {
        return ((Effect) this.delegate).gravity.cost;
    }

    /** The same action points, as total. */
    public final int getUpkeep() {
        return total();
    }
}
