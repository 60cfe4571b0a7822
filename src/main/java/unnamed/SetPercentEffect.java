/*
 * During preProcess, sets one nation's percent value and copies it into several of that nation's
 * other fields.
 */
package unnamed;

/**
 * An effect that sets the percent value of a country.
 */
public final class SetPercentEffect extends ProcessingStep
{

	public final static TaggedSerializer FACTORY = new TaggedSerializer((byte)4);
	
	public UnsignedByte target;
	public byte percent;
	
	@Override
	public final void postProcess(final GameWorld logic)
	{
	}

	@Override
	public final void preProcess(final GameWorld logic)
	{
		final PlayerState c = logic.findNationById(this.target);
		// The value is clamped to 0 through 100 before the byte cast, so a percent of -5 is stored
		// as 0.
		c.percentValue = (byte)MathUtils.clamp(this.percent, 0, 100);
		c.sanity = c.statusCode = c.percentValue;
		c.bonusPercent = c.growPercent = c.speed = c.percentValue;
	}

	@Override
	public final int getPriority() {
		return 305;
	}

}
