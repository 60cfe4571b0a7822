/*
 * Compares objects in one of three ways chosen by type, each reading the shared context object.
 * Type 0 maps the ordinal of the context's combine result to -1, 1 or 0. Type 1 orders lists by
 * kind and then by highest computed value. Any other type puts handles with a friend entry first,
 * most recently seen ahead.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
	public final byte type;

	public OrderComparator(Object target, byte type) {
		this.type = type;
		this.context = target;
	}

	@Override
	public final int compare(Object a, Object b) {
		switch (type) {
			case 0: {
				var elementA = (Element2) a;
				var elementB = (Element2) b;
				var ctx = (Combinable) context;

				switch (ctx.combine(elementA, elementB).ordinal()) {
					case 0:
						return -1;
					case 1:
						return 1;
					case 2:
						return 0;
				}

				// Any other ordinal logs a failure and treats the pair as equal.
				Log3.fail("Order not implemented.");
				return 0;
			}
			case 1: {
				SortedItemList elementA = (SortedItemList) a;
				SortedItemList elementB = (SortedItemList) b;
				GroupMerger ctx = (GroupMerger) context;

				if (elementA.kind != elementB.kind) {
					// A lower kind ordinal sorts first; within a kind, a larger computeMax sorts
					// first, so maxima of 5 and 3 give -1.
					return elementA.kind.ordinal() < elementB.kind.ordinal() ? -1 : 1;
				}

				int orderA = elementA.computeMax(ctx);
				int orderB = elementB.computeMax(ctx);

				if (orderA == orderB) {
					return 0;
				}

				return orderA <= orderB ? 1 : -1;
			}
			default: {
				var sizeA = (EntityHandle) a;
				var sizeB = (EntityHandle) b;

				var ctx = (IdentifiedObjectList) context;
				FriendEntry seenA = null;

				// A null handle, or one whose session has no entry, counts as unseen and sorts
				// after every seen one.
				if (sizeA != null) {
					seenA = (FriendEntry) ctx.findById(sizeA.session);
				}
				
				FriendEntry seenB = null;

				if (sizeB != null) {
					seenB = (FriendEntry) ctx.findById(sizeB.session);
				}
				
				if (seenA != null) {
					
					if (seenB == null) {
						return -1;
					}
					
					var sa = seenA.lastSeen;
					var sb = seenB.lastSeen;
					
					return sa > sb ? -1 : sa < sb ? 1 : 0;
				}
				
				if (seenB != null) {
					return 1;
				}
				
				
				return 0;
			}
		}
	}

	/**
	 * Type 0 with no context; context must be set before compare runs.
	 */
	public OrderComparator() {
		this.type = 0;
	}

	public Object context;
}
