/*
 * A factory that passes 26 to its base and, on each create, builds a new SummaryPanel from the
 * resolver plus the stored GridLayoutBuilder and GridSegments.
 */
package unnamed;

public final class BattleScreenFactory extends ByteCodedType {
   public final GridLayoutBuilder source;
   public final GridSegments width;

   public BattleScreenFactory(GridLayoutBuilder source, GridSegments width) {
      super((byte)26);
      this.source = source;
      this.width = width;
   }

   @Override
   public DelegatingWrapper create(Context4 resolver) {
      return new SummaryPanel(resolver, this.source, this.width);
   }
}
