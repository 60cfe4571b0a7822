package unnamed;

/**
 * Follows one file being loaded into the document viewer: the status line shown while it loads
 * (progress), the callback that opens what was loaded (owner), the file, the kind of load and
 * whether it was aborted. The image worker closes the status line and opens the document through
 * the owner's screen, or aborts the load when the file could not be decoded.
 */
public final class LoadListener {
    public final Object progress;
    public final Object owner;
    public final FileNode file;
    public final int kind;
    public boolean aborted;

    public LoadListener(Object progress, Object owner, FileNode file, int kind, boolean aborted) {
        this.progress = progress;
        this.owner = owner;
        this.file = file;
        this.kind = kind;
        this.aborted = aborted;
    }

    /** Stops the load: the status line closes once, and nothing is opened. */
    public final void abort() {
        if (this.aborted) {
            return;
        }
        this.aborted = true;
        ((StatusMessage) this.progress).close();
    }
}
