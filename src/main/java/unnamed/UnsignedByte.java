package unnamed;

/**
 * Comparable int wrapper; values 0 to 255 are cached.
 */
public final class UnsignedByte implements Comparable {
  public static final ActionType CODEC = new ActionType((byte) 16);
  public static final ActionType CACHE_KEY = CODEC;
  public static final ActionType SERIALIZER = CODEC;
  public static final ActionType DEFAULT_SERIALIZER = CODEC;
  public static final ActionType codec = CODEC;
  public static final ActionType current = CODEC;
  /**
   * Values 0 to 255 are shared instances, so identity comparison works only in that range; use
   * equals elsewhere.
   */
  public static final UnsignedByte[] CACHE = new UnsignedByte[256];
  public final int value;
  /** The same number, under the name the node index table (SpriteStatsCache) keys provinces by. */
  public final int id;
  /** The same number, under the name the settlement code compares a building's kind by (kind 3 keeps its cooldown). */
  public final int type;
  /** The number as text (toString), under the name the map check names a province's id by in its messages. */
  public final String name;

  static {
    for (int i = 0; i < 256; i++) {
      CACHE[i] = new UnsignedByte(i);
    }
  }

  public UnsignedByte(int value) {
    this.value = value;
    this.id = value;
    this.type = value;
    this.name = NumberText.format(value);
  }

  public static UnsignedByte valueOf(int i) {
    if (i >= 0 && i < 256) {
      return CACHE[i];
    }
    return new UnsignedByte(i);
  }

  public static UnsignedByte of(int i) {
    return valueOf(i);
  }

  public final boolean isGreaterThan(UnsignedByte other) {
    return value > other.value;
  }

  public final boolean isBefore(UnsignedByte other) {
    return value < other.value;
  }

  public final boolean matches(UnsignedByte other) {
    return equals(other);
  }

  @Override
  public final int compareTo(Object o) {
    // Null and non-UnsignedByte objects sort as greater than this one, so compareTo is not symmetric
    // for mixed types.
    if (o == null) {
      return -1;
    }
    if (o instanceof UnsignedByte) {
      int otherValue = ((UnsignedByte) o).value;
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
    if (o instanceof UnsignedByte) {
      UnsignedByte other = (UnsignedByte) o;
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
