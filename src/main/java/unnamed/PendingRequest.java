package unnamed;

/**
 * The account's request still waiting for its answer (Listener.pending): the comm panel shows the
 * confirmation state only while it has no result yet, and the settings header shows it with the
 * profile. Nothing creates one yet, so the listener holds none.
 */
public final class PendingRequest {
    /** The answer to the request; null until it arrives. */
    public Object result;

    /**
     * Closes the request when the network layer is disposed (NetworkComponentsProvider): its answer
     * is dropped, as no answer can arrive after that (plainest).
     */
    public void close() {
        this.result = null;
    }
}
