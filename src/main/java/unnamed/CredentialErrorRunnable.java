/*
 * Delivers a stored get-credential failure to its callback when run as a Runnable. Kinds 0 and 1
 * pass the exception as it is, null included. Any other kind swaps a null exception for an
 * unknown-error exception, so in that branch the callback gets a non-null error.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.credentials.exceptions.GetCredentialUnknownException;

public final class CredentialErrorRunnable implements Runnable {
   public final byte kind;
   public final CredentialManagerCallback callback;
   public final GetCredentialException exception;

   public CredentialErrorRunnable(CredentialManagerCallback callback, GetCredentialException exception, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.exception = exception;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      GetCredentialException exception = this.exception;
      CredentialManagerCallback callback = this.callback;
      switch(kind) {
         case 0:
            callback.onError(exception);
            return;
         case 1:
            callback.onError(exception);
            return;
         default:
            // For example, kind 2 with a null exception reports a GetCredentialUnknownException
            // with the message "No provider data returned".
            callback.onError(exception != null ? exception : new GetCredentialUnknownException("No provider data returned"));
            return;
      }
   }
}
