/*
 * Adapts the Play Services clear-credential completion to Invoker. invoke casts its argument to
 * Boolean and passes it, with the stored cancellation signal, executor and callback, to the
 * library's onClearCredential$lambda$1 through CredentialLambdaSupplier.runLibraryLambda, then
 * returns that call's result. An argument of any other type throws ClassCastException.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CredentialCallbackInvoker2 implements Invoker {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public CredentialCallbackInvoker2(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderPlayServicesImpl.class, "onClearCredential$lambda$1", this.cancellationSignal, this.executor, this.callback, (Boolean) obj);
    }
}
