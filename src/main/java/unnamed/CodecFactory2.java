/*
 * Builds a BlankPanel of kind 9 for the given context; typeCode 0 and every other code take the
 * same path, so the result does not depend on it.
 */
package unnamed;

public final class CodecFactory2 extends TypeProvider {
   public final byte typeCode;

   public CodecFactory2(byte typeCode) {
      super((byte)8);
      this.typeCode = typeCode;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      Object handle;
      switch(this.typeCode) {
      default:
         handle = new BlankPanel(context, (byte)9);
         break;
      case 0:
         handle = new BlankPanel(context, (byte)9);
      }

      return (DelegatingWrapper)handle;
   }
}
