// Stand-in for the Play Billing client's internal zzaz: a callback that the service answers with a
// response code.
package com.google.android.gms.internal.play_billing;

public abstract class zzaz {

    public abstract void zza(int responseCode);
}
