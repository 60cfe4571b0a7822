package unnamed;

/**
 * Adapts raw results for a CallbackTask2: kind 0 maps a sound (Looper2), any other kind maps a
 * LoopPlayer.
 */
public final class RequestCallback
    extends ErrorCallback {

    public final byte kind;

    public final ScaleNotifier mapper;

    public final CallbackTask2 callback;

    /** What DispatchTask action 5 completes once the request has finished; null when nothing waits. */
    public Object completion;

    public RequestCallback(ScaleNotifier mapper, CallbackTask2 callback,
                           byte kind) {
        super(); this.kind = kind;

        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public final void logError(final Exception e) {
        // Both branches forward the error unchanged.
        switch(this.kind) {
            case 0:
                this.callback.onError(e);
                break;
            default:
                this.callback.onError(e);
                break;
        }

    }

    @Override
    public final void onResult(final Object obj) {
        switch(this.kind) {
            case 0:
                this.callback.onResult(this.mapper.wrapLooper((Looper2) obj));
                break;
            default:
                // Any kind other than 0 expects a LoopPlayer; any other type throws
                // ClassCastException.
                this.callback.onResult(this.mapper.wrapPlayer((LoopPlayer) obj));
                break;
        }

    }

    @Override
    public final void onProgress(final float f) {
        switch(this.kind) {
            case 0:
                this.callback.onProgress(f);
                break;
            default:
                this.callback.onProgress(f);
                break;
        }

    }
}
