/*
 * Invoker adapter: when called with a PendingIntent, it runs the controller's
 * "invokePlayServices$lambda$2" library lambda with the stored cancellation signal, the controller
 * and that intent, then returns the result. A non-null argument of another type fails the cast.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyIntentCallback implements Invoker {
    public final CancellationSignal cancellation;
    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public PublicKeyIntentCallback(CancellationSignal cancellationSignal, CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController) {
        this.cancellation = cancellationSignal;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
    }

    @Override
    public final Object invoke(Object pendingIntent) {
        return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$2", this.cancellation, this.controller, (PendingIntent) pendingIntent);
    }
}
