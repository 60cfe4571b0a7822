/*
 * Runs one of two lambdas of a credential controller on a thread, chosen by a byte given at
 * construction. Kind 0 runs the lambda named for invoking Play services, and every other value
 * runs the response-handling lambda. Both go through CredentialLambdaSupplier.runLibraryLambda,
 * which gets the controller class, the method name and the controller.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CredentialCallbackRunner2 implements Runnable {
    public final byte kind;
    public final CreatePublicKeyCredentialController controller;

    public CredentialCallbackRunner2(CreatePublicKeyCredentialController createPublicKeyCredentialController, byte b) {
        this.kind = b;
        this.controller = createPublicKeyCredentialController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        CreatePublicKeyCredentialController controller = this.controller;
        // Only 0 has its own case, so any other byte falls to the response handler.
        switch (kind) {
            case 0:
                CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "invokePlayServices$lambda$0$1$0", controller);
                return;
            default:
                CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "handleResponse$lambda$2$0", controller);
                return;
        }
    }
}
