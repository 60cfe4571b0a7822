package unnamed;

/**
 * A panel that a game model has open (Model2.getPanel): the map renderer asks it whether it is
 * closed yet.
 */
public final class ModelPanel {
    /** Whether the panel has been closed. */
    public boolean closed;

    public final boolean isClosed() {
        return this.closed;
    }
}
