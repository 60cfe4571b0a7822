/*
 * A TypeProvider, built with the constant 4, that makes a RemoveContentPanel3 for each resolver
 * and passes it the GridLayoutBuilder the factory holds.
 */
package unnamed;

public final class DecodingFactory extends TypeProvider {
   public final GridLayoutBuilder source;

   public DecodingFactory(GridLayoutBuilder source) {
      super((byte)4);
      this.source = source;
   }

   public final DelegatingWrapper create(Context4 resolver) {
      return new RemoveContentPanel3(resolver, this.source);
   }
}
