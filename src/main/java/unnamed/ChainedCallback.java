/*
 * Relays the outcome of one inventory step to a wrapped callback, choosing the next step by kind.
 * Failures are passed straight to the wrapped callback. On success, kinds 0 and 1 install the
 * cashier, and kind 2 fetches products through a ScaledCallback. Any other kind loads the external
 * balance config, or empty balances when that file is absent. Only kind 3 forwards progress, at
 * half scale.
 */
package unnamed;

public final class ChainedCallback extends Callback4 {
    public final byte kind;
    public final Inventory source;
    public final Callback4 callback;

    public ChainedCallback(Inventory inventory, Callback4 taskCallback, byte kind) {
        this.kind = kind;
        this.source = inventory;
        this.callback = taskCallback;
    }

    private final void ignoreProgress(float progress) {
    }

    @Override
    public final void onError(Exception exception) {
        // Every kind, including unknown ones, reports the failure the same way, so the wrapped
        // callback hears of every error.
        switch (kind) {
            case 0:
                callback.onFailure(exception);
                return;
            case 1:
                callback.onFailure(exception);
                return;
            case 2:
                callback.onFailure(exception);
                return;
            default:
                callback.onFailure(exception);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                source.installCashier(callback);
                return;
            case 1:
                source.installCashier(callback);
                return;
            case 2:
                // The ScaledCallback wraps the caller's callback, and the null second argument is
                // passed as it stands.
                source.fetchProducts(new ScaledCallback(callback), null);
                return;
            // If the balance file exists, it is loaded asynchronously through a kind-16
            // TaskCallback that finishes on the scaled callback. If it is absent, empty balances
            // are loaded and scaled.runAction() is called directly, so the caller still receives
            // completion.
            default: {
                ScaledCallback scaled = new ScaledCallback(callback);
                FileNode balanceFile = source.cashDir.resolve("inventory_extern_balance.conf");
                try {
                    if (balanceFile.exists()) {
                        ConfigStore.load(new TaskCallback((byte) 16, source, scaled, false), balanceFile, PasswordCipher.DEFAULT);
                    } else {
                        source.loadBalances(new ConfigStore());
                        scaled.runAction();
                    }
                } catch (Exception e) {
                    scaled.onFailure(e);
                }
                return;
            }
        }
    }

    @Override
    public final void onProgress(float progress) {
        switch (kind) {
            // Kind 2 breaks out without forwarding. Only kind 3 passes progress on, and it halves
            // it: a reported 0.8 reaches the callback as 0.4.
            case 2:
                break;
            case 3:
                callback.onProgress(progress * 0.5f);
                break;
            default:
                return;
        }
    }
}
