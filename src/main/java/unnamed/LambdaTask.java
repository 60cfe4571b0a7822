package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import java.util.concurrent.Executor;
import android.util.Log;
import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import kotlin.Unit;

/**
 * Reports a credential failure to a CredentialManagerCallback on the given executor and returns
 * Unit; kind picks which exception wraps the error's message. Kinds 0 and 1 wrap it in a
 * create-unknown exception. Kind 2 passes a NoCredentialException through unchanged and wraps any
 * other error as get-unknown. Every other kind, including the 3 set by the three-argument
 * constructor, logs a warning and wraps the error as clear-unknown.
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
		// The callback runs only through executor.execute, so the executor decides which thread
		// delivers the error.
		switch (kind) {
			case 0: executor.execute(() -> callback.onError(new CreateCredentialUnknownException(error.getMessage()))); return Unit.INSTANCE;
			case 1: executor.execute(() -> callback.onError(new CreateCredentialUnknownException(error.getMessage()))); return Unit.INSTANCE;
			// Passing NoCredentialException through as it is lets the caller tell a missing
			// credential apart from other failures.
			case 2: executor.execute(() -> callback.onError(error instanceof NoCredentialException ? error : new GetCredentialUnknownException(error.getMessage()))); return Unit.INSTANCE;
			// The warning is logged on the calling thread before the error is handed to the
			// executor.
			default: Log.w("PlayServicesImpl", "During clear credential sign out failed with " + error); executor.execute(() -> callback.onError(new ClearCredentialUnknownException(error.getMessage()))); return Unit.INSTANCE;
		}
	}

	/**
	 * Fixes kind to 3, which takes the clear-credential path.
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
