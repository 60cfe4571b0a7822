/*
 * Serves one locale domain's catalog data on top of a LangCatalog loader; a null domain means
 * admin mode. Reads of the item cache and of the domain entry first check that they run on the
 * render thread. sendTransaction submits items as key and label pairs, but only in admin mode, and
 * fails the task otherwise. requestSession gathers callbacks under a lock so that requests
 * arriving while the list exists share one grouped load. That load is the entry load from the
 * latest mark, plus either a domain-filtered load or, in admin mode with an empty item cache, a
 * details packet. A TaskRunner2 receives both result slots once the group is done.
 */
package unnamed;

public final class DomainSession extends DelegatingWrapper {

    /**
     * The data source whose entries store and two caches this session reads; requestSession needs
     * both caches to be non-null.
     */
    public final RemoteDataSource context;
    /**
     * sendTransaction, requestSession and findDomainEntry each branch on whether this is null.
     */
    public final AppLocale domain;
    /** The domain under the name that the admin requests read: null means admin mode. */
    public final AppLocale restriction;
    /** The catalog that this session's requests go to. */
    public final Object service;

    public final KeyedSortedCollection requestQueue;
    /**
     * getItem and getItemCount read this cache by position, and requestSession only asks for the
     * details packet while it is empty.
     */
    public final KeyedSortedCollection itemCache;
    /** The primary entries by name, as the completion tasks read the request queue. */
    public final KeyedSortedCollection artists;
    /** The loaded items by user key, as the completion tasks read the item cache. */
    public final KeyedSortedCollection albums;
    /** The domain under the name that the completion tasks read. */
    public final AppLocale lang;
    public UpdateMark requestFilter;
    /**
     * Guards pendingCallbacks, so that two callers cannot both see it as null and both start a
     * load.
     */
    public final Object lock;
    public PendingValue currentItem;
    /** Whether the last load failed: the list then waits 20 s longer before it asks again. */
    public boolean ready;
    public long lastUpdate;
    /** The newest change mark among the loaded entries, from which the next load asks; null until a load brought one. */
    public UpdateMark latestMark;
    public long lastChecked;
    /**
     * Callbacks waiting on a session request; the caller that finds this null creates it and
     * starts the load, and later callers only append to it.
     */
    public ObjectList pendingCallbacks;

    @Override
    public final CachedLoader getLoader() {
        // The delegate passed to the constructor is the context's delegate, cast here to
        // LangCatalog.
        return (LangCatalog) (CachedLoader) this.delegate;
    }

    /**
     * Looks the domain up in the context's entries store and returns null in admin mode without
     * checking the thread.
     */
    public final VersionedRef findDomainEntry() {
        LangPair domain = this.domain;
        if (domain != null) {
            Dialogs.checkRenderThread();
            return (VersionedRef) ((ProbingObjectMap) this.context.entries.store).get(domain);
        }
        return null;
    }

    /** The domain's entry under the name that the locale pickers read; null in admin mode. */
    public final VersionedRef entry() {
        return findDomainEntry();
    }

    public final PendingValue getItem(long index) {
        Dialogs.checkRenderThread();
        int position = (int) index;
        return (PendingValue) this.itemCache.valueAt(position);
    }

    public final long getItemCount() {
        Dialogs.checkRenderThread();
        return this.itemCache.order.size;
    }

    /**
     * In admin mode builds one Pair per item, in the same order, from its user key and label; two
     * items give two pairs. The pairs are submitted on the catalog's connection together with a
     * TaskRunner2 of kind 12 that holds the items and the task. With a domain set, nothing is
     * submitted and the task fails instead.
     */
    public final void sendTransaction(LoadScreen task, PendingValue... items) {
        LangPair domain = this.domain;
        if (domain == null) {
            Pair[] pairs = new Pair[items.length];

            for(int i = 0; i < items.length; ++i) {
                PendingValue item = items[i];
                pairs[i] = new Pair(item.userKey, item.getLabel());
            }

            CachedLoader root = (LangCatalog) (CachedLoader) this.delegate;
            TaskRunner2 runner = new TaskRunner2(this, items, task, (byte) 12);
            ((RenderSessionBase) root.connection).submit(runner, 0L, pairs);
        } else {
            LocalizedException2 error = new LocalizedException2("Not in admin mode!", null);
            task.fail(error);
        }
    }

    /** The same transaction for one value, as the submissions screen's reject button sends it. */
    public final void send(LoadScreen task, PendingValue item) {
        sendTransaction(task, item);
    }

    public final void requestSession(Callback4 callback) {
        Dialogs.checkRenderThread();
        Dialogs.checkRenderThread();
        if(this.context.firstCache != null) {
            Dialogs.checkRenderThread();
            if(this.context.secondCache != null) {
                boolean created = false;
                // Appending and publishing the list happen under the same lock, so a callback
                // added here is seen by whoever handles the list.
                synchronized(this.lock) {
                    ObjectList callbacks = this.pendingCallbacks;
                    if (callbacks != null) {
                        created = false;
                    } else {
                        callbacks = new ObjectList(2, 0);
                        created = true;
                    }

                    callbacks.add(callback);
                    this.pendingCallbacks = callbacks;
                }

                // Only the caller that created the list starts the loads; every other caller has
                // already returned with its callback queued.
                if(created) {
                    ValueHolder4 firstSlot = new ValueHolder4();
                    ValueHolder4 secondSlot = new ValueHolder4();

                    AsyncLoader2 group = AsyncLoader2.create();
                    LangCatalog catalog = (LangCatalog) (CachedLoader) this.delegate;
                    ProgressCallback responder = group.add(firstSlot);
                    UpdateMark filter = this.latestMark;
                    Dialogs.checkRenderThread();
                    catalog.loadEntry(responder, filter, this.context.firstCache.key, null);
                    if(this.domain == null) {
                        // When the cache already holds items, no second request is added and
                        // secondSlot stays as it was constructed.
                        if(this.itemCache.order.size <= 0) {
                            CachedLoader root = (LangCatalog) (CachedLoader) this.delegate;
                            ProgressCallback detailsResponder = group.add(secondSlot);
                            Dialogs.checkRenderThread();
                            MarkerValue key = context.firstCache.key;
                            RenderSessionBase connection = (RenderSessionBase) root.connection;
                            try {
                                // The details request is a packet of byte 71 followed by the first
                                // cache's key. Any failure while building or sending it goes to
                                // the details responder rather than out of requestSession.
                                PacketWriter writer = connection.newPacket();
                                writer.writeByte((byte) 71);
                                MarkerValue.PARSER.write(writer, key);
                                writer.send(new ResponseHandler(detailsResponder, (byte) 7));
                            } catch (Exception e) {
                                detailsResponder.fail(e);
                            }
                        }
                    } else {
                        LangCatalog domainCatalog = (LangCatalog) (CachedLoader) this.delegate;
                        ProgressCallback domainResponder = group.add(secondSlot);
                        UpdateMark domainFilter = this.latestMark;
                        Dialogs.checkRenderThread();
                        domainCatalog.loadEntry(domainResponder, domainFilter, this.context.firstCache.key, this.domain);
                    }

                    ScaledCallback entry = group.callback();
                    context.loadAll(entry);
                    // The TaskRunner2 of kind 10 gets both result slots when the requests added to
                    // the group are done.
                    group.whenDone(new TaskRunner2(this, firstSlot, secondSlot, (byte) 10));
                }
                return;
            }
        }
        // Reached when either of the context's caches is null.
        LocalizedException2 error = new LocalizedException2("Domain is 'null' (maybe different login).", null);
        callback.fail(error);
    }

    /**
     * Shares the context's delegate as both the wrapped loader and the catalog service, and makes
     * artists, albums, restriction and lang aliases of the queue, the cache and the domain. Both
     * time fields start at Long.MIN_VALUE, and ready starts false.
     */
    public DomainSession(RemoteDataSource context, AppLocale domain) {
        super((LangCatalog) (CachedLoader) context.delegate, (byte) 0);
        this.requestQueue = new KeyedSortedCollection(10000, (byte) 1);
        this.itemCache = new KeyedSortedCollection(10000, (byte) 1);
        this.artists = this.requestQueue;
        this.albums = this.itemCache;
        this.requestFilter = null;
        this.lock = new Object();
        this.currentItem = null;
        this.lastUpdate = Long.MIN_VALUE;
        this.context = context;
        this.domain = domain;
        this.restriction = domain;
        this.lang = domain;
        this.service = context.delegate;
        this.requestQueue.clear();
        this.itemCache.clear();
        this.requestFilter = null;
        this.lastChecked = Long.MIN_VALUE;
        this.ready = false;
    }

    public static final Comparators FACTORY;
    /** The order of the item cache's user keys, by text. */
    public static final Comparators ORDER;

    static {
        // ORDER and FACTORY are the same instance.
        FACTORY = new Comparators((byte) 8);
        ORDER = FACTORY;
    }
}
