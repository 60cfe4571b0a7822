package unnamed;

/**
 * The answer to a game entry request of the join section (ViewBinder kind 7, kind 22 here). The
 * binder sets the handle's lastRequest to Long.MAX_VALUE while the request runs, so that no other
 * goes out; this callback is the only place that sets a real time again, once the request has
 * succeeded or failed, and only while the entry it asked for is still the selected one (a new
 * selection has already reset the time).
 */
public final class EntryRequestCallback extends ErrorCallback {
    public final LobbyHandle handle;
    public final GameEntry entry;
    public final byte kind;

    public EntryRequestCallback(LobbyHandle handle, GameEntry entry, byte kind) {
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
        if (this.handle.selected == this.entry) {
            this.handle.lastRequest = Clock.now();
        }
    }
}
