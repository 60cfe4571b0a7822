/*
 * Runnable that calls one of two lambdas of the credentials library's public-key creation
 * controller by name through CredentialLambdaSupplier. It passes the controller and the exception
 * given at construction. Action 0 picks handleResponse$lambda$1$0; any other value picks
 * handleResponse$lambda$4$0.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CredentialResultRunnable2 implements Runnable {
   public final byte action;
   public final CreatePublicKeyCredentialController controller;
   public final CreateCredentialException exception;

   public CredentialResultRunnable2(CreatePublicKeyCredentialController controller, CreateCredentialException exception, byte action) {
      this.action = action;
      this.controller = controller;
      this.exception = exception;
   }

   @Override
   public final void run() {
      byte action = this.action;
      CreateCredentialException exception = this.exception;
      CreatePublicKeyCredentialController controller = this.controller;
      // Any nonzero action, not only 1, takes the second branch.
      if(action == 0) {
         CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "handleResponse$lambda$1$0", controller, exception);
      } else {
         CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "handleResponse$lambda$4$0", controller, exception);
      }
   }
}
