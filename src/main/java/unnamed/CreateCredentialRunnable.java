/*
 * Runnable that defers one of two library lambdas of CreatePasswordCredentialController, passing
 * along the controller and the exception captured at construction. The kind byte picks the lambda,
 * which runs only when the executor holding this runnable runs it.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CreateCredentialRunnable implements java.lang.Runnable {

    /**
     * Fixed at construction; chooses which of the two controller lambdas run invokes.
     */
    public final byte kind;
    public final CreatePasswordCredentialController controller;
    public final CreateCredentialException exception;

    public CreateCredentialRunnable(CreatePasswordCredentialController createPasswordCredentialController, CreateCredentialException createCredentialException, byte kind) {
        this.kind = kind;
        this.controller = createPasswordCredentialController;
        this.exception = createCredentialException;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        CreateCredentialException createCredentialException = this.exception;
        CreatePasswordCredentialController createPasswordCredentialController = this.controller;
        // Kind 0 runs handleResponse$lambda$1$0. Every other kind value, not just 1, falls to the
        // handleResponse$lambda$4$0 branch.
        switch (kind) {
            case 0:
                CredentialLambdaSupplier.runLibraryLambda(CreatePasswordCredentialController.class, "handleResponse$lambda$1$0", createPasswordCredentialController, createCredentialException);
                return;
            default:
                CredentialLambdaSupplier.runLibraryLambda(CreatePasswordCredentialController.class, "handleResponse$lambda$4$0", createPasswordCredentialController, createCredentialException);
                return;
        }
    }
}
