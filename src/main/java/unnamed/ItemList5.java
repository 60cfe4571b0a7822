/*
 * Holder of one object list, with a shared codec tagged by byte 8.
 */
package unnamed;

public final class ItemList5 {

	public static final TypedCodec2 CODEC = new TypedCodec2((byte)8);

	public ObjectList items;
}
