package unnamed;

/**
 * The Auto Translator dialog: the translation settings page (kind 4 of ScreenFactory8) in a scroll
 * area above an Update and a Cancel button. ScreenFactory8 kind 5 builds its picker and dialog, the
 * dialog's buttons go to CommandHandler kind 25, and the page launcher that shows it sets listener.
 */
public final class AutoTranslatorDialog extends BaseAction {

	/** ComponentFactory3 variant 24 builds through ScreenFactory8 kind 5. */
	public static final ComponentFactory3 KEY = new ComponentFactory3((byte) 24);
	public static final ComponentFactory3 FACTORY = KEY;

	/** Holds the translation page (a ValuePanel) that the dialog scrolls. */
	public ContinentSelector picker;
	public Dialog dialog;
	public PlayerKickHandler listener;

	public AutoTranslatorDialog(Object owner, byte kind) {
		super(owner, kind);
	}

	@Override
	public final void onLayout(UiHost host, int width, int height) {
		// width and height are not used: the dialog has its fixed content block.
		host.show(this.dialog);
	}
}
