/*
 * Two sort keys, TIME and NAME, with a codec of kind 6 and a factory of kind 17 attached; ALL and
 * VALUES are the same cached array.
 */
package unnamed;

public enum SortKey2 {
   TIME,
   NAME;

   public static final TypeCodec2 CODEC = new TypeCodec2((byte) 6);
   public static final SortKey2[] VALUES = values();
   public static final SortKey2[] ALL = VALUES;
   public static final TypedCodec2 FACTORY = new TypedCodec2((byte) 17);

   SortKey2() {
   }
}
