/*
 * Holds the cancellation signal, controller, executor and callback of a get-credential request.
 * When invoked with a PendingGetCredentialHandle, it passes all five values, along with
 * GetCredentialController's class and a method name, to CredentialLambdaSupplier.runLibraryLambda
 * and returns that call's result.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;

import java.util.concurrent.Executor;

public final class PendingCredentialAction implements Invoker {
    public final CancellationSignal cancellationSignal;
    public final GetCredentialController controller;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public PendingCredentialAction(CancellationSignal cancellationSignal, GetCredentialController controller, Executor executor, CredentialManagerCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.controller = controller;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        CredentialManagerCallback callback2 = callback;
        // The argument must be a PendingGetCredentialHandle, or this cast throws.
        PendingGetCredentialHandle it = (PendingGetCredentialHandle) object;
        return CredentialLambdaSupplier.runLibraryLambda(GetCredentialController.class, "invokePlayServices$lambda$0", cancellationSignal, controller, executor, callback2, it);
    }
}
