/*
 * Hands one public-key credential response step to CredentialLambdaSupplier.runLibraryLambda,
 * passing the stored controller and exception; the kind byte picks which member of the controller
 * class runs.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class CreateCredentialCallback implements ValueProvider {
   public final byte kind;
   public final CredentialProviderCreatePublicKeyCredentialController controller;
   public final CreateCredentialException exception;

   public CreateCredentialCallback(CredentialProviderCreatePublicKeyCredentialController controller, CreateCredentialException exception, byte kind) {
      this.kind = kind;
      this.controller = controller;
      this.exception = exception;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      CreateCredentialException exception = this.exception;
      CredentialProviderCreatePublicKeyCredentialController controller = this.controller;
      // Kind 0 runs handleResponse$lambda$1, and every other kind, negative bytes included, runs
      // handleResponse$lambda$3; invoke returns whatever runLibraryLambda returns.
      switch(kind) {
         default:
            return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$3", controller, exception);
         case 0:
            return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$1", controller, exception);
      }
   }
}
