/*
 * Adapts an Invoker call to the sign-in intent controller's library lambda. The argument is cast
 * to a PendingIntent and passed with the stored cancellation signal and controller to
 * CredentialLambdaSupplier.runLibraryLambda, whose result is returned.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

public final class SignInIntentInvoker implements Invoker {
    public final CancellationSignal cancellationSignal;
    public final CredentialProviderGetSignInIntentController controller;

    public SignInIntentInvoker(
            CancellationSignal cancellationSignal,
            CredentialProviderGetSignInIntentController controller
    ) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object object) {
        // A non-null argument that is not a PendingIntent throws ClassCastException here.
        return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderGetSignInIntentController.class, "invokePlayServices$lambda$1", cancellationSignal, controller, (PendingIntent) object);
    }
}
