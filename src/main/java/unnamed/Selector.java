package unnamed;

/**
 * Takes the one entry out of a batch answer that was asked for a single key. The member and
 * friend row binders (ViewBinder kinds 20 and 3) ask the avatar of one user through the batch
 * avatar request (Listener.requestAvatars: the users' team memberships), which answers an
 * IdentifiedObjectList in the order of the keys; kind 3 hands the list's first
 * entry (null when the list is empty or absent) to the join's callback, which the row binder reads
 * as that user's avatar. A failure goes to the same callback.
 */
public final class Selector extends ErrorCallback {
    public final byte kind;
    /** The callback (an ErrorCallback, the join's wrap of the row's result holder) that gets the entry. */
    public final Object target;

    public Selector(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        IdentifiedObjectList entries = (IdentifiedObjectList) result;
        Object entry = entries != null && entries.items.size > 0 ? entries.get(0) : null;
        ((ErrorCallback) this.target).onResult(entry);
    }

    @Override
    public final void logError(Exception exception) {
        ((ErrorCallback) this.target).onError(exception);
    }
}
