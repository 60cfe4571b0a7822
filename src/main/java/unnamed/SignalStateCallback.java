/*
 * An Invoker that hands a signal-credential-state response, together with the stored executor,
 * controller and callback, to SignalCredentialStateController's invokePlayServices$lambda$0
 * through CredentialLambdaSupplier.runLibraryLambda, and returns that call's result.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;

import java.util.concurrent.Executor;

public final class SignalStateCallback implements Invoker {
    public final Executor executor;
    public final SignalCredentialStateController controller;
    public final CredentialManagerCallback callback;

    public SignalStateCallback(Executor executor, SignalCredentialStateController controller, CredentialManagerCallback callback) {
        this.executor = executor;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        final SignalStateCallback controller = this;
        // The result is cast to SignalCredentialStateResponse before the call, so a non-null
        // result of any other type throws ClassCastException here.
        return CredentialLambdaSupplier.runLibraryLambda(SignalCredentialStateController.class, "invokePlayServices$lambda$0", controller.executor, controller.controller, controller.callback, (SignalCredentialStateResponse) result);
    }
}
