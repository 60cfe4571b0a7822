/*
 * Delivers a stored credential-creation response to its callback when run as a Runnable. Kind 0
 * and every other kind reach the same onResult call, so kind only picks which switch branch runs.
 */
package unnamed;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

public final class CredentialCallbackRunnable implements Runnable {
   /**
    * Read only in run's switch. Every value, 0 or not, delivers the response unchanged.
    */
   public final byte kind;
   public final CredentialManagerCallback callback;
   public final CreateCredentialResponse response;

   public CredentialCallbackRunnable(CredentialManagerCallback callback, CreateCredentialResponse response, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.response = response;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.callback.onResult(this.response);
            return;
         default:
            this.callback.onResult(this.response);
            return;
      }
   }
}
