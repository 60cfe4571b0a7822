// Stand-in for the Play Billing client's internal zzkf: the builder of zzkh.
package com.google.android.gms.internal.play_billing;

/**
 * Collects a zzkh's four parts through chained setters; zzi builds it, leaving unset parts null.
 */
public final class zzkf {

    private zzjr clientInfo;
    private zziw event;
    private zzja details;
    private zzkn completion;

    zzkf() {
    }

    public zzkf zzd(zzjr clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public zzkf zza(zziw event) {
        this.event = event;
        return this;
    }

    public zzkf zzb(zzja details) {
        this.details = details;
        return this;
    }

    public zzkf zze(zzkn completion) {
        this.completion = completion;
        return this;
    }

    public zzkh zzi() {
        return new zzkh(clientInfo, event, details, completion);
    }
}
