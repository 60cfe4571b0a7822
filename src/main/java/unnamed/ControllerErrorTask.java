/*
 * Runnable that forwards a stored error to one of two library lambdas on the public-key credential
 * controller. The lambda is chosen by kind: 0 selects invokePlayServices$lambda$1$0 and any other
 * value selects handleResponse$lambda$6$0. All three fields are final and set once in the
 * constructor.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

/** Passes an error to one of the controller's error callbacks, chosen by kind. */
public final class ControllerErrorTask implements java.lang.Runnable {

  public final Throwable error;
  public final CredentialProviderCreatePublicKeyCredentialController controller;
  public final byte kind;

  public ControllerErrorTask(
      CredentialProviderCreatePublicKeyCredentialController controller, Throwable error, byte kind) {
    this.kind = kind;
    this.controller = controller;
    this.error = error;
  }

  @Override
  public final void run() {
    byte b = kind;
    Throwable error = this.error;
    CredentialProviderCreatePublicKeyCredentialController controller = this.controller;
    // Only kind 0 is special; kinds 1 and 7 both take the default branch.
    switch (b) {
      case 0:
        CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$1$0",
            controller, error);
        return;
      default:
        CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$6$0",
            controller, error);
    }
  }
}
