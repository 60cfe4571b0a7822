/*
 * Callback that is invoked with a Play services clear-credential response. It hands that response,
 * together with the cancellation signal, executor and user callback captured at construction, to
 * CredentialLambdaSupplier.runLibraryLambda. It also passes the CredentialProviderPlayServicesImpl
 * class and a method name, and returns whatever the helper returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;

import java.util.concurrent.Executor;

public final class CredentialClearCallback implements Invoker {

    /**
     * These three fields are set once in the constructor and passed unchanged on every invoke.
     */
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public CredentialClearCallback(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        var callback = this.callback;
        // Any value other than a ClearCredentialStateResponse makes this cast throw
        // ClassCastException.
        ClearCredentialStateResponse response = (ClearCredentialStateResponse) value;
        var result = CredentialLambdaSupplier.runLibraryLambda(CredentialProviderPlayServicesImpl.class, "onClearCredential$lambda$4", this.cancellationSignal, this.executor, callback, response);
        return result;
    }
}
