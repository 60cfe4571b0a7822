package unnamed;

/**
 * A {@link StateContract} with a timer and a repeat counter.
 */
public final class TimedEffectState implements StateContract {
  public Climate target;
  public boolean active;
  public byte timer;
  public byte repeats;
  /**
   * The province weather under the names the tile panel, the map and the output rules read: the
   * climate (target), the temperature (timer; level, which the harvest ranges check) and the
   * groundwater percent (repeats; grade). Every write of target, timer and repeats sets them too.
   */
  public Climate climate;
  public byte temperature;
  public byte level;
  public byte groundwater;
  public byte grade;
  public static final TypedCodec DEFAULT = new TypedCodec((byte) 8);

  /**
   * @return whether repeats are left and the timer has gone below zero
   */
  public final boolean isRetrying() {
    // Retrying needs a timer below zero; isExpired also accepts zero.
    return repeats > 0 && timer < 0;
  }

  /**
   * Whether the province's weather is falling below freezing: active (precipitation) with the
   * temperature (timer) under zero. The map's ambient sound counts such provinces apart from
   * those where it falls at zero or above.
   */
  public final boolean isPending() {
    return active && timer < 0;
  }

  /**
   * @return whether the state is active and the timer has run out
   */
  public final boolean isExpired() {
    // The repeat count does not affect expiry.
    return active && timer <= 0;
  }
}
