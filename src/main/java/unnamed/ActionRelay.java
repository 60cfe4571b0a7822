package unnamed;

/**
 * The relay of a profile action (ProfileAction.relay): its picker is the config panel whose current
 * selection decides whether a profile row opens its profile (MultiActionCallback kind 25).
 */
public final class ActionRelay {
    /** The picker panel; readers cast it to ConfigPanel2. */
    public Object picker;
}
