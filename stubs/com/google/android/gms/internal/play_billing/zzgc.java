// Stand-in for the Play Billing client's internal zzgc: the exception for billing data that can't
// be read.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

public class zzgc extends IOException {

    public zzgc(String message) {
        super(message);
    }
}
