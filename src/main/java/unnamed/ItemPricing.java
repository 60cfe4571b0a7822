package unnamed;

/**
 * The price of a sale item as the payment form's purchase button shows it (TaggedCallback3 kind 2):
 * the item's price (ItemState.info) after its discount (ItemState.owner, TimedScale.apply), for a
 * number of items. Display only; what is charged is the payment's own business.
 */
public final class ItemPricing {
	public final ItemState item;

	public ItemPricing(ItemState item) {
		this.item = item;
	}

	/** The discounted unit price times the quantity, in the price's own currency. */
	public final TimeStamp priceFor(int quantity) {
		TimeStamp price = this.item.info;
		TimedScale discount = this.item.owner;
		TimeStamp unit = discount != null ? discount.apply(price) : price;
		return new TimeStamp(unit.format, unit.millis * quantity);
	}
}
