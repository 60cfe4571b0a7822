package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyErrorCallback implements ValueProvider {
	
	public final byte mode;
	public final CredentialProviderCreatePublicKeyCredentialController controller;
	public final Throwable error;
	public PublicKeyErrorCallback(CredentialProviderCreatePublicKeyCredentialController controller, Throwable error, byte mode) {
		this.mode = mode;
		this.controller = controller;
		this.error = error;
	}
	
	@Override
	public final Object invoke() {
		// Mode 0 and all other modes pick between two handlers, and both receive the same
		// controller and error.
		switch (this.mode) {
		case 0:
			return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$EHEMpmxLLDuRrBEOfqAj5NAw998(this.controller, this.error);
		default:
			return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$J4DokRjT_UNYCgGxPTnL9VjN24U(this.controller, this.error);
		}
	}
}
