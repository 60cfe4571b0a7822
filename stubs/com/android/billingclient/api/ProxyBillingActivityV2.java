// Stand-in for Play Billing's ProxyBillingActivityV2: the activity that runs a billing screen and
// hands its result back. Each of its four result handlers passes the result code and the returned
// extras to the ResultReceiver that started it, tagged with the handler's number, and closes.
package com.android.billingclient.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

public class ProxyBillingActivityV2 extends ComponentActivity {

    public final void zza(ActivityResult result) {
        relay(0, result);
    }

    public final void zzb(ActivityResult result) {
        relay(1, result);
    }

    public final void zzc(ActivityResult result) {
        relay(2, result);
    }

    public final void zzd(ActivityResult result) {
        relay(3, result);
    }

    private void relay(int handler, ActivityResult result) {
        Intent data = result.getData();
        Bundle extras = data != null && data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
        extras.putInt("handler", handler);
        ResultReceiver receiver = getIntent().getParcelableExtra("receiver");
        if (receiver != null) {
            receiver.send(result.getResultCode(), extras);
        }
        finish();
    }
}
