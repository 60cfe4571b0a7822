package unnamed;

/**
 * Key of the product panel screen: kind 3 is ProductPanel.DEFAULT_LAYOUT, whose factory
 * (ProductPanelFactory, code 27) gives this key back from getType. A context that has an
 * EventHandlerFactory registered builds the panel through that one instead.
 */
public final class ProductLayout extends GameUtil {
	public final byte kind;

	/** Like the other keys, every instance passes 21 to the superclass. */
	public ProductLayout(byte kind) {
		super((byte) 21);
		this.kind = kind;
	}

	@Override
	public final ScreenProvider getSettings() {
		switch (this.kind) {
			case 3: return new ProductPanelFactory((byte) 27);
			default:
				throw new IllegalStateException("No screen factory for kind " + this.kind);
		}
	}
}
