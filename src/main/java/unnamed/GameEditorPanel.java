/*
 * Shows a Game Editor dialog whose scrolling body holds one SettingsPage built from the context's
 * LobbyOptionsPanel. The constructor links the two in both directions: the options panel's
 * settings handler points at the page, and the page's callback points back at this panel. The
 * dialog's Apply and Delete buttons report to a CommandHandler on this panel, and layout shows the
 * dialog each time it runs.
 */
package unnamed;

public final class GameEditorPanel extends BaseAction {
    public static final ByteEnumType PANEL_LAYOUT = new ByteEnumType((byte) 2);
    public final Dialog dialog;
    public final SettingsPage settingsPage;
    /** The settings page under the name that the delete confirmation reads the edited record from. */
    public final SettingsPage editorPanel;
    public TaskHandler dialogHost;
    public NetworkComponentsProvider session;

    public GameEditorPanel(Context4 context) {
        super(context, (byte) 9);
        BoxLayoutPanel listPanel = UiFactory.createList(4);
        LobbyOptionsPanel options = (LobbyOptionsPanel) context.get(LobbyOptionsPanel.TYPE);
        SettingsPage page = new SettingsPage(options);
        options.settings = new TaskHandler(page, (byte) 18);
        page.setTarget(null);
        this.settingsPage = page;
        this.editorPanel = page;
        this.settingsPage.callback = new TaskHandler(this, (byte) 20);
        listPanel.addItem(this.settingsPage, true);
        Dialog editorDialog = new Dialog(UiUtils.dialogStyle(ActionHandler.colors, ActionHandler.colors));
        this.dialog = editorDialog;
        this.dialog.title = Localizer.instance.translate("GameEditor[i18n]: Game Editor");
        // The list sits inside a scroll bar, and the whole body is given the size 460 by 380.
        this.dialog.setBody(UiFactory.withSize(new ScrollBar((Layout) GameUtils2.layoutFor(ActionHandler.colors, ActionHandler.colors), (Element2) listPanel), 460, 380));
        this.dialog.setButtons(new CharSequence[]{Localizer.instance.translate("Apply[i18n]: Apply"), Localizer.instance.translate("Delete[i18n]: Delete")});
        this.dialog.listener = new CommandHandler(this, (byte) 1);
    }

    @Override
    public final void layout(UiHost host, int i, int i2) {
        host.showWindow(this.dialog);
    }
}
