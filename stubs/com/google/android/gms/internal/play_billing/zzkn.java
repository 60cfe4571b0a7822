// Stand-in for the Play Billing client's internal zzkn: the completion record that a billing log
// entry may carry.
package com.google.android.gms.internal.play_billing;

public final class zzkn {
}
