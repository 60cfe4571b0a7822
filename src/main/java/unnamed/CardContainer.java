package unnamed;

/**
 * The text column of a product card (CardPanel.I). The list fills the card's texts and its buy
 * label text (CardPanel.buyText), then refreshes the column: the buy label takes buyText and the column is laid
 * out again for the new texts.
 */
public final class CardContainer extends BoxLayoutPanel {
	public final CardPanel card;

	/** The last line of the column: the buy label. */
	public final Label buyLabel;

	public CardContainer(CardPanel card) {
		super(Orientation.VERTICAL, 2);
		this.card = card;
		this.buyLabel = new Label("");
	}

	public final void refresh() {
		this.buyLabel.setText(this.card.buyText);
		requestLayout();
	}
}
