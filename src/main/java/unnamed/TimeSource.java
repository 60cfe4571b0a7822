package unnamed;

public interface TimeSource {
    /** The system clock, as the timed tasks read it by default. */
    TimeSource DEFAULT = Clock::currentMillis;

    /**
     * Current time in milliseconds, as used for time comparisons.
     */
    long getTimeMillis();

    /**
     * Brings the time up to date before a timed read (TimerLabel reads a download's progress after
     * it): the system clock reads the time anew at each call, so this only returns it (plainest).
     */
    static long update() {
        return Clock.currentMillis();
    }
}
