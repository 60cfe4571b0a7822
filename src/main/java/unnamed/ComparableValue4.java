/*
 * Wraps a Comparable value and shares one static ORDER codec across instances.
 */
package unnamed;

public final class ComparableValue4 extends ComparableHolder2 {
   public ComparableValue4(final Comparable value) {
      super(value);
   }

   public static final TypeCodec3 ORDER = new TypeCodec3((byte) 6);
}
