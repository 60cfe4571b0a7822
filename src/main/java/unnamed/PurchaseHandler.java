package unnamed;

import com.android.billingclient.api.Purchase;

/**
 * Handles a purchase from the billing API in a background thread.
 */
public final class PurchaseHandler
extends Thread {

    public final GooglePurchaseListener owner;
    public final ActionRecorder listener;
    public final Purchase2 callback;
    public final Purchase purchase;

    public PurchaseHandler(final GooglePurchaseListener owner, final ActionRecorder listener, final Purchase2 callback, final Purchase purchase) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
        this.purchase = purchase;
    }
    
    /**
     * Handle the purchase.
     */
    @Override
    public void run() {
        // cache...
        final GoogleCashier cashier = this.owner.cashier;
        final ActionRecorder listener = this.listener;
        final Purchase2 callback = this.callback;
        final Purchase purchase = this.purchase;
        
        // RatingException is the only exception caught here. Any other exception ends the thread
        // and skips the consume.
        try {
            // successful...
            UiFactory.logInfo("AndroidCashierGoogle: purchase successful.");

            if (listener != null) {
                ((Inventory)((SwitchCallback2) listener.target).listener).addBargain(new TaskCallback10(listener, (byte)6), callback);
            } else {
                UiFactory.logWarning("AndroidCashierGoogle: no listener registered to respond!");
                // With no listener the cashier grants the item directly, so the purchase still
                // takes effect.
                cashier.notifyResults(callback);
            }
            
            // consume the purchase (so we can buy it again) after app logic is done...
            cashier.consumeOrAcknowledge(purchase);

        } catch (final RatingException e) {
            // failed purchase...
            UiFactory.logFailure("Error handling purchase (not applied).", e);
        }
    }
}
