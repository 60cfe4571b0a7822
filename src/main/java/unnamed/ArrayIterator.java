/*
 * Read-only iterator over an Object array, walking it front to back with a cursor index.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator implements Iterator, KMappedMarker {
  /**
   * Position of the next element; it equals items.length once the iterator is exhausted.
   */
  public int index;
  public final Object[] items;

  public ArrayIterator(Object[] items) {
    super();
    this.items = items;
  }

  /** Iterates the array that the sequence holds as its source. */
  public ArrayIterator(IterableSource sequence) {
    this((Object[]) sequence.source);
  }

  public final boolean hasNext() {
    return this.index < this.items.length;
  }

  public final Object next() {
    try {
      return this.items[this.index++];
    } catch (ArrayIndexOutOfBoundsException e) {
      // The post-increment ran before the access failed, so this restores index to the array
      // length before rethrowing as a no-such-element error.
      --this.index;
      ExceptionHelper.throwNoSuchElementWith(e.getMessage());
      return null;
    }
  }

  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
