/*
 * Selector with type code 25 that builds a MapScreen2 over the resolver. Both switch branches
 * build the same screen, whatever the mode.
 */
package unnamed;

public final class ModelFactory4 extends TypeSelector {
   public ModelFactory4(byte mode) {
      super((byte)25);
      this.mode = mode;
   }
   public final byte mode;
   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      switch(this.mode) {
      case 0:
         return new MapScreen2(resolver);
      default:
         return new MapScreen2(resolver);
      }
   }
}
