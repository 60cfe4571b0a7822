/*
 * Turns Google Play Billing callbacks into reports for a pending purchase listener and for the
 * cashier. onPurchasesUpdated takes the cashier's pending listener under lock2, then turns a
 * failing response code into an error, posts a cancel or pending notice to the client session, or
 * starts a PurchaseHandler thread for each completed purchase. onItemsLoaded converts restored
 * purchases with buildPurchase, hands them to notifyResults, then starts a
 * PurchaseProcessingThread over the raw list.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class GooglePurchaseListener implements ListCallback {

	public final GoogleCashier cashier;
	
	public GooglePurchaseListener(GoogleCashier owner) {
		cashier = owner;
	}

	public final void onPurchasesUpdated(BillingResult result, List items) {
		
		// Stays null when no listener was registered; every branch below checks it and falls back
		// to a "no listener" warning.
		ActionRecorder task = null;
		BillingResult apiResponse = result;
		List purchases = items;
		
		GoogleCashier cashier = this.cashier;
		
		// take the pending listener so that it is answered only once
		synchronized (cashier.lock2) {
			
			// Reading and clearing inside one lock keeps another thread from taking the same
			// listener between the two steps.
			task = cashier.purchaseListener;
			cashier.purchaseListener = null;
			
		}

		try {
			
			if (apiResponse == null) {
				UiFactory.logWarning("AndroidCashierGoogle: billing result was 'null'.");
				if (task != null) {
					task.reportError(new RatingException("Billing result was 'null'.", null));
					return;
				}
				UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
				return;
			}
			
			int code = apiResponse.responseCode;

			// Code 0 means success; any other value returns here before the purchase list is read.
			if (code != 0) {
	
				String error = null;
				
				code = apiResponse.responseCode;
				if (code == 2)
					error = "ServiceUnavailableETC[i18n]: Service unavailable.";
				else if (code == -1)
					error = "ServiceDisconnectedETC[i18n]: Service disconnected.";
				else if (code == 3)
					error = "BillingUnavailableETC[i18n]: Billing unavailable.";
				else if (code == 4)
					error = "ItemUnavailableETC[i18n]: Item unavailable.";
				else if (code == 5)
					error = "DeveloperErrorETC[i18n]: Developer error.";
				else if (code == 7)
					error = "ItemAlreadyOwnedETC[i18n]: Item already owned. NOTE: if you believe this is a mistake, please clear the 'Cache' for \"Google Play\" to resolve the error.";
				else if (code == -2)
					error = "FeatureNotSupportedETC[i18n]: Feature not supported.";
				// purchase cancelled by the user
				else if (code == 1) {
					
					UiFactory.logNotice("AndroidCashierGoogle: purchase request was cancelled.");
					if (task != null) {

						// Byte 0 marks a cancellation and byte 1, further down, a pending
						// purchase; either way the action is posted to the client session.
						PurchasePendingAction fixed = new PurchasePendingAction(task, (byte) 0);
						ClientSession.getInstance().post(fixed);
						
						return;
					}
					
					UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
					return;
					
				}
				else if (code == 12) {
					error = "NetworkErrorETC[i18n]: Network error.";
				} else if (code == 8) {
					error = "ItemNotOwnedETC[i18n]: Item not owned.";
				}
				else error = "Google Billing Error '" + apiResponse.responseCode + "'.";
		
				// Unlisted codes keep their number, e.g. code 6 reaches this line as "Google
				// Billing Error '6'."
				UiFactory.logWarning("AndroidCashierGoogle: " + error);
				if (task != null) {
					task.reportError(new LocalizedException2(error, null));
					return;
				}
				UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
				return;
				
			}
			
			if (purchases == null) {
				UiFactory.logWarning("AndroidCashierGoogle: purchase list was 'null'.");
				if (task != null) {
					task.reportError(new RatingException("Purchase list was 'null'.", null));
					return;
				}
				UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
				return;
			}
			
			// Each purchase is handled on its own, so one listener may get several reports, e.g. a
			// pending notice for one item and an error for another.
			for (int i = 0; i < purchases.size(); ++i) {
				
				Purchase item = (Purchase) purchases.get(i);
				
				// purchased
				if (item.getPurchaseState() == 1) {
					
					// The converted purchase is processed on a separate thread, and the loop goes
					// on without waiting for it.
					Purchase2 data = cashier.buildPurchase(item);
					PurchaseHandler task1 = new PurchaseHandler(this, task, data, item);
					task1.start();	
					continue;
					
				}
				
				// pending
				if (item.getPurchaseState() == 2) {
					
					UiFactory.logInfo("AndroidCashierGoogle: purchase pending.");
					if (task != null) {
						
						PurchasePendingAction fixed = new PurchasePendingAction(task, (byte) 1);
						ClientSession.getInstance().post(fixed);
						
						continue;	
					}
					
					UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
					continue;
					
				}
				
				// Any state other than 1 or 2 reports an unspecified-state error, and the loop
				// moves on to the next item.
				UiFactory.logWarning("AndroidCashierGoogle: unspecified error '" + item.getPurchaseState() + "'.");
				if (task != null) {
					task.reportError(new LocalizedException2("PurchaseUnspecifiedStateETC[i18n]: Purchase is in unspecified state.", null));
					continue;	
				}
				
				UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
			
			}
			
		} catch (Exception error) {
			
			// Any exception above, such as a failed cast or a failure in buildPurchase, is
			// reported as a generic purchasing error.
			UiFactory.logFailure("AndroidCashierGoogle: exception encountered.", error);
			if (task != null) {	
				task.reportError(new RatingException(error, "Error while purchasing.", null));
				return;
			}
			
			UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
					
		}
		
	}
	
	
	@Override
	public final void onItemsLoaded(BillingResult result, List items) {
		
		int status = result.responseCode;	
		GoogleCashier cashier = this.cashier;
		
		// A non-zero status or a null list goes to the cashier's notifyError, and nothing is
		// restored or processed.
		if (status != 0 || items == null) {
			
			UiFactory.logWarning("AndroidCashierGoogle: failed to restore items /w error " + result + ".");
			RatingException error = new RatingException("Failed to restore items /w error " + result + ".", null);
			cashier.notifyError(error);
			return;
			
		}
		
		try {
			
			List list = items;
			int size = list.size();
			
			Purchase2[] array = new Purchase2[size];
	
			Purchase item = null;
			Purchase2 purchase = null;
			
			int count = 0;
			for (int i = 0; i < list.size(); ++i) {
				
				item = (Purchase) list.get(i);
				purchase = cashier.buildPurchase(item);
				
				// grow the array if the list got longer meanwhile
				if (count == array.length) {
					// Growth is needed only if the list got longer after sizing; e.g. count 10
					// gives 17, count 4 gives 7, raised to 8, and all count entries are copied.
					int capacity = (int) (count * 1.75F);
					int[] values = MathUtils.values;
					if (8 >= capacity)
						capacity = 8;
					Purchase2[] grown = new Purchase2[capacity];
					if (count <= capacity)
						capacity = count;
					System.arraycopy(array, 0, grown, 0, capacity);
					array = grown;
				}
				
				array[count++] = purchase;
				
			}
			
			UiFactory.logInfo("AndroidCashierGoogle: " + count + " purchases to restore!");
			// copyRange trims the spare slots, so 3 purchases in an array of 8 reach notifyResults
			// as an array of 3.
			cashier.notifyResults((Purchase2[]) GameUtils.copyRange(array, 0, count, Purchase2.class));
			
			// Runs after notifyResults and gets the original Purchase list, not the converted
			// array.
			PurchaseProcessingThread task = new PurchaseProcessingThread(this, list);
			task.start();
			
		} catch (Exception error) {
			// Failures here are only logged; the cashier gets no error report.
			UiFactory.logFailure("AndroidCashierGoogle: error handling purchase[s] (not applied).", error);
		}
		
	}
	
}
