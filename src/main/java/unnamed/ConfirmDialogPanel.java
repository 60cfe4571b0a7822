/*
 * An action that asks the user to confirm through a Continue/Cancel inquiry dialog built from its
 * title and message.
 */
package unnamed;

public final class ConfirmDialogPanel extends BaseAction {
	public static final ComponentFactory5 FACTORY = new ComponentFactory5((byte) 11);

	// Settings.
	public String title;
	public String message;
	public String continueLabel;
	public String cancelLabel;

	public ActionTask5 callback;

	public NetworkComponentsProvider host;

	@Override
	public final void onAction(UiHost host, int dummy1, int dummy2) {
		// When the host's icon provider has no current entry, the dialog shows at once; otherwise
		// a ScheduledTask of kind 4 for this panel is handed to the host.
		if (((ServiceRegistry)this.host.iconProvider).getCurrent() == null)
			this.showConfirmDialog();
		else
			this.host.submit(new ScheduledTask(this, (byte) 4));
	}

	public final void showConfirmDialog() {
		// The answer goes to an ActionTask5 of kind 19 for this panel, and the button labels are
		// the translated Continue and Cancel strings.
		Dialogs.showDialog(
				MessageType.INQUIRY, this.title, this.message,
				new ActionTask5(this, (byte) 19),
				new String[] {
						Localizer.instance.translate("Continue[i18n]: Continue"),
						Localizer.instance.translate("Cancel[i18n]: Cancel"),
				});
	}

	public ConfirmDialogPanel(Object source, byte type) {
		super(source, type);
	}
}
