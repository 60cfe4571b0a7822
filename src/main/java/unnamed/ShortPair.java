package unnamed;

/**
 * Holds two values narrowed to 16 bits.
 */
public final class ShortPair {

  public final short first;

  public final short second;

  /**
   * Arguments are cast to short, so values outside -32768..32767 wrap; 40000 becomes -25536.
   */
  public ShortPair(int first, int second) {
    this.first = (short) first;
    this.second = (short) second;
  }

  /**
   * A single value handed out as an object: the menu items give their state's ordinal this way
   * (ActionItem.getValue), so two items compare equal when their states do.
   */
  public static Integer of(int value) {
    return Integer.valueOf(value);
  }
}
