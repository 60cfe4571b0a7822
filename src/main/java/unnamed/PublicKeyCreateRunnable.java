package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyCreateRunnable implements java.lang.Runnable {

    public final byte kind;
    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public PublicKeyCreateRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, byte kind) {
        this.kind = kind;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
    }

    /**
     * Kind 0 and any other kind run two different handlers of the controller.
     */
    @Override
    public final void run() {
        byte kind = this.kind;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        switch (kind) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$pPG6tl2TOCJ1aQHZ_L9_lkML7nc(credentialProviderCreatePublicKeyCredentialController);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$h1ZWD_XzS4_A2cK0LC8hIyymuW0(credentialProviderCreatePublicKeyCredentialController);
                return;
        }
    }
}
