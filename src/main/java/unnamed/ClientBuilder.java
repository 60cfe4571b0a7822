package unnamed;

import android.content.Context;

/**
 * Builds the billing client of a cashier from its context and its purchases listener.
 */
public final class ClientBuilder {
    public final Context context;
    public boolean stringSkusEnabled;
    public ActionRecorder logAdapter;
    public GooglePurchaseListener purchaseListener;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public BillingConnection build() {
        return new BillingConnection(this.context, this.purchaseListener, this.logAdapter);
    }
}
