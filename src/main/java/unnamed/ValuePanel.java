/*
 * Holds a settings panel's toggle, text, action-button and locale controls in public fields, none
 * of them assigned here; getContent returns the container box, which stays null until something
 * sets it.
 */
package unnamed;

public final class ValuePanel extends BaseAction {

	public static final ComponentFactory3 FACTORY = new ComponentFactory3((byte) 23);
	public static final ComponentFactory3 KEY = FACTORY;

	public BoxLayoutPanel container;
	public PressableButton firstToggle, secondToggle, thirdToggle, fourthToggle;
	public SettingsActionButton secondField, thirdField;
	public SelectBox localeChoice;
	public TextBuffer firstField;
	public SettingsActionButton fourthField;

	@Override
	public final Content getContent() {
		return this.container;
	}

	public ValuePanel(Object owner, byte kind) {
		super(owner, kind);
	}

}
