package unnamed;

/**
 * The list of saved connections in the connection list, with the one that is selected (the delete
 * confirmation, ActionAdapter.setLevel, deletes it).
 */
public final class ConnectionList {
    /** The selected connection; null while none is selected. */
    public SavedConnection selected;

    public final SavedConnection selected() {
        return selected;
    }
}
