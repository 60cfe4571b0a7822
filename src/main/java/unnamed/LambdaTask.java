package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.concurrent.Executor;

/**
 * Routes one stored executor, callback and error to a credential callback by kind. 0 is create
 * digital credential, 1 is create restore credential, 2 is get restore credential, and any other
 * kind is the Play Services provider.
 */
public final class LambdaTask implements ValueProvider
{
	public final byte kind;

	public final CredentialManagerCallback callback;
	public final Executor executor;
	public final Exception error;

	@Override
	public final Object invoke() {
		byte kind = this.kind;
		CredentialManagerCallback callback = this.callback;
		Executor executor = this.executor;
		Exception error = this.error;
		switch (kind) {
			case 0: return CreateDigitalCredentialController.$r8$lambda$d65dNeHZ_pvudacsyUobMsQHpDY(executor, callback, error);
			case 1: return CredentialProviderCreateRestoreCredentialController.$r8$lambda$UocC3QxRDoycxx6BMp6avlxBbe4(executor, callback, error);
			case 2: return CredentialProviderGetRestoreCredentialController.$r8$lambda$82BNbyG1HnSoswvjbSpH7RSPSSc(executor, callback, error);
			// This target takes the error first, then executor and callback.
			default: return CredentialProviderPlayServicesImpl.$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE(error, executor, callback);
		}
	}

	/**
	 * Always kind 3, the Play Services provider path.
	 */
	public LambdaTask(Exception d, Executor b, CredentialManagerCallback c) {
		kind = 3;
		executor = b;
		callback = c;
		error = d;
	}

	public LambdaTask(Executor b, CredentialManagerCallback c, Exception d, byte kind) { this.kind = kind;
		executor = b;
		callback = c;
		error = d;
	}
}
