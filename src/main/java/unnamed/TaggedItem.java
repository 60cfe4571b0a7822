package unnamed;

/**
 * A keyed item record; its key is returned both through getKey and as the key object.
 */
public final class TaggedItem implements UpdateCallback {
	public MapTexture owner;
	public SafetyMode style;
	public Region image;
	public String title;
	public String subtitle;
	public UnsignedByte key;
	public int index, count;
	public int rowCount, columnCount;
	public boolean visible;

	public final UnsignedByte getKey() {
		return key;
	}

	@Override
	public final Object getKeyObject() {
		return key;
	}

	public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 26);
}
