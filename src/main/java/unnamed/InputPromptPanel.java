/*
 * Builds a text-entry prompt whose only content is one input widget. The constructor clears the
 * widget, gives it a translated "Enter here..." hint and attaches a PromptListener tied back to
 * this panel.
 */
package unnamed;

public final class InputPromptPanel extends BaseAction {
	public static final PartFactory FACTORY = new PartFactory((byte)6);
	/** The network components that the prompt's code is redeemed through (PromoCodeDialog). */
	public NetworkComponentsProvider session;
	/**
	 * Created during field initialization, so it already exists when the constructor body sets its
	 * text, hint and listener.
	 */
	public final SettingsActionButton input = new SettingsActionButton(ActionHandler.instance.getInputFont(), 35, (byte)0);

	@Override
	public final Content getContent() {
		return this.input;
	}

	public InputPromptPanel(Context4 controller) {
		super(controller, (byte)9);
		this.input.setText("");
		this.input.setHint(Localizer.current.translate("EnterHere[i18n]: Enter here") + "...");
		this.input.listener = new PromptListener(this, (byte)0);
	}
}
