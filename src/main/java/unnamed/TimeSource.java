package unnamed;

public interface TimeSource {

    /**
     * Current time in milliseconds, as used for time comparisons.
     */
    long getTimeMillis();
}
