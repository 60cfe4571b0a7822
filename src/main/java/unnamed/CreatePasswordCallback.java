/*
 * Adapts the password-creation step to the Invoker interface. invoke takes a handle and passes it,
 * with the stored cancellation signal and controller, to the controller class's
 * invokePlayServices$lambda$0 through CredentialLambdaSupplier.runLibraryLambda.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;

public final class CreatePasswordCallback implements Invoker {
   public final CancellationSignal cancellationSignal;
   public final CreatePasswordCredentialController controller;

   public CreatePasswordCallback(CancellationSignal cancellationSignal, CreatePasswordCredentialController controller) {
      this.cancellationSignal = cancellationSignal;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object handle) {
      // An argument that is not a CreateCredentialHandle fails the cast with ClassCastException
      // before any lambda runs.
      return CredentialLambdaSupplier.runLibraryLambda(CreatePasswordCredentialController.class, "invokePlayServices$lambda$0", 
         this.cancellationSignal, this.controller, (CreateCredentialHandle)handle
      );
   }
}
