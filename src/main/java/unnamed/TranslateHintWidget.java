package unnamed;

/**
 * The translation entry of the translation panel: a text field in the theme's text area look
 * (the badge layer) that runs over several lines, as a translation may be long. Its hint shows the
 * phrase's label while nothing is entered.
 */
public class TranslateHintWidget extends ActionButtonBase {

	public TranslateHintWidget(GameSettingsHolder style, Object text) {
		super(style, text);
	}

	/** The text area look this field is drawn with. */
	public final TextEditBase getStyle() {
		return getOwner();
	}

	@Override
	public boolean isMultiLine() {
		return true;
	}
}
