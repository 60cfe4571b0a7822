/*
 * Holds a get-sign-in-intent controller, a GetCredentialException and a kind byte so the error can
 * be delivered later, when something calls run. Each branch of run hands the stored exception to
 * onError on the callback that the controller's getCallback returns.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

/**
 * Runs one of the controller's error callbacks for the given exception, chosen by {@code kind}.
 */
public final class GetSignInIntentRunnable implements Runnable
{
	public final GetCredentialException exception;

	public final byte kind;

	public final CredentialProviderGetSignInIntentController controller;

	public GetSignInIntentRunnable(final CredentialProviderGetSignInIntentController controller, final GetCredentialException e, final byte kind)
	{
		this.kind = kind;

		this.controller = controller;

		this.exception = e;
	}

	@Override
	public void run()
	{
		// getCallback is called here, not when the runnable is built, so whichever callback the
		// controller holds at run time receives the exception.
		switch (this.kind)
		{
			case 0 ->
			{
				this.controller.getCallback().onError(this.exception);
	
			}
	
			case 1 ->
			{
				this.controller.getCallback().onError(this.exception);
	
			}
	
			default ->
			{
				this.controller.getCallback().onError(this.exception);
			}
		}
	}
}
