/*
 * Creates a CommPanel for the given port with no second argument; id goes to TypeProvider.
 */
package unnamed;

public final class HandlerFactory4 extends TypeProvider {

   @Override
   public final DelegatingWrapper create(final Context4 port) {
      return new CommPanel(port, null);
   }
   
   public HandlerFactory4(final byte id) {
      super(id);
   }
}
