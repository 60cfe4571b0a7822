/*
 * Holds an immutable start and end time as two long values.
 */
package unnamed;

public final class TimeRange {
	public final long end;
	public final long start;

	public TimeRange(long start, long end) {
		this.start = start;
		this.end = end;
	}
}
