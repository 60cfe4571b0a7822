/*
 * Tells a credential callback that the device lacks credential manager support, choosing the
 * exception type by kind: 0 for clearing, 1 for creating, and 2, 3 or any other value for getting
 * a credential. invoke returns Unit.INSTANCE in every case.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.credentials.exceptions.ClearCredentialUnsupportedException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import kotlin.Unit;

public final class CredentialCallbackAction implements ValueProvider {
    /**
     * Fixed at construction; picks which exception invoke reports.
     */
    public final byte kind;
    public final CredentialManagerCallback callback;
    
    public CredentialCallbackAction(CredentialManagerCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.callback.onError(new ClearCredentialUnsupportedException("Your device doesn't support credential manager")); return Unit.INSTANCE;
            case 1:
                this.callback.onError(new CreateCredentialUnsupportedException("Your device doesn't support credential manager")); return Unit.INSTANCE;
            case 2:
                this.callback.onError(new GetCredentialUnsupportedException("Your device doesn't support credential manager")); return Unit.INSTANCE;
            case 3:
                this.callback.onError(new GetCredentialUnsupportedException("Your device doesn't support credential manager")); return Unit.INSTANCE;
            default:
                this.callback.onError(new GetCredentialUnsupportedException("Your device doesn't support credential manager")); return Unit.INSTANCE;
        }
    }
}
