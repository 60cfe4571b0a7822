package unnamed;

/**
 * A callback that holds its work until a later answer comes: kind 0 waits for a load
 * (DataLoader.loadWithHandler) and hands its text, progress or error on to the callback in target;
 * kinds 1 (the bundle rejection prompt of CommandHandler: target the handler, first the message
 * field, second the prompt dialog) and 2 (the user verification dialog: target the toggle view,
 * first the username field, second the password field) wait for the user's button. What the
 * Reject and Login buttons send is not known here yet (no request of that shape is built
 * anywhere), so only Cancel acts.
 */
public final class DeferredCallback extends ErrorCallback implements ValueListener3 {
    public final byte kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DeferredCallback(Object target, byte kind) {
        this(target, null, null, kind);
    }

    public DeferredCallback(Object target, Object first, Object second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object result) {
        ((ErrorCallback) this.target).onResult(result);
    }

    @Override
    public final void onProgress(float progress) {
        ((ErrorCallback) this.target).onProgress(progress);
    }

    @Override
    public final void logError(Exception exception) {
        ((ErrorCallback) this.target).logError(exception);
    }

    /**
     * The prompt's buttons, in the order the dialog was given them: index 1 (Cancel) closes the
     * rejection prompt and leaves the bundle dialog under it open.
     */
    @Override
    public final void onIndex(int index) {
        if (this.kind == 1 && index == 1) {
            ((Dialog) this.second).dismiss();
        }
    }

    /** The prompt was closed with Escape, as Cancel closes it: the rejection is dropped. */
    @Override
    public final void refresh() {
        if (this.kind == 1) {
            AppHelpers.debug("Bundle rejection cancelled.");
        }
    }
}
