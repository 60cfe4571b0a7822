/*
 * Hands a stored credential response to a credential-manager callback when run, so the delivery
 * can be posted to an executor as a Runnable. The callback and response are fixed at construction,
 * and the kind byte only picks a switch branch.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

public final class CredentialResponseRunnable implements Runnable {
    public final byte kind;
    public final CredentialManagerCallback callback;
    public final GetCredentialResponse response;

    public CredentialResponseRunnable(CredentialManagerCallback credentialManagerCallback, GetCredentialResponse getCredentialResponse, byte b) {
        kind = b;
        this.callback = credentialManagerCallback;
        this.response = getCredentialResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 and every other kind end in the same onResult call with the stored response.
        switch (kind) {
            case 0:
                this.callback.onResult(this.response);
                return;
            default:
                ResponseUtils.Companion companion = null;
                this.callback.onResult(this.response);
                return;
        }
    }
}
