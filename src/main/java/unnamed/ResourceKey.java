/*
 * Identifies a record by its first byte alone, along with a timestamp, two player states and a
 * dirty flag that starts false.
 */
package unnamed;

public abstract class ResourceKey implements UpdateCallback {
	public static final RecordCodec CODEC = new RecordCodec((byte) 29);
	/** The name TaggedValueCodec2 reads this codec under. */
	public static final RecordCodec DEFAULT_KEY = CODEC;
	public UnsignedByte first;
	public UnsignedByte second;
	public long timestamp;
	public PlayerState primary;
	public PlayerState secondary;
	public boolean dirty;

	public ResourceKey(UnsignedByte first, UnsignedByte second, long timestamp, PlayerState primary, PlayerState secondary) {
		this.first = first;
		this.second = second;
		this.timestamp = timestamp;
		this.primary = primary;
		this.secondary = secondary;
		this.dirty = false;
	}

	@Override
	public final boolean equals(Object obj) {
		if(obj != null && obj instanceof ResourceKey) {
			ResourceKey op = (ResourceKey) obj;
			// Keys with equal first values are equal even when their timestamps or states differ,
			// so they collide in hashed collections.
			return this.first.equals(op.first);
		}
		else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// The hash is first.id. Keys that are equal by first must therefore have the same id.
		return this.first.id;
	}

	public abstract String describe(AppLocale locale);

	@Override
	public final Object getKey() {
		return first;
	}

	/** The first reference, which the message kinds give under these names. */
	public Object getData() {
		return first;
	}

	public Object getFirst() {
		return first;
	}
}
