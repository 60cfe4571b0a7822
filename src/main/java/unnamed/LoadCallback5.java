/*
 * Completion callback for a LoadScreen job that runs in one of two modes, fixed by the constructor
 * used: a login or a wall-posts fetch. The Object fields hold different types in each mode and are
 * cast back in every method, so a field may only be read in the mode whose constructor filled it.
 * fail, finish and update each switch on mode. In wall mode, finish may start a second load for
 * the groups of the posts before they reach the feed.
 */
package unnamed;

public final class LoadCallback5 extends LoadScreen {
    // 0: login callback, 1: wall posts loading
    public final byte mode;

    public final Object listener;

    public final Object target;

    public final boolean reset;

    public final Object payload;

    public final Object extra;

    /**
     * Login mode: status and player may be null, and both are checked before use; extra must be a
     * provider whose appContext is a NetworkInitializer.
     */
    public LoadCallback5(Callback4 listener, StatusMessage status, boolean reset, PlayerSetupScreen player, NetworkComponentsProvider appContext) {
        super();
        this.mode = 0;
        this.listener = listener;
        this.target = status;
        this.reset = reset;
        this.payload = player;
        this.extra = appContext;
    }

    /**
     * Wall mode: extra holds the feed and listener holds the fetch session, and finish reads
     * payload's value as the post list.
     */
    public LoadCallback5(ThreadMessageFeed feed, TimedFetchTask session, boolean init, DefaultSettings2 messages, DefaultSettings2 groups) {
        super();
        this.mode = 1;
        this.extra = feed;
        this.listener = session;
        this.reset = init;
        this.target = messages;
        this.payload = groups;
    }

    @Override public void fail(Exception error) {
        switch (this.mode) {
        case 0:{
                StatusMessage status = (StatusMessage)(this.target);
                // A null status skips only the close; the peer store is still reset and the error
                // still reaches the listener.
                if (status != null) {
                    status.close();
                }
                ((NetworkInitializer)((NetworkComponentsProvider)(this.extra)).appContext).peerStore.reset();
                ((Callback4)this.listener).onError(error);
            }
            break;
        default:{
                // The failure is only logged; the feed is not told to retry.
                UiFactory.logException("Error loading wall posts.", error);
                ThreadMessageFeed feed = (ThreadMessageFeed)(this.extra);
                long e = feed.refreshIntervalMillis;
                // Pushes the next fetch one interval past now: with a clock at 10000 and an
                // interval of 30000, lastFetchTime becomes 40000.
                feed.lastFetchTime = Clock.currentMillis() + e;
                // On a reset fetch, firstTarget is also cleared.
                if (this.reset) {
                    feed.firstTarget = null;
                }
            }
            break;
        }
    }

    @Override public void finish() {
        switch (this.mode) {
        case 0:{
                NetworkComponentsProvider provider = (NetworkComponentsProvider)(this.extra);
                PlayerSetupScreen player = (PlayerSetupScreen)(this.payload);
                StatusMessage status = (StatusMessage)(this.target);
                if (status != null) {
                    status.close();
                }
                // The player is marked logged in only when reset is set, a player was given and
                // the peer store reports itself active.
                if (this.reset) {

                    if ((player != null) && (((NetworkInitializer)(provider.appContext)).peerStore.isActive())) {
                        player.setLoggedIn(true);
                    }
                }
                ((Callback4)(this.listener)).onSuccess();
                // After the listener's onSuccess, the success is logged and the cashier gets
                // Callback4.COMPLETED with a null argument.
                UiFactory.logNotice("Login successful!");

                ((ServiceRegistry)(provider.iconProvider)).cashier.dispatch(Callback4.COMPLETED, null);
            }
            break;
        default:{
                ThreadMessageFeed feed = (ThreadMessageFeed)(this.extra);
                TimedFetchTask session = (TimedFetchTask)(this.listener);
                // session.loader must be a CachedLoader; its owner handles the group requests
                // below.
                CachedLoader cache = (CachedLoader)(session.loader);
                // results of an outdated session are ignored
                if (feed.session == session) {
                    if (this.reset) {
                        // Only a reset fetch stores the target's value as the feed's lastTarget.
                        feed.lastTarget = ((DefaultSettings2)(this.target)).value;
                    }
                    IdentifiedObjectList posts = (IdentifiedObjectList)(((DefaultSettings2)(this.payload)).value);
                    LoBuffer missingGroups = null;
                    // Collects groups not yet in the feed's pendingQueue: for posts in groups A,
                    // B, A with A pending, missingGroups ends as just B.
                    for (int index = 0; index < posts.items.size; index++) {
                        ListEntry2 entry = (ListEntry2)(posts.get(index));
                        if (!feed.pendingQueue.contains(entry.group)) {
                            if (missingGroups == null) {
                                // Created only when the first missing group shows up; the post
                                // count bounds the number of distinct groups.
                                missingGroups = new LoBuffer(posts.items.size);
                            }
                            // The includes check keeps each group only once.
                            if (!missingGroups.items.includes(entry.group)) {
                                missingGroups.add(entry.group);
                            }
                        }
                    }
                    if (missingGroups != null) {
                        // Missing groups go to the user manager, as profiles and as records. The
                        // wall callback runs once both tracked results are done. Without missing
                        // groups, the posts are applied directly.
                        DefaultSettings2 firstResult = new DefaultSettings2(), secondResult = new DefaultSettings2();
                        // The loader tracks both result holders; the callback gets the posts and
                        // the reset flag and applies them after the user data arrives.
                        AsyncLoader2 loader = AsyncLoader2.create();
                        cache.owner.onRequest(loader.track(firstResult), missingGroups);
                        cache.owner.loadRecords(loader.track(secondResult), missingGroups);
                        loader.whenDone(new WallUsersPollCallback(feed, session, firstResult, secondResult, posts, this.reset));
                    }
                    else {
                        // Also taken when there are no posts, since the loop above then never
                        // runs.
                        feed.applyMessages(session, posts, this.reset);
                    }
                }
            }
            break;
        }
    }

    /**
     * Only login mode forwards progress, to the listener's onProgress.
     */
    @Override public void update(float progress) {
        switch (this.mode) {
        case 0:{
                ((Callback4)(this.listener)).onProgress(progress);
            }
            break;
        // Wall mode ignores progress.
        default:{

            }
            break;
        }
    }
}
