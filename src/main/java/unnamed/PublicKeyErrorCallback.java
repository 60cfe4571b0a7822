/*
 * Deferred call that runs one of two library lambdas on a public-key credential controller with a
 * captured Throwable. Mode 0 runs invokePlayServices$lambda$1 and any other mode runs
 * handleResponse$lambda$6, both through CredentialLambdaSupplier.runLibraryLambda.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyErrorCallback implements ValueProvider {
	
	public final byte mode;
	public final CredentialProviderCreatePublicKeyCredentialController controller;
	/**
	 * Captured at construction so that invoke, which takes no arguments, can pass it on later.
	 */
	public final Throwable error;
	public PublicKeyErrorCallback(CredentialProviderCreatePublicKeyCredentialController controller, Throwable error, byte mode) {
		this.mode = mode;
		this.controller = controller;
		this.error = error;
	}
	
	@Override
	public final Object invoke() {
		switch (this.mode) {
		case 0:
			return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$1", this.controller, this.error);
		default:
			return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$6", this.controller, this.error);
		}
	}
}
