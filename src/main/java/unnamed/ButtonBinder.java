/*
 * Receives the friends dialog's button callbacks. Selecting an item opens a profile for it in the
 * dialog's window, and a press refreshes the current screen.
 */
package unnamed;

public final class ButtonBinder implements ButtonCallbacks
{
	public final FriendsDialog host;

	public ButtonBinder(FriendsDialog host)
	{
		super();

		this.host = host;
	}

	@Override
	public final void onSelect(MapTexture q)
	{
		ProfileView.createProfile(host.window, q);
	}
	
	@Override
	public final void onPress()
	{
		ScreenCommand.refreshCurrent();
	}
}
