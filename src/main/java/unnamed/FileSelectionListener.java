package unnamed;

/**
 * Gets the files chosen for an export or a load; null or an empty array when none was chosen.
 */
public interface FileSelectionListener extends Readable {
    void exportItems(FileNode[] files);

    default void onLoaded(FileNode[] files) {
        exportItems(files);
    }

    /** The files as the file dialog reports them (CommandHandler kind 10). */
    default void onFilesSelected(FileNode[] files) {
        exportItems(files);
    }
}
