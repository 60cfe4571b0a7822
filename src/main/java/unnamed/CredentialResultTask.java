package unnamed;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.concurrent.Executor;

/**
 * Defers a credential result to one of three controller helpers chosen by kind. The result must
 * have the type that kind expects.
 */
public final class CredentialResultTask implements ValueProvider {
	public final byte kind;
	public final Executor executor;
	public final CredentialManagerCallback callback;
	public final Object result;

	@Override
	public final Object invoke() {
		byte kind = this.kind;
		Object result = this.result;
		CredentialManagerCallback callback = this.callback;
		Executor executor = this.executor;
		Object value;
		switch(kind) {
			case 0:
				// Kind 0 needs a CreatePublicKeyCredentialResponse, any kind above 1 a
				// CreateCredentialResponse, and kind 1 takes any object.
				value = CreatePublicKeyCredentialController.$r8$lambda$DBCHD8NI2Uy6ofqKR01l45B4FoY(executor, callback, (CreatePublicKeyCredentialResponse)result);
				break;
			case 1:
				value = CredentialProviderController.$r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI(executor, callback, result);
				break;
			default:
				value = CredentialProviderCreateRestoreCredentialController.$r8$lambda$V4druqlY_hhCgN7H_7gBE_CCd2E(executor, callback, (CreateCredentialResponse)result);
		}

		return value;
	}

	public CredentialResultTask(Executor executor, CredentialManagerCallback callback, Object result, byte kind) {
		this.kind = kind;
		this.executor = executor;
		this.callback = callback;
		this.result = result;
	}

}
