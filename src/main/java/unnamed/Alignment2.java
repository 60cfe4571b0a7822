package unnamed;

/** Horizontal alignment */
public enum Alignment2 {
	/**
	 * The first three values have text equivalents; FILL_X does not.
	 */
	LEFT, CENTER, RIGHT,
	/** Fill the entire available horizontal space */
	FILL_X
}
