/*
 * Supplies the object that creates handlers: create returns a new TextPanel for the given
 * resolver. Both constructors register under the same type byte and differ only in variant.
 */
package unnamed;

public final class RequestFactory
   extends TypeProvider2
{
   /**
    * Set to 0 by the constructor that takes segments and to 1 by the no-argument one.
    */
   public final byte variant;

   public RequestFactory(GridSegments segments) {
      super((byte)15);
      this.variant = 0;
   }

   public RequestFactory() {
      super((byte)15);
      this.variant = 1;
   }

   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      // both variants build the same handler
      switch(this.variant) {
    case 0: {
    TextPanel handler = new TextPanel(resolver);
    return handler;
}
default: {
    TextPanel handler = new TextPanel(resolver);
    return handler;
}
}
}
}
