package unnamed;

public final class DelegatingWrapperFactory extends ByteCodedType {
   @Override
   public final DelegatingWrapper create(Context4 ctx) {
      return new ContextBoundWrapper(ctx, null, null);
   }

   public DelegatingWrapperFactory(byte b) {
      super(b);
   }
}
