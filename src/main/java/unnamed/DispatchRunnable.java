package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewKt;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.badlogic.gdx.backends.android.DefaultAndroidInput;

/**
 * One Runnable class serves several targets, with kind selecting which static entry point gets
 * target. The cast for each kind must match the object stored for it.
 */
public final class DispatchRunnable implements Runnable {
  public final Object target;
  public final byte kind;

  public DispatchRunnable(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ActivityCompat.a((Activity)target);
        break;
      case 1:
        ((ComponentActivity)target).invalidateMenu();
        break;
      case 2:
        ComponentDialog.a((ComponentDialog)target);
        break;
      case 3:
        CreateDigitalCredentialController.$r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo((CreateDigitalCredentialController)target);
        break;
      case 4:
        CredentialProviderBeginSignInController.$r8$lambda$XT5K_AZvAW1ghUnM_MzUj7fBAsk((CredentialProviderBeginSignInController)target);
        break;
      case 5:
        CredentialProviderCreatePasswordController.$r8$lambda$vcaMDUUzv8I9b2oK0q8enPFn_gQ((CredentialProviderCreatePasswordController)target);
        break;
      case 6:
        CredentialProviderGetSignInIntentController.$r8$lambda$jARvyOoIjsftj6YUKJyjuXIVkpY((CredentialProviderGetSignInIntentController)target);
        break;
      case 7:
        DefaultAndroidInput.b((DefaultAndroidInput)target);
        break;
      case 8:
        FullyDrawnReporter.a((FullyDrawnReporter)target);
        break;
      case 9:
        ProcessLifecycleOwner.a((ProcessLifecycleOwner)target);
        break;
      case 10:
        ViewKt.a((ValueProvider)target);
        break;
      // Any kind above 10 treats target as an ActionHandler and enqueues a TransportTask of kind
      // 21 on the queue owner held in its first field.
      default:
        ActionHandler handler = (ActionHandler)target;
        QueueOwner owner = (QueueOwner)handler.first;
        TransportTask task = new TransportTask(handler, (byte)21);
        ((TaskQueue)owner).enqueue(task);
    }
  }
}
