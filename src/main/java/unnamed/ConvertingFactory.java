/*
 * Factory with type code 3 that builds a ProfileMenuView over the given resolver. The mode is
 * stored, but both switch branches build the same view.
 */
package unnamed;

public final class ConvertingFactory extends TypeProvider {
   public ConvertingFactory(byte mode) {
      super((byte)3);
      this.mode = mode;
   }
   public final byte mode;
   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      switch(this.mode) {
      case 0:
         return new ProfileMenuView(resolver);
      default:
         return new ProfileMenuView(resolver);
      }
   }
}
