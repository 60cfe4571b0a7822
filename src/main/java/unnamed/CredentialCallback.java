package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

/**
 * Value provider that chooses one of two controller lambdas by phase.
 */
public final class CredentialCallback implements ValueProvider {
    public final byte phase;
    public final CreatePublicKeyCredentialController controller;

    @Override
    public final Object invoke() {
        // Phase 0 picks the first lambda; every other value picks the second.
        return switch (phase) {
            case 0 ->
                    CreatePublicKeyCredentialController.$r8$lambda$a_6C8FvoS0_mJrJ_QxqiYGSfhnQ(this.controller);
            default ->
                    CreatePublicKeyCredentialController.$r8$lambda$Wk2wV1qTJBl56nji4Ebk_U1kGKY(this.controller);
        };
    }

    public CredentialCallback(CreatePublicKeyCredentialController controller, byte ordinal) {
        this.phase = ordinal;
        this.controller = controller;
    }
}
