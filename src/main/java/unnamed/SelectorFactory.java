/*
 * Creates a Panel2 of variant 0 for the given context under type code 5; every kind value yields
 * the same panel.
 */
package unnamed;

public final class SelectorFactory extends TypeProvider {
   public final byte kind;

   public SelectorFactory(byte kind) {
      super((byte) 5);
      this.kind = kind;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      switch(this.kind) {
      case 0:
         return new Panel2(context, (byte) 0);
      default:
         return new Panel2(context, (byte) 0);
      }
   }
}
