package unnamed;

/**
 * Told which files the user picked in a file chooser; null when the chooser was cancelled.
 */
public interface ChangeListener2 {
    void onFilesSelected(FileNode[] files);
}
