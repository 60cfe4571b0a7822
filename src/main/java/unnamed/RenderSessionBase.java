/*
 * Base for a session that answers drawable and account queries by forwarding to an optional
 * delegate, and builds outgoing requests from a pool of writers. Each writer starts with the
 * current SessionConfig, which currentConfig rebuilds only when the delegate's key changes, and
 * then a flush flag. A per-thread long stored by bindThread or setTimeout is looked up on every
 * writer open and handed to the pool.
 */
package unnamed;

public abstract class RenderSessionBase implements Drawable2, ServiceClient, AccountConnection, TransferService {
    public SecretKey lastKey;
    public SessionConfig cachedConfig;
    public final Drawable2 delegate;
    public final WriterPool pool;
    public final EntryArray channelSet;
    public final SecretKey settings;
    public final ProbingObjectMap threadSessions;
    public final Object lock = new Object();
    /** The flags set on the connection, by number (the comm panel asks flag 10 of a peer connection). */
    public final ConnectionFlags flags = new ConnectionFlags();

    public RenderSessionBase(ChainedSource owner, SecretKey key, Drawable2 delegate) {
        this.pool = new WriterPool(owner, 3, (byte) 0);
        // The channel set starts with a single entry, the owner's string form.
        this.channelSet = new EntryArray(new String[]{owner.toString()});
        this.threadSessions = new ProbingObjectMap(16);
        this.settings = key;
        this.lastKey = null;
        this.cachedConfig = null;
        this.delegate = delegate;
    }

    public static ChainedSource createSession(EntryArray master, String hostKey, String hostName, long guildid) {
        // Opens one raw stream per master entry, each with the same host key and name and given
        // guildid as its time, then combines all of them behind one dispatcher.
        ScoreTracker[] tmp = new ScoreTracker[master.entries.size];

        for (int i = 0; i < master.entries.size; i++) {
            tmp[i] = ApiConnection.openRawStream(master.getEntry(i), hostKey, hostName);
            tmp[i].setTime(guildid);
        }

        return new ChainedSource(new CallbackDispatcher2(tmp, (byte) 27));
    }

    @Override
    public final boolean isLive() {
        // Every Drawable2 query below forwards to the delegate and falls back to false or null
        // when there is none.
        return this.delegate != null ? this.delegate.isLive() : false;
    }

    @Override
    public final MapTexture getRecord() {
        return this.delegate != null ? this.delegate.getRecord() : null;
    }

    @Override
    public final boolean isReady() {
        return this.delegate != null ? this.delegate.isReady() : false;
    }

    @Override
    public final StorePlatform getDescriptor() {
        return this.delegate != null ? this.delegate.getDescriptor() : null;
    }

    @Override
    public final SecretKey getKey() {
        return this.delegate != null ? this.delegate.getKey() : null;
    }

    @Override
    public final boolean isConnecting() {
        return this.delegate != null ? this.delegate.isConnecting() : false;
    }

    @Override
    public final boolean isClosing() {
        return this.delegate != null ? this.delegate.isClosing() : false;
    }

    @Override
    public final SocialContact getProfile() {
        return this.delegate != null ? this.delegate.getProfile() : null;
    }

    @Override
    public final ServiceLocation getLocation() {
        return this.delegate != null ? this.delegate.getLocation() : null;
    }

    @Override
    public final SecretKey getKeyInfo() {
        return this.delegate != null ? this.delegate.getKeyInfo() : null;
    }

    public final synchronized SessionConfig currentConfig() {
        SecretKey next = this.getKey();
        SecretKey prev = this.lastKey;
        // Caches the config per key: a null key clears the cache and returns null, an equal key
        // returns the cached config, and a different key rebuilds it from that key and the
        // settings key. This method synchronizes on the instance, a different monitor from lock,
        // which guards only the thread map.
        if (next == null) {
            if (prev != null) { // was set
                this.lastKey = null;
                this.cachedConfig = null;
            }
        } else
        // create internal config cache
        if (!next.equals(prev)) {
            this.lastKey = next;
            this.cachedConfig = SessionConfig.create(next, this.settings);
        }

        return this.cachedConfig;
    }

    public final void writeResponse(ErrorCallback fail, LoBuffer model) {
        ObjectList list = model.items;

        try {
            // Writes the usual writer header, then the marker byte 253, the item count, and for
            // each item a presence flag followed, when present, by its TimeUuid inside a block.
            // closeWith then hands the writer to a holder that keeps the model and the fail
            // callback. Any exception, from opening to closing, goes to fail instead of the
            // caller.
            StreamWrapper wrapperAdapter = this.openWriter();
            wrapperAdapter.putByte((byte) 253);
            wrapperAdapter.writeInt((int) list.size);

            for (int i = 0; i < list.size; i++) {
                ComparableValueBox value = (MapTexture) model.get(i);
                if (value == null) {
                    wrapperAdapter.putBoolean(false);
                } else {
                    wrapperAdapter.putBoolean(true);
                    wrapperAdapter.beginBlock(1);
                    TimeUuid.typeToken.write(wrapperAdapter, (TimeUuid) value.value);
                    wrapperAdapter.endBlock();
                }
            }

            TaggedHolder holder = new TaggedHolder(model, fail, (byte) 17);
            wrapperAdapter.closeWith(holder);
        } catch (Exception e) {
            fail.logError(e);
        }
    }

    public final void bindThread(long guildid) {
        synchronized (this.lock) {
            // The value is keyed by the calling Thread object, so it applies only to writers that
            // same thread opens afterwards.
            this.threadSessions.put(Thread.currentThread(), guildid);
        }
    }

    /**
     * The timeout applies to the requests this thread builds from now on.
     */
    @Override
    public final void setTimeout(long timeoutMillis) {
        this.bindThread(timeoutMillis);
    }

    @Override
    public final StreamWrapper openWriter() {
        // Despite the name, this holds the long bound to this thread by bindThread or setTimeout,
        // passed to the pool as the map returns it.
        Long threadId;
        synchronized (this.lock) {
            threadId = (Long) this.threadSessions.get(Thread.currentThread());
        }

        StreamWrapper wrapperAdapter = this.pool.acquire(threadId);
        // The config is written first on every writer, so it precedes any payload. The boolean
        // after it is false here and true in openFlushWriter, which is the only difference between
        // the two.
        SessionConfig.serializer.write(wrapperAdapter, this.currentConfig());
        wrapperAdapter.putBoolean(false);
        return wrapperAdapter;
    }

    @Override
    public final StreamWrapper newPacket() {
        // newPacket, newRequest and the other open and new methods below all return openWriter's
        // result unchanged.
        return this.openWriter();
    }

    @Override
    public final StreamWrapper newRequest() {
        return this.openWriter();
    }

    public final StreamWrapper newWriter() {
        return this.openWriter();
    }

    public final StreamWrapper openMessage() {
        return this.openWriter();
    }

    public final StreamWrapper newMessage() {
        return this.openWriter();
    }

    public final StreamWrapper openRequest() {
        return this.openWriter();
    }

    public final StreamWrapper openFlushWriter() {
        Long threadId;
        synchronized (this.lock) {
            threadId = (Long) this.threadSessions.get(Thread.currentThread());
        }

        StreamWrapper wrapperAdapter = this.pool.acquire(threadId);
        SessionConfig.serializer.write(wrapperAdapter, this.currentConfig());
        wrapperAdapter.putBoolean(true);
        return wrapperAdapter;
    }

    /*
     * The paged and admin submissions (PagedFetchCallback, DomainSession, AdminRequestTask): no code
     * shows their requests, so each reports that to the runner's error route. Request not shown.
     */
    public void fetchPage(TaskRunner2 callback, long offset, Pair[] pages) {
        callback.onError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void fetchPageNext(TaskRunner2 callback, long offset, Pair[] pages) {
        callback.onError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void submit(TaskRunner2 callback, long offset, Pair[] pairs) {
        callback.onError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void submit(TaskRunner2 callback, long offset, ValueEntry[] entries) {
        callback.onError(new BitmapRuntimeException("Not implemented."));
    }
}
