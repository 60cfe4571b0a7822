package unnamed;

/**
 * The bond module's queue of page fetches by key (PageLoader, when a page is not loaded yet). No
 * code shows the request that fetches such a page, so a queued fetch reports "Not implemented."
 * to its handler's error route (request not shown).
 */
public final class BondFetchQueue {
    public final BondHandler owner;

    public BondFetchQueue(BondHandler owner) {
        this.owner = owner;
    }

    // Request not shown.
    public final void put(ResultCallback4 handler, ScrollableHost request, boolean flag) {
        handler.onError2(new BitmapRuntimeException("Not implemented."));
    }
}
