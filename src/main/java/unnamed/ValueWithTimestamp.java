/*
 * An immutable pair of a TimeUnitValue and a long timestamp. Its TagSerializer of kind 24 is
 * exposed as both pairStyle and CODEC.
 */
package unnamed;

public final class ValueWithTimestamp {

   public static final TagSerializer pairStyle;
   public final TimeUnitValue value;
   public final long timestamp;


   static {
      pairStyle = new TagSerializer((byte)24);
   }
   public static final TagSerializer CODEC = pairStyle;

   public ValueWithTimestamp(TimeUnitValue value, long timestamp) {
      this.value = value;
      this.timestamp = timestamp;
   }
}
