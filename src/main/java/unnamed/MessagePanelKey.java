package unnamed;

/**
 * The key of the bundle message panel (ModalPanel.TYPE), the modal panel that MultiActionCallback
 * kind 16 has the theme create and hands the bundle service and message. No code shows that panel,
 * so ThemeFactory.create reports it as not implemented.
 */
public final class MessagePanelKey {
	/** The panel's name, as the report names it. */
	public final String name;

	public MessagePanelKey(String name) {
		this.name = name;
	}
}
