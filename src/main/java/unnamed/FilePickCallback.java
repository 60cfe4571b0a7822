package unnamed;

/**
 * The callback a file list row's pick is confirmed through (FilePickTarget.callback, DelayedAction2
 * type 0): its owner is the dialog whose listener takes the picked item.
 */
public final class FilePickCallback {
    public FilePickDialog owner;
}
