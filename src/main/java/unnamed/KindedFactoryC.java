/*
 * Creates a ColorSettingsScreen for the given context under type code 12; every kind value yields
 * the same screen type.
 */
package unnamed;

public final class KindedFactoryC extends TypedRecord2 {
   public final byte kind24;

   public KindedFactoryC(byte kind) {
      super((byte) 12);
      this.kind24 = kind;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      switch(this.kind24) {
      case 0:
         return new ColorSettingsScreen(context);
      default:
         return new ColorSettingsScreen(context);
      }
   }
}
