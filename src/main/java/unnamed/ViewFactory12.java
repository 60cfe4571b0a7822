/*
 * Type provider created with type byte 13 that builds a ScreenView: variant 0 wraps the given
 * context, and any other variant uses the shared MarkupText dictionary.
 */
package unnamed;

public final class ViewFactory12 extends TypeProvider2 {
   public final byte variant;

   public ViewFactory12(byte var1) {
      super((byte) 13);
      this.variant = var1;
   }

   @Override
   public final DelegatingWrapper create(Context4 var1) {
      switch (this.variant) {
         case 0:
            return new ScreenView(var1);
         default:
            return new ScreenView(MarkupText.dictionary);
      }
   }
}
