/*
 * A zero-argument ValueProvider bound to one CreatePublicKeyCredentialController; invoke hands
 * that controller, with its class and one of two lambda names, to
 * CredentialLambdaSupplier.runLibraryLambda and returns its result.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CredentialCallback implements ValueProvider {
    public final byte phase;
    public final CreatePublicKeyCredentialController controller;

    @Override
    public final Object invoke() {
        // Phase 0 picks the invokePlayServices lambda; every other phase value, not only 1, falls
        // to the handleResponse lambda.
        return switch (phase) {
            case 0 ->
                    CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "invokePlayServices$lambda$0$1", this.controller);
            default ->
                    CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "handleResponse$lambda$2", this.controller);
        };
    }

    public CredentialCallback(CreatePublicKeyCredentialController controller, byte ordinal) {
        this.phase = ordinal;
        this.controller = controller;
    }
}
