/*
 * On its own thread, hands each purchase in the list, in order, to the billing manager's cashier
 * to consume or acknowledge; an element that is not a Purchase fails the cast and stops the loop.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseProcessingThread extends Thread {

	public final GooglePurchaseListener billingManager;
	public final List purchases;

	public PurchaseProcessingThread(GooglePurchaseListener billingManager, List purchases) {
		this.billingManager = billingManager;
		this.purchases = purchases;
	}

	@Override
	public final void run() {
		for (int i = 0; i < purchases.size(); i++) {
			billingManager.cashier.consumeOrAcknowledge((Purchase) purchases.get(i));
		}
	}
}
