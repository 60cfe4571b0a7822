package unnamed;

/**
 * The leagues (teams) of a setup entry, read from the entry's scenario world: league i is the
 * world's route i, and the reserved slot 0 of the world's collection is not counted.
 */
public final class EntryLeagues {
    public final Entry entry;

    public EntryLeagues(Entry entry) {
        this.entry = entry;
    }

    /** How many leagues the entry's world holds; an entry without a world has none. */
    public final int count() {
        GameWorld world = this.entry.parent;
        return world != null ? world.getRouteCount() : 0;
    }

    public final KeyedItem get(int index) {
        return this.entry.parent.getRoute(index);
    }
}
