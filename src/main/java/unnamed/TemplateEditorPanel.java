package unnamed;

/**
 * Template editor.
 */
public final class TemplateEditorPanel extends BaseAction {

	public static final ByteEnumType TYPE =
			new ByteEnumType((byte) 14);

	public final SettingsPage templateList;

	public final Dialog dialog;

	public TextBuffer nameInput;

	public DispatchTask4 handler;

	/**
	 * The link back to the page launcher that opened the editor: after a save its payload (the
	 * templates list's handler, when one is set) takes the saved template (TaskRunner2 kind 15).
	 */
	public PlayerKickHandler listenerLink;

	/**
	 * The template service that Apply sends the edited template through (CommandHandler kind 3:
	 * update(runner, id, name, data)); its request is not shown (TemplateServiceClient).
	 */
	public TemplateService service = new TemplateServiceClient();

	public TemplateEditorPanel(Context4 theContext) {
		super(theContext, (byte) 9);

		BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(4);

		GameInfoScreen infoScreen = (GameInfoScreen)
				theContext.lookup(GameInfoScreen.infoStyle);
		SettingsPage page = new SettingsPage(infoScreen);
		// The page must exist before its dispatch task can be attached to infoScreen.
		infoScreen.listener = new DispatchTask4(page, (byte) 6);
		page.setSale(null);
		templateList = page;
		// Code 8 sends template-list events back to this panel.
		templateList.callback = new DispatchTask4(this, (byte) 8);
		content.addChild(templateList, true);

		dialog = new Dialog(UiUtils.createStack(AppContext.skin, AppContext.skin));
		dialog.title = Localizer.logger.translate("TemplateEditor[i18n]: Template Editor");
		dialog.setContent(UiFactory.createFilledBox(new ScrollBar(
				(Layout) GameUtils2.createScrollStyle(AppContext.skin,
				AppContext.skin), (Content) content),
				420, 310));
		dialog.setTexts(new CharSequence[] {
				Localizer.logger.translate("Apply[i18n]: Apply"),
				Localizer.logger.translate("Delete[i18n]: Delete")});
		// Code 3 handles the Apply and Delete commands.
		dialog.listener = new CommandHandler(this, (byte) 3);
	}

	@Override
	public final void layout(UiHost root, int width, int height) {
		// The dialog is shown again on every layout pass.
		root.show(dialog);
	}

}
