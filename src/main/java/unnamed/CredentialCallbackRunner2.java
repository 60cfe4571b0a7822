package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

/**
 * Runs one of two controller callbacks, picked by kind: 0 the first, any other value the second.
 */
public final class CredentialCallbackRunner2 implements Runnable {
    public final byte kind;
    public final CreatePublicKeyCredentialController controller;

    public CredentialCallbackRunner2(CreatePublicKeyCredentialController createPublicKeyCredentialController, byte b) {
        this.kind = b;
        this.controller = createPublicKeyCredentialController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        CreatePublicKeyCredentialController controller = this.controller;
        switch (kind) {
            case 0:
                CreatePublicKeyCredentialController.$r8$lambda$RI_yp9D8O45MTQNTh9uwcvGFNWk(controller);
                return;
            default:
                CreatePublicKeyCredentialController.$r8$lambda$6BTjUpmKVr3y_fTTYfRsim6m_5w(controller);
                return;
        }
    }
}
