package unnamed;

/**
 * The listener a save list entry installs on the header it tracks: it keeps the store that listed
 * the save (a SaveStore or the ChessSaveManager) and the file the header was read from.
 */
public final class TrackListenerImpl implements ChangeListener {
    /** The store that listed the save. */
    public final Object store;
    /** The save file the tracked header was read from. */
    public final FileNode file;

    public TrackListenerImpl(Object store, FileNode file) {
        this.store = store;
        this.file = file;
    }
}
