/*
 * Holds a begin-sign-in controller, a GetCredentialException and a kind byte so the error can be
 * delivered later, when something calls run. Each branch of run passes the stored exception to
 * onError on the callback that the controller's getCallback returns.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

/**
 * Runs one of the controller's error callbacks for the given exception, chosen by {@code kind}.
 */
public final class BeginSignInRunnable implements Runnable
{
	public final GetCredentialException exception;

	public final CredentialProviderBeginSignInController controller;

	public final byte kind;

	public BeginSignInRunnable(final CredentialProviderBeginSignInController controller, final GetCredentialException e, final byte kind)
	{
		this.kind = kind;

		this.controller = controller;

		this.exception = e;
	}

	@Override
	public void run()
	{
		// The callback is looked up at run time, not in the constructor, so the callback the
		// controller holds when run executes is the one that gets the exception.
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
