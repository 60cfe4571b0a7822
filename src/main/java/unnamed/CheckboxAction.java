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
		// Kind 0 drives the primary flag and every other kind the secondary flag. save() runs
		// only when the value really differs, but the global copy is refreshed every time.
		switch(i)
		{
		case 0:
			GameSettings settings=(GameSettings)session.screenFactory;
			boolean z=checkbox.toggled;
			if(z!=settings.keyboardOnscreen)
			{
				settings.keyboardOnscreen=z;
				settings.save();
			}
			GdxUtils.initialized=((GameSettings)session.screenFactory).keyboardOnscreen;
			break;
		default:
			GameSettings settings0=(GameSettings)session.screenFactory;
			boolean z0=checkbox.toggled;
			if(z0!=settings0.keyboardOnscreenSystem)
			{
				settings0.keyboardOnscreenSystem=z0;
				settings0.save();
			}
			GdxUtils.debugEnabled=((GameSettings)session.screenFactory).keyboardOnscreenSystem;
		}
	}
}
