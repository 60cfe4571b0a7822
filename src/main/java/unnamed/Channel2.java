package unnamed;

/**
 * A chat channel as the server lists it: its key, the key of the channel it is linked to, the two
 * players' textures and images, its name and its time. SERIALIZER is a PayloadCodec built with
 * kind 5; BUFFER_CODEC reads the channels of a channel list with the same codec.
 */
public final class Channel2 implements Identifiable {
	public static final PayloadCodec SERIALIZER = new PayloadCodec((byte) 5);
	public static final PayloadCodec BUFFER_CODEC = SERIALIZER;
	public final ComparableWrapper key;
	/** The key under the name the message moderation reads the pending channel's entry by. */
	public final ComparableWrapper value;
	public ComparableKey2 linkedKey;
	public MapTexture firstTexture;
	public MapTexture secondTexture;
	public String name;
	public ImageResource channel;
	public ImageResource secondImage;
	public DateTime timestamp;
	/**
	 * The image that the message moderation shows for the pending channel (MultiListener2: shown with
	 * a loading task, or as the drawable of the export context menu); the only type with both uses.
	 */
	public ImageResource messageView;

	public Channel2(ComparableWrapper key) {
		this.key = key;
		this.value = key;
	}

	@Override
	public final ComparableValueBox id() {
		return key;
	}
}
