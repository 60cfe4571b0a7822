package unnamed;

// Runs one of BillingConnection's handlers, selected by mode, with the two stored arguments.
public final class DispatchTask3 implements Runnable {

	public final byte mode;

	public final BillingConnection owner;

	public final Object arg1;
	public final Object arg2;

	public DispatchTask3(BillingConnection owner, Object arg1, Object arg2, byte mode) {
		this.mode = mode;
		this.owner = owner;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {
		byte mode = this.mode;
		Object second = this.arg2;
		Object first = this.arg1;
		BillingConnection callback = this.owner;
		// Mode 0 expects SkuListValidator and DiscoveryCashierAdapter, and the other modes expect TextNode and
		// PurchaseRecord; a mismatch throws ClassCastException.
		switch (mode) {
			case 0:
				BillingConnection.handleSkuList(callback, (SkuListValidator) first, (DiscoveryCashierAdapter) second);
				return;
			case 1:
				BillingConnection.processPurchase(callback, (TextNode) first, (PurchaseRecord) second);
				return;
			// Every mode other than 0 and 1 finishes the purchase.
			default:
				BillingConnection.finishPurchase(callback, (TextNode) first, (PurchaseRecord) second);
		}
	}
}
