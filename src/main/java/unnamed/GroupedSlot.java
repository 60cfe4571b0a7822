/*
 * Holds a category and a map texture together as one sortable pair.
 */
package unnamed;

public final class GroupedSlot extends ComparableHolder2
{
	public static final TypeCodec2 CODEC = new TypeCodec2((byte) 10);

	public GroupedSlot(Category pid, MapTexture pTex)
	{
		super(new SortablePair(pid, pTex));
	}
}
