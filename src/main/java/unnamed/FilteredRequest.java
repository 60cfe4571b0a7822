/*
 * Comparable holder whose value pairs a marker with a texture. One codec of code 28 is shared
 * under two names.
 */
package unnamed;

public final class FilteredRequest extends ComparableHolder2 {
   public FilteredRequest(MarkerValue marker, MapTexture texture) {
      super(new SortablePair(marker, texture));
   }
   public static final TypedCodec3 CODEC = new TypedCodec3((byte)28);
   public static final TypedCodec3 INSTANCE = CODEC;
}
