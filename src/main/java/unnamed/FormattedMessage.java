package unnamed;

public abstract class FormattedMessage {
	public final String text;

	/**
	 * The text is formatted once here and returned unchanged by toString.
	 */
	public FormattedMessage(String format, Object... args) {
		this.text = Dialogs.formatText(format, args);
	}

	public static void showErrorDialog() {
		// The dialog is posted as a task rather than shown directly.
		AppUtils.submitTask(new MaintenanceTask((byte) 2));
	}

	/** After an action has changed the document: posts the task that lays out the top screen again. */
	public static void notifyChanged() {
		showErrorDialog();
	}

	@Override
	public final String toString() {
		return this.text;
	}

	public abstract void apply(CanvasDocument context, Consumer2 consumer);
}
