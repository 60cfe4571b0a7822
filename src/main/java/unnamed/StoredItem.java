package unnamed;

/**
 * An item of the listed result that TaggedCallback2 tag 11 filters: its id finds its catalog
 * entry, and an item whose stats size exceeds the entry's size limit is dropped.
 */
public final class StoredItem implements Identifiable {
    public final ComparableValueBox id;
    public final Stats stats;

    public StoredItem(ComparableValueBox id, Stats stats) {
        this.id = id;
        this.stats = stats;
    }

    @Override
    public final ComparableValueBox id() {
        return this.id;
    }

    /** The item's figures; size is compared with the entry's size limit. */
    public static final class Stats {
        public final long size;

        public Stats(long size) {
            this.size = size;
        }
    }
}
