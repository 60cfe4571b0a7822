package unnamed;

/**
 * Holds a host together with its attached collection.
 */
public final class SessionHolder
{
	/** The host. */
	public final MapTexture texture;

	/** The collection attached to the host. */
	public KeyedSortedCollection counters;

	public static final TagSerializer DEFAULT_ICON = new TagSerializer((byte) 11);

	/**
	 * Creates a new holder.
	 *
	 * @param msg the host
	 */
	public SessionHolder(MapTexture msg)
	{
		super();
		this.texture = msg;
	}

	/** The game session whose items CallbackTask replaces. */
	public GameSession session;
}
