package unnamed;

/**
 * The message feed of one wall thread (a game's or a user's wall), shown inside a list panel: it
 * keeps the thread's fetch task (session), the posts that the wall post loads bring in (each load
 * answers LoadCallback5 kind 1, and WallUsersPollCallback when the posts' authors had to be loaded
 * first), the authors already known (pendingQueue), the wall's users (store) and when to poll again.
 * A sent post (EventRouter.sendRequest) asks for the next poll soon (DispatchCallback); the list
 * panel's refresh button reloads it (ActionHandler6 kind 2).
 */
public final class ThreadMessageFeed extends DelegatingView2 {

    /** The poll interval while the thread answers, the staleness window of its fetch task. */
    public static final long REFRESH_MILLIS = 30000L;
    /** The extra wait after a failed fetch, as the fetch task waits before it retries. */
    public static final long RETRY_MILLIS = 120000L;

    /** The list panel the feed is shown in. */
    public final CoinsScreenBase panel;
    /** The fetch task of the thread the feed shows; a load for another task is dropped. */
    public TimedFetchTask session;
    /** The wall's users, their latest messages and details. */
    public final WallMessageStore store = new WallMessageStore();
    /** The authors whose records are loaded, so a post load asks only for the others. */
    public final ExpiringCache pendingQueue = new ExpiringCache(256);
    /** The posts shown, newest load last, one per post key. */
    public final ObjectList posts = new ObjectList(32, 0);
    /** Where the first load started (dropped by a failed reset load), and the last load's target. */
    public Object firstTarget;
    public Object lastTarget;
    public long refreshIntervalMillis = REFRESH_MILLIS;
    /** When the posts may be loaded again. */
    public long lastFetchTime = Long.MIN_VALUE;
    /** When the wall's users may be polled again. */
    public long nextPollTime = Long.MIN_VALUE;
    /** The tag of the last post sent, and what each tag ends with. */
    public String requestTag;
    public String suffix = "";
    /** The map view of the group whose game the feed shows; null for a competition's feed. */
    public MapEditor mapView;

    public ThreadMessageFeed(CoinsScreenBase panel, StatusHolder2 fetchTask) {
        super(panel);
        this.panel = panel;
        this.session = (TimedFetchTask) fetchTask;
    }

    /**
     * The feed of a group's game in the game window's team zone, with the group's map view
     * (UiActionTask, a game that is not a competition).
     */
    public ThreadMessageFeed(CoinsScreenBase panel, StatusHolder2 fetchTask, MapEditor mapView) {
        this(panel, fetchTask);
        this.mapView = mapView;
    }

    /**
     * Sets the poll interval from the thread's fetch task: the staleness window, plus the retry
     * wait while its last fetch failed.
     */
    public final void updateRefreshInterval() {
        this.refreshIntervalMillis = REFRESH_MILLIS + (session != null && session.retry ? RETRY_MILLIS : 0L);
    }

    /**
     * Takes the posts of a load of the given thread: a load for another thread than the current one
     * is dropped; a reset load replaces the shown posts, any other adds the posts not yet shown.
     * The next load is due one refresh interval later.
     */
    public final void applyMessages(TimedFetchTask thread, IdentifiedObjectList loaded, boolean reset) {
        if (thread != this.session) {
            return;
        }
        if (reset) {
            this.posts.clear();
        }
        for (int i = 0; i < loaded.items.size; i++) {
            ListEntry2 post = (ListEntry2) loaded.get(i);
            if (post == null) {
                continue;
            }
            int index = indexOfPost(post);
            if (index >= 0) {
                this.posts.set(index, post);
            } else {
                this.posts.add(post);
            }
            if (post.group != null) {
                this.pendingQueue.touch(post.group);
            }
        }
        this.updateRefreshInterval();
        this.lastFetchTime = Clock.currentMillis() + this.refreshIntervalMillis;
        this.refresh();
    }

    /** The position of the shown post with the same key, or -1. */
    public final int indexOfPost(ListEntry2 post) {
        for (int i = 0; i < this.posts.size; i++) {
            if (((ListEntry2) this.posts.get(i)).key.equals(post.key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Loads the thread again from the start: the targets are dropped, the next load and poll are
     * due at once, and the thread's fetch task refreshes.
     */
    public final void reload() {
        this.firstTarget = null;
        this.lastTarget = null;
        this.lastFetchTime = Long.MIN_VALUE;
        this.nextPollTime = Long.MIN_VALUE;
        if (session != null) {
            session.fetchIfStale(true);
        }
    }
}
