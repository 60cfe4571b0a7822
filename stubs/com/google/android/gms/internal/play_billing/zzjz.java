// Stand-in for the Play Billing client's internal zzjz: the flags of a logged billing event
// (whether the flow goes on). zzq copies it for editing.
package com.google.android.gms.internal.play_billing;

public final class zzjz {

    boolean willContinue;

    public zzjz zzq() {
        zzjz copy = new zzjz();
        copy.willContinue = willContinue;
        return copy;
    }

    public zzjz zza(boolean willContinue) {
        this.willContinue = willContinue;
        return this;
    }
}
