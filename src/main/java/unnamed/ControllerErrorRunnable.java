/*
 * Runs one of two handlers of the credential controller for a JSON failure, chosen by kind and
 * invoked by name through CredentialLambdaSupplier, with the stored controller and exception as
 * arguments.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import org.json.JSONException;

public final class ControllerErrorRunnable implements Runnable {
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    public final JSONException exception;
    public final byte kind;

    @Override
    public final void run() {
        byte value =  this.kind;
        JSONException jSONException = this.exception;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        // Kind 0 runs invokePlayServices$lambda$0$0; any other kind runs
        // handleResponse$lambda$5$0.
        switch (value) {
            default:
                CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$5$0", credentialProviderCreatePublicKeyCredentialController, jSONException);
                return;
            case 0:
                CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$0$0", credentialProviderCreatePublicKeyCredentialController, jSONException);
                return;
        }
    }

    /**
     * The controller and exception are kept until run is called; nothing is invoked here.
     */
    public ControllerErrorRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, JSONException jSONException, byte b) {
        this.kind = b;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
        this.exception = jSONException;
    }
}
