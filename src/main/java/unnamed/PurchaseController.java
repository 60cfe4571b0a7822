package unnamed;

/**
 * One coin purchase flow: the products screen it runs on (refreshed after coins are spent, its
 * coin prices change) and the table of price ratios per album (a Holder4) that turns a product's
 * price into the number of coins asked for.
 */
public final class PurchaseController {
	/** The products screen (a ProductSelectionScreen). */
	public final Object screen;
	/** The price ratios per album (a Holder4). */
	public final Object prices;

	public PurchaseController(Object screen, Object prices) {
		this.screen = screen;
		this.prices = prices;
	}
}
