package unnamed;

/**
 * Waits for access to the storage that a file dialog lists: once it is allowed, the list shows
 * the dialog's current location, or the store home when it has none, and the dialog is shown in
 * its host. A refusal is shown as an error and the dialog stays closed.
 */
public final class FileListLoader extends Callback4 {
    public final FilenameDialog owner;
    public final UiHost host;
    public final byte kind;

    public FileListLoader(FilenameDialog owner, UiHost host, byte kind) {
        this.owner = owner;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        ComponentInitializer selection = owner.selection;
        if (selection.current == null) {
            FileNode home = GameContext.getInstance().resolveFile(StorageRoot.STORE_HOME, "");
            selection.current = home;
            selection.panel.showDirectory(home);
        }
        host.add(owner.picker);
    }

    @Override
    public final void onError(Exception error) {
        GdxUtils.showThrowablePopup(error, null);
    }
}
