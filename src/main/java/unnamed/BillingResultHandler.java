/*
 * Routes an activity result to one of four handler methods on the proxy billing activity, chosen
 * by the action number fixed at construction. Numbers 0, 1 and 2 pick zza, zzb and zzc, and any
 * other number falls to zzd. In every case the result is cast to ActivityResult first, so another
 * result type fails with ClassCastException.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;

public final class BillingResultHandler implements ActivityResultCallback {
    public final byte actionId;
    public final ProxyBillingActivityV2 activity;

    public BillingResultHandler(ProxyBillingActivityV2 activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        byte action = this.actionId;
        ProxyBillingActivityV2 activity = this.activity;
        switch (action) {
            case 0:
                activity.zza((ActivityResult) result);
                break;
            case 1:
                activity.zzb((ActivityResult) result);
                break;
            case 2:
                activity.zzc((ActivityResult) result);
                break;
            default:
                activity.zzd((ActivityResult) result);
        }

    }
}
