package unnamed;

/**
 * Comparable int wrapper; values 0 to 255 are cached.
 */
public final class IntValue implements Comparable {
  public static final ValueCodec CODEC = new ValueCodec((byte) 16);
  /**
   * Values 0 to 255 are shared instances, so identity comparison works only in that range; use
   * equals elsewhere.
   */
  public static final IntValue[] CACHE = new IntValue[256];
  public final int value;

  static {
    for (int i = 0; i < 256; i++) {
      CACHE[i] = new IntValue(i);
    }
  }

  public IntValue(int value) {
    this.value = value;
  }

  public static IntValue valueOf(int i) {
    if (i >= 0 && i < 256) {
      return CACHE[i];
    }
    return new IntValue(i);
  }

  public final boolean isGreaterThan(IntValue other) {
    return value > other.value;
  }

  @Override
  public final int compareTo(Object o) {
    // Null and non-IntValue objects sort as greater than this one, so compareTo is not symmetric
    // for mixed types.
    if (o == null) {
      return -1;
    }
    if (o instanceof IntValue) {
      int otherValue = ((IntValue) o).value;
      int ownValue = this.value;
      if (ownValue > otherValue) {
        return 1;
      }
      if (otherValue > ownValue) {
        return -1;
      }
      return 0;
    }
    return -1;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof IntValue) {
      IntValue other = (IntValue) o;
      if (value == other.value) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is the value itself, which is consistent with equals.
    return value;
  }

  @Override
  public final String toString() {
    return NumberText.format(value);
  }
}
