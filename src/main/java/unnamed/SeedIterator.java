/*
 * Iterates a generated sequence: the first item is the source's target, each later item is the
 * converter applied to the previous one, and a null result ends the sequence.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SeedIterator implements Iterator, KMappedMarker {
   /**
    * -2 means nothing fetched yet, -1 means the current item was consumed, 0 means ended, and 1
    * means an item is ready.
    */
   public int state;

   public Object current;

   public final IterableSource sequence;

   public SeedIterator(IterableSource sequence) {
      this.sequence = sequence;
      this.state = -2;
   }

   public final void advance() {
      Object next;
      if (this.state == -2) {
         next = ((CredentialLambdaSupplier) this.sequence.source).target;
      } else {
         Invoker converter = (Invoker) this.sequence.converter;
         next = converter.invoke(this.current);
      }

      this.current = next;
      // A null item ends iteration and is never returned.
      this.state = next == null ? 0 : 1;
   }

   @Override
   public final boolean hasNext() {
      if (this.state < 0) {
         this.advance();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state < 0) {
         this.advance();
      }

      if (this.state != 0) {
         Object item = this.current;
         this.state = -1;
         return item;
      } else {
         ExceptionHelper.throwEmpty();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
