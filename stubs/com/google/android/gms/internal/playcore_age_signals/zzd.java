// Stand-in for the age-signals library's internal zzd: a logger that tags its lines with the
// service name.
package com.google.android.gms.internal.playcore_age_signals;

public final class zzd {

    final String tag;

    public zzd(String tag) {
        this.tag = tag;
    }
}
