/*
 * Factory with type code 11 that builds a TutorialSelectionPanel from the resolver and the grid
 * builder it was given.
 */
package unnamed;

public final class ItemViewFactory extends ByteCodedType {
   public ItemViewFactory(GridLayoutBuilder itemSource) {
      super((byte)11);
      this.itemSource = itemSource;
   }
   public final GridLayoutBuilder itemSource;
   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      return new TutorialSelectionPanel(resolver, this.itemSource);
   }
}
