/*
 * Holds an owner and a mutable slot list that starts as an ObjectList(2, 0), plus a TYPE codec
 * made once when the class loads.
 */
package unnamed;

public final class PropertyList {

	public static final TypedCodec2 TYPE;

	public final MapTexture owner;
	public ObjectArrayList slots;

	public PropertyList(MapTexture owner) {
		this.owner = owner;
		this.slots = new ObjectList(2, 0);
	}

	static {
		TYPE = new TypedCodec2((byte) 4);
	}
}
