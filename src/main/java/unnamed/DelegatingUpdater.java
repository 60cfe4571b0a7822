package unnamed;

public final class DelegatingUpdater implements Updatable
{
	public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 11);

	public Region region;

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
