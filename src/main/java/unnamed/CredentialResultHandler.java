/*
 * Adapts one of seven androidx Credentials Play Services controllers to the Invoker interface. It
 * passes an error object to that controller's handleResponse$lambda$1 through
 * CredentialLambdaSupplier.runLibraryLambda. The mode byte given at construction picks the
 * controller class. The controller passed in must be an instance of that class, or the cast in
 * invoke throws ClassCastException.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CredentialResultHandler implements Invoker {
	
	/**
	 * mode selects the branch in invoke, and controller is cast to the class that branch names, so
	 * the two must be chosen together.
	 */
	public final byte mode; public final CredentialProviderController controller;
	public CredentialResultHandler(CredentialProviderController controller, byte mode) {
		this.mode = mode;
		this.controller = controller;
	}
	
	@Override
	public final Object invoke(Object error) {
		// Modes 0 to 2, 4 and 5 cast the argument to CreateCredentialException, while mode 3 and
		// the default cast it to GetCredentialException; an error of the wrong type fails the cast
		// before any library code runs.
		switch (this.mode) {
		case 0:
			return CredentialLambdaSupplier.runLibraryLambda(CreateDigitalCredentialController.class, "handleResponse$lambda$1", (CreateDigitalCredentialController)this.controller, (CreateCredentialException)error);
		case 1:
			return CredentialLambdaSupplier.runLibraryLambda(CreatePasswordCredentialController.class, "handleResponse$lambda$1", (CreatePasswordCredentialController)this.controller, (CreateCredentialException)error);
		case 2:
			return CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "handleResponse$lambda$1", (CreatePublicKeyCredentialController)this.controller, (CreateCredentialException)error);
		case 3:
			return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderBeginSignInController.class, "handleResponse$lambda$1", (CredentialProviderBeginSignInController)this.controller, (GetCredentialException)error);
		case 4:
			return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePasswordController.class, "handleResponse$lambda$1", (CredentialProviderCreatePasswordController)this.controller, (CreateCredentialException)error);
		case 5:
			return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$1", (CredentialProviderCreatePublicKeyCredentialController)this.controller, (CreateCredentialException)error);
		// Every mode other than 0 to 5, negative bytes included, lands here on the sign-in intent
		// controller.
		default:
			return CredentialLambdaSupplier.runLibraryLambda(CredentialProviderGetSignInIntentController.class, "handleResponse$lambda$1", (CredentialProviderGetSignInIntentController)this.controller, (GetCredentialException)error);
		}
	}
}
