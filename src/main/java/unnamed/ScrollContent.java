package unnamed;

/**
 * The content of a dropdown button as its label layout shifts it (AlignedLabelLayout.playAndShift):
 * how far it is scrolled to the left, which the list model takes as its negative limit.
 */
public class ScrollContent {
	/** The horizontal scroll offset, in pixels. */
	public int scrollX;
}
