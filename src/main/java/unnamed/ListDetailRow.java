package unnamed;

/**
 * The content row of a list-and-detail screen (SelectionPanel2.content): the scrolling list and
 * the detail frame side by side; a narrow layout hides one of the two.
 */
public final class ListDetailRow extends BoxLayoutPanel {
	/** The screen whose content this row is. */
	public final CoinsScreenBase screen;

	public ListDetailRow(CoinsScreenBase screen) {
		super(Orientation.HORIZONTAL);
		this.screen = screen;
	}
}
