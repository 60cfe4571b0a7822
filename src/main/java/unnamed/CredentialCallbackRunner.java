/*
 * Delivers one fixed outcome to a credential-manager callback, with the outcome picked by the byte
 * code given at construction. Most codes report an error: a missing provider dependency, a
 * required Google Play Services update, or an unknown failure such as a selector UI that could not
 * launch. Codes 3, 4 and 9 report success with a null result instead. The callback fires only when
 * run is called, so whoever runs the object decides the thread it fires on.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException;
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.publickeycredential.SignalCredentialStateException;
import androidx.credentials.exceptions.publickeycredential.SignalCredentialStateProviderConfigurationException;

public final class CredentialCallbackRunner implements Runnable {
	/**
	 * Selects the branch in run; values 0 to 11 have their own cases, and any other byte value
	 * takes the default branch.
	 */
	public final byte code;
	public final CredentialManagerCallback callback;

	public CredentialCallbackRunner(CredentialManagerCallback callback, byte code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public final void run() {

		// Codes 0 and 1 produce the same CreateCredentialUnknownException, so both values lead to
		// one outcome.
		switch(code) {
		case 0:
			{
				callback.onError(new CreateCredentialUnknownException());
				break;
			}
		case 1:
		{
			callback.onError(new CreateCredentialUnknownException());
			break;
		}
		case 2:
		{
			callback.onError(new ClearCredentialProviderConfigurationException("clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
			break;
		}
		case 3:
		{
			// A success is signalled by passing null as the result, with no credential data
			// attached.
			callback.onResult(null);
			break;
		}
		case 4:
		{
			callback.onResult(null);
			break;
		}
		case 5:
		{
			callback.onError(new CreateCredentialProviderConfigurationException("createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
			break;
		}
		case 6:
		{
			callback.onError(new GetCredentialProviderConfigurationException("this device requires a Google Play Services update for the given feature to be supported"));
			break;
		}
		case 7:
		{
			callback.onError(new GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
			break;
		}
		case 8:
		{
			callback.onError(new SignalCredentialStateProviderConfigurationException("this device requires a Google Play Services update for the given feature to be supported"));
			break;
		}
		case 9:
		{
			callback.onResult(null);
			break;
		}
		case 10:
		{
			callback.onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
			break;
		}
		case 11:
		{
			callback.onError(new GetCredentialUnknownException("No provider data returned."));
			break;
		}
		default:
		{
			// Any code outside 0 to 11, for example 12 or -1, ends here with an exception built
			// through SignalCredentialStateException's companion factory.
			callback.onError(SignalCredentialStateException.Companion.createFrom("No SignalCredentialStateResponse received"));
			break;
		}  
	}
	}
}
