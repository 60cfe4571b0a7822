package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

/**
 * Runs one of several credential callback handlers, chosen by code, so that a single Runnable type
 * serves all of them.
 */
public final class CredentialCallbackRunner implements Runnable {
	public final byte code;
	public final CredentialManagerCallback callback;

	public CredentialCallbackRunner(CredentialManagerCallback callback, byte code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public final void run() {

		// Codes 0 and 1 go to public-key creation, 2 to 9 to the provider, 10 to credential
		// retrieval and 11 to response utilities.
		switch(code) {
		case 0:
			{
				CreatePublicKeyCredentialController.$r8$lambda$H8m58jFF48xOVIW7wbb_qAohYTk(callback);
				break;
			}
		case 1:
		{
			CreatePublicKeyCredentialController.$r8$lambda$EktFgG8fKJBAiksRwFhMIhMprWQ(callback);
			break;
		}
		case 2:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(callback);
			break;
		}
		case 3:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(callback);
			break;
		}
		case 4:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(callback);
			break;
		}
		case 5:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$Qhj5bSmYMsKY2IK3G30xvMhtcXQ(callback);
			break;
		}
		case 6:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(callback);
			break;
		}
		case 7:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(callback);
			break;
		}
		case 8:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(callback);
			break;
		}
		case 9:
		{
			CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(callback);
			break;
		}
		case 10:
		{
			GetCredentialController.$r8$lambda$Pk2aOlFyA3EIck7KXp7BpFKY4Os(callback);
			break;
		}
		case 11:
		{
			ResponseUtils.Companion.$r8$lambda$A06gwChzcFuhXsKmyMy0CkBHQxI(callback);
			break;
		}
		// Any other code, including a negative one, goes to the signal-state handler.
		default:
		{
			SignalCredentialStateController.$r8$lambda$b3puoOwGj3hPeeVU7q4sQGzSAjA(callback);
			break;
		}  
	}
	}
}
