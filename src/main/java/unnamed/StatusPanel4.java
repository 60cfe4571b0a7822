package unnamed;

/**
 * A status box: a title above a "Status:" row with its value, then a separator. ComponentFactory
 * code 23 builds it and fills in content, titleLabel and statusLabel.
 */
public final class StatusPanel4 extends BaseAction {
	/** The key that the panel is fetched by; its factory is ComponentFactory code 23. */
	public static final Defaults2 DEFAULT_ALIGNMENT = new Defaults2((byte) 15);

	public BoxLayoutPanel content;
	public Label titleLabel;
	public Label statusLabel;
	/**
	 * The same two labels under the names that the owned-products list fills a row by (the
	 * product's name on the left, its expiry date or remaining count on the right); the factory
	 * sets them with the labels.
	 */
	public Label leftLabel;
	public Label rightLabel;

	public StatusPanel4(Object owner, byte mode) {
		super(owner, mode);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}
}
