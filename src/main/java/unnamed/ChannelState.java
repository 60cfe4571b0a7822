package unnamed;

/**
 * A channel's state: its owner, which is the select box for the group's channel state and the zone
 * card for the select box's state (MultiActionCallback, an entry picked from a tree).
 */
public final class ChannelState {
    /** Readers cast it to ChannelSelectBox or ZoneCard. */
    public Object owner;
}
