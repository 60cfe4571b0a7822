/*
 * A ComparableHolder2 that passes its Comparable up and exposes a TypedRecordCodec built with byte
 * 16.
 */
package unnamed;

public final class ComparableValue3 extends ComparableHolder2 {
   public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte)16);

   public ComparableValue3(Comparable comparable) {
      super(comparable);
   }
}
