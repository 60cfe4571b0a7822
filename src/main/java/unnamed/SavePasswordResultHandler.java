/*
 * Adapts the Play Services save-password result to Invoker. invoke casts its argument to
 * SavePasswordResult and passes it, with the stored cancellation signal and controller, to the
 * controller class's invokePlayServices$lambda$0 through
 * CredentialLambdaSupplier.runLibraryLambda, then returns that call's result. An argument of any
 * other type throws ClassCastException.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;

import com.google.android.gms.auth.api.identity.SavePasswordResult;

public final class SavePasswordResultHandler implements Invoker {
    public final CancellationSignal cancellationSignal;
    public final CredentialProviderCreatePasswordController controller;

    public SavePasswordResultHandler(CancellationSignal cancellationSignal, CredentialProviderCreatePasswordController controller) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        CredentialProviderCreatePasswordController controller = this.controller;
        SavePasswordResult result = (SavePasswordResult) obj;
        return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePasswordController.class, "invokePlayServices$lambda$0", cancellationSignal, controller, result);
    }
}
