package unnamed;

/**
 * Growable list of entries of any type, indexed by a long, as LoBuffer and IdentifiedObjectList
 * are for their own entry types.
 */
public final class ArrayList {
    public final ObjectList items;

    public ArrayList(long capacity) {
        // Initial capacity is capped at 1024; the list grows later as needed.
        this.items = new ObjectList((int) Math.min(capacity, 1024L), 0);
    }

    public final void add(Object item) {
        this.items.add(item);
    }

    public final Object get(long index) {
        return this.items.get((int) index);
    }
}
