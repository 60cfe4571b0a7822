/*
 * Delivers a credential response to a caller's callback on the caller's executor: invoke schedules
 * callback.onResult(response) and returns Unit.INSTANCE at once, so the result arrives later on
 * whatever thread the executor uses. Both branches of the kind switch schedule the same delivery.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CredentialResultInvoker implements Function0 {
    public final byte kind;
    public final Executor executor;
    public final CredentialManagerCallback callback;
    public final GetCredentialResponse response;

    public CredentialResultInvoker(Executor executor, CredentialManagerCallback callback, GetCredentialResponse response, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        GetCredentialResponse response = this.response;
        CredentialManagerCallback callback = this.callback;
        Executor executor = this.executor;
        switch (kind) {
            case 0: {
                // The lambda captures the locals, so it uses the values read from the final fields
                // when invoke ran.
                executor.execute(() -> callback.onResult(response)); return Unit.INSTANCE;
            }
            default: {
                executor.execute(() -> callback.onResult(response)); return Unit.INSTANCE;
            }
        }

    }
}
