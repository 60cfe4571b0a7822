package unnamed;

/**
 * A description of a frame.
 */
public final class FrameHeader
{
	/** The info. */
	public MonthYearKey info;
	
	/** The offset. */
	public int offset;
	
	/** The width. */
	public short width;
	
	/** The height. */
	public short height;
	
	/** The depth. */
	public short depth;
}
