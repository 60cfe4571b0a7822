package unnamed;

/**
 * The panel that asks before a backup is restored (ActionHandler.execute3, default kind): it shows
 * the backup panel's entry as its message, holds the backup panel it asks about, and runs closeAction when
 * it asks to close (ChainedAction kind 11 dismisses the popup around it).
 */
public final class ConfirmPanel extends CoinsScreenBase {
	/** The key that builds the panel in a context (AppContext.registry.create). */
	public static final GameUtil TYPE = new Factory();

	/** The question to the user, set by the handler from the backup panel's entry. */
	public final TextWidget2 messageLabel = new TextWidget2();

	/**
	 * The panel's buttons, whose states the handler sets (setState): restore (index 0, which the
	 * handler disables) and cancel. Each asks the panel to close (closeAction); what the close then
	 * runs is the popup's (ChainedAction kind 6). Texts: plainest words of their roles.
	 */
	public final ButtonRow buttons = new ButtonRow(new CharSequence[]{
			Localizer.instance.translate("Restore[i18n]: Restore"),
			Localizer.instance.translate("Cancel[i18n]: Cancel")}, new CloseAction(this));

	/** Runs when the panel asks to close. */
	public CloseListener closeAction;

	/** The backup panel the question is about. */
	public BackupPanel target;

	public final BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced(8);

	public ConfirmPanel(Context4 context) {
		super(context, (byte) 9);
		root.addChild(messageLabel, false);
		root.addChild(buttons.row, false);
	}

	/** A button's action: asks the panel to close through its closeAction. */
	static final class CloseAction extends BaseAction {
		final ConfirmPanel panel;

		CloseAction(ConfirmPanel panel) {
			this.panel = panel;
		}

		@Override
		public final void perform() {
			if (this.panel.closeAction != null) {
				this.panel.closeAction.onClose();
			}
		}
	}

	@Override
	public final Content getContent() {
		return root;
	}

	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 0);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return ConfirmPanel.TYPE;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new ConfirmPanel(context);
		}
	}
}
