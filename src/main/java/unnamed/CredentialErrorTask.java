/*
 * Defers delivery of a credential-retrieval error. invoke hands the stored executor a
 * CredentialErrorRunnable built from the stored callback and exception, then returns Kotlin's
 * Unit. Kind 0 passes variant 0 to the runnable, and every other kind passes variant 1.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import java.util.concurrent.Executor;
import kotlin.Unit;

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
		// Both branches return Unit, so the caller learns only that the work was queued. The
		// callback runs later, on whatever thread the executor picks, not inside invoke.
		switch(kind) {
			case 0:
				executor.execute(new CredentialErrorRunnable(callback, exception, (byte) 0)); value = Unit.INSTANCE;
				break;
			default:
				executor.execute(new CredentialErrorRunnable(callback, exception, (byte) 1)); value = Unit.INSTANCE;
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
