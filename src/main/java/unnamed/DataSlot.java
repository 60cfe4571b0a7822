package unnamed;

/**
 * Fields packed into a bit set, each with its width in bits.
 */
public enum DataSlot {
  SNOWY(2),
  POS_TERRITORY(2),
  OWN_COMMANDER(2),
  MOV_DIRECTION(8),
  MOV_ANIMATION(3),
  ARM_FORTIFIED(2),
  ARM_DESTROYED(10),
  LARGENESS(10);

  /**
   * Cached once so callers avoid copying values() every time.
   */
  public static final DataSlot[] VALUES = values();
  public final byte bitWidth;
  /** The number of values the aspect takes; the frame selector strides its frame index by it. */
  public final byte count;
  
  DataSlot(int bits) {
    this.bitWidth = (byte) bits;
    this.count = (byte) bits;
  }
}
