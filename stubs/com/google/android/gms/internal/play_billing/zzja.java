// Stand-in for the Play Billing client's internal zzja: the details record that a billing log
// entry may carry instead of an event.
package com.google.android.gms.internal.play_billing;

public final class zzja {
}
