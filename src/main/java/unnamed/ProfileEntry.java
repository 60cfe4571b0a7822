package unnamed;

/**
 * A profile entry: the id of the profile it shows (MultiActionCallback kind 25 opens it), the skus
 * it owns (an inventory's find gives it, TaskRunner2 matches the bundle skus against them) and the
 * slot of its profile state (ActionHandler9 opens a profile only while the state has a profile).
 */
public final class ProfileEntry {
    public EntityId id;
    /** The owned skus; readers cast them to ButtonStyle[]. */
    public Object skus;
    /** Holds the ProfileState, or null. */
    public ValueSlot state;
}
