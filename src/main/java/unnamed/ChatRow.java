package unnamed;

/**
 * One message row of a chat topic: a forwarding view over the row's message view, pooled and
 * rebound by the chat's view binder. The listener hears of the row's actions with the row itself.
 */
public final class ChatRow extends Adapter {
    public Listener5 listener;

    public ChatRow(CoinsScreenBase view) {
        super(view);
    }

    /**
     * Before the row goes back to the pool its view forgets the message it shows, so that the next
     * message bound to it is filled in again.
     */
    public final void unbind() {
        ((ChatRowViewImpl) this.view).message = null;
    }
}
