package unnamed;

/**
 * An adapter class to use a {@link TurnInfoPanel} as a {@link TimeSource}.
 */
public final class ClockAdapter implements TimeSource {
  @Override
  public final long getTimeMillis() {
    // Elapsed time is read again from the panel's timer on every call, with no caching.
    return clock.getPlatformClock().elapsedMillis();
  }

  /**
   * The encapsulated instance of {@link TurnInfoPanel}.
   */
  public final TurnInfoPanel clock;

  public ClockAdapter(final TurnInfoPanel clock) {
    this.clock = clock;
  }
}
