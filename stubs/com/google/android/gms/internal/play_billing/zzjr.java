// Stand-in for the Play Billing client's internal zzjr: the client details sent with each billing
// log record (last result code and the duration of the call). Immutable; zzq gives a builder.
package com.google.android.gms.internal.play_billing;

public final class zzjr {

    final int resultCode;
    final long durationMillis;

    public zzjr() {
        this(0, 0L);
    }

    zzjr(int resultCode, long durationMillis) {
        this.resultCode = resultCode;
        this.durationMillis = durationMillis;
    }

    public zzjp zzq() {
        return new zzjp(this);
    }
}
