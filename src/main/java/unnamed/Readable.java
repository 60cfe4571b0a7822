package unnamed;

/**
 * Told which files the user picked in a file chooser; null or an empty array when none was
 * picked. The chooser hands the files to onLoaded. Implementers take them under one of the names
 * below: each default passes the files on to the next name, up to the one that is overridden.
 * This type stands in this package for java.lang.Readable, which no file here uses.
 */
public interface Readable {
    default void onLoaded(FileNode[] files) {
        onFilesSelected(files);
    }

    default void onFilesSelected(FileNode[] files) {
        onFilesChosen(files);
    }

    default void onFilesChosen(FileNode[] files) {
        startCreating(files);
    }

    default void startCreating(FileNode[] files) {
        onSearch(files);
    }

    default void onSearch(FileNode[] files) {
        updateInstances(files);
    }

    /** Files that no override takes are dropped. */
    default void updateInstances(FileNode[] files) {
    }
}
