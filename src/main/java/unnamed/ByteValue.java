package unnamed;

/**
 * Byte wrapper with a shared instance for each of the 256 byte values.
 */
public final class ByteValue implements Comparable {
  public static final ByteValue[] CACHE = new ByteValue[256];
  public static final ByteValue[] VALUES = CACHE;
  public static final ByteValue ZERO;

  static {
    for (var i = 0; i < 256; i++) CACHE[i] = new ByteValue((byte) i);
    ZERO = CACHE[0];
  }

  public final byte value;

  /**
   * The same byte, under the name the user rows index the kind labels by (EntityRowBinder reads
   * TypeLabels.NAMES[uuid.kind().ordinal], as ComparableValueBox.getKind indexes UserType.VALUES
   * with the variant's value).
   */
  public final byte ordinal;

  public ByteValue(byte value) {
    this.value = value;
    this.ordinal = value;
  }

  @Override
  public final int compareTo(Object other) {
    // Null and non-ByteValue arguments both sort after this value. The comparison is signed, so
    // (byte)0x80 is less than 0.
    if (other == null) return -1;
    if (other instanceof ByteValue) {
      var otherValue = ((ByteValue) other).value;
      return value > otherValue ? 1 : otherValue > value ? -1 : 0;
    }
    return -1;
  }

  @Override
  public final boolean equals(Object other) {
    return other != null && other instanceof ByteValue && value == ((ByteValue) other).value;
  }

  @Override
  public final int hashCode() {
    return value;
  }

  @Override
  public final String toString() {
    int unsigned = value & 255;
    // OR-ing in 256 forces three hex digits, and dropping the first keeps two zero-padded ones,
    // e.g. 10 gives "0a".
    String hex = Integer.toHexString(unsigned | 256);
    return hex.substring(1);
  }
}
