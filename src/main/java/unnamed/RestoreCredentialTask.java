/*
 * When invoked, posts a CredentialResultRunnable carrying the callback, the request holder and a
 * kind to the executor, then returns Unit.INSTANCE at once without waiting for it to run.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class RestoreCredentialTask implements ValueProvider {
    public final byte kind;
    public final Executor executor;
    public final CredentialManagerCallback callback;
    /**
     * A Kotlin ObjectRef holder; passing the holder rather than its element lets the runnable read
     * whatever the holder contains when it runs.
     */
    public final Ref.ObjectRef request;

    public RestoreCredentialTask(Executor executor, CredentialManagerCallback callback, Ref.ObjectRef request, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final CredentialManagerCallback callback = this.callback;
        final Executor executor = this.executor;
        switch (kind) {
            case 0:
                executor.execute(new CredentialResultRunnable(callback, request, (byte) 0)); return Unit.INSTANCE;
            case 1:
                executor.execute(new CredentialResultRunnable(callback, request, (byte) 1)); return Unit.INSTANCE;
            // Kinds 0 and 1 are passed on as they are; every other value becomes kind 2.
            default:
                executor.execute(new CredentialResultRunnable(callback, request, (byte) 2)); return Unit.INSTANCE;
        }
    }
}
