package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;

public final class CredentialCallbackAction implements ValueProvider {
    public final byte kind;
    public final CredentialManagerCallback callback;
    
    public CredentialCallbackAction(CredentialManagerCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke() {
        // Selects which provider callback wrapper to return; any kind above 3 falls through to the
        // last one.
        switch (kind) {
            case 0:
                return CredentialProviderFrameworkImpl.c(this.callback);
            case 1:
                return CredentialProviderFrameworkImpl.a(this.callback);
            case 2:
                return CredentialProviderFrameworkImpl.b(this.callback);
            case 3:
                return CredentialProviderFrameworkImpl.d(this.callback);
            default:
                return CredentialProviderFrameworkImpl.e(this.callback);
        }
    }
}
