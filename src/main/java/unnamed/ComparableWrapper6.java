package unnamed;

/**
 * A convenience class wrapping any {@code Comparable} objects.
 */
public final class ComparableWrapper6 extends SortedEntry {

	/**
	 * Wraps the value so that it is ordered by its own compareTo.
	 */
	public ComparableWrapper6(Comparable v) {
		super(v);
	}
}
