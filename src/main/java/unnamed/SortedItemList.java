/*
 * Keeps MapTexture items in sorted order and, for kind ordinal 0, caches the highest match
 * percentage between distinct items; a cachedMax below zero marks the cache stale.
 */
package unnamed;

import java.util.Arrays;

public final class SortedItemList {

	public GrowableList items;

	public int cachedMax;

	public FilterKind kind;


	public final int computeMax(GroupMerger forcus) {
		// Ordinals 1 and 2 return the item count without caching, and any other non-zero ordinal
		// goes to Log3.throwWithPrefix.
		if (cachedMax < 0) {
			int ordinal = kind.ordinal();
			if (ordinal != 0) {
				if (ordinal != 1 && ordinal != 2) {
					Log3.throwWithPrefix(kind, "Type not implemented: ");
					return 0;
				}
				return items.orderList.size;
			}
			cachedMax = 0;
			// Example: if forcus relates A, and A's counters hold B at 40 percent, while B has no
			// relation, the maximum is 40.
			for (int i = 0; i < items.orderList.size; i++) {
				MapTexture q = (MapTexture) items.orderList.get(i);
				IdentifiedHolder2 forcusP = (IdentifiedHolder2) ((ProbingObjectMap) forcus.relations.map).get(q);
				if (forcusP == null) continue;
				for (int j = 0; j < items.orderList.size; j++) {
					MapTexture q2 = (MapTexture) items.orderList.get(j);
					if (q2.equals(q)) continue;
					MatchCounter soloM = (MatchCounter) ((ProbingObjectMap) forcusP.cachedState.counters.map).get(q2);
					if (soloM == null) continue;
					if (soloM.percentMatched() > cachedMax) {
						cachedMax = soloM.percentMatched();
					}
				}
			}
		}
		return cachedMax;
	}

	public final MapTexture getItem(int index) {
		return (MapTexture) items.orderList.get(index);
	}

	public final MapTexture get(int index) {
		return getItem(index);
	}

	public final int size() {
		return items.orderList.size;
	}

	/**
	 * Adds q unless the group holds it, then re-sorts the backing array and marks the cached max
	 * stale.
	 */
	public final void insert(MapTexture q) {
		items.addItem(q);
		// Only the first size slots are sorted, by natural order, so the items must be mutually
		// Comparable.
		Arrays.sort(items.orderList.elements, 0, items.orderList.size);
		cachedMax = -1;
	}

	public final void addMember(MapTexture q) {
		insert(q);
	}

	public final int count() {
		return size();
	}

	public final MapTexture memberAt(int index) {
		return getItem(index);
	}

	@Override
	public final String toString() {
		return Localizer.logger.translateFor(LangPair.getCurrent(), kind.label);
	}

}
