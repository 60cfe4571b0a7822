package unnamed;

/**
 * The picture picker of the user dialog's form (UserForm.ownerSource.content) when the edited
 * user is no group (a person or a bot, by its key's kind): the picture it shows is the avatar
 * that was picked, and the dialog stores it with the user when it is applied (CommandHandler's
 * default kind). The picker of the profile form is a RemoveContentScreen, whose button's first
 * cell holds the picked image (ProfileView.populateProfile sets it there with setImage).
 */
public interface OwnerSelector {
	/** The picture the picker shows, or null when none is picked. */
	ImageResource getSelected();
}
