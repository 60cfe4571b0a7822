/*
 * Creates a FilenameDialog for the given context under type code 4; every kind value yields the
 * same dialog type.
 */
package unnamed;

public final class KindedFactoryB extends ByteCodedType {
   public final byte kind;

   public KindedFactoryB(byte kind) {
      super((byte) 4);
      this.kind = kind;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      switch(this.kind) {
      case 0:
         return new FilenameDialog(context);
      default:
         return new FilenameDialog(context);
      }
   }
}
