/*
 * A factory that passes 0 to its base and builds a GameFilterPanel from the resolver and the
 * stored tile layout.
 */
package unnamed;

public final class NodeViewFactory extends TypeSelector {
   public final TileLayout source;

   public NodeViewFactory(TileLayout source) {
      super((byte)0);
      this.source = source;
   }

   @Override
   public DelegatingWrapper create(Context4 resolver) {
      return new GameFilterPanel(resolver, this.source);
   }
}
