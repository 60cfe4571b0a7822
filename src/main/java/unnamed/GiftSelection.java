package unnamed;

/**
 * What a gift window is spending coins on: the product picked (a SkuItem) and the purchase flow it
 * was picked in. GiftPanel.selection holds one; its spend field (TaggedTask tag 21) reads both to
 * ask for the coin-spend confirmation. A null controller means no purchase flow: nothing is asked.
 */
public final class GiftSelection {
	/** The purchase flow the product came from; null until the flow hands it over. */
	public ScreenSlot controller;
	/** The product being gifted. */
	public SkuItem selected;

	public GiftSelection() {
	}

	public GiftSelection(ScreenSlot controller, SkuItem selected) {
		this.controller = controller;
		this.selected = selected;
	}
}
