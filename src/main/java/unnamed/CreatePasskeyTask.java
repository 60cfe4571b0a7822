/*
 * Defers one of two credential-controller lambdas so that it runs only when invoke is called,
 * passing the stored controller and JSON exception. Kind 0 selects the lambda named for invoking
 * Play services, and any other kind selects the one named for response handling. Both run through
 * CredentialLambdaSupplier.runLibraryLambda, and its result is returned as is.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import org.json.JSONException;

public final class CreatePasskeyTask implements ValueProvider {
   public final byte kind;
   public final CredentialProviderCreatePublicKeyCredentialController controller;
   public final JSONException exception;

   public CreatePasskeyTask(CredentialProviderCreatePublicKeyCredentialController controller, JSONException exception, byte kind) {
      this.kind = kind;
      this.controller = controller;
      this.exception = exception;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      JSONException exception = this.exception;
      CredentialProviderCreatePublicKeyCredentialController controller = this.controller;
      // The kind is fixed at construction, so each instance always runs the same lambda.
      switch(kind) {
      case 0:
         return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$0", controller, exception);
      default:
         return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$5", controller, exception);
      }
   }
}
