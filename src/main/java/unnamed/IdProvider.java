package unnamed;

public final class IdProvider implements Identifiable {

	public static final ByteCodec2 TYPE;

	public final Category source;
	public final MapTexture target;
	public DateTime time;
	public long timestamp;

	/** The same user, as the rating lists collect the ids to fetch and show a row's user. */
	public final MapTexture id, userId;

	public IdProvider(SmallInt source, MapTexture target) {
		this.source = source;
		this.target = target;
		this.id = this.userId = target;
	}

	@Override
	public final ComparableValueBox id() {
		// Builds a new id on each call from the source and target.
		return new GroupedSlot(source, target);
	}

	static {
		TYPE = new ByteCodec2((byte) 9);
	}
}
