// Stand-in for the Play Billing client's internal zzbj: argument checks.
package com.google.android.gms.internal.play_billing;

public final class zzbj {

    private zzbj() {
    }

    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
