// Stand-in for the Play Billing client's internal zzjp: the builder of zzjr.
package com.google.android.gms.internal.play_billing;

public final class zzjp {

    private int resultCode;
    private long durationMillis;

    zzjp(zzjr from) {
        this.resultCode = from.resultCode;
        this.durationMillis = from.durationMillis;
    }

    public zzjp zzc(int code) {
        this.resultCode = code;
        return this;
    }

    public zzjp zze(long duration) {
        this.durationMillis = duration;
        return this;
    }

    public zzjr zzi() {
        return new zzjr(resultCode, durationMillis);
    }
}
