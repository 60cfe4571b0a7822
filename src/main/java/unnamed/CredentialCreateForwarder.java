/*
 * An Invoker that hands a create-credential handle to a lambda in the Play Services public-key
 * credential controller. The lambda also receives the cancellation signal, controller, executor
 * and callback captured at construction, so one forwarder serves exactly one create request.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;

import java.util.concurrent.Executor;

public final class CredentialCreateForwarder implements Invoker {

    public final CancellationSignal signal;

    public final CreatePublicKeyCredentialController controller;

    public final Executor executor;

    public final CredentialManagerCallback callback;

    public CredentialCreateForwarder(CancellationSignal signal, CreatePublicKeyCredentialController controller, Executor executor, CredentialManagerCallback callback) {
        this.signal = signal;
        this.controller = controller;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object t) {
        // The argument is cast to CreateCredentialHandle, so any other type throws
        // ClassCastException. The lambda's name and the four captured values go first, the handle
        // last, and runLibraryLambda's result is returned as is.
        return CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "invokePlayServices$lambda$0", this.signal, this.controller, this.executor, this.callback, (CreateCredentialHandle) t);
    }
}
