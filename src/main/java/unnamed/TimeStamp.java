/*
 * Pairs a time in milliseconds with a ContextKey that formats it. toString and toText both return
 * the same text as formatTime.
 */
package unnamed;

final public class TimeStamp {
  final static public TypedCodec3 FORMATTER = new TypedCodec3((byte) 20);
  final static public TypedCodec3 CODEC = FORMATTER;

  public final String formatTime() {
    return format.format(millis, true);
  }

  public final ContextKey format;
  public long millis;

  public TimeStamp(ContextKey format, long ms) {
    this.format = format;
    millis = ms;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != null && (o instanceof TimeStamp)) {
      TimeStamp time = (TimeStamp) o;
      return (format.equals(time.format) && millis == time.millis);
    }
    else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Uses the same two fields as equals, so equal stamps hash alike. Only the low 32 bits of
    // millis enter the hash.
    return format.hashCode() ^ (int) millis;
  }

  /** The formatted amount, as the purchase button shows a price. */
  public final String toText() {
    return formatTime();
  }

  @Override
  public final String toString() {
    return formatTime();
  }
}
