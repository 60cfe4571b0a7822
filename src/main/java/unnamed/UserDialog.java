package unnamed;

/**
 * The user editor dialog: its form (form.content, a UserForm with the profile and contact being
 * edited), the dialog that shows it, and the session whose app model sends the update. Its
 * buttons come to CommandHandler's default kind (0 applies, any other closes); the update's
 * callback (UserUpdateCallback) closes it once both parts are stored, and the member list closes
 * an open one when the signed-in user is removed.
 */
public final class UserDialog {
	/** The form holder; its content is the UserForm that the dialog edits. */
	public FormHolder form;
	/** The dialog that shows the form. */
	public Dialog dialog;
	/** The session; its model (the app model) sends the user and contact updates. */
	public NetworkComponentsProvider context;

	/** Closes the dialog. */
	public final void close() {
		this.dialog.close();
	}
}
