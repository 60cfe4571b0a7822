/*
 * A shared iterable whose iterator is the shared empty iterator; INSTANCE and EMPTY are one
 * object.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements IterableSource2 {

	public static final EmptyIterable INSTANCE = new EmptyIterable();
	public static final EmptyIterable EMPTY = INSTANCE;

	@Override
	public final Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}
}
