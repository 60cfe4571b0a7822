/*
 * Mutable holder for a pending flag, a request, a Play Billing library object and a raw item list.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbw;

import java.util.ArrayList;

public final class PendingPurchase {
    public boolean pending;
    public DateNavigator request;
    public zzbw response;
    public ArrayList items;
}
