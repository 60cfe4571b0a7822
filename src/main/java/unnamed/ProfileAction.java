package unnamed;

/**
 * A profile action as a profile row's callback holds it (MultiActionCallback kind 25, secondary):
 * it reaches its picker through its relay.
 */
public final class ProfileAction {
    public ActionRelay relay;
}
