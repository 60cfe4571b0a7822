/*
 * Forwards a Play services task failure to the credential library's own failure handler for one of
 * four operations, chosen by the action number. 0 is creating a digital credential, 1 creating a
 * restore credential and 2 getting a restore credential; any other number is clearing a
 * credential. Each case passes the cancellation signal, executor, callback and exception to
 * CredentialLambdaSupplier.runLibraryLambda, together with the controller class and a method name
 * inside it. The four fields are set once by the constructor and read on each failure.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class FailureDispatcher2 implements OnFailureListener {
    /**
     * Chooses the case in onFailure: 0 to 2 pick a controller, and any other value picks the
     * clear-credential handler.
     */
    public final byte actionId;
    public final CancellationSignal signal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public FailureDispatcher2(CancellationSignal signal,
                              Executor executor, CredentialManagerCallback callback, byte actionId) {
        this.actionId = actionId;
        this.signal = signal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        byte action = this.actionId;
        CredentialManagerCallback callback = this.callback;
        Executor executor = this.executor;
        CancellationSignal signal = this.signal;
        switch (action) {
            case 0:
                // The class and method name passed here go together; changing one without the
                // other points the call at a different handler.
                CredentialLambdaSupplier.runLibraryLambda(CreateDigitalCredentialController.class, "invokePlayServices$lambda$2", signal, executor, callback, e);
                break;
            case 1:
                CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreateRestoreCredentialController.class, "invokePlayServices$lambda$2", signal, executor, callback, e);
                break;
            case 2:
                CredentialLambdaSupplier.runLibraryLambda(CredentialProviderGetRestoreCredentialController.class, "invokePlayServices$lambda$2", signal, executor, callback, e);
                break;
            default:
                CredentialLambdaSupplier.runLibraryLambda(CredentialProviderPlayServicesImpl.class, "onClearCredential$lambda$3", signal, executor, callback, e);
        }

    }
}
