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

/**
 * Each mode byte maps to one controller type, and both controller and error are cast to match it.
 */
public final class CredentialResultHandler implements Invoker {
	
	public final byte mode; public final CredentialProviderController controller;
	public CredentialResultHandler(CredentialProviderController controller, byte mode) {
		this.mode = mode;
		this.controller = controller;
	}
	
	@Override
	public final Object invoke(Object error) {
		// Modes 0, 1, 2, 4 and 5 expect a CreateCredentialException. Mode 3 and the default expect
		// a GetCredentialException.
		switch (this.mode) {
		case 0:
			return CreateDigitalCredentialController.$r8$lambda$NdEOl_joMLAMc5d7oW9mmtxBZxM((CreateDigitalCredentialController)this.controller, (CreateCredentialException)error);
		case 1:
			return CreatePasswordCredentialController.$r8$lambda$WH6ECyYb6jc96HjwWqEpztpN57k((CreatePasswordCredentialController)this.controller, (CreateCredentialException)error);
		case 2:
			return CreatePublicKeyCredentialController.$r8$lambda$TIoKY2xikd5hwSIbqw_Kayv1nqw((CreatePublicKeyCredentialController)this.controller, (CreateCredentialException)error);
		case 3:
			return CredentialProviderBeginSignInController.$r8$lambda$n7aSE3U_rjxKeAFoZqoUaZPIb7o((CredentialProviderBeginSignInController)this.controller, (GetCredentialException)error);
		case 4:
			return CredentialProviderCreatePasswordController.$r8$lambda$ZDcjyBeBdr5__IwZB_yDEoQsuUU((CredentialProviderCreatePasswordController)this.controller, (CreateCredentialException)error);
		case 5:
			return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hFe_9y1VyKDgbIJEMfGGnLnEIuE((CredentialProviderCreatePublicKeyCredentialController)this.controller, (CreateCredentialException)error);
		// Any unlisted mode falls to the sign-in-intent controller, so a wrong mode shows up as a
		// ClassCastException here.
		default:
			return CredentialProviderGetSignInIntentController.$r8$lambda$jsxFV4hfKXuy2KU6J4DRhMGwtcM((CredentialProviderGetSignInIntentController)this.controller, (GetCredentialException)error);
		}
	}
}
