package unnamed;

public final class CheckboxAction extends RulesAction
{
	public final byte kind;
	public final PlayerSession session;
	public final PlayerQuery checkbox;
	
	/**
	 * Fields are assigned before the super call, so they are already set if the base constructor
	 * calls back into this object.
	 */
	public CheckboxAction(PlayerSession playerSession,PlayerQuery recordQuery,byte i)
	{
		kind=i;
		session=playerSession;
		checkbox=recordQuery;
		super();
	}
	
	@Override
	public final void perform()
	{
		byte i=kind;
		PlayerQuery recordQuery=checkbox;
		PlayerSession playerSession=session;
		// Kind 0 drives the primary flag and every other kind the secondary flag. changed() fires
		// only when the value really differs, but the global copy is refreshed every time.
		switch(i)
		{
		case 0:
			GameSettings settings=(GameSettings)playerSession.target;
			boolean z=recordQuery.checked;
			if(z!=settings.primaryEnabled)
			{
				settings.primaryEnabled=z;
				settings.changed();
			}
			AppGlobals.primaryEnabled=((GameSettings)playerSession.target).primaryEnabled;
			break;
		default:
			GameSettings settings0=(GameSettings)playerSession.target;
			boolean z0=recordQuery.checked;
			if(z0!=settings0.secondaryEnabled)
			{
				settings0.secondaryEnabled=z0;
				settings0.changed();
			}
			AppGlobals.secondaryEnabled=((GameSettings)playerSession.target).secondaryEnabled;
		}
	}
}
