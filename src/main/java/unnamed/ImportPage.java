package unnamed;

/**
 * The editor of the player's own profile: the avatar settings form (AvatarSettingsPanel, which the
 * context builds under StageFactory2 kind 12) in a dialog with Update and Cancel, the twin of the
 * settings editor around the notifications screen (RenderPanel). The form reaches this page
 * through its field (content), so a change to it can highlight Update (ActionDispatcher5 kind 1).
 *
 * ProfileView.populateProfile fills the form, sets the session (provider) and the link to the
 * profile view that holds the caller's callback (dispatcher), disables Update and shows the page.
 * Update hands a copy of the profile and of the contact, with the form's country and nickname, to
 * that callback; Cancel closes the dialog.
 */
public final class ImportPage extends CoinsScreenBase implements ValueListener3 {
	public static final StageFactory2 KEY = new StageFactory2((byte) 13);
	public static final StageFactory2 FACTORY = KEY;

	/** The form, wrapped so that its changes reach this page. */
	public final EmailField content;

	/** The dialog; root and button name the same one (its buttons: 0 Update, 1 Cancel). */
	public final EditorDialog root;
	public final EditorDialog button;

	/** The link to the profile view whose data is the caller's ResultCallback. */
	public ActionDispatcher5 dispatcher;

	/** The session the profile belongs to. */
	public NetworkComponentsProvider provider;

	public ImportPage(Context4 context) {
		super(context, (byte) 9);
		BoxLayoutPanel box = UiFactory.createVerticalBoxSpaced(8);
		// The form must already be registered under the key that StageFactory2 kind 12 gives.
		AvatarSettingsPanel form = (AvatarSettingsPanel) context.getCachedFont(AvatarSettingsPanel.PADDING);
		EmailField field = new EmailField(form);
		// The links run both ways, as for the settings editor: the form gets a host wrapping the
		// field, and the field gets a host wrapping this page.
		form.dialog = new ActionDispatcher5(field, (byte) 1);
		field.target = new ActionDispatcher5(this, (byte) 7);
		this.content = field;
		box.addChild(field, true);
		EditorDialog dialog = new EditorDialog(BrushFactory.createDialogStyle(AppContext.theme, AppContext.theme), Localizer.logger.translate("Profile[i18n]: Profile"),
			new CharSequence[]{Localizer.logger.translate("Update[i18n]: Update"), Localizer.logger.translate("Cancel[i18n]: Cancel")});
		dialog.listener = this;
		// The content block is fixed at 500 by 370, as the settings editor's.
		dialog.setContent(UiFactory.buildFixedBlock(box, 500, 370));
		this.root = dialog;
		this.button = dialog;
	}

	@Override
	public final void onShow(TextLayout2 layout, int x, int y) {
		layout.show(this.root);
	}

	/** Update (0) hands the edited profile on; any other button closes the dialog. */
	@Override
	public final void onIndex(int index) {
		if (index != 0) {
			this.root.close();
			return;
		}
		AvatarSettingsPanel form = (AvatarSettingsPanel) this.content.owner;
		// Copies, so that the profile the form was filled from stays as it was.
		SessionState2 state = new SessionState2(form.state.key);
		state.copyFrom(form.state);
		// Entry 0 means no country, so entry n is Country.ALL[n - 1] (populateProfile's ordinal + 1).
		int country = form.countryField.selectedIndex;
		state.pending = country <= 0 ? null : Country.ALL[country - 1];
		SocialContact contact = new SocialContact();
		contact.copyFrom(form.contact);
		String nickname = form.nicknameField.getValue();
		contact.nickname = nickname.isEmpty() ? null : nickname;
		this.root.close();
		ResultCallback callback = (ResultCallback) ((ProfileView) this.dispatcher.target).data;
		if (callback != null) {
			callback.deliver(state, contact);
		}
	}

	/** Escape closed the dialog: nothing is handed on, as for Cancel. */
	@Override
	public final void refresh() {
		this.root.close();
	}

	/**
	 * The page's dialog, whose button states the profile code sets under its own names: 0 is
	 * Update, disabled until the form changes.
	 */
	public static final class EditorDialog extends Dialog {
		public EditorDialog(DialogNode style, String title, CharSequence[] buttons) {
			super(style, title, buttons);
		}

		public final void setEnabledState(int index, Enabled state) {
			setChildState(index, state);
		}
	}
}
