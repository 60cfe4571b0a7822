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
		// The handle holds the pair of the team and the user (SortablePair, as the codec reads it).
		return (MapTexture) ((Pair) handle.value).second;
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
