package unnamed;

/**
 * A point in the timeline, given as a tick number.
 */
public final class Tick
{
	public final long tickNumber;
	/** The tick number read as a limit: the number of turns. */
	public final long limit;
	public final long turnCount;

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

	/** No limit is set when the tick stands for an endless time. */
	public final boolean isEmpty()
	{
		return isForever();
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
		this.limit = number;
		this.turnCount = number;
	}
}
