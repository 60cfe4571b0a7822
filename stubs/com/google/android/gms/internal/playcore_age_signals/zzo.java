// Stand-in for the age-signals library's internal zzo: the client of the age-signals service,
// holding what it needs to bind (context, logger, name, bind intent and the binder converter).
package com.google.android.gms.internal.playcore_age_signals;

import android.content.Context;
import android.content.Intent;

public final class zzo {

    final Context context;
    final zzd logger;
    final String serviceName;
    final Intent bindIntent;
    final Object binderConverter;
    final Object bindFlags;

    public zzo(Context context, zzd logger, String serviceName, Intent bindIntent, Object binderConverter, Object bindFlags) {
        this.context = context;
        this.logger = logger;
        this.serviceName = serviceName;
        this.bindIntent = bindIntent;
        this.binderConverter = binderConverter;
        this.bindFlags = bindFlags;
    }
}
