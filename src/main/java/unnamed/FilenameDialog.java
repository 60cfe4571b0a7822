/*
 * Builds a file-picking dialog: a selectable file list above a row with a filename field, wrapped
 * at 500 by 700 into a Dialog with OK and Cancel buttons. OK starts disabled. On layout, a pack
 * entry is re-resolved and shown again. Then the listing for the current entry's storage root is
 * requested through ClientSession, with STORE_HOME used when there is no entry, and a
 * FileListLoader receives the answer.
 */
package unnamed;

/** Screen with a file list and a filename field. */
public final class FilenameDialog extends CoinsScreenBase {
    public static final WidgetFactory3 TYPE = new WidgetFactory3((byte) 26);

    public final BoxLayoutPanel filenameRow;
    public final TextBuffer filenameField;
    public final ComponentInitializer selection;

    public final Dialog picker;
    public TaskDispatcher dialog;

    public boolean dirty;

    public FilenameDialog(Context4 ui) {
        super(ui, (byte) 9);

        BoxLayoutPanel cel = UiFactory.createList(8);
        selection = new ComponentInitializer((FileListPanel)
                                              ui.get(FileListPanel.DEFAULT_SIZE));
        selection.handler = new ActionHandler7(this, (byte) 2);
        cel.addChild(selection, true);

        filenameRow = UiFactory.createList(4);
        cel.addChild(filenameRow, false);

        filenameField = new TextBuffer((Object) null);
        GameUtils2.setHint(LogSettings.current, "EnterFilename[i18n]: Enter filename", new StringBuilder(), "...", filenameField);
        filenameField.setJustification(Justification.POPULAR);
        filenameRow.addChild(filenameField, false);

        picker = new Dialog(UiUtils.combine(AppContext.theme, AppContext.theme));
        picker.listener = new CommandHandler(this, (byte) 10);
        picker.title = "File Selector";
        picker.setButtons(new CharSequence[]{LogSettings.current.get("OK[i18n]: OK"), LogSettings.current.get("Cancel[i18n]: Cancel")});
        // Button 0 is OK, so the dialog cannot be confirmed until something enables it.
        picker.setButtonState(0, Enabled.DISABLED);
        picker.setContent(UiFactory.wrap(500, 700, 20, cel));
    }

    @Override
    public void onLayout(UiHost w, int width, int height) {
        ComponentInitializer selection = this.selection;

        // Re-resolve a pack entry and show it in the list again.
        if(selection.current instanceof PrefixedPath) {
            PrefixedPath pack = (PrefixedPath) selection.current;
            // The entry's delegate is replaced by a fresh resolution from its root and prefix, so
            // the list shows the re-resolved target rather than the old one.
            pack.delegate = pack.root.resolve(pack.delegate, pack.prefix).delegate;
            ((FileListPanel) selection.panel).showDirectory(selection.current);
        }

        // List the current location, or the store home when there is none.
        FileEntry current = selection.current;
        // A null current entry gives a null type, and the request below turns that into
        // STORE_HOME.
        StorageRoot type = current != null ? current.getType() : null;
        // The loader is bound to this dialog and the layout host w, so the listing answer is
        // applied back here.
        FileListLoader callback = new FileListLoader(this, w, (byte) 1);
        ClientSession.get().denyAccess(
            type == null ? StorageRoot.STORE_HOME : type, callback);
    }
}
