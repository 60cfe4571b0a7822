// Stand-in for the Play Billing client's internal zzjd: the reasons logged with a failed call.
package com.google.android.gms.internal.play_billing;

public enum zzjd {
    EXECUTE_ASYNC_TIMEOUT,
    MISSING_RESULT_FROM_EXECUTE_ASYNC,
    SERVICE_RESET_TO_NULL,
    LAUNCH_BILLING_FLOW_EXCEPTION
}
