package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The shared set with no elements that SetUtils.setOf returns for no arguments; it can't be
 * changed.
 */
public final class EmptyElementSet extends AbstractSet {
	public static final EmptyElementSet INSTANCE = new EmptyElementSet();

	private EmptyElementSet() {
	}

	@Override
	public Iterator iterator() {
		return Collections.emptyIterator();
	}

	@Override
	public int size() {
		return 0;
	}
}
