package unnamed;

/**
 * Holds the flush timings of the current platform context, as FileLoggerSlot holds its file
 * logger.
 */
public abstract class FlushTimingsSlot {
    public static final DataHolder instance = new DataHolder();

    /** The timings set in the slot, or null when none is. */
    public static FlushTimings current() {
        return (FlushTimings) instance.get();
    }
}
