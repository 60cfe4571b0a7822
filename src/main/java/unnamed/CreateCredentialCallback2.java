/*
 * Adapter that forwards a Play services CreateCredentialHandle to
 * CreateDigitalCredentialController's invokePlayServices$lambda$0, together with the captured
 * cancellation signal and controller, through CredentialLambdaSupplier.runLibraryLambda.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.google.android.gms.identitycredentials.CreateCredentialHandle;

public final class CreateCredentialCallback2 implements Invoker {
    public final CancellationSignal cancellationSignal;
    public final CreateDigitalCredentialController controller;

    @Override
    public final Object invoke(Object handle) {
        // An argument that is not a CreateCredentialHandle throws ClassCastException; the result
        // of runLibraryLambda is returned unchanged.
        return CredentialLambdaSupplier.runLibraryLambda(CreateDigitalCredentialController.class, "invokePlayServices$lambda$0", cancellationSignal, controller, (CreateCredentialHandle) handle);
    }

    public CreateCredentialCallback2(CancellationSignal cancellationSignal, CreateDigitalCredentialController createDigitalCredentialController) {
        this.cancellationSignal = cancellationSignal;
        controller = createDigitalCredentialController;
    }
}
