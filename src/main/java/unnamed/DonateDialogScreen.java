/*
 * Builds the donation dialog into the given message box. It takes the cached donation panel, sets
 * it to the user entry, and fills its message and its loading status. It then sends a packet with
 * the byte 23 and the encoded user, and the reply goes to a Host callback. Finally it wraps the
 * panel's page in an option panel and adds that panel to the box. The option panel gets the window
 * skin, a title built from donateTarget or else the user, and a body of 380 by 210.
 */
package unnamed;

public final class DonateDialogScreen extends BaseAction {

	public static final ScreenFactory DONATE_ICON_STYLE = new ScreenFactory((byte) 28);

	public LedgerEntryType user;
	public String donateTarget;
	public ChatActionHandler donateAction;

	public DonateDialogScreen(Object create, byte flag) {
		super(create, flag);
	}

	@Override
	public final void build(final TextLayout2 msgBox, final int width, final int height) {
		final DonationPanel donateDialog = (DonationPanel) ((Context4) context).getCachedFont(DonationPanel.KEY);

		SettingsPage page = new SettingsPage(donateDialog);

		donateDialog.entry = user;

		donateDialog.messageLabel.setText(ClientContext.markup(Dialogs.format("DonateServerFeesETC[i18n]: Do you want to donate some of your coins, to support our monthly {WIPE}{BOLD}{0}{/BOLD}{/WIPE}?", new Object[]{user.toString()})));
		donateDialog.statusView.setContent(UiFactory.textView(ClientContext.markup(Dialogs.format("LoadingX[i18n]: Loading \"{0}\"", new Object[]{user}) + ClientContext.suffix())));

		CachedLoader connectionHandle = (((AppModel) App.session.appContext).connection);
		Callback2 callback = new Host(donateDialog, user, (byte) 7);

		// Connect with the server and wait for a reply
		RenderSessionBase connection = (RenderSessionBase) connectionHandle.handler;
		// A failure while the packet is built or sent goes to the same callback that the reply
		// would reach, so it does not escape build. The dialog below is set up in both cases.
		try {
		StreamWrapper w = connection.newPacket();
		w.writeByte((byte) 23);
		LedgerEntryType.CODEC.write(w, user);
			w.send(new CallbackHandler2(callback, (byte) 11));
		} catch(Exception ex) {
			callback.onError(ex);
		}

			donateDialog.closeAction = new ChatActionHandler(page, (byte) 26);

		// Setup the donation dialog
		final ChildWidget texture = ActionHandler.DEFAULT.getWindowSkin();
		final OptionPanel donate = new OptionPanel(texture, null, null, null);

			donate.action = new ChatActionHandler(this, (byte)28);

		donate.title = BrushFactory.appendTranslation(Translator.INSTANCE, "Donate[i18n]: Donate", new StringBuilder().append(donateTarget != null ? donateTarget : user).append(": "));
		// With no donateTarget, the title falls back to the user and the donate action stays
		// disabled.
		donate.setActionEnabled(donateTarget != null);
		donate.setBody(UiFactory.sized(page, 380, 210));

			page.callback = new DeferredAction7((byte) 5, this, donate, false);

		msgBox.add(donate);
	}
}
