// Stand-in for the Play Billing client's internal zzkh: one billing log entry (client details plus
// an event, details or completion record), handed to the transport. zza starts a builder.
package com.google.android.gms.internal.play_billing;

public final class zzkh {

    final zzjr clientInfo;
    final zziw event;
    final zzja details;
    final zzkn completion;

    zzkh(zzjr clientInfo, zziw event, zzja details, zzkn completion) {
        this.clientInfo = clientInfo;
        this.event = event;
        this.details = details;
        this.completion = completion;
    }

    public static zzkf zza() {
        return new zzkf();
    }

    // The entry's bytes for the transport upload (DataHolder.startPurchaseUpload). The library's wire
    // form of the entry is not shown, so the stand-in refuses; the billing logger's catch drops the entry.
    public byte[] zzQ() {
        throw new UnsupportedOperationException("Not implemented.");
    }
}
