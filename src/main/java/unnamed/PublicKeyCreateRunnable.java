/*
 * Runnable that defers one of two library lambdas of
 * CredentialProviderCreatePublicKeyCredentialController, passing only the controller captured at
 * construction. The kind byte picks the lambda, which runs only when the executor holding this
 * runnable runs it.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyCreateRunnable implements java.lang.Runnable {

    public final byte kind;
    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public PublicKeyCreateRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, byte kind) {
        this.kind = kind;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        // Kind 0 runs invokePlayServices$lambda$2$0$0. Every other kind value falls to
        // handleResponse$lambda$2.
        switch (kind) {
            case 0:
                CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$2$0$0", credentialProviderCreatePublicKeyCredentialController);
                return;
            default:
                CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$2", credentialProviderCreatePublicKeyCredentialController);
                return;
        }
    }
}
