package unnamed;

/**
 An action item that is enabled unless its owner already holds the expected piece.
 */
public final class ChangeDetector extends ActionItem {

	/// Instance fields.

	public final Attribute owner;
	public final TileHighlight expected;

	/// Instance initialization.

	public ChangeDetector(
		String text,
		SizeBoundsWrapper action,
		Attribute owner,
		TileHighlight expected
	) {
		super(text, action);
		this.owner    = owner;
		this.expected = expected;
	}

	/// ActionItem.

	/** {@inheritDoc} */
	@Override public final boolean isEnabled() {
		// A null owner keeps the item always enabled. The piece is compared by reference, not with
		// equals.
		return owner == null || owner.piece != expected;
	}
}
