// Stand-in for the age-signals library's internal zzr: tells whether this device has the store
// app that serves age signals.
package com.google.android.gms.internal.playcore_age_signals;

import android.content.Context;
import android.content.pm.PackageManager;

public final class zzr {

    private zzr() {
    }

    public static boolean zzb(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
