package unnamed;

/**
 * SortedEntry that holds a Comparable value.
 */
public final class ComparableBox extends SortedEntry {

	// --- constructors --- //

	public ComparableBox(Comparable value) {
		super(value);
	}

}
