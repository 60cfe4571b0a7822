package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 A read-only iterator that maps each element of the source through the owner's converter.
 */
public final class MappingIterator implements Iterator, KMappedMarker {

	public final IterableSource owner;

	public final Iterator iterator;

	public MappingIterator(IterableSource owner) {
		this.owner    = owner;
		// The owner's source must be an IterableSource2. The iterator is taken once here, so
		// replacing owner.source later is not seen.
		this.iterator = ((IterableSource2) owner.source).iterator();
	}

	/** {@inheritDoc} */
	@Override public final boolean hasNext() {
		return iterator.hasNext();
	}

	/** {@inheritDoc} */
	@Override public final Object next() {
		// The converter runs lazily, once per call, on the next source element.
		return ((Invoker) owner.converter).invoke(iterator.next());
	}

	@Override public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
