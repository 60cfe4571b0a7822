package unnamed;

/**
 * Builds tagged requests over a pooled connection and forwards profile and key queries to the
 * optional delegate, which may be null.
 */
public abstract class ConnectionManager implements Drawable2, ServerChannel {

    public final Object sessionLock;
    public final Object stateLock;
    public boolean closed;
    public final WriterPool connectionPool;
    public final ObjectList pendingRequests;
    public final ObjectList pendingResponses;
    public final ProbingObjectMap waiters;
    public final SecretKey sessionFactory;
    public SecretKey currentKey;
    public SessionConfig cachedSession;
    public final Drawable2 delegate;

    /**
     * The batch queue under the names the batch flush reads it by: the ids waiting to be sent in
     * one request, their listeners at the same index, whether a flush is already scheduled, and
     * the lock that guards the three.
     */
    public final ObjectList pendingItems, pendingListeners;
    public boolean flushScheduled;
    public final Object lock;

    public ConnectionManager(ChainedSource rootConnection, SecretKey sessionFactory, Drawable2 profileProvider) {
        this.sessionLock = new Object();
        this.stateLock = new Object();
        this.closed = false;
        this.pendingRequests = new ObjectList(32, 0);
        this.pendingResponses = new ObjectList(32, 0);
        this.connectionPool = new WriterPool(rootConnection, 1, (byte)0);
        this.waiters = new ProbingObjectMap(16);
        this.sessionFactory = sessionFactory;
        this.currentKey = null;
        this.cachedSession = null;
        this.delegate = profileProvider;
        this.pendingItems = this.pendingRequests;
        this.pendingListeners = this.pendingResponses;
        this.flushScheduled = false;
        this.lock = this.stateLock;
    }

    /**
     * Passes the list straight through unless pictures are wanted and the first item is a
     * StateHolder. Otherwise it waits for every picture request before calling back.
     */
    public static void dispatchRecords(ErrorCallback cb, IdentifiedObjectList gameObject, boolean loadPictures) {
        if (!loadPictures || gameObject.items.size <= 0 || !(gameObject.get(0) instanceof StateHolder)) {
            cb.onResult(gameObject);
            return;
        }
        AsyncLoader2 tasks = AsyncLoader2.create();
        for (long i = 0; i < gameObject.items.size; i++) {
            StateHolder sh = (StateHolder) gameObject.get(i);
            // Items whose state is not a PictureProxy add no task, so they do not delay finish.
            if (sh.getState() == null || !(sh.getState() instanceof PictureProxy)) continue;
            PictureProxy pp = (PictureProxy) sh.getState();
            ScaledCallback task = tasks.newCallback();
            pp.requestPicture(task, GameContext.getCurrent().settings);
        }
        tasks.finish(new SwitchableTask(cb, gameObject, (byte)12));
    }

    /** The same hand-over of a list, as the item readers call it. */
    public static void dispatch(ErrorCallback cb, IdentifiedObjectList gameObject, boolean loadPictures) {
        dispatchRecords(cb, gameObject, loadPictures);
    }

    public static void dispatchItem(ErrorCallback cb, Identifiable gameObject, boolean loadPictures) {
        if (loadPictures) {
            if (gameObject instanceof StateHolder) {
                StateHolder sh = (StateHolder) gameObject;
                if (sh.getState() instanceof PictureProxy) {
                    PictureProxy pp = (PictureProxy) sh.getState();
                    SwitchableTask task = new SwitchableTask(cb, gameObject, (byte)13);
                    pp.requestPicture(task, GameContext.getCurrent().settings);
                    return;
                }
            }
            cb.onResult(gameObject);
        } else {
            cb.onResult(gameObject);
        }
    }

    public static ChainedSource createSocketGroup(EntryArray entries, String xRealIpHeader, String userAgentIpHeader, String acceptLanguageHeader) {
        ScoreTracker[] sockets = new ScoreTracker[entries.entries.size];
        for (int i = 0; i < entries.entries.size; i++) {
            ScoreTracker connection = ApiConnection.openRoStream(entries.getEntry(i), xRealIpHeader, userAgentIpHeader, acceptLanguageHeader);
            sockets[i] = connection;
            // Each stream gets a 90000 ms (90 s) setting.
            connection.setTime(90000L);
        }
        return new ChainedSource(new CallbackDispatcher2(sockets, (byte)27));
    }

    @Override
    public final boolean isConnecting() {
        if (delegate != null) return delegate.isConnecting();
        return false;
    }

    @Override
    public final boolean isClosing() {
        if (delegate != null) return delegate.isClosing();
        return false;
    }

    /**
     * Every request begins with the session header from createRequest, then a one-byte opcode. The
     * bytes after it must match what the server expects for that opcode.
     */
    public final void sendQuery(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        try {
            PacketWriter pw = createRequest();
            pw.writeByte((byte)60);
            getWriter().writeObject(pw, query);
            pw.writeBoolean(loadImages);
            pw.closeWith(new ResponseHandler2(this, callback, loadImages, (byte)0));
        } catch (Exception error) {
            callback.logError(error);
        }
    }

    public final void sendRange(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        try {
            PacketWriter pw = createRequest();
            pw.writeByte((byte)70);
            pw.writeLong(timePoint);
            pw.writeLong(offset);
            pw.writeBoolean(loadImages);
            pw.closeWith(new ResponseHandler2(this, callback, loadImages, (byte)2));
        } catch (Exception error) {
            callback.logError(error);
        }
    }

    public final void sendMemberUpdate(ErrorCallback callback, long position, MapTexture optId, boolean loadImages) {
        try {
            PacketWriter pw = createRequest();
            pw.writeByte((byte)71);
            // A fixed zero long is written before the position.
            pw.writeLong(0L);
            pw.writeLong(position);
            // The optional id is written as a present flag, a count of 1, the id, then an end
            // marker. When absent it is a single false.
            if (optId != null) {
                pw.writeBoolean(true);
                pw.writeSmallInt(1);
                TimeUuid.typeToken.writeObject(pw, (TimeUuid)optId.value);
                pw.writeEnd();
            } else {
                pw.writeBoolean(false);
            }
            pw.writeBoolean(loadImages);
            pw.closeWith(new ResponseHandler2(this, callback, loadImages, (byte)3));
        } catch (Exception error) {
            callback.logError(error);
        }
    }

    /** The records of the given ids, as the bundle list fetches its listed bundles. */
    public final void fetchByIds(ErrorCallback callback, LoBuffer ids, boolean loadPictures) {
        sendBatch(callback, ids, loadPictures);
    }

    /** The records in a range, as the bundle list lists them all. */
    public final void listRange(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        sendRange(callback, timePoint, offset, loadImages);
    }

    /** The records up to a position for an optional owner, as the staff purchase list asks them. */
    public final void listUpTo(ErrorCallback callback, long position, MapTexture optId, boolean loadImages) {
        sendMemberUpdate(callback, position, optId, loadImages);
    }

    public final void sendBatch(ErrorCallback callback, LoBuffer requests, boolean loadPictures) {
        // An empty batch never reaches the network and answers at once with an empty list.
        if (requests.items.size > 0) {
            try {
                PacketWriter pw = createRequest();
                pw.writeByte((byte)61);
                pw.writeLong(requests.items.size);
                for (long i = 0; i < requests.items.size; i++) {
                    getWriter().writeObject(pw, requests.get(i));
                }
                pw.writeBoolean(loadPictures);
                pw.closeWith(new ResponseHandler2(this, callback, loadPictures, (byte)1));
            } catch (Exception error) {
                callback.logError(error);
            }
        } else {
            callback.onResult(new IdentifiedObjectList(0L));
        }
    }

    /** A batch request, as the stores fetch the records they lack. */
    public final void fetch(ErrorCallback callback, LoBuffer requests, boolean loadPictures) {
        sendBatch(callback, requests, loadPictures);
    }

    /**
     * A batch request for a list of requests, each sent as its id (the key its record is stored
     * under), as a room re-syncs the enrol records of its progress slots.
     */
    public final void fetch(ErrorCallback callback, IdentifiedObjectList requests, boolean loadPictures) {
        LoBuffer ids = new LoBuffer(requests.items.size);
        for (long i = 0; i < requests.items.size; i++) {
            ids.add(requests.get(i).id());
        }
        sendBatch(callback, ids, loadPictures);
    }

    /** A batch request, under the name that the mark and record lookups send it. */
    public final void send(ErrorCallback callback, LoBuffer requests, boolean loadPictures) {
        sendBatch(callback, requests, loadPictures);
    }

    /** A request for one record by its key, as the game links load a game. */
    public final void send(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        sendQuery(callback, query, loadImages);
    }

    /** A range request, as the mark and ban lists fetch the whole range. */
    public final void fetch(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        sendRange(callback, timePoint, offset, loadImages);
    }

    /** A range request, as the queue loaders subscribe to the whole range. */
    public final void subscribe(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        sendRange(callback, timePoint, offset, loadImages);
    }

    /** A member update request, as the loading screens schedule it for one id. */
    public final void schedule(ErrorCallback callback, long position, MapTexture optId, boolean loadImages) {
        sendMemberUpdate(callback, position, optId, loadImages);
    }

    /** A member update request, as the screen actions submit it for one id. */
    public final void submit(ErrorCallback callback, long position, MapTexture optId, boolean loadImages) {
        sendMemberUpdate(callback, position, optId, loadImages);
    }

    /** A request for one record by its key, as the event router submits a wrapped key. */
    public final void submit(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        sendQuery(callback, query, loadImages);
    }

    /** A request for one record by its key, as the event lookups fetch a wrapped key. */
    public final void fetch(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        sendQuery(callback, query, loadImages);
    }

    /** A query for one key (sendQuery), as the pool's auto-setup asks the user's rating in a category. */
    public final void request(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        sendQuery(callback, query, loadImages);
    }

    /** A range request, as the pack browser asks it. */
    public final void request(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        sendRange(callback, timePoint, offset, loadImages);
    }

    /** A request for one record by its key, as the room's play sheet loads one play. */
    public final void load(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        sendQuery(callback, query, loadImages);
    }

    /** A request for one record by its key, as a room's play link fetches the play it names. */
    public final void fetchGame(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        sendQuery(callback, query, loadImages);
    }

    /** A range request, as the room's game sheet lists its games. */
    public final void loadRange(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        sendRange(callback, timePoint, offset, loadImages);
    }

    /** A batch request, as the room's sheets fetch the plays and games of a list. */
    public final void submit(ErrorCallback callback, LoBuffer requests, boolean loadPictures) {
        sendBatch(callback, requests, loadPictures);
    }

    /** The timeout (ms) of the next request this thread builds, as the room sheets set 15 s before a batch. */
    public final void setTimeout(long timeoutMillis) {
        releaseWaiter(timeoutMillis);
    }

    /** A range request, as the screen actions queue through the sender store. */
    public final void enqueue(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        sendRange(callback, timePoint, offset, loadImages);
    }

    @Override
    public final SocialContact getProfile() {
        if (delegate != null) return delegate.getProfile();
        return null;
    }

    @Override
    public final ServiceLocation getLocation() {
        if (delegate != null) return delegate.getLocation();
        return null;
    }

    /**
     * Rebuilds the cached session only when the key changes and clears it when the key disappears,
     * so equal keys reuse one session.
     */
    public final synchronized SessionConfig getCurrentSession() {
        SecretKey keyInfo = getKeyInfo();
        SecretKey currentKey = this.currentKey;
        if (keyInfo == null) {
            if (currentKey != null) {
                this.currentKey = null;
                this.cachedSession = null;
            }
        } else if (!keyInfo.equals(currentKey)) {
            this.currentKey = keyInfo;
            this.cachedSession = SessionConfig.create(keyInfo, sessionFactory);
        }
        return cachedSession;
    }

    /** A product query, as the inventory sends it. */
    public final void query(ErrorCallback callback, ComparableValueBox query, boolean loadImages) {
        this.sendQuery(callback, query, loadImages);
    }

    /** A range query, as the inventory sends it. */
    public final void queryRange(ErrorCallback callback, long timePoint, long offset, boolean loadImages) {
        this.sendRange(callback, timePoint, offset, loadImages);
    }

    /** The records up to a position for one user, as the inventory refreshes its purchases. */
    public final void fetch(ErrorCallback callback, long position, MapTexture optId, boolean loadImages) {
        this.sendMemberUpdate(callback, position, optId, loadImages);
    }

    /** The revision for the user, as the inventory asks it before reloading. */
    public final void addEvent(ErrorCallback callback, MapTexture optId) {
        this.sendProfile(callback, optId);
    }

    /** The number of records the sheet holds (requestSync), as the statistics page counts the registered accounts. */
    public final void load(ErrorCallback callback) {
        this.requestSync(callback);
    }

    /** The number of records the sheet holds (requestSync), as the cheat investigation counts the sessions it pages through. */
    public final void enqueue(ErrorCallback callback) {
        this.requestSync(callback);
    }

    /**
     * The number of records the sheet holds (opcode 80, answered with an optional long): a room's
     * play sheet so tells how full the room is.
     */
    public final void requestSync(ErrorCallback callback) {
        try {
            PacketWriter pw = createRequest();
            pw.writeByte((byte)80);
            pw.closeWith(new SyncResponseHandler(callback, (byte)4));
        } catch (Exception error) {
            callback.logError(error);
        }
    }

    public final void sendProfile(ErrorCallback callback, MapTexture optId) {
        try {
            PacketWriter pw = createRequest();
            pw.writeByte((byte)81);
            if (optId != null) {
                pw.writeBoolean(true);
                pw.writeSmallInt(1);
                TimeUuid.typeToken.writeObject(pw, (TimeUuid)optId.value);
                pw.writeEnd();
            } else {
                pw.writeBoolean(false);
            }
            pw.closeWith(new SyncResponseHandler(callback, (byte)5));
        } catch (Exception error) {
            callback.logError(error);
        }
    }

    public final void sendCommand(Callback2 callback, ComparableValueBox command) {
        try {
            PacketWriter pw = createRequest();
            pw.writeByte((byte)42);
            getWriter().writeObject(pw, command);
            pw.closeWith(new ResultCallback2(callback, (byte)1));
        } catch (Exception error) {
            callback.onError(error);
        }
    }

    public final void attachListener(Identifiable gameObject) {
        if (!(gameObject instanceof StateHolder)) return;
        StateHolder sh = (StateHolder) gameObject;
        if (!(sh.getState() instanceof PictureProxy)) return;
        PictureProxy pp = new PictureProxy(new ChannelOpener(this, gameObject));
        sh.attach(pp);
    }

    /** The same step, as the store codecs call it for each record they read. */
    public final void put(Identifiable gameObject) {
        this.attachListener(gameObject);
    }

    /** The same step, as the list readers call it for each record they read. */
    public final void register(Identifiable gameObject) {
        this.attachListener(gameObject);
    }

    /**
     * Stores a wait id for the calling thread. The next request built on this thread consumes it
     * once.
     */
    public final void releaseWaiter(long waitId) {
        synchronized (sessionLock) {
            waiters.put(Thread.currentThread(), waitId);
        }
    }

    public final StreamWrapper createRequest() {
        Long pq;
        synchronized (sessionLock) {
            // remove makes the id single-use and leaves null when none was set.
            pq = (Long) waiters.remove(Thread.currentThread());
        }
        StreamWrapper pw = connectionPool.acquire(pq);
        SessionConfig.serializer.writeObject(pw, getCurrentSession());
        // false marks a plain request, and createStreamRequest writes true instead.
        pw.writeBoolean(false);
        return pw;
    }

    /** A plain request, under the name that the analysis and sync requests open it. */
    public StreamWrapper openWriter() {
        return this.createRequest();
    }

    /** A new request, as the inventory opens one on the product service. */
    public final StreamWrapper openRequest() {
        return this.createRequest();
    }

    /** A plain request, as the profile and file requests open it. */
    public final StreamWrapper newWriter() {
        return this.createRequest();
    }

    /** A plain request, as the topic posts are asked on a mail sender. */
    public final StreamWrapper newRequest() {
        return this.createRequest();
    }

    /** A plain request, as the statistics requests open it. */
    public final StreamWrapper newPacket() {
        return this.createRequest();
    }

    /** A streamed request, as the player search opens it. */
    public final StreamWrapper openStream() {
        return this.createStreamRequest();
    }

    /** A streamed request, as a game handle opens its range requests on a sheet sender. */
    public final StreamWrapper openMessage() {
        return this.createStreamRequest();
    }

    public final StreamWrapper createStreamRequest() {
        Long pq;
        synchronized (sessionLock) {
            pq = (Long) waiters.remove(Thread.currentThread());
        }
        StreamWrapper pw = connectionPool.acquire(pq);
        SessionConfig.serializer.writeObject(pw, getCurrentSession());
        pw.writeBoolean(true);
        return pw;
    }

    @Override
    public final SecretKey getKeyInfo() {
        if (delegate != null) return delegate.getKeyInfo();
        return null;
    }

    @Override
    public final boolean isLive() {
        return delegate != null ? delegate.isLive() : false;
    }

    @Override
    public final boolean isReady() {
        return delegate != null ? delegate.isReady() : false;
    }

    @Override
    public final MapTexture getRecord() {
        return delegate != null ? delegate.getRecord() : null;
    }

    @Override
    public final StorePlatform getDescriptor() {
        return delegate != null ? delegate.getDescriptor() : null;
    }

    @Override
    public final SecretKey getKey() {
        return delegate != null ? delegate.getKey() : null;
    }

    public abstract ObjectSerializer getWriter();

    public abstract ObjectSerializer getReader();
}
