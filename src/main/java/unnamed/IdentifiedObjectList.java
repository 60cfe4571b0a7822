package unnamed;

public final class IdentifiedObjectList {
    public final ObjectList items;
    
    public IdentifiedObjectList(long capacity) {
        // Initial capacity is capped at 1024; the cast happens after the cap so large longs do not
        // overflow.
        this.items = new ObjectList((int) Math.min(capacity, 1024), 0);
    }
    
    public IdentifiedObjectList(ObjectList items) {
        this.items = items;
    }
    
    public final void add(Identifiable item) {
        this.items.add(item);
    }
    
    public final void removeAt(long index) {
        this.items.removeAt((int) index);
    }
    
    public final Identifiable get(long index) {
        return (Identifiable) this.items.get((int) index);
    }
    
    public final Identifiable findById(ComparableValueBox id) {
        if (id == null) {
            return null;
        } else for (int i = 0; i < items.size; i++) if (items.get(i) != null && id.equals(((Identifiable) items.get(i)).id())) {
            return (Identifiable) items.get(i);
        }
        
        return null;
    }
    
    public final void copyTo(Identifiable[] array) {
        // The target must be exactly the list size; on mismatch an error is raised and nothing is
        // copied.
        if (array.length != items.size) {
            Errors.throwMessage("Array sizes don't match.");
            return;
        }
        for (long i = 0; i < items.size; i++)
            array[(int) i] = get(i);
    }

    /** Element at an int index, as readers that index with an int call it. */
    public final Object getAt(int index) {
        return items.get(index);
    }

    /** Same as findById, under the name its readers use. */
    public final Identifiable find(ComparableValueBox id) {
        return findById(id);
    }

    /** Same as findById, for the readers that look an element up by its key (TileFilter). */
    public final Identifiable get(ComparableValueBox id) {
        return findById(id);
    }

    /**
     * Copies the elements into an array of the element type the caller knows; like copyTo, the
     * array must be exactly the list size, and on mismatch an error is raised and nothing is copied.
     */
    public final void copyInto(Object[] array) {
        if (array.length != items.size) {
            Errors.throwMessage("Array sizes don't match.");
            return;
        }
        for (int i = 0; i < items.size; i++)
            array[i] = items.get(i);
    }

    /** Same as copyInto. */
    public final void toArray(Object[] array) {
        copyInto(array);
    }
}
