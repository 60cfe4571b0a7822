// Stand-in for the Play Billing client's internal zzr: work that completes a zzp, returning a tag
// that names it.
package com.google.android.gms.internal.play_billing;

public interface zzr {

    Object zza(zzp completer);
}
