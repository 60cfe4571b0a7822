/*
 * Byte-coded type whose create returns a new SummaryPanel built with null for its other arguments.
 */
package unnamed;

public final class DelegatingWrapperFactory extends ByteCodedType {
   @Override
   public final DelegatingWrapper create(Context4 ctx) {
      return new SummaryPanel(ctx, null, null);
   }

   public DelegatingWrapperFactory(byte b) {
      super(b);
   }
}
