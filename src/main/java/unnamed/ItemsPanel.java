package unnamed;

/**
 * The panel that ComponentFactory code 4 builds on a context, a BaseAction screen of kind 9 like
 * its neighbours there (DetailPanel, ListPanel). Its key is ByteEnumType 21, the key whose
 * provider is ComponentFactory code 4.
 */
public final class ItemsPanel extends BaseAction {
	/** The key that ComponentFactory code 4 reports. */
	public static final ByteEnumType TYPE = new ByteEnumType((byte) 21);

	public ItemsPanel(final IconLinkResolver context) {
		super(context, (byte) 9);
	}
}
