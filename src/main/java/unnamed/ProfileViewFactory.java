/*
 * A factory that passes 24 to its base and builds a CommunityMenu from the resolver and the stored
 * play time layer.
 */
package unnamed;

public final class ProfileViewFactory extends TypeProvider {
   public final PlayTimeLayer source;

   public ProfileViewFactory(PlayTimeLayer source) {
      super((byte)24);
      this.source = source;
   }

   @Override
   public DelegatingWrapper create(Context4 resolver) {
      return new CommunityMenu(resolver, this.source);
   }
}
