package unnamed;

/**
 * What a row of the pack browser reports to (ItemFormatter.listener): the browser that listed the
 * row, set on every row right after it is bound (TaskRunner2 kind 22). Kind 0 is the pack browser's
 * own row listener, the only kind the code makes.
 */
public final class ItemBuilder {
    /** The browser whose list holds the row. */
    public final PackBrowserScreen screen;
    public final byte kind;

    public ItemBuilder(PackBrowserScreen screen, byte kind) {
        this.screen = screen;
        this.kind = kind;
    }

    /** A row's download button: the pack's page opens and downloads the pack of the row's revision. */
    public final void open(TrackedObject pack) {
        PageLauncher.openWithCallback(null, this.screen.app, pack.id, pack.revision, null);
    }
}
