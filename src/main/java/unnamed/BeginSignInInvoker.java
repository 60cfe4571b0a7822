/*
 * Adapts a sign-in result callback to Invoker: invoke casts its argument to BeginSignInResult and
 * hands it, with the cancellation signal and controller captured at construction, to
 * CredentialLambdaSupplier.runLibraryLambda, which is told the controller class and the name of
 * the lambda to run.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

public final class BeginSignInInvoker implements Invoker {
    public final CancellationSignal cancellation;
    public final CredentialProviderBeginSignInController controller;

    public BeginSignInInvoker(CancellationSignal cancellation, CredentialProviderBeginSignInController controller) {
        this.cancellation = cancellation;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument of another type fails here with ClassCastException before any lambda
        // runs.
        BeginSignInResult result = (BeginSignInResult) obj;
        return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderBeginSignInController.class, "invokePlayServices$lambda$0", this.cancellation, this.controller, result);
    }
}
