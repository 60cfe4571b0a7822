package unnamed;

public final class ResourceIndex {

	public static final RecordCodec CODEC = new RecordCodec((byte) 8);
	/** The name the player codec reads this codec under. */
	public static final RecordCodec NO_RESULT = CODEC;

	public IdAllocator listener;

	public KeyedSortedCollection lookup;
	public ObjectList list;
	public int visibleCount = -1;

	/**
	 * Despite its name, this files objective actions that have a topic into the list and named
	 * nodes with a resolver into the lookup. It then releases the key and resets the cached
	 * visible count.
	 */
	public final void removeItem(KeyedRecord component) {
		ObjectiveAction element;
		if (component instanceof ObjectiveAction && ((element = (ObjectiveAction) component).topic != null))
			list.add(element);
		else if (component instanceof NamedValueNode) {
			NamedValueNode manager = (NamedValueNode) component;
			if (manager.resolver != null) lookup.putValue(manager.resolver, manager);
		}
		listener.release(component.key);
		visibleCount = -1;
	}

	// Returns null if no entry has the key
	public final KeyedRecord findByKey(UnsignedByte key) {
		int m = lookup.order.size, n = list.size;
		for (int i = 0; i < m; ++i) {
			NoticeKey recordKey = (NoticeKey) lookup.order.get(i);
			KeyedRecord record = ((NamedValueNode) ((KeyValueStore) lookup.store).get(recordKey));
			if (key.equals(record.key)) return record;
		}
		for (int i = 0; i < n; ++i) {
			if (key.equals(((ObjectiveAction) list.get(i)).key)) return (KeyedRecord) list.get(i);
		}
		return null;
	}

	public final KeyedRecord get(UnsignedByte key) {
		return findByKey(key);
	}

	public final int size() {
		return list.size;
	}

	/**
	 * A value of -1 marks the cache as stale; it is recounted from the list, skipping closed
	 * elements.
	 */
	public final int getVisibleCount() {
		if (visibleCount == -1) {
			visibleCount = 0;
			for (int k = 0; k < list.size; ++k) {
				ObjectiveAction element = (ObjectiveAction) list.get(k);
				if (!element.closed) visibleCount++;
			}
		}
		return visibleCount;
	}

	// Returns null if the key is not present
	public final NamedValueNode getRecord(NoticeKey key) {
		return (NamedValueNode) ((KeyValueStore) lookup.store).get(key);
	}

	/** The notice of the kind that an alert button opens (TaggedHolder), as getRecord; null when the nation has none. */
	public final NamedValueNode show(NoticeKey key) {
		return getRecord(key);
	}

	/** The notice filed under its kind (the resolver that removeItem files it by), or null. */
	public final KeyedRecord find(Object kind) {
		return (KeyedRecord) ((ProbingObjectMap) lookup.store).get(kind);
	}

	/**
	 * Treats a missing record the same as a closed one.
	 */
	public final boolean isRemoved(NoticeKey key) {
		KeyedRecord record = getRecord(key);
		return record == null || record.closed;
	}

	/** The alert panel's name for isRemoved: the notice is gone or dismissed. */
	public final boolean isCleared(NoticeKey key) {
		return isRemoved(key);
	}

	/** The open inquiries, as the alert panel counts them. */
	public final int countInquiries() {
		return getVisibleCount();
	}

	/** Files a record into the index, as removeItem does. */
	public final void add(KeyedRecord component) {
		removeItem(component);
	}
}
