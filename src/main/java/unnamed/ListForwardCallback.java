package unnamed;

/**
 * The catalog page request of TaskCallback8 kind 4: the catalog queue answers it with the page of
 * published items, which is kept beside the list the owner already loaded; a failure goes back to the
 * owner, whose kind 4 error branch hides its progress label and shows the popup.
 */
public final class ListForwardCallback extends ErrorCallback {
    public final TaskCallback8 owner;
    /** The list the owner's kind 4 received before asking the catalog. */
    public final IdentifiedObjectList list;
    public final byte kind;
    /** The catalog page the queue answered with (null until it answers). */
    public Object page;

    public ListForwardCallback(TaskCallback8 owner, IdentifiedObjectList list, byte kind) {
        this.owner = owner;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        this.page = result;
        // The request has ended either way, so the owner's progress label goes.
        if (owner.arg2 instanceof TextLabel) {
            ((TextLabel) owner.arg2).hide();
        }
    }

    @Override
    public void onError(Exception exception) {
        owner.onError(exception);
    }
}
