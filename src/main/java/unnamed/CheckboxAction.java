package unnamed;

public final class CheckboxAction extends AppContext
{
	public final byte kind;
	public final NetworkComponentsProvider session;
	public final PressableButton checkbox;
	
	public CheckboxAction(NetworkComponentsProvider playerSession,PressableButton recordQuery,byte i)
	{
		super();
		kind=i;
		session=playerSession;
		checkbox=recordQuery;
	}
	
	@Override
	public final void perform()
	{
		byte i=kind;
		PressableButton recordQuery=checkbox;
		NetworkComponentsProvider playerSession=session;
		// Kind 0 drives the primary flag and every other kind the secondary flag. save() runs
		// only when the value really differs, but the global copy is refreshed every time.
		switch(i)
		{
		case 0:
			GameSettings settings=(GameSettings)playerSession.screenFactory;
			boolean z=recordQuery.toggled;
			if(z!=settings.keyboardOnscreen)
			{
				settings.keyboardOnscreen=z;
				settings.save();
			}
			GdxUtils.initialized=((GameSettings)playerSession.screenFactory).keyboardOnscreen;
			break;
		default:
			GameSettings settings0=(GameSettings)playerSession.screenFactory;
			boolean z0=recordQuery.toggled;
			if(z0!=settings0.keyboardOnscreenSystem)
			{
				settings0.keyboardOnscreenSystem=z0;
				settings0.save();
			}
			GdxUtils.debugEnabled=((GameSettings)playerSession.screenFactory).keyboardOnscreenSystem;
		}
	}
}
