/*
 * Holds three timestamps, start, end and last, with no logic of its own.
 */
package unnamed;

public final class TimestampSet {

    public long start;
    public long end;
    public long last;
}
