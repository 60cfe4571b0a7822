package unnamed;

/**
 * The listed entries whose sizes ResultRelay sums: read by long index, with the number of entries
 * under store.count.
 */
public final class SizeList {
    /** The list itself, under the name the size summing reads its count through (store.count). */
    public final SizeList store = this;
    public final ObjectList items;
    public final long count;

    public SizeList(ObjectList items) {
        this.items = items;
        this.count = items.size;
    }

    public final Object get(long index) {
        return this.items.get((int) index);
    }
}
