/*
 * Adapts results for a wrapped ErrorCallback by kind before passing them on. Kind 0 parses loaded
 * local discovery text into a Schedule, kind 1 turns a GameHandle into a match-info request, kind
 * 2 unwraps a LookupResult, and any other kind checks a purchase. Errors from every kind reach the
 * delegate; kind 0 logs an extra failure line first. Progress is forwarded only for kind 3.
 */
package unnamed;

public final class DiscoveryCallbackAdapter extends ErrorCallback {
    public final byte kind;
    public final ErrorCallback delegate;

    public DiscoveryCallbackAdapter(ErrorCallback delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void logError(Exception e) {
        switch (this.kind) {
            case 0:
                ErrorCallback callback0 = this.delegate;
                AppHelpers.logFailure("Loading local discovery data failed also.", e);
                callback0.logError(e);
                return;
            case 1:
                this.delegate.logError(e);
                return;
            case 2:
                this.delegate.logError(e);
                return;
            default:
                this.delegate.logError(e);
                return;
        }
    }

    @Override
    public final void onResult(Object value) {
        switch (this.kind) {
            case 0:
                String txt = (String) value;
                AppHelpers.logNotice("Dyna Disc.: Local Loaded!");
                ErrorCallback callback = this.delegate;
                // callback.onResult sits inside the try, so an exception thrown by the delegate
                // itself is also logged as a parse failure and reported through logError.
                try {
                    callback.onResult(Schedule.parse(txt));
                } catch (Exception e) {
                    AppHelpers.logFailure("Parsing local discovery data failed. We give up.", e);
                    callback.logError(e);
                }
                return;
            case 1:
                GameHandle beat = (GameHandle) value;
                DiscoveryCallbackAdapter callback2 = this;
                // The result is not forwarded here; the match-info request gets a TaggedCallback2
                // with tag 9 holding this adapter, and its answer arrives through that callback.
                beat.requestMatchInfo(new TaggedCallback2(callback2, (byte) 9));
                return;
            case 2:
                LookupResult profile = (LookupResult) value;
                ErrorCallback callback3 = this.delegate;
                // A null LookupResult is forwarded as null.
                callback3.onResult(profile != null ? profile.value : null);
                return;
            default:
                Purchase2 sub = (Purchase2) value;
                // Null or pending purchases pass through; any other purchase becomes an error.
                // No code shows the purchase state this reads: Purchase2.pending is never set, so a
                // purchase takes the error branch ("still pending") and nothing is granted here.
                if (sub == null || sub.pending != null) {
                    this.delegate.onResult(sub);
                    return;
                } else {
                    this.delegate.logError(new LocalizedException2("PurchasePendingForXETC[i18n]: Purchase pending for {0}...", new Object[]{sub}));
                    return;
                }
        }
    }

    @Override
    public final void onProgress(float p) {
        switch (this.kind) {
            // Only exactly kind 3 forwards progress; kinds 0 to 2 and other values drop it, even
            // though every kind above 2 shares the purchase branch in onResult.
            case 3:
                this.delegate.onProgress(p);
                return;
            default:
                return;
        }
    }
}
