/*
 * Static helpers over raw collections: a membership test, joining into a bracketed string, copying
 * an iterable into a collection, and converting to a list or set. For sizes 0 and 1 the
 * conversions return shared empty or single-element forms instead of copies.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionUtils extends BaseSettings {
	public static boolean containsElement(Iterable iterable, Object element) {
		if (iterable instanceof Collection) {
			return ((Collection) iterable).contains(element);
		}
		if (iterable instanceof List) {
			return ((List) iterable).indexOf(element) >= 0;
		}
		// A plain Iterable is scanned with an int counter that throws once it wraps negative;
		// equality goes through AppContext.areEqual.
		int index = 0;
		for (Object item : iterable) {
			if (index < 0) {
				throw new ArithmeticException("Index overflow has happened.");
			}
			if (AppContext.areEqual(element, item)) {
				return true;
			}
			index++;
		}
		return false;
	}

	public static String joinToString(Collection collection, ElementFormatter elementformatter, int flags) {
		int mask = flags;
		// Bit 2 drops the opening bracket, bit 4 drops the closing one, and bit 0x20 ignores the
		// formatter; for example, flags 6 with items a and b give "a, b".
		boolean flag = (mask & 2) != 0;
		String s = (mask & 4) == 0 ? "]" : "";
		ElementFormatter selector = (mask & 0x20) != 0 ? null : elementformatter;

		StringBuilder appendable = new StringBuilder();
		appendable.append((CharSequence)(flag ? "" : "["));

		int count = 0;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			Object t = iterator.next();
			if (++count > 1) {
				appendable.append((CharSequence) ", ");
			}

			if (selector != null) {
				appendable.append((CharSequence) selector.invoke(t));
			} else if (t == null ? true : t instanceof CharSequence) {
				appendable.append((CharSequence) t);
			} else if (t instanceof Character) {
				appendable.append(((Character)t).charValue());
			} else {
				appendable.append((CharSequence) t.toString());
			}
		}
		appendable.append((CharSequence) s);
		return appendable.toString();
	}

	public static final void addAllTo(Iterable iterable, AbstractCollection collection) {
		Iterator iterator = iterable.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			collection.add(element);
		}
	}

	public static List toList(Iterable iterable) {
		if (iterable instanceof Collection) {
			Collection collection = (Collection) iterable;
			int size = collection.size();
			// Collections map size 0 to EmptyList.INSTANCE, size 1 to a single-element list from
			// GameContext.listOf, and larger sizes to an ArrayList copy.
			return (List) (size != 0 ? (size != 1 ? new ArrayList(collection) : (List)GameContext.listOf(iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next())) : EmptyList.INSTANCE);
		}

		// Other iterables are first drained into a new ArrayList, then given the same size-based
		// forms.
		ArrayList collection;
		if (iterable instanceof Collection) {
			Collection source = (Collection) iterable;
			collection = new ArrayList(source);
		} else {
			ArrayList list = new ArrayList();
			addAllTo(iterable, list);
			ArrayList built = list;
			collection = built;
		}

		ArrayList result = collection;
		int size1 = result.size();
		return size1 != 0 ? (size1 != 1 ? result : (List)GameContext.listOf(result.get(0))) : EmptyList.INSTANCE;
	}

	public static Set toSet(ArrayList list) {
		int size = list.size();
		if (size != 0) {
			if (size != 1) {
				// Two or more elements go into a LinkedHashSet sized by MapBuilder.mapCapacity,
				// which keeps the list's order and drops duplicates.
				LinkedHashSet set = new LinkedHashSet(MapBuilder.mapCapacity(list.size()));
				addAllTo(list, set);
				return set;
			}
			return Collections.singleton(list.get(0));
		}
		return EmptySet.INSTANCE;
	}
}
