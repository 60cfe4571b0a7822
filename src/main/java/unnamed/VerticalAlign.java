package unnamed;

/** Vertical alignment */
public enum VerticalAlign {
	TOP, MIDDLE, BOTTOM,
	/** Fill the entire available vertical space */
	FILL_Y
}
