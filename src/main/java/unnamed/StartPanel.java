package unnamed;

/**
 * The panel that ComponentFactory code 0 builds on a context, a BaseAction screen of kind 9 like
 * its neighbours there (DetailPanel, ListPanel). Its key is ByteEnumType 0, the key whose
 * provider is ComponentFactory code 0.
 */
public final class StartPanel extends BaseAction {
	/** The key that ComponentFactory code 0 reports. */
	public static final ByteEnumType TYPE = new ByteEnumType((byte) 0);

	public StartPanel(final IconLinkResolver context) {
		super(context, (byte) 9);
	}
}
