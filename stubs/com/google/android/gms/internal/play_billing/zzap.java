// Stand-in for the Play Billing client's internal zzap: the billing service's remote interface.
// No store service is bound here, so nothing implements it and billing stays unpaid.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzap {

    /** Asks the service for the intent that starts a purchase flow. */
    Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) throws RemoteException;
}
