package unnamed;

/**
 * The controller that the chess panel of a panel of variant 3 (Panel2) is given: it holds the
 * panel that made it, as the handlers of the other variants do.
 */
public final class RemoveContentHandler {

    public final Panel2 owner;

    public RemoveContentHandler(Panel2 owner) {
        this.owner = owner;
    }
}
