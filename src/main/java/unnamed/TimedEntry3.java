/*
 * Immutable pairing of a ScoreValue with a timestamp; codec and CODEC are the same serializer,
 * with tag 29.
 */
package unnamed;

public final class TimedEntry3 {
   public final ScoreValue value;
   public final long timestamp;
   public static final TagSerializer codec = new TagSerializer((byte)29);
   public static final TagSerializer CODEC = codec;

   public TimedEntry3(ScoreValue value, long timestamp) {
      this.value = value;
      this.timestamp = timestamp;
   }
}
