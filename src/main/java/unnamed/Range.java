package unnamed;

/**
 * start, end and node are plain mutable fields. No ordering between start and end is checked here.
 */
public final class Range {
	public int start;
	public int end;
	public SlotRect node;

	/** A range with start and end 0 and no node. */
	public static Range empty() {
		return new Range();
	}
}
