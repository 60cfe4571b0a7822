package unnamed;

/**
 * Opens the file chooser popup for a listener that takes the picked files as onFilesSelected, and
 * hands the chooser's answer on to it (null when the chooser was cancelled).
 */
public final class FileChooser implements Readable {
    public final ChangeListener2 listener;

    public FileChooser(final ChangeListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onFilesSelected(final FileNode[] files) {
        if (this.listener != null) this.listener.onFilesSelected(files);
    }

    /** A chooser over folder with its subfolders open to browse, for picking a file or a folder. */
    public static void showOpen(final ChangeListener2 listener, final FileNode folder) {
        PopupScreen.showPanel(new FileChooser(listener), folder, false);
    }

    /** A chooser over folder; with filesOnly set it lists only that folder's plain files. */
    public static void showSave(final ChangeListener2 listener, final FileNode folder, final boolean filesOnly) {
        PopupScreen.showPanel(new FileChooser(listener), folder, filesOnly);
    }
}
