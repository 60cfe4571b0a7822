/*
 * Holds text runs keyed by tag in nameMap and, per entity, arrays of accepted values in flagMap.
 * Obtain instances through create(), because new RuleSet() leaves all four collections null.
 */
package unnamed;

public final class RuleSet {
	public KeyedSortedCollection nameMap;
	public ObjectArrayList valueTable;
	public KeyedSortedCollection flagMap;
	public ObjectArrayList keyTable;

	/**
	 * Starts with small capacities: 2 for both lists, 4 for nameMap and 2 for flagMap.
	 */
	public static RuleSet create() {
		RuleSet ruleSet = new RuleSet();
		ruleSet.valueTable = new ObjectList(2, 0);
		ruleSet.keyTable = new ObjectList(2, 0);
		ruleSet.nameMap = new KeyedSortedCollection(4, (byte) 1);
		ruleSet.flagMap = new KeyedSortedCollection(2, (byte) 1);
		return ruleSet;
	}

	public final boolean hasEntry(Object tag) {
		// Reads the backing store directly and casts the stored value to TextRun, so a value of
		// any other type under the tag throws ClassCastException.
		ProbingObjectMap store = (ProbingObjectMap) this.nameMap.store;
		TextRun run = (TextRun) store.get(tag);
		if (run != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Whether a text run is stored under the key (hasEntry), as the selection views of the coin
	 * screen ask it before they apply the run (EntityRowBinder kind 8).
	 */
	public final boolean contains(Key key) {
		return hasEntry(key);
	}

	public final void putDefault(IntTag tag, String name) {
		TextRun run = new TextRun(name, true, TextRun.ZERO_OFFSET);
		this.nameMap.putValue(tag, run);
	}

	/**
	 * Always stores under Tags.TAG_0, so each range run goes to the same key; start and end are
	 * packed into a ShortPair.
	 */
	public final void putRange(String name, int start, int end) {
		IntTag tag = Tags.TAG_0;
		TextRun run = new TextRun(name, true, new ShortPair(start, end));
		this.nameMap.putValue(tag, run);
	}

	public final void putHidden(IntTag tag, String name) {
		TextRun run = new TextRun(name, false, TextRun.ZERO_OFFSET);
		this.nameMap.putValue(tag, run);
	}

	/**
	 * An entity with no entry matches nothing. With a non-empty array, object must be non-null, or
	 * the equals call throws NullPointerException.
	 */
	public final boolean matchesAny(EntityId entityID, Object object) {
		ProbingObjectMap store = (ProbingObjectMap) this.flagMap.store;
		Object[] values = (Object[]) store.get(entityID);
		if (values == null) {
			return false;
		} else if (values.length == 0) {
			// an empty entry matches every value
			return true;
		} else {
			for (int i = 0; i < values.length; ++i) {
				if (object.equals(values[i])) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Leaves an entry in place instead of removing it, so the entity no longer takes the
	 * missing-entry branch in matchesAny.
	 */
	public final void clearKey(EntityId entityID) {
		Object[] empty = GameUtils.emptyArray;
		this.flagMap.putValue(entityID, empty);
	}
}
