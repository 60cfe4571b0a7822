package unnamed;

/**
 * The picture picker of the user dialog's form (UserForm.groupEditor) when the edited user is a
 * group (a clan or crew, by its key's kind): the picture it shows is the group's icon that was
 * picked, and the dialog stores it with the user and with the user's details when it is applied
 * (CommandHandler's default kind). The icon picker that the form is built with is a ConfigPanel2,
 * whose getSelected gives the picked image (null when none is picked).
 */
public interface GroupEditor {
	/** The picture the picker shows, or null when none is picked. */
	ImageResource getSelected();
}
