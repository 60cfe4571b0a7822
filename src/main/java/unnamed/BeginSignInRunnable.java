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

	/**
	 * 0 and 1 pick their own callbacks; any other value falls to the default callback.
	 */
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
		// The exception is passed on unchanged to the chosen callback.
		switch (this.kind)
		{
			case 0 ->
			{
				CredentialProviderBeginSignInController.$r8$lambda$hxvlTH6p_6Q13m2wUQfJXWRStzQ(this.controller, this.exception);
			}
			case 1 ->
			{
				CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk(this.controller, this.exception);
			}
			default ->
			{
				CredentialProviderBeginSignInController.$r8$lambda$FSqmH0toWBBnlIPbA1fgpx8SLdQ(this.controller, this.exception);
			}
		}
	}
}
