package unnamed;

/**
 * The selection of the product selection screen (ProductSelectionScreen.selector): the key of the
 * product chosen, which the gift purchase asks the record updates of (UiActionTask kind 21, the
 * member update request for one id); null while none is chosen.
 */
public final class ProductSelector {
	/** The chosen product's key. */
	public MapTexture selected;

	/** The chosen product's key, or null. */
	public final MapTexture selected() {
		return this.selected;
	}
}
