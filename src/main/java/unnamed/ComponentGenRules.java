package unnamed;

/**
 * The piece component that goes with the ConditionRule config (Effect.gravity): it holds no state
 * of its own, so RecordCodec kind 15 writes only its version marker.
 */
public final class ComponentGenRules extends DelegatingWrapper {

    public ComponentGenRules(byte kind) {
        super(kind);
    }
}
