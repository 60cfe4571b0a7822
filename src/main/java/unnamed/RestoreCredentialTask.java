package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;

/**
 * Runs one of three credential controller bodies chosen by kind, so a single class can stand in
 * for several zero-argument callbacks.
 */
public final class RestoreCredentialTask implements ValueProvider {
    public final byte kind;
    public final Executor executor;
    public final CredentialManagerCallback callback;
    public final RestoreRequest request;

    public RestoreCredentialTask(Executor executor, CredentialManagerCallback callback, RestoreRequest request, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final RestoreRequest request = this.request;
        final CredentialManagerCallback callback = this.callback;
        final Executor executor = this.executor;
        // 0 creates a restore credential, 1 gets one, and any other value goes to the Play
        // Services provider; adding a kind needs a new case before default.
        switch (kind) {
            case 0:
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$m3eMPmtTcPuEZFWq6z54Iqoh7qc(executor, callback, request);
            case 1:
                return CredentialProviderGetRestoreCredentialController.$r8$lambda$Qr2yod4HQKAhMYR2yqtwdQMONlk(executor, callback, request);
            default:
                return CredentialProviderPlayServicesImpl.$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA(executor, callback, request);
        }
    }
}
