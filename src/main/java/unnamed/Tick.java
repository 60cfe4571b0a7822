package unnamed;

/**
 * A point in the timeline, given as a tick number.
 */
public final class Tick
{
	public final long tickNumber;

	/**
	 * Gets if this <code>Tick</code> represents an infinitely long amount of
	 * time.
	 * 
	 * @return <code>true</code> if this <code>Tick</code> represents an
	 *         infinitely long amount of time, <code>false</code> if not
	 */
	public final boolean isForever()
	{
		// Long.MAX_VALUE is reserved to mean an endless time.
		return tickNumber == Long.MAX_VALUE;
	}

	/**
	 * Only positive numbers are accepted; anything else fails the check and returns null.
	 */
	public static Tick of(long number)
	{
		if (number > 0L)
			return new Tick(number);
		Checks.fail("Tick number needs to be > 0.");
		return null;
	}

	/**
	 * Constructor.
	 * @param number tick number
	 */
	public Tick(long number)
	{
		super();
		
		this.tickNumber = number;
	}
}
