/*
 * Topic record keyed by a ComparableKey2, holding a name, a description and optional image data.
 * id() returns the key and getState returns the data. attach stores a picture only for topics
 * whose rank is USER_SPEC or MANY_SPEC; for any other rank it reports an error and leaves the data
 * unchanged.
 */
package unnamed;

public final class TopicData implements Identifiable, StateHolder {
	public static final TypeCodec KEY;
	public String name;
	public String description;
	public ImageResource data;

	public DateTime owner;


	public final ComparableKey2 key;

	static {
		KEY = new TypeCodec((byte) 25);
	}

	/**
	 * An alias that holds the same TypeCodec instance as KEY.
	 */
	public static final TypeCodec BUFFER_FORMAT_PRIV = KEY;

	/** The same key, as a topic subscriber matches its entries by the topic. */
	public final ComparableKey2 topic;

	public TopicData(final ComparableKey2 key) {
		this.key = key;
		this.topic = key;
	}

	@Override
	public final ImageResource getState() {
		return this.data;
	}

	@Override
	public final void attach(final PictureProxy picture) {
		final MemberRole kind = this.key.getRank();
		// Rank is read from the key on each attach, so the check follows the key's current rank.
		if (kind != MemberRole.USER_SPEC && kind != MemberRole.MANY_SPEC) {
			Errors.throwMessage("Data defined for non-specialized topic.");
			return;
		}
		this.data = picture;
	}

	@Override
	public final ComparableValueBox id() {
		return this.key;
	}

	@Override
	public final String toString() {
		return this.name + ": " + this.description;
	}
}
