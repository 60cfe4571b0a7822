/*
 * Runnable that, when run, asks CredentialLambdaSupplier to invoke the named onReceive lambda of
 * AlarmManagerSchedulerBroadcastReceiver.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SchedulerRunnable implements Runnable {
  @Override
  public final void run() {
    CredentialLambdaSupplier.runLibraryLambda(AlarmManagerSchedulerBroadcastReceiver.class, "lambda$onReceive$0");
  }
}
