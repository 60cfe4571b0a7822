/*
 * Creates a SessionChannel for the given resolver, passing null as its second argument.
 */
package unnamed;

public final class DialogFactory2 extends TypeProvider4 {
   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      return new SessionChannel(resolver, null);
   }

   public DialogFactory2(byte variant) {
      super(variant);
   }
}
