/*
 * Packs many small deferred actions into one Runnable, selected by a kind byte. run() casts target
 * to the type that kind expects and makes one call on it. get() serves the Task6 path, storing an
 * event and asking for an upload. The two-argument constructor feeds run(), and the four-argument
 * one sets a TaskContext target for get(). A kind that does not match the target's runtime type
 * fails with a ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.badlogic.gdx.backends.android.DefaultAndroidInput;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

public final class DispatchRunnable implements Runnable, Task6 {
  public final Object target;
  /**
   * Selects the branch of run(): values 0 to 10 each name a case, and any other value falls to the
   * default transaction branch.
   */
  public final byte kind;

  public DispatchRunnable(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  /** The event's transport context and the event, in the store's critical section of a scheduler (target). */
  public CacheKey transportContext;
  public EventInternal event;

  /** The critical section in which a scheduler (a TaskContext) stores an event for upload. */
  public DispatchRunnable(TaskContext scheduler, CacheKey transportContext, EventInternal event, byte kind) {
    this.kind = kind;
    this.target = scheduler;
    this.transportContext = transportContext;
    this.event = event;
  }

  /**
   * Stores the event in the scheduler's event store and has the work scheduler plan an upload
   * of its transport context.
   */
  @Override
  public final Object get() {
    TaskContext scheduler = (TaskContext) target;
    ((EventStore) scheduler.retryPolicy).persist(transportContext, event);
    // The event is persisted before the schedule call, so the planned upload finds it already in
    // the store.
    scheduler.store.schedule(transportContext, 1, false);
    return null;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ActivityCompat.recreate((Activity)target);
        break;
      case 1:
        ((ComponentActivity)target).invalidateMenu();
        break;
      case 2:
        ((ComponentDialog)target).onBackPressed();
        break;
      case 3:
        ((CreateDigitalCredentialController)target).getCallback().onError(new CreateCredentialUnknownException("No provider data returned."));
        break;
      case 4:
        ((CredentialProviderBeginSignInController)target).getCallback().onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
        break;
      case 5:
        // Invokes the controller's lambda by its method name through CredentialLambdaSupplier.
        CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePasswordController.class, "invokePlayServices$lambda$0$0$0", (CredentialProviderCreatePasswordController)target);
        break;
      case 6:
        ((CredentialProviderGetSignInIntentController)target).getCallback().onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
        break;
      case 7:
        ((DefaultAndroidInput)target).setOnscreenKeyboardVisible(false);
        break;
      case 8:
        ((FullyDrawnReporter)target).fullyDrawnReported();
        break;
      case 9:
        ((ProcessLifecycleOwner)target).dispatchPauseIfNeeded$lifecycle_process_release(); ((ProcessLifecycleOwner)target).dispatchStopIfNeeded$lifecycle_process_release();
        break;
      case 10:
        ((ValueProvider)target).invoke();
        break;
      default:
        // Default branch: target must be an ActionHandler whose first field is a TransactionGuard.
        // The handler is wrapped in a TransportTask of kind 21 and run inside that guard.
        ActionHandler handler = (ActionHandler)target;
        TransactionGuard owner = (TransactionGuard)handler.first;
        TransportTask task = new TransportTask(handler, (byte)21);
        owner.runGuarded(task);
    }
  }
}
