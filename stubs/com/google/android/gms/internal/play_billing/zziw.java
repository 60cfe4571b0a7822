// Stand-in for the Play Billing client's internal zziw: one logged billing event with its flags.
// Immutable; zzq gives a builder.
package com.google.android.gms.internal.play_billing;

public final class zziw {

    final zzjz flags;

    public zziw() {
        this(new zzjz());
    }

    zziw(zzjz flags) {
        this.flags = flags;
    }

    public zzjz zze() {
        return flags.zzq();
    }

    public zziu zzq() {
        return new zziu(this);
    }
}
