/*
 * Defers delivery of a credential-creation outcome to a caller's callback through the caller's
 * executor, then returns Kotlin's Unit. Kind selects the delivery: 0 sends the result to onResult
 * as a public-key creation response, 1 sends it to onError, and any other kind sends it to
 * onResult as a generic creation response.
 */
package unnamed;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.concurrent.Executor;
import kotlin.Unit;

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
		// The casts sit inside the lambdas, so a result of the wrong type fails only when the
		// executor runs the task, not in invoke. The lambdas capture the copied locals, so each
		// field is read once, when invoke runs.
		switch(kind) {
			case 0:
				executor.execute(() -> callback.onResult((CreatePublicKeyCredentialResponse)result)); value = Unit.INSTANCE;
				break;
			case 1:
				executor.execute(() -> callback.onError(result)); value = Unit.INSTANCE;
				break;
			default:
				executor.execute(() -> callback.onResult((CreateCredentialResponse)result)); value = Unit.INSTANCE;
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
