/*
 * Identifies by owner: id returns the ComparableWrapper3 passed to the constructor as its
 * identity.
 */
package unnamed;

public final class OwnerIdentifier implements Identifiable {
	public static final TypeCodec3 ICON_DEFAULTS = new TypeCodec3((byte)21);
	public DateTime view;
	public final ComparableWrapper3 owner;

	public OwnerIdentifier(ComparableWrapper3 owner) {
		this.owner = owner;
	}

	@Override
	public final ComparableValueBox id() {
		return this.owner;
	}
}
