/*
 * Launches a billing flow as a Callable that always returns a Bundle: the service's own reply, or
 * an error bundle built locally when no service is bound or the call throws. The service reference
 * is read under the connection's lock, and the remote call runs after the lock is released.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class BillingFlowCall implements Callable
{
    public final BillingConnection service;
    public final byte apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;
    
    public BillingFlowCall(final BillingConnection service, final int n, final String s, final String s2, final PendingPurchase params, final Bundle bundle) {
        this.service = service;
        // The int version is narrowed to a byte, so only values from -128 to 127 arrive unchanged.
        this.apiVersion = (byte)n;
        this.sku = s;
        this.type = s2;
        this.extras = bundle;
    }
    
    @Override
    public final Object call() {
        final BillingConnection service = this.service;
        final byte apiVersion = this.apiVersion;
        final String sku = this.sku;
        final String type = this.type;
        final Bundle extras = this.extras;
        Bundle bundle;
        try {
            final zzap i;
            // Reading billingService under service.lock keeps this read consistent with code that
            // sets the reference under the same lock.
            synchronized (service.lock) {
                i = service.billingService;
            }
            if (i == null) {
                bundle = zzc.zzd(BillingResults.DISCONNECTED, zzjd.SERVICE_RESET_TO_NULL);
            }
            else {
                bundle = i.zzg(apiVersion, service.context.getPackageName(), sku, type, null, extras);
            }
        }
        catch (DeadObjectException ex) {
            bundle = zzc.zze(BillingResults.DISCONNECTED, zzjd.LAUNCH_BILLING_FLOW_EXCEPTION, BillingErrors.describe(ex));
        }
        catch (Exception ex2) {
            bundle = zzc.zze(BillingResults.FAILED, zzjd.LAUNCH_BILLING_FLOW_EXCEPTION, BillingErrors.describe(ex2));
        }
        return bundle;
    }
}
