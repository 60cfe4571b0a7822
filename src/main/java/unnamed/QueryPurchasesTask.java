package unnamed;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

/**
 * Queries the purchases of one product type off the main thread and hands them to the callback.
 * Without a bound store service the callback gets the disconnected result and no purchases.
 */
public final class QueryPurchasesTask implements Callable {
    public final BillingConnection client;
    public final ListCallback callback;
    public final String productType;

    public QueryPurchasesTask(BillingConnection client, ListCallback callback, String productType) {
        this.client = client;
        this.callback = callback;
        this.productType = productType;
    }

    @Override
    public Object call() {
        zzap service;
        synchronized (this.client.lock) {
            service = this.client.billingService;
        }
        BillingResult result = service == null ? BillingResults.DISCONNECTED : this.client.getTimeoutResult();
        this.client.logResult(9, result, zzjd.SERVICE_RESET_TO_NULL);
        this.callback.onItemsLoaded(result, zzbw.zzk());
        return null;
    }
}
