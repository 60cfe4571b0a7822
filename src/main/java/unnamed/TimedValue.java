/*
 * Mutable record pairing a PlayerState with a long timestamp and an int count, plus a shared codec
 * constant.
 */
package unnamed;

public final class TimedValue {
   public static final TaggedValueCodec2 DEFAULT_CONFIG = new TaggedValueCodec2((byte) 17);
   public PlayerState value;
   public long timestamp;
   public int count;
}
