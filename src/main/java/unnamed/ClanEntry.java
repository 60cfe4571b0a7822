package unnamed;

/**
 * A clan member entry of the clan view; its slot holds the member's panel while one is shown.
 */
public final class ClanEntry {
    public final ValueSlot slot = new ValueSlot();
}
