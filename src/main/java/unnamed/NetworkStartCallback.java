package unnamed;

/**
 * Ends a network start that a screen asked for (NetworkInitializer.connect): once the managers
 * are built the queued action runs; a start that fails shows the error instead.
 */
public final class NetworkStartCallback extends Callback4 {
    public final QueuedAction action;

    public NetworkStartCallback(QueuedAction action) {
        this.action = action;
    }

    @Override
    public final void onSuccess() {
        this.action.perform();
    }

    @Override
    public final void onError(Exception error) {
        AppHelpers.logFailure("Network start failed.", error);
        GdxUtils.showThrowablePopup(error, null);
    }
}
