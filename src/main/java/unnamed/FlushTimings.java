package unnamed;

/**
 * The flush timings of the logging set up by AppHelpers.initLogging, in milliseconds (2000 and
 * 5000 on desktop, 0 elsewhere); FlushTimingsSlot holds them and hands them to the composite
 * logger.
 */
public final class FlushTimings extends Logger2 {
    public final int delay;
    public final int maxDelay;

    public FlushTimings(int delay, int maxDelay) {
        this.delay = delay;
        this.maxDelay = maxDelay;
    }
}
