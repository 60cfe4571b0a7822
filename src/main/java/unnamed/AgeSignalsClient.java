/*
 * Builds the age signals service client for an Android host. A zzo service is created only when
 * zzr.zzb accepts the host, using the shared logger, the verification intent and a fresh callback;
 * otherwise client stays null, and callers need to check for that.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.internal.playcore_age_signals.zzd;
import com.google.android.gms.internal.playcore_age_signals.zzo;
import com.google.android.gms.internal.playcore_age_signals.zzr;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

public final class AgeSignalsClient {
   public static final zzd LOGGER = new zzd("AgeSignalsService");
   public final ExecAndroidLibGDX host;
   public final zzo client;

   public AgeSignalsClient(ExecAndroidLibGDX host) {
      this.host = host;
      zzo service;
      if (zzr.zzb(host)) {
         Intent intent = AgeVerificationIntent.verificationIntent;
         AgeSignalsCallback callback = new AgeSignalsCallback();
         zzd logger = LOGGER;
         service = new zzo(host, logger, "AgeSignalsService", intent, callback, null);
      } else {
         service = null;
      }

      this.client = service;
   }
}
