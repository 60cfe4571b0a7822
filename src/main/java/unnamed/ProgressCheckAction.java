/*
 * Text element that, on each input while its MenuScreen2 is sliding, either shows its message or
 * clears its text, and then always hands the input on to TextLayoutElement. Mode 0 tests the
 * scheduled items of the pool's helper, any other mode tests a timed fetch; when the screen is not
 * sliding the text is left alone.
 */
package unnamed;

public final class ProgressCheckAction extends TextLayoutElement {
    public final MenuScreen2 screen;
    public final String message;
    public final byte mode;

    public ProgressCheckAction(MenuScreen2 screen, TextPlacer owner, Button alignment, String message, byte mode) {
        super(owner, alignment);
        this.mode = mode;
        this.screen = screen;
        this.message = message;
    }

    @Override
    public final void onInput(Canvas c) {
        byte b = mode;
        String s = message;
        MenuScreen2 menuScreen2 = screen;
        switch (b) {
            default: {
                if (menuScreen2.sliding) {
                    TimedFetchTask task = ((AppModel)ClientState.session.appContext).queue.service.viewFor(null);
                    task.fetchIfStale(true);
                    // Other modes show the message once lastFetch is positive after
                    // fetchIfStale(true); zero or less clears it.
                    if (task.lastFetch > 0L) {
                        setText(s);
                    } else {
                        setText(null);
                    }
                }
                super.onInput(c);
                break;
            }
            case 0: {
                if (menuScreen2.sliding) {
                    NetworkComponentsProvider networkComponentsProvider = ClientState.session;
                    // The pool's schedule (PoolModel.helper), whose state items the schedule views list too.
                    PoolModel eventLog = ((AppModel)networkComponentsProvider.appContext).logger;
                    LairGameLinks lairGameLinks = ((AppModel)networkComponentsProvider.appContext).queue;
                    AnalysisController itemList = eventLog.helper;
                    itemList.engineHost = lairGameLinks;
                    itemList.refreshIfStale();
                    GdxUtils.checkRenderThread();
                    // Find the item that closes next after now
                    ItemIdentity nearest = null;
                    long l = Clock.currentMillis();
                    for (int i = 0; i < itemList.cacheB.order.size; ++i) {
                        long l2;
                        ItemIdentity item = (ItemIdentity)itemList.cacheB.valueAt(i);
                        // Skips items lacking a close time, items closed at or before l, and items
                        // closing no earlier than the best so far, so ties keep the first in cache
                        // order.
                        if (item == null || item.info == null || item.info.closedAt == null || !((l2 = item.info.closedAt.millis) > l) || nearest != null && !(l2 < nearest.info.closedAt.millis)) continue;
                        nearest = item;
                    }
                    long nextUpdate = nearest == null ? Long.MAX_VALUE : nearest.info.closedAt.millis - Clock.currentMillis();
                    // The message shows for 0 up to 1,799,999 ms, under 30 minutes: an item
                    // closing in 10 minutes shows it, one closing in an hour, or no item at all,
                    // clears it.
                    if (nextUpdate >= 0L && nextUpdate < 1800000L) {
                        setText(s);
                    } else {
                        setText(null);
                    }
                }
                super.onInput(c);
            }
        }
    }
}
