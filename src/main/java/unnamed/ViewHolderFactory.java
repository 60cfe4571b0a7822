/*
 * A byte-coded type whose create builds a LayerToolbar on the given view group, with null as its
 * second argument.
 */
package unnamed;

public final class ViewHolderFactory extends ByteCodedType {
   @Override
   public final DelegatingWrapper create(Context4 viewGroup) {
      return new LayerToolbar(viewGroup, null);
   }

   public ViewHolderFactory(byte code) {
      super(code);
   }
}
