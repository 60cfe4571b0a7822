package unnamed;

public interface TimeSource {
    /** The system clock, as the timed tasks read it by default. */
    TimeSource DEFAULT = Clock::currentMillis;

    /**
     * Current time in milliseconds, as used for time comparisons.
     */
    long getTimeMillis();
}
