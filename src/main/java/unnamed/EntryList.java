/*
 * Holds two lists: list, read back as ChessMove entries and joined for display, and entries, a set
 * of ContextStack records keyed by owner. find and contains match each record's owner against a
 * PlayerState's entityRef, and a null owner matches only a null slot. remove drops every record
 * that shares the given record's owner, then appends that record, so the owner is left with just
 * that one record.
 */
package unnamed;

public final class EntryList {

	public static final PayloadCodec DEFAULT_COMPARATOR = new PayloadCodec((byte)17);
	/** The name TypedCodec reads this codec under. */
	public static final PayloadCodec codec = DEFAULT_COMPARATOR;

	public ObjectList list;
	/** The store keys (a KeyTable) that a cashier looks its store type up in (GoogleCashier.handle). */
	public Object payload;

	public final ChessMove getEntry(int index) {
		return (ChessMove) list.get(index);
	}

	@Override
	public final String toString() {
		// Entries are joined with ", " and no brackets, so an empty list yields no text.
		String str = "";
		for (int i = 0; i < list.size; i++) {
			if (i > 0) str += ", ";
			str += list.get(i);
		}
		return str;
	}

	public ObjectList entries;
	
	public final ContextStack find(PlayerState slot) {
		for (int i = 0; i < this.entries.size; ++i) {
			UnsignedByte owner = ((ContextStack)this.entries.get(i)).owner;
			
			boolean equals;
			if (owner == null) {
				equals = slot == null;
			} else {
				// A null slot never matches a record whose owner is set.
				equals = slot != null ? owner.equals(slot.entityRef) : false;
			}
			
			if (equals)    return (ContextStack)this.entries.get(i);
		}
		return null;
	}
	
	public final boolean contains(PlayerState slot) {
		for (int i = 0; i < this.entries.size; ++i) {
			UnsignedByte owner = ((ContextStack)this.entries.get(i)).owner;
			
			boolean equals;
			if (owner == null) {
				equals = slot == null;
			} else {
				equals = slot != null ? owner.equals(slot.entityRef) : false;
			}
			
			if (equals)    return true;
		}
		return false;
	}
	
	// Drops every entry with the same owner, then appends the given one.
	public final void remove(ContextStack cameraContext) {
		// After a removal i stays where it is, so the entry that now sits at i is checked next.
		for (int i = 0; i < this.entries.size;) {
			UnsignedByte owner = ((ContextStack)this.entries.get(i)).owner;
			
			boolean equals;
			if (owner != null) {
				equals = owner.equals(cameraContext.owner);
			} else {
				equals = cameraContext.owner == null;
			}
			
			if (equals) {
				this.entries.removeAt(i);
				continue;
			}
			++i;
		}
		this.entries.add(cameraContext);
	}
}
