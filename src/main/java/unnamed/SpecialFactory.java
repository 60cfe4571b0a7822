/*
 * Creates a MatchOptionsPanel for a context under type code 7, passing along the tile layout given
 * at construction.
 */
package unnamed;

public final class SpecialFactory extends TypeSelector {
   public final TileLayout source;

   public SpecialFactory(TileLayout source) {
      super((byte) 7);
      this.source = source;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      return new MatchOptionsPanel(context, this.source);
   }
}
