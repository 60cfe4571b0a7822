package unnamed;

/**
 * Predicate over one element, chosen by kind: 12 answers whether the element is not null.
 */
public final class StringEntry implements Invoker {
   public final byte kind;

   public StringEntry(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object element) {
      switch (this.kind) {
         case 12:
            return Boolean.valueOf(element != null);
         default:
            throw new IllegalStateException("Unknown predicate kind " + this.kind);
      }
   }
}
