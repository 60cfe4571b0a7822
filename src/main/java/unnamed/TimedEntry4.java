/*
 * Pairs a time unit value with a timestamp; of fills both fields on a new instance.
 */
package unnamed;

public final class TimedEntry4 {
    public long timestamp;
    public TimeUnitValue source;

    public static TimedEntry4 of(TimeUnitValue source, long timestamp) {
        TimedEntry4 timedEntry4 = new TimedEntry4();
        timedEntry4.source = source;
        timedEntry4.timestamp = timestamp;
        return timedEntry4;
    }
}
