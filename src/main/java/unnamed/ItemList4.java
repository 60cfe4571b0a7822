package unnamed;

public final class ItemList4 {
	public final LabeledText first() {
		// Returns null for an empty list instead of throwing.
		if (this.items.size >= 1) {
			return(LabeledText) this.items.get(0);
		}
		return null;
	}

    /** The first entry (the website of a contact's links), or null for an empty list. */
    public final LabeledText get() {
        return first();
    }

    public final boolean hasFirst() {
        return first() != null;
    }

    /** Same as hasFirst(): the list holds an entry (a contact's link). */
    public final boolean isPresent() {
        return hasFirst();
    }

	public static ItemList4 of(final LabeledText... array) {
		final ItemList4 list = new ItemList4();
		// Capacity is presized to the array length before the elements are copied in.
		final ObjectList items = new ObjectList(array.length, 0);
		items.addAllArray(array, array.length);
		list.items=items;
		return list;
	}

    public static final ActionType CODEC=new ActionType((byte)26);
	public ObjectList items;
}
