package unnamed;

public final class ElementHandle implements Identifiable {
	public static final ValueSerializer KEY = new ValueSerializer((byte) 7);
	public static final ValueSerializer CODEC = KEY;
	public final ComparableWrapper7 handle;
	public String label;
	public DateTime first;
	public DateTime second;

	public ElementHandle(ComparableWrapper7 handle) {
		this.handle = handle;
	}

	public final MapTexture getOwner() {
		// Assumes handle.value is a KeyValuePair whose value is an AiReader; otherwise a
		// ClassCastException follows.
		return (MapTexture) ((KeyValuePair) handle.value).value;
	}

	@Override
	public final ComparableValueBox id() {
		return handle;
	}

	/** The requesting user (getOwner) as a play key, as the pending member rows request its profile. */
	public final PlayKey getKey() {
		return new PlayKey(getOwner().value);
	}
}
