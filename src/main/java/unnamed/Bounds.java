package unnamed;

/**
 * Four mutable edges; the code sets no ordering between left/right or top/bottom.
 */
public final class Bounds extends DelegatingWrapper
{
	public int left;

	public int top;

	public int right;

	public int bottom;

	/** The count the province's troop tallies rescale a commando unit's border level by, in percent of it. */
	public int count;

	/**
	 * kind goes to Presenter; every edge starts at 0.
	 */
	public Bounds(byte kind)
	{
		super(kind);
	}

}
