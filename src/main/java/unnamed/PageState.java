/*
 * Holds a cursor list and an entry table, both set from outside.
 */
package unnamed;

public final class PageState
{
	public static final TypedCodec2 EMPTY_CODEC = new TypedCodec2((byte) 0);
	public ObjectList cursor;
	public HandleTable entries;
}
