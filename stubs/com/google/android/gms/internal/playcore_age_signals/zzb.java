// Stand-in for the age-signals library's internal zzb: the base of a local binder that a remote
// service calls back, registered under its interface descriptor.
package com.google.android.gms.internal.playcore_age_signals;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzb extends Binder implements IInterface {

    public zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
