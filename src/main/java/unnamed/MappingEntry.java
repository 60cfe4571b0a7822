package unnamed;

/**
 * Pair of album keys with an extra marker, plus a shared empty entry.
 */
public final class MappingEntry {
  public static final EmptyEntry EMPTY = new EmptyEntry((byte)0);
  public TimeUnitValue first;
  public TimeUnitValue second;
  public Marker extra;
  /** The exchange rate from the first currency to the second (price * numerator / denominator). */
  public Fraction rate;
}
