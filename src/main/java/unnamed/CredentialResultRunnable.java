/*
 * Defers a credential-provider error report so it can run later as a Runnable. It keeps the
 * callback, a Kotlin reference holder and a kind byte. When it runs, it hands the holder's current
 * value to the callback's onError.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

public final class CredentialResultRunnable
        implements Runnable
{
    public final byte kind; 
    public final CredentialManagerCallback callback;
    /**
     * A mutable holder that is read only when run executes. A value stored in it after
     * construction, but before the runnable runs, is the one reported.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef result;

    public CredentialResultRunnable(CredentialManagerCallback callback, kotlin.jvm.internal.Ref.ObjectRef result, byte kind)
    {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // All four branches make the same call. Any kind, including values outside 0 to 2, ends in
        // onError with the holder's element.
        switch (kind) {
            case 0:
                callback.onError(result.element);
            break;
            case 1:
                callback.onError(result.element);
            break;
            case 2:
                callback.onError(result.element);
            break;
            default:
                callback.onError(result.element);
            break;
        }        
    }
}
