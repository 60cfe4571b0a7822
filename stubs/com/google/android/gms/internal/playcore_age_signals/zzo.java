// Stand-in for the age-signals library's internal zzo: the client of the age-signals service,
// holding what it needs to bind (context, logger, name, bind intent and the binder converter). No
// age-signals service runs here, so a query fails as one that cannot reach the service.
package com.google.android.gms.internal.playcore_age_signals;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    public Task<Object> checkAgeSignals() {
        return Tasks.forException(new IllegalStateException(serviceName + " cannot be reached."));
    }
}
