package unnamed;

/**
 * Holds two popups as one key-value pair.
 */
public final class ScrollableHost extends ComparableHolder2
{
	public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 14);
	
	public ScrollableHost(Popup first, Popup second)
	{
		super(new KeyValuePair(first, second));
	}

	/** The two users of a pair, as the record codec reads them (kind 14). */
	public ScrollableHost(MapTexture first, MapTexture second)
	{
		super(new SortablePair(first, second));
	}
}
