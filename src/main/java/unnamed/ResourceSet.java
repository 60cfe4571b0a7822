package unnamed;

/**
 * The resources that one side of a piece's trade deals in (what it buys, or what it sells): the
 * move panel shows a cost row for a resource only when the set contains it.
 */
public final class ResourceSet {
    /** The resource keys of the set, in the order they were given. */
    public final StateKey[] keys;

    public ResourceSet(StateKey... keys) {
        this.keys = keys;
    }

    /** Whether the resource is one of the set's keys (compared by equals). */
    public final boolean contains(StateKey key) {
        for (StateKey k : this.keys) {
            if (k == key || k != null && k.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
