package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator of a filtering sequence: yields the source elements for which the owner's converter
 * answers Boolean.TRUE. State -1 means not yet looked ahead, 0 means ended, 1 means a value is ready.
 */
public final class SetIterator implements Iterator, KMappedMarker {
   public final IterableSource owner;

   public final Iterator iterator;

   public int state = -1;

   public Object current;

   public SetIterator(IterableSource owner) {
      this.owner = owner;
      this.iterator = ((IterableSource2) owner.source).iterator();
   }

   public final void advance() {
      while (this.iterator.hasNext()) {
         Object item = this.iterator.next();
         if (Boolean.TRUE.equals(this.owner.converter.invoke(item))) {
            this.current = item;
            this.state = 1;
            return;
         }
      }

      this.state = 0;
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.advance();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.advance();
      }

      if (this.state == 0) {
         ExceptionHelper.throwEmpty();
         return null;
      }

      Object item = this.current;
      this.current = null;
      this.state = -1;
      return item;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
