package unnamed;

/**
 * The sponsorship of an event (its prize pot, PurchaseCart, which the game options carry as
 * their sponsorship), under the name the event settings form reads the prize amounts by.
 */
public final class Sponsorship {
	/** The prize amounts a sponsor can pick, in the order the prize pickers list them. */
	public static final int[] AMOUNT_STEPS = PurchaseCart.AMOUNT_STEPS;

	private Sponsorship() {
	}
}
