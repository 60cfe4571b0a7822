package unnamed;

/**
 * Holds an identifier, exposed through id(), and a metadata key that can be changed.
 */
public final class IdentifiedItem implements Identifiable  {
	public final PairedSourceWrapper identifier;

	public ComparableKey metadata;

	@Override public final ComparableValueBox id () { return identifier != null ? identifier : key; }

	public static final PayloadCodec descriptor = new PayloadCodec((byte) 28);
	public static final PayloadCodec codecCodex = descriptor;

	public IdentifiedItem (PairedSourceWrapper identifier) {
		this.identifier = identifier;
	}

	/** A group member's item: the member key and the topic state it takes (TaskRunner2 kind 4). */
	public MemberKey key;
	public Visibility visibility;
	public boolean muted;
	public Object readMarker;
	public Object lastMessage;

	public IdentifiedItem (MemberKey key) {
		this((PairedSourceWrapper) null);
		this.key = key;
	}
}
