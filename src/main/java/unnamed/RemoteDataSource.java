package unnamed;

/**
 * Caches the entries loaded from a catalog.
 */
public final class RemoteDataSource extends
        DelegatingWrapper {

    /** Shared instance. */
    public static final Comparators SORTER = new
            Comparators((byte) 4);
    /** Cached first item. */
    public ItemRecord2 firstCache = null;
    /** Cached second item. */
    public TrackedItem secondCache = null;
    /** Cached summary. */
    public Item summary = null;
    /** Loaded entries. */
    public final KeyedSortedCollection entries = new
            KeyedSortedCollection(128, (byte) 1);
    /**
     * The files of this source being fetched (Download), keyed like the entries by locale: TimerLabel
     * mode 0 reads the current locale's one from its table. Nothing adds to it yet.
     */
    public final KeyedSortedCollection downloads = new KeyedSortedCollection();
    /** Key for locks. */
    public final Object lock = new Object();
    /** The current key, if we have data loaded. */
    public MapTexture currentKey = null;
    /** List of pending requests, or null if not run. */
    public ObjectList pendingCallbacks;
    /** The key of this class. */
    public final MarkerValue cacheKey;
    /**
     * The language catalog this source loads through (the delegate), under the names that the
     * submissions screen and its dispatcher read it by to reach the catalog's user records.
     */
    public final LangCatalog cache, handle;
    /** The same catalog, under the name the translation screen reads its user by (ScreenCommand). */
    public final LangCatalog catalog;

    /** The cached primary data. */
    public UpdateMark primaryData;
    /** The cached secondary data. */
    public UpdateMark secondaryData;
    /** The cached tertiary data. */
    public UpdateMark tertiaryData;

    /** The last time when we got new cache data. */
    public long lastLoadTime;
    /** Did we have retries on? */
    public boolean lastLoadFailed;

    /** The locales created through this source; TaskRunner2 kind 6 adds each one once its request succeeds. */
    public final ObjectList languages = new ObjectList(4, 0);

    /**
     * Create a new data source.
     *
     * @param loader The loader
     * @param key    Key.
     */
    public RemoteDataSource(LangCatalog loader, MarkerValue key) {
        super(loader, (byte) 0);
        this.cache = this.handle = loader;
        this.catalog = loader;
        cacheKey = key;
        primaryData = null;
        secondaryData = null;
        tertiaryData = null;
        entries.clear();
        summary = null;
        secondCache = null;
        firstCache = null;
        // Long.MIN_VALUE marks "never refreshed", so the first staleness check always reloads.
        lastLoadTime = Long.MIN_VALUE;
        lastLoadFailed = false;
    }

    @Override
    public CachedLoader getLoader() {
        return (LangCatalog) delegate;
    }

    /**
     * Gets an entry of index.
     *
     * @param index Entry index.
     * @return Value found at the index.
     */
    public VersionedRef getEntry(long index) {
        GdxUtils.checkRenderThread();
        // The long index is cast to int; values beyond the int range wrap.
        return (VersionedRef)
                entries.valueAt((int)
                        index);
    }

    /** The entry at an index, as the translation panel reads the first one. */
    public VersionedRef get(long index) {
        return getEntry(index);
    }

    /** The number of entries, as the translation panel asks it. */
    public long size() {
        return entryCount();
    }

    /**
     * Return the number of entries we have.
     *
     * @return Entry count.
     */
    public long entryCount() {
        GdxUtils.checkRenderThread();
        return entries.order.size;
    }

    /**
     * Sums the sizes of all entries.
     *
     * @return Total size.
     */
    public long totalSize() {
        GdxUtils.checkRenderThread();
        long size = 0;
        for (int i = 0; i < entryCount(); ++i) {
            Item item = getEntry(i).current;
            // Entries with no current item add 0.
            size += item != null ? item.startPos : 0L;
        }
        return size;
    }

    /**
     * Saves an entry.
     *
     * @param method    Listener for the result.
     * @param key       Key to be saved, may be null.
     * @param exclusive Exclusive flag of the request.
     */
    public void persist(LoadScreen method, MapTexture key, boolean
            exclusive) {
        LangCatalog reader = (LangCatalog) getLoader();
        MarkerValue cacheKeyRequest = cacheKey;
        RequestChannel channel = (RequestChannel) reader.channel;
        try {
            // Any failure while building or sending the request goes to method.onError, not to the
            // caller.
            StreamWrapper out = channel.newRequest();
            out.writeCommand((byte) 51);
            MarkerValue.codec.write(out, cacheKeyRequest);
            if (key != null) {
                out.writeFlag(true);
                out.beginBlock(1);
                // The key is written inside its own block, after a true flag. A null key writes
                // only a false flag.
                TimeUuid.codec.write(out, (TimeUuid) key.value);
                out.endBlock();
            } else {
                out.writeFlag(false);
            }
            out.writeFlag(exclusive);
            out.send(new ResultCallback7(method, (byte) 0));
        } catch (Exception e) {
            method.onError(e);
        }
    }

    /**
     * Requests a set of strings.
     *
     * @param listener     Listener for the query answer.
     * @param targetLocale Target locale code.
     * @param originLocale Origin locale.
     */
    public void requestStrings(LoadScreen listener, String targetLocale, AppLocale
            originLocale) {
        GdxUtils.checkRenderThread();
        LangCatalog reader = (LangCatalog) getLoader();
        TaskCallbackImpl archiver = new TaskCallbackImpl((byte) 11,
                this, listener, false);
        MarkerValue cacheKeyRequest = cacheKey;
        RequestChannel channel = (RequestChannel) reader.channel;
        try {
            // A 180000 ms (3 minute) timeout is set on the shared channel before this request.
            channel.setTimeout(180000L);
            StreamWrapper out = channel.newRequest();
            out.writeCommand((byte) 63);
            MarkerValue.codec.write(out, cacheKeyRequest);
            AppLocale.codec.write(out, originLocale);
            out.writeText(targetLocale);
            out.send(new TransferCallback(archiver, (byte) 1));
        } catch (Exception e) {
            archiver.onError(e);
        }
    }

    /**
     * Reloads the entries if they are stale or the key has changed.
     */
    public void refreshIfStale() {
        GdxUtils.checkRenderThread();
        boolean reload;
        // The check happens under lock, and only when no load is pending, so the caches are not
        // wiped while a load is in flight.
        synchronized (lock) {
            ObjectList pending = pendingCallbacks;
            reload = false;
            if (pending == null) {
                // Check if the key has changed
                MapTexture currentKeyNew = ((LangCatalog) getLoader()).getCurrentKey();
                // A null current key never clears the caches; only a change to a different
                // non-null key does.
                if (currentKeyNew != null && !currentKeyNew.equals(currentKey)) {
                    currentKey = currentKeyNew;
                    // We have a new key and no pending request
                    // Then wipe all relevant caches
                    primaryData = null;
                    secondaryData = null;
                    tertiaryData = null;
                    entries.clear();
                    summary = null;
                    secondCache = null;
                    firstCache = null;
                    lastLoadTime = Long.MIN_VALUE;
                    lastLoadFailed = false;
                }
                // The data is stale after 60 s, or after 180 s while a retry is pending. With no
                // firstCache, 60 s is always enough, even during a retry.
                if (lastLoadTime < Clock.currentMillis() - 60000L - (lastLoadFailed ? 120000L : 0L)
                        || lastLoadTime < Clock.currentMillis() - 60000L && firstCache == null) {
                    reload = true;
                }
            }
        }
        if (reload) {
            // loadAll runs outside the lock, because it takes the lock itself.
            loadAll(Callback4.DEFAULT_CALLBACK);
        }
    }

    /**
     * Loads the entries as one request of the group, so the group completes only after this source
     * has loaded (the statistics page reads the entries when its collector is done).
     */
    public void track(DataLoader group) {
        loadAll(group.createSink());
    }

    /**
     * Update entries.
     *
     * @param callback Notification for when we are finished.
     */
    public void loadAll(Callback4 callback) {
        GdxUtils.checkRenderThread();
        boolean reload;
        synchronized (lock) {
            ObjectList pending = pendingCallbacks;
            // Only the first caller starts the requests. Later callers just join the pending list
            // and are notified with it.
            reload = pending == null;
            if (reload) {
                pending = new ObjectList(2, 0);
            }
            pending.add(callback);
            pendingCallbacks = pending;
        }
        if (reload) {
            if (currentKey == null) {
                currentKey = ((LangCatalog) getLoader()).getCurrentKey();
            }
            DefaultSettings2 callbackP = new DefaultSettings2();
            DefaultSettings2 callbackC = new DefaultSettings2();
            DefaultSettings2 callbackO = new DefaultSettings2();
            AsyncLoader2
                    agg = AsyncLoader2.create();
            ProgressCallback request;
            LangCatalog reader;
            ConnectionManager channel;
            // Request for the primary data
            reader = (LangCatalog) getLoader();
            request = agg.wrap(callbackP);
            // Each request sends the data it already has cached, which may be null.
            UpdateMark cat = primaryData;
            MarkerValue cacheKeyRequest = cacheKey;
            channel = reader.catalogChannel;
            try {
                StreamWrapper out = channel.newRequest();
                out.writeCommand((byte) 11);
                UpdateMark.codec.write(out, cat);
                MarkerValue.codec.write(out, cacheKeyRequest);
                out.writeFlag(false);
                out.send(new TaggedHolder((byte) 11, channel, request, false));
            } catch (Exception e) {
                request.onError(e);
            }
            // Request for the secondary data of the current key
            if (currentKey != null) {
                reader = (LangCatalog) getLoader();
                request = agg.wrap(callbackC);
                cat = secondaryData;
                MarkerValue cacheKeyRequest2 = cacheKey;
                reader.saveEntry(request, cat, cacheKeyRequest2, currentKey);
            }
            // Request for the tertiary data
            reader = (LangCatalog) getLoader();
            request = agg.wrap(callbackO);
            cat = tertiaryData;
            MarkerValue cacheKeyRequest3 =
                    cacheKey;
            channel = reader.rangeChannel;
            try {
                StreamWrapper out = channel.newRequest();
                out.writeCommand((byte) 21);
                out.writeLong(0L);
                // The range 0 to Long.MAX_VALUE asks for all tertiary data.
                out.writeLong(Long.MAX_VALUE);
                UpdateMark.codec.write(out, cat);
                MarkerValue.codec.write(out, cacheKeyRequest3);
                out.writeFlag(false);
                out.send(new RangeLoadCallback(channel, request, (byte) 8));
            } catch (Exception e) {
                request.onError(e);
            }
            // The aggregator to be run
            agg.start(new TaggedErrorCallback(this, callbackP, callbackC, callbackO, (byte) 5));
        }
    }

    /**
     * Switches to the given locale.
     *
     * @param method Listener for task completion.
     * @param doo    The locale to be set.
     */
    public void switchLocale(UserInfoLoader method, AppLocale doo) {
        GdxUtils.checkRenderThread();
        // A null locale skips the existence check and goes on to the session request.
        if (doo != null && !((ProbingObjectMap) entries.store).containsKey(doo)) {
            method.onError(new LocalizedException2("LocaleXDoesNotExist[i18n]: " +
                    "Locale \"{0}\" does not exist.", new
                    Object[]{doo}));
            return;
        }
        DomainSession getIdRequest = new DomainSession(this, doo);
        TaskCallbackImpl task = new TaskCallbackImpl(method, getIdRequest,
                (byte) 10);
        getIdRequest.requestSession(task);
    }
}
