package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import java.util.concurrent.Executor;

/**
 * Forwards a get-credential error to one of two helpers chosen by kind.
 */
public final class CredentialErrorTask implements ValueProvider {
	public final byte kind;
	public final Executor executor;
	public final CredentialManagerCallback callback;
	public final GetCredentialException exception;

	@Override
	public final Object invoke() {
		byte kind = this.kind;
		GetCredentialException exception = this.exception;
		CredentialManagerCallback callback = this.callback;
		Executor executor = this.executor;
		Object value;
		switch(kind) {
			case 0:
				value = CredentialProviderGetDigitalCredentialController.$r8$lambda$VgFJQVU0Mq3s0QE5EFmAIP_MF3Q(executor, callback, exception);
				break;
			default:
				// The helper is called through a null Companion reference, which works in Java
				// only when the helper is static; an instance method would throw here.
				value = ((ResponseUtils.Companion) null).$r8$lambda$udknnXJUkCi6PtqNHxZRjz_MAXc(executor, callback, exception);
		}

		return value;
	}

	public CredentialErrorTask(Executor executor, CredentialManagerCallback callback, GetCredentialException exception, byte kind) {
		this.kind = kind;
		this.executor = executor;
		this.callback = callback;
		this.exception = exception;
	}

}
