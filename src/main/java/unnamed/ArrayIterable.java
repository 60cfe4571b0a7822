/*
 * Wraps one source as an iterable whose iterator depends on kind: 0 iterates an IntRange, 1 asks
 * UiFactory to wrap a BinaryInvoker, any other kind returns the source itself.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements IterableSource2 {
   public final byte kind;

   public final Object source;

   public ArrayIterable(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      switch(this.kind) {
      case 0:
         return ((IntRange) this.source).iterator();
      case 1:
         return UiFactory.createWrapperPanel((BinaryInvoker) this.source);
      default:
         return (Iterator) this.source;
      }
   }
}
