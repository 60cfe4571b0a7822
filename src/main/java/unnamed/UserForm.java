package unnamed;

/**
 * The form of the user dialog (UserDialog.form.content), which CommandHandler's default kind reads
 * back when the dialog is applied: the profile being edited (user, a SessionState2) and its contact
 * details (details, a SocialContact), both copied before they are changed so that a failed update
 * leaves them as they were, and the controls that edit them. The picture comes from the group
 * editor (the icon picker) when the user is a group (a clan or crew, by its key's kind) and from
 * the owner selector (the avatar picker) in ownerSource otherwise; region list entry 0 and gender
 * entry 0 mean none; datePanel holds the DatePicker of the birth date; the alias field edits the
 * first alias; attachment is the avatar's layer placements sent with the details. The profile form
 * that ProfileView.populateProfile fills (AvatarSettingsPanel: state, contact, genderList,
 * countryField, birthDateView with its DateEditor, nicknameField, settingsField, iconPicker,
 * shapes) holds the same controls; the dialog is to read that form once the two names are joined.
 */
public final class UserForm {
	/** The profile that the form edits. */
	public final Object user;
	/** The contact details that the form edits. */
	public final Object details;
	/** The gender list: entry 0 none, 1 male, 2 female (AvatarSettingsPanel.genderGroup). */
	public ListContainer genderGroup;
	public FormHolder ownerSource;
	/** The group picture picker (a ConfigPanel2 icon picker), read when the user is a group. */
	public GroupEditor groupEditor;
	public SelectBox regionList;
	public FormHolder datePanel;
	public TextBuffer descriptionField;
	public TextBuffer aliasField;
	public ShapeList attachment;

	public UserForm(Object user, Object details) {
		this.user = user;
		this.details = details;
	}
}
