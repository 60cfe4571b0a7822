/*
 * Builds the screen for factory kind 20: create returns a new ListScreen3 on the given context,
 * and every variant, out-of-range ones included, gives the same screen type.
 */
package unnamed;

public final class DefaultFactory extends TypedRecord2 {
   public final byte variant;

   public DefaultFactory(byte variant) {
      super((byte)20);
      this.variant = variant;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      switch (this.variant) {
         case 0:
            return new ListScreen3(context);
         case 1:
            return new ListScreen3(context);
         default:
            return new ListScreen3(context);
      }
   }
}
