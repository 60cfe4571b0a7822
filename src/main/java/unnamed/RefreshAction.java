/*
 * Close listener that cancels a settings page's loading worker when a dialog closes. The owner's
 * listener target must be a SettingsPage whose callback, when present, is a LoadingTask2. All
 * three mode branches take the identical step, so the mode byte does not change the result.
 */
package unnamed;

public final class RefreshAction implements CloseListener {

    public final byte mode;
    public final DateEditor owner;

    public RefreshAction(DateEditor owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        LoadingTask2 callback;

        switch (this.mode) {
            case 0:
                // A null callback means there is no loading task to cancel, and the close does
                // nothing.
                callback = (LoadingTask2) ((SettingsPage) this.owner.listener.target).callback;
                if (callback != null) {
                    callback.owner.worker.cancel();
                }
                break;
            case 1:
                callback = (LoadingTask2) ((SettingsPage) this.owner.listener.target).callback;
                if (callback != null) {
                    callback.owner.worker.cancel();
                }
                break;
            default:
                callback = (LoadingTask2) ((SettingsPage) this.owner.listener.target).callback;
                if (callback != null) {
                    callback.owner.worker.cancel();
                }
                break;
        }
    }
}
