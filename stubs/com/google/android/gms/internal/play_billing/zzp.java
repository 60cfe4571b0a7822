// Stand-in for the Play Billing client's internal zzp: the completer of a pending result, set once.
package com.google.android.gms.internal.play_billing;

public final class zzp {

    private Object value;
    private boolean done;

    /** Sets the result; returns false when one was already set. */
    public synchronized boolean zzb(Object result) {
        if (done) {
            return false;
        }
        value = result;
        done = true;
        notifyAll();
        return true;
    }
}
