/*
 * Starts the interactive Google sign-in: builds a Sign in with Google credential request from the
 * provider's server client id and asks the Credential Manager for it asynchronously, with the
 * result delivered on the main executor to a CallbackHandler2. An exception thrown while building
 * or sending the request is logged and reported to the provider as a failed sign-in with that
 * cause.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;
import androidx.credentials.GetCredentialRequest;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

public final class GoogleCredentialTask implements Runnable {

    @Override
    public void run() {
        PathBuilder t = this.owner;
        // The owner's target must be a GoogleSignInProvider; this cast sits outside the try, so a
        // wrong type is not reported through handleSignInResult.
        GoogleSignInProvider provider = ((GoogleSignInProvider) (t.target));
        
        try {
            UiFactory.logInfo("AndroidProviderGoogle: credential request [2] for non-silent.");
            
            GetSignInWithGoogleOption option = new GetSignInWithGoogleOption.Builder(provider.serverClientId)
                    .build();
            GetCredentialRequest request = new GetCredentialRequest.Builder()
                    .addCredentialOption(option)
                    .build();
            
            provider.credentialManager.getCredentialAsync(
                    provider.context,
                    request,
                    new CancellationSignal(),
                    ContextCompat.getMainExecutor(provider.context),
                    new CallbackHandler2(this, (byte) 1)
            );
        } catch (Throwable e) {
            UiFactory.logSevereWithCause("AndroidProviderGoogle: exception during sign in [2].", e);
            provider.handleSignInResult(false, null, e);
        }
        
    }

    public GoogleCredentialTask(PathBuilder owner) {
        this.owner = owner;
    }

    final public PathBuilder owner;
}
