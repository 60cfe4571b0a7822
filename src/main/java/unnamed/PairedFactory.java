/*
 * A factory, built with the constant 19, that makes a RemoveContentDialog for each resolver and
 * passes it the held GridLayoutBuilder and SplitPair.
 */
package unnamed;

public final class PairedFactory extends TypedRecord2 {
   public final GridLayoutBuilder source;
   public final SplitPair style;

   public PairedFactory(GridLayoutBuilder source, SplitPair style) {
      super((byte)19);
      this.source = source;
      this.style = style;
   }

   public final DelegatingWrapper create(Context4 resolver) {
      return new RemoveContentDialog(resolver, this.source, this.style);
   }
}
