package unnamed;

/**
 * A keyed item record; its key is returned both through getKey and as the key object.
 */
public final class TaggedItem implements UpdateCallback {
	public MapTexture owner;
	public SafetyMode style;
	public ImageResource image;
	public String title;
	public String subtitle;
	public UnsignedByte key;
	public int index, count;
	public int rowCount, columnCount;
	public boolean visible;

	public final UnsignedByte getKey() {
		return key;
	}

	/** The name that the progressive loader matches against its key: the key itself. */
	public final UnsignedByte getName() {
		return key;
	}

	@Override
	public final Object getKeyObject() {
		return key;
	}

	public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 26);
}
