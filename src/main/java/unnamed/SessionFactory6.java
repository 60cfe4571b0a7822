/*
 * Passes type code 1 to its base, and create builds a new EffectsPanel from the resolver and the
 * stored source provider.
 */
package unnamed;

public final class SessionFactory6 extends ByteCodedType {

   public final TileLayout sourceProvider;


   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      return new EffectsPanel(resolver, this.sourceProvider);
   }

   public SessionFactory6(TileLayout sourceProvider) {
      super((byte)1);
      this.sourceProvider = sourceProvider;
   }
}
