package unnamed;

public final class DelegatingUpdater implements Updatable
{
	public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 11);

	public ImageResource region;

	/**
	 * The frame's image as the map renderer draws it (MapRenderer2 reads a sprite's frame by this
	 * name); the same image as region, set with it when the frame is read.
	 */
	public ImageResource drawable;

	public int x;

	public int y;

	public DelegatingUpdater()
	{
	}

	/**
	 * Requires region to be set first; update only forwards to its refresh.
	 */
	@Override
	public final void update()
	{
		this.region.refresh();
	}
}
