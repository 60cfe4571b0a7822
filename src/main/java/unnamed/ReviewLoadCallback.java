package unnamed;

/**
 * Receives the stored review state at boot. The loaded store and its file make the review state,
 * which is kept in the holder and reported to the listener; a failed read starts a fresh state on
 * the same file, so the review prompt never stops the boot.
 */
public final class ReviewLoadCallback extends ErrorCallback {
    public final ValueHolder3 holder;
    public final FileNode file;
    public final ProgressListener listener;

    public ReviewLoadCallback(ValueHolder3 holder, FileNode file, ProgressListener listener) {
        super();
        this.holder = holder;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        this.listener.onSuccess(this.holder.value = new StatsRecord((ConfigStore) result, this.file));
    }

    @Override
    public final void logError(Exception exception) {
        UiFactory.logWarning("Error loading review state (we continue nevertheless).", exception);
        this.listener.onSuccess(this.holder.value = new StatsRecord(null, this.file));
    }
}
