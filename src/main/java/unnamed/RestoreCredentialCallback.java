/*
 * Adapts a create-restore-credential response into a call to the controller's Play Services
 * lambda. The cancellation signal, executor and callback are captured at construction. invoke
 * casts its argument to CreateRestoreCredentialResponse and passes all five values to
 * CredentialLambdaSupplier.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;

import java.util.concurrent.Executor;

public final class RestoreCredentialCallback implements Invoker {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;
    public final CredentialProviderCreateRestoreCredentialController controller;

    /**
     * The controller comes first in the arguments, though it is the last field declared.
     */
    public RestoreCredentialCallback(CredentialProviderCreateRestoreCredentialController credentialProviderCreateRestoreCredentialController, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.controller = credentialProviderCreateRestoreCredentialController;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a CreateRestoreCredentialResponse, or the cast throws
        // ClassCastException; the lambda is named by string, and whatever runLibraryLambda returns
        // is passed back.
        return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreateRestoreCredentialController.class, "invokePlayServices$lambda$0", this.controller, this.cancellationSignal, this.executor, this.callback, (CreateRestoreCredentialResponse) obj);
    }
}
