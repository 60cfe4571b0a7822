package unnamed;

/** Visibility state values for {@link Content#getVisibility()}. */
public enum Visibility {
	VISIBLE,
	INVISIBLE,
	INVISIBLE_GONE;

	static {
		// Calls values() once while the class initialises.
		values();
	}
}
