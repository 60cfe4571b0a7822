/*
 * Sets a mode that reports the infinite turn type, has no duration limit, and checks settings that
 * such games require.
 */
package unnamed;

/**
 * Game mode "infinite": there is no time limit and games never end.
 */
public final class InfiniteMode extends AbstractSettings
{
	public static final TurnType INSTANCE = new TurnType('I', (byte) 0);
	public static final TurnType TYPE = INSTANCE;
	@Override
	public final Symbol getMode()
	{
		return INSTANCE;
	}
	@Override
	public final long getDuration(long f)
	{
		// The argument is ignored; Long.MAX_VALUE means there is no limit.
		return Long.MAX_VALUE;
	}
	@Override
	public final void validate() throws LocalizedException2
	{
		super.validate();
		// startDelay must be exactly 0, and a null value fails too, because the check boxes 0 and
		// compares it.
		if(!Long.valueOf(0l).equals(startDelay))
			throw new LocalizedException2("Init auto has to be set to 0 for infinite games: " + startDelay, null);
		// flagE must be false, or validation throws an unchecked exception.
		if(flagE)
			ExceptionHelper.throwUnchecked("Kill auto has to be set to false for infinite games.");
	}
}
