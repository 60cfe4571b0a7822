package unnamed;

/**
 * The step that ScreenCommand.showPage queues on the cashier: once the cashier is installed, the
 * page's callback (the target: the multiple-accounts check, a forwarded result) runs; an error is
 * handed to it the same way. The loading label (null unless one is asked for), the setup overlay
 * and the session are kept as the page was asked with; the code shows no other use of them.
 */
public final class ShowPageTask extends Callback4 {
    public final Callback4 target;
    public final TextLabel loadingLabel;
    public final boolean showLoading;
    public final PlayerSetupScreen setup;
    public final NetworkComponentsProvider provider;

    public ShowPageTask(Callback4 target, TextLabel loadingLabel, boolean showLoading, PlayerSetupScreen setup, NetworkComponentsProvider provider) {
        this.target = target;
        this.loadingLabel = loadingLabel;
        this.showLoading = showLoading;
        this.setup = setup;
        this.provider = provider;
    }

    @Override
    public final void onSuccess() {
        target.onSuccess();
    }

    @Override
    public final void onError(Exception error) {
        target.onError(error);
    }
}
