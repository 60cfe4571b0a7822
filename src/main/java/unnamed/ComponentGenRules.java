package unnamed;

/**
 * The piece component that goes with the ConditionRule config (Effect.gravity): it holds no state
 * of its own, so RecordCodec kind 15 writes only its version marker.
 */
public final class ComponentGenRules extends DelegatingWrapper {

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
}
