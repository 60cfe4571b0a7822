package unnamed;

/**
 * The answer to the "DLC Purchase?" question (TaggedCallback3 kind 3), asked when a product is also
 * sold as a DLC: "Buy In-App" lists the items in-app, as kind 3 does for a product that has no DLC;
 * "Buy DLC" would buy through the store that sells the DLC, which no code shows (request not shown),
 * so it reports "Not implemented." to the purchase's callback and grants nothing. The first commit
 * named it ChatSender, which is the payment card type, so it stands under its own name.
 */
public final class DlcPurchaseChoice implements Resettable {
	/** The kind 3 callback that asked: session is the inventory, target the purchase's callback. */
	public final TaggedCallback3 owner;
	public final ServiceRegistry storeInventory;
	public final CountryDialCodes dlc;
	public final boolean hasCode;
	public final SkuItem[] items;

	public DlcPurchaseChoice(TaggedCallback3 owner, ServiceRegistry storeInventory, CountryDialCodes dlc, boolean hasCode, SkuItem[] items) {
		this.owner = owner;
		this.storeInventory = storeInventory;
		this.dlc = dlc;
		this.hasCode = hasCode;
		this.items = items;
	}

	@Override
	public void reset() {
	}

	/** Choice 0 is "Buy DLC", choice 1 "Buy In-App"; closing the question picks neither. */
	@Override
	public void setLevel(int choice) {
		Callback2 callback = (Callback2) this.owner.target;
		if (choice == 0) {
			// Request not shown.
			callback.logError(new BitmapRuntimeException("Not implemented."));
		} else if (choice == 1) {
			PopupScreen.showList((Inventory) this.owner.session, callback, this.items);
		}
	}
}
