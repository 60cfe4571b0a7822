package unnamed;

/**
 * The dialog that owns a FilePickCallback: listener is told of the picked item (an ItemListener,
 * DelayedAction2 type 0).
 */
public final class FilePickDialog {
    public Object listener;
}
