package unnamed;

/**
 * Gets the files chosen for an export or a load; null or an empty array when none was chosen.
 */
public interface FileSelectionListener extends Readable {
    void exportItems(FileNode[] files);

    default void onLoaded(FileNode[] files) {
        exportItems(files);
    }
}
