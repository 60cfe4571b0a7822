package unnamed;

/**
 * The answer to the lock request of the translation form's phrase (ViewBinder kind 7, kind 22
 * here). The binder sets the session's lastUpdate to Long.MAX_VALUE while the request runs, so
 * that no other goes out; this callback is the only place that sets a real time again, once the
 * request has succeeded or failed, and only while the phrase it asked for is still the selected
 * one (a new selection has already reset the time).
 */
public final class EntryRequestCallback extends ErrorCallback {
    public final DomainSession handle;
    public final PendingValue entry;
    public final byte kind;

    public EntryRequestCallback(DomainSession handle, PendingValue entry, byte kind) {
        this.handle = handle;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        this.finish();
    }

    @Override
    public final void onError(Exception exception) {
        this.finish();
    }

    private void finish() {
        if (this.handle.currentItem == this.entry) {
            this.handle.lastUpdate = Clock.now();
        }
    }
}
