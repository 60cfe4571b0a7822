package unnamed;

/**
 * The inventory store that a store request loads into (StoreRequest.store): the callback that waits
 * for the request is kept here under the lock, and TaskCallback3 kind 5 takes it out once, to
 * report the error or the completion.
 */
public final class InventoryStore {
    /** Guards pendingCallback. */
    public final Object lock = new Object();

    /** The callback waiting for the request, or null once it has been told. */
    public ErrorCallback pendingCallback;
}
