package unnamed;

/**
 * Holds an identifier, exposed through id(), and a metadata key that can be changed.
 */
public final class IdentifiedItem implements Identifiable  {
	public final PairedSourceWrapper identifier;

	public ComparableKey metadata;

	@Override public final ComparableValueBox id () { return identifier; }

	public static final PayloadCodec descriptor = new PayloadCodec((byte) 28);
	public static final PayloadCodec codecCodex = descriptor;

	public IdentifiedItem (PairedSourceWrapper identifier) {
		this.identifier = identifier;
	}
}
