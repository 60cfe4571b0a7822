/*
 * Flagged record with owner and value references whose getMask always returns 32.
 */
package unnamed;

public final class TypedRecord extends AbstractFlagged
{
	public static final TaggedValueCodec DEFAULT2 = new TaggedValueCodec((byte) 19);
	public Attr ownerRef;
	public PlayKey valueRef;

	@Override
	public final byte getMask()
	{
		return 32;
	}
}
