package unnamed;

/**
 * The view behind the player info popup (ProductFilterHolder.view): its node gives the popup's
 * title, and its overlay, the root window, shows the popup (none: nothing is shown).
 */
public final class ProductView {
	/**
	 * The player's record (the user record that the hosts' getNode gives), whose name titles the
	 * popup as it is; null falls back to the AI profile's or the player's kind.
	 */
	public SessionState2 node;
	/** The root window that shows the popup (UiApplication.show); null while the view has none. */
	public UiApplication overlay;

	/** The root window that shows the popup, or null. */
	public final UiApplication overlay() {
		return this.overlay;
	}
}
