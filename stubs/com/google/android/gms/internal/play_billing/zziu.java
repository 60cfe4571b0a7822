// Stand-in for the Play Billing client's internal zziu: the builder of zziw.
package com.google.android.gms.internal.play_billing;

public final class zziu {

    private zzjz flags;

    zziu(zziw from) {
        this.flags = from.flags;
    }

    public zziu zzd(zzjz flags) {
        this.flags = flags.zzq();
        return this;
    }

    public zziw zzi() {
        return new zziw(flags.zzq());
    }
}
