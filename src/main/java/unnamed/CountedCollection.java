package unnamed;

/**
 * A collection handed back with its number of entries: the ids of the packs that wait for review
 * (PackDataSource.saveAsync), of which TaggedCallback2 tag 15 passes on only the number (store.count).
 */
public final class CountedCollection {
    /** The collection itself, under the name its count is read through (store.count). */
    public final CountedCollection store = this;
    public final ObjectList items;
    public final int count;

    public CountedCollection(ObjectList items) {
        this.items = items;
        this.count = items.size;
    }
}
