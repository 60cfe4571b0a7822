package unnamed;

/**
 * Holds the widgets of one value panel; only container is returned as content.
 */
public final class ValuePanel extends BaseAction {

	public static final ComponentFactory3 FACTORY = new ComponentFactory3((byte) 23);

	public ListContainer container;
	public PressableButton firstButton, secondButton, thirdButton, fourthButton;
	public SettingsActionButton firstActionButton, secondActionButton;
	public SelectBox comboBox;
	public TextBuffer textField;
	public SettingsActionButton actionButton;

	@Override
	public final Content getContent() {
		// Null until a caller assigns container.
		return this.container;
	}

	public ValuePanel(Object owner, byte kind) {
		super(owner, kind);
	}

}
