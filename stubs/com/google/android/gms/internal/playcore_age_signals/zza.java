// Stand-in for the age-signals library's internal zza: the base of a proxy to a remote binder
// interface, keeping the binder and the interface descriptor.
package com.google.android.gms.internal.playcore_age_signals;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    public zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
