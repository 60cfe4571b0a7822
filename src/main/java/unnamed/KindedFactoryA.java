/*
 * Creates a LoginPanel for the given context under type code 21; every kind value yields the same
 * panel type.
 */
package unnamed;

public final class KindedFactoryA extends TypedRecord2 {
   public final byte kind23;

   public KindedFactoryA(byte kind) {
      super((byte) 21);
      this.kind23 = kind;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      switch(this.kind23) {
      case 0:
         return new LoginPanel(context);
      default:
         return new LoginPanel(context);
      }
   }
}
