package unnamed;

/**
 * The reply to the delete of a stored connection: the adapter that asked for it, the status
 * shown while it runs ("deleting...") and the connection it deletes (ActionAdapter.setLevel).
 */
public final class DeleteTask {
    public final Object owner;
    public final StatusMessage status;
    public final Object item;

    public DeleteTask(Object owner, StatusMessage status, Object item) {
        this.owner = owner;
        this.status = status;
        this.item = item;
    }
}
