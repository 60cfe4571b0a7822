// Stand-in for the Play Billing client's internal helper zzc (its billing internals can't be mixed
// in): log lines under the billing tags, response-code names, and result bundles for a failed call.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import unnamed.BillingResult;

public final class zzc {

    private zzc() {
    }

    /** Names a billing response code as the BillingResponseCode constants do. */
    public static String zzl(int responseCode) {
        switch (responseCode) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "RESPONSE_CODE_UNSPECIFIED";
        }
    }

    public static void zzn(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }

    /** The bundle that a billing call answers with when it failed for the given reason. */
    public static Bundle zzd(BillingResult result, zzjd reason) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.responseCode);
        bundle.putString("DEBUG_MESSAGE", result.debugMessage);
        bundle.putString("LOG_REASON", reason.name());
        return bundle;
    }

    /** As zzd, with a description of the exception that made the call fail. */
    public static Bundle zze(BillingResult result, zzjd reason, String detail) {
        Bundle bundle = zzd(result, reason);
        bundle.putString("LOG_DETAIL", detail);
        return bundle;
    }
}
