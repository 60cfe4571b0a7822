/*
 * Invoker that receives a pending credential handle from Play services. It calls the
 * digital-credential controller's invokePlayServices$lambda$0 through CredentialLambdaSupplier
 * with the stored cancellation signal, the controller and that handle, and returns that call's
 * result.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;

public final class PendingHandleCallback implements Invoker {
   public final CancellationSignal cancellationSignal;
   public final CredentialProviderGetDigitalCredentialController controller;

   public PendingHandleCallback(CancellationSignal cancellationSignal, CredentialProviderGetDigitalCredentialController controller) {
      this.cancellationSignal = cancellationSignal;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object handle) {
      CredentialProviderGetDigitalCredentialController controller = this.controller;
      // A non-null argument of any other type makes this cast throw ClassCastException.
      PendingGetCredentialHandle pendingHandle = (PendingGetCredentialHandle)handle;
      return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderGetDigitalCredentialController.class, "invokePlayServices$lambda$0", this.cancellationSignal, controller, pendingHandle);
   }
}
