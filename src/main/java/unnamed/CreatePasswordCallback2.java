/*
 * Function0 adapter that, when invoked, runs one of two named library lambdas on the stored
 * credential controller through CredentialLambdaSupplier.runLibraryLambda and returns that call's
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CreatePasswordCallback2 implements Function0 {
    public final byte kind;
    public final CreatePasswordCredentialController controller;

    public CreatePasswordCallback2(CreatePasswordCredentialController credentialController, byte kind) {
        this.kind = kind;
        this.controller = credentialController;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs "invokePlayServices$lambda$0$0". Every other kind value runs
        // "handleResponse$lambda$2".
        switch (kind) {
            case 0:
                return CredentialLambdaSupplier.runLibraryLambda(CreatePasswordCredentialController.class, "invokePlayServices$lambda$0$0", controller);
            default:
                return CredentialLambdaSupplier.runLibraryLambda(CreatePasswordCredentialController.class, "handleResponse$lambda$2", controller);
        }
    }
}
