/*
 * Adapts a one-argument callback into a call of the restore-credential controller's
 * invokePlayServices$lambda$0 body, through CredentialLambdaSupplier.runLibraryLambda. The
 * controller, cancellation signal, executor and CredentialManagerCallback are fixed at
 * construction. invoke adds only the response it receives.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;

import java.util.concurrent.Executor;

public final class RestoreCredentialInvoker implements Invoker {
    public final CredentialProviderGetRestoreCredentialController credentials;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public RestoreCredentialInvoker(CredentialProviderGetRestoreCredentialController credentials, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback) {
        this.credentials = credentials;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        CredentialManagerCallback callback = this.callback;
        // The cast means an argument that is not a GetRestoreCredentialResponse throws
        // ClassCastException before the lambda runs.
        GetRestoreCredentialResponse response = (GetRestoreCredentialResponse) value;
        // The arguments go in the order controller, signal, executor, callback, response. The
        // result of runLibraryLambda is returned unchanged.
        return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderGetRestoreCredentialController.class, "invokePlayServices$lambda$0", this.credentials, this.cancellationSignal, this.executor, callback, response);
    }
}
