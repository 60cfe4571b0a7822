package unnamed;

/**
 * The callback of a room's enrol-record fetch (TaskCallbackImpl kind 7 hands it the room client and
 * the slot's tracker). It is CallbackTask2 of the same kind, which caches the records of the
 * logged-in user in the client and passes every record on to the tracker; an error goes to the
 * tracker.
 */
public final class FetchCallback extends ErrorCallback {
    public final CallbackTask2 delegate;

    public FetchCallback(PlayRoomController client, ProgressCallback tracker, byte kind) {
        this.delegate = new CallbackTask2(client, tracker, kind);
    }

    @Override
    public final void logError(Exception exception) {
        this.delegate.logError(exception);
    }

    @Override
    public final void onResult(Object result) {
        this.delegate.onResult(result);
    }

    @Override
    public final void onProgress(float progress) {
        this.delegate.onProgress(progress);
    }
}
