package unnamed;

/**
 * The coin price of a product card (CardPanel.L), for example "250 Coins"; empty where the product
 * has no coin price.
 */
public final class PriceLabel extends Label {
	public PriceLabel() {
		super("");
	}
}
