package unnamed;

/**
 * Insertion-ordered set, as DualIndexSet: the hash set (lookup, also read as indexSet) rejects
 * duplicates and the list (items, also read as orderList and pending) keeps the order in which the
 * items were added.
 */
public final class GrowableList {
    public final ObjectHashSet lookup;
    public final ObjectHashSet indexSet;
    public final ObjectList items;
    public final ObjectList orderList;
    public final ObjectList pending;
    public int size;

    public GrowableList(int capacity) {
        lookup = indexSet = new ObjectHashSet(capacity, 0.75F);
        items = orderList = pending = new ObjectList<>(capacity, 0);
    }

    /** @param unused Unused argument, as in ObjectList(int, int). */
    public GrowableList(int capacity, int unused) {
        this(capacity);
    }

    /** Adds item at the end unless the set holds it already; true when it was added. */
    public final boolean add(Object item) {
        if (!lookup.add(item)) return false;
        items.add(item);
        size = items.size;
        return true;
    }

    public final void addItem(Object item) {
        add(item);
    }

    public final Object get(int index) {
        return items.get(index);
    }

    public final void removeItem(Object item) {
        items.remove(item);
        lookup.remove(item);
        size = items.size;
    }

    @Override
    public final String toString() {
        return items.toString();
    }
}
