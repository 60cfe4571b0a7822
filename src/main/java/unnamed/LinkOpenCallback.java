package unnamed;

/**
 * Callback of a game:// or play:// link typed or clicked anywhere in the app
 * (PageLauncher.tryOpenGameUrl): kind 4 opens a game link (LairGameLinks.openGameLink delivers a
 * PurchaseRequester), kind 5 a play link (openPlayLink delivers a GameHandle). The "loading..."
 * status goes when the load ends. Both branches behave as the link transition's callbacks
 * (SwitchCallback 17 for games, 16 for plays), to which they hand the outcome.
 */
public final class LinkOpenCallback extends UserInfoLoader implements Callback2 {
    public final Object label;
    public final byte kind;
    private final SwitchCallback opener;

    public LinkOpenCallback(Object label, byte kind) {
        this.label = label;
        this.kind = kind;
        this.opener = new SwitchCallback(this, label, kind == 4 ? (byte) 17 : (byte) 16);
    }

    @Override
    public final void onResult2(Object result) {
        opener.onResult2(result);
    }

    @Override
    public final void onError(Exception ex) {
        opener.onError(ex);
    }

    /** Completion without a value is a null result, which the opener shows as a deleted game. */
    @Override
    public final void onComplete() {
        onResult(null);
    }

    @Override
    public final void onCancel() {
        if (label instanceof StatusMessage) {
            ((StatusMessage) label).close();
        }
    }
}
