package unnamed;

/**
 * The coin price row of a product card (CardPanel.K): the coin price label on one line. The list
 * hides the row where the product cannot be bought with coins.
 */
public final class RowView extends BoxLayoutPanel {
	public RowView(Content label) {
		super(Orientation.HORIZONTAL, 4);
		addChild(label, false);
	}
}
