package unnamed;

/**
 * The IP and ID ban editor: the ban fields' picker (a ConfigPanel2 over the registered BanPanel)
 * in a dialog with Apply and Delete. ComponentFactory7 kind 23 builds it and wires both; the
 * picker's handler enables Apply once a field changes.
 */
public final class BanEditorScreen extends CoinsScreenBase {
    /** The key that resolves to ComponentFactory7 kind 23, as BanPanel's key resolves to kind 22. */
    public static final PartFactory TYPE = new PartFactory((byte) 24);

    /** The picker that edits the ban's fields. */
    public ConfigPanel2 picker;

    /** The dialog that shows the picker. */
    public Dialog dialog;

    /** The done action of the popup that opened the editor (PopupScreen.showLevelSelect). */
    public KeyboardSkin doneAction;

    /** The session the editor was opened in (PopupScreen.showLevelSelect). */
    public NetworkComponentsProvider session;

    public BanEditorScreen(Context4 context, byte kind) {
        super(context, kind);
    }

    /** Only the dialog is shown; the width and height arguments are ignored, as in BanListScreen. */
    @Override
    public final void addWindow(UiHost host, int width, int height) {
        host.show(this.dialog);
    }
}
