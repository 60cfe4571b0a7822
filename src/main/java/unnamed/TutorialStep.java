package unnamed;

/**
 * The file chooser intent of the tutorial action (UiActionTask kind 23): opened on the tutorial's
 * folder, it keeps the tutorial file and the callback that reports back to the parent holder.
 * What it does with the chosen files is not shown by any caller; the Readable defaults drop them.
 */
public final class TutorialStep implements Readable {
    public final InventoryHolder callback;
    public final NamedFile file;
    public final byte kind;

    public TutorialStep(InventoryHolder callback, NamedFile file, byte kind) {
        this.callback = callback;
        this.file = file;
        this.kind = kind;
    }
}
