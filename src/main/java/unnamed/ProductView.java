package unnamed;

/**
 * The view behind the player info popup (ProductFilterHolder.view): its node gives the popup's
 * title, and its overlay shows the popup (none: nothing is shown).
 */
public final class ProductView {
	/** The node whose name titles the popup; null falls back to the player's kind. */
	public TreeNode node;
	/** The overlay that shows the popup; null while the view has none. */
	public Overlay overlay;

	/** The overlay that shows the popup, or null. */
	public final Overlay overlay() {
		return this.overlay;
	}
}
