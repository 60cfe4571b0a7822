package unnamed;

/**
 * Factory with type code 13 that builds a TextPanel over the source.
 */
public final class ProcessorFactory2 extends ByteCodedType {

   public final GridSegments source;


   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      return new TextPanel(resolver, this.source);
   }

   public ProcessorFactory2(GridSegments source) {
      super((byte)13);
      this.source = source;
   }
}
