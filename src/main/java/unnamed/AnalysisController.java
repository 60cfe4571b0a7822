/*
 * Keeps the analysis lines for the model's current record and decides when to refresh them.
 * refreshIfStale runs on the render thread. Under the lock it compares the model's record with
 * currentKey, resets every line and cache when the record has changed, and starts a refresh once
 * the last one is old enough. A refresh queues a callback on pendingRequest, and only the call
 * that creates that list sends anything. It sends either one opcode-16 flush through the model's
 * connection, when all three lines are known, or requestAnalysis, which sends one opcode-21 query
 * per line to three connection managers.
 */
package unnamed;

public final class AnalysisController extends DelegatingWrapper {

    /**
     * Three keyed collections with capacities 64, 256 and 64, emptied together whenever the record
     * changes.
     */
    public final KeyedSortedCollection cacheA;
    public final KeyedSortedCollection cacheB;
    public final KeyedSortedCollection cacheC;
    /**
     * Guards the record comparison, the reset of the cached state and the pendingRequest list.
     */
    public final Object lock;
    public MapTexture currentKey;
    public UpdateMark bestLine;
    public UpdateMark secondLine;
    public UpdateMark thirdLine;
    /**
     * Long.MIN_VALUE means no refresh yet, so the staleness test in refreshIfStale passes at once.
     */
    public long lastRefreshTime;
    /**
     * When set, this stretches the staleness interval in refreshIfStale from 25000 ms to 85000 ms.
     */
    public boolean refreshPending;
    public boolean needsRefresh;
    public LairGameLinks engineHost;
    /**
     * Callbacks waiting on the running refresh. While this is non-null, refreshIfStale neither
     * checks the record nor sends a new request.
     */
    public ObjectList pendingRequest;
    /** Loads the content of the spaces' resources for an analysis refresh. */
    public final SpaceResourceClient client = new SpaceResourceClient(this);

    public AnalysisController(PoolModel model) {
        super(model, (byte) 0);
        this.cacheA = new KeyedSortedCollection(64, (byte) 1);
        this.cacheB = new KeyedSortedCollection(256, (byte) 1);
        this.cacheC = new KeyedSortedCollection(64, (byte) 1);
        this.lock = new Object();
        this.currentKey = null;
        this.bestLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        // Clears and resets exactly as refreshIfStale does on a record change, so a new controller
        // refreshes on its first call once the model has a record.
        this.cacheA.clear();
        this.cacheB.clear();
        this.cacheC.clear();
        this.lastRefreshTime = Long.MIN_VALUE;
        this.refreshPending = false;
        this.needsRefresh = true;
    }

    public final PoolModel getModel() {
        return (PoolModel) this.delegate;
    }

    public final void refreshIfStale() {
        Dialogs.checkRenderThread();
        boolean createdList = true;
        MapTexture key = null;
        boolean refresh = false;
        synchronized (this.lock) {
            ObjectList pending = this.pendingRequest;
            if (pending == null) {
                key = ((PoolModel) this.delegate).getRecord();
                // A null record keeps the old lines and never triggers a refresh; only a different
                // non-null record resets them.
                if (key != null && !key.equals(this.currentKey)) {
                    this.currentKey = key;
                    this.bestLine = null;
                    this.secondLine = null;
                    this.thirdLine = null;
                    this.cacheA.clear();
                    this.cacheB.clear();
                    this.cacheC.clear();
                    this.lastRefreshTime = Long.MIN_VALUE;
                    this.refreshPending = false;
                    this.needsRefresh = true;
                }
                // Example: with refreshPending false, a refresh happens once lastRefreshTime is
                // more than 25000 ms before now; with it true, the gap must exceed 85000 ms. After
                // a reset, Long.MIN_VALUE always passes.
                refresh = (lastRefreshTime < BaseClock.currentMillis() - 25000L
                        - (refreshPending ? 60000L : 0L)) && key != null;
            }
        }
        if (refresh) {
            Callback4 queued = Callback4.DEFAULT;
            Dialogs.checkRenderThread();
            // The lock is taken a second time, so another call may have created the list in
            // between. createdList stays true only for the call that makes the list, and only that
            // call sends a request.
            synchronized (this.lock) {
                ObjectList list = this.pendingRequest;
                if (list == null) {
                    list = new ObjectList(2, 0);
                }
                else {
                    createdList = false;
                }
                list.add(queued);
                this.pendingRequest = list;
            }
            if (createdList) {
                // When all three lines are known, one opcode-16 flush over the model's connection
                // is enough. A failure while writing goes to the same dispatcher that handles its
                // response.
                if (this.bestLine != null && this.secondLine != null && this.thirdLine != null) {
                    PoolModel model = (PoolModel) this.delegate;
                    CallbackDispatcher cb = new CallbackDispatcher(this, (byte) 8);
                    RenderSessionBase room = (RenderSessionBase) model.connection;
                    try {
                        PacketWriter job = room.openFlushWriter();
                        job.writeOpcode((byte) 16);
                        job.closeWith(new ResponseDispatcher(cb, (byte) 21));
                    }
                    catch (Exception ex) {
                        cb.onError(ex);
                    }
                }
                else {
                    // When any line is missing, all three are requested again.
                    this.requestAnalysis();
                }
            }
        }
    }

    /**
     * Sends the same opcode-21 query, with the longs 0 and Long.MAX_VALUE, for bestLine,
     * secondLine and thirdLine to model.session, model.listener and model.callback in turn. Each
     * query's holder is tracked by one loader. A failure while writing one query is logged to that
     * query's slot, so the other two still go out. The final TaggedErrorCallback receives all
     * three holders.
     */
    public final void requestAnalysis() {
        ValueHolder4 cb1 = new ValueHolder4();
        ValueHolder4 cb2 = new ValueHolder4();
        ValueHolder4 cb3 = new ValueHolder4();
        AsyncLoader2 task = AsyncLoader2.create();
        PoolModel model = (PoolModel) this.delegate;
        ProgressCallback slot1 = task.track(cb1);
        LineData pos1 = this.bestLine;
        ConnectionManager manager1 = model.session;
        try {
            PacketWriter w1 = manager1.openWriter();
            w1.writeOpcode((byte) 21);
            w1.writeLong(0L);
            w1.writeLong(Long.MAX_VALUE);
            LineData.SERIALIZER.write(w1, pos1);
            w1.writeFlag(false);
            w1.closeWith(new TaggedHolder((byte) 5, manager1, slot1, false));
        }
        catch (Exception ex) {
            slot1.logError(ex);
        }
        ProgressCallback slot2 = task.track(cb2);
        LineData pos2 = this.secondLine;
        ConnectionManager manager2 = model.listener;
        try {
            PacketWriter w2 = manager2.openWriter();
            w2.writeOpcode((byte) 21);
            w2.writeLong(0L);
            w2.writeLong(Long.MAX_VALUE);
            LineData.SERIALIZER.write(w2, pos2);
            w2.writeFlag(false);
            w2.closeWith(new TaggedHolder((byte) 6, manager2, slot2, false));
        }
        catch (Exception ex) {
            slot2.logError(ex);
        }
        ProgressCallback slot3 = task.track(cb3);
        LineData pos3 = this.thirdLine;
        ConnectionManager manager3 = model.callback;
        try {
            PacketWriter w3 = manager3.openWriter();
            w3.writeOpcode((byte) 21);
            w3.writeLong(0L);
            w3.writeLong(Long.MAX_VALUE);
            LineData.SERIALIZER.write(w3, pos3);
            // Only the third query sets the trailing flag, and it is closed with a CallbackAdapter
            // instead of a TaggedHolder.
            w3.writeFlag(true);
            w3.closeWith(new CallbackAdapter(manager3, slot3, (byte) 25));
        }
        catch (Exception ex) {
            slot3.logError(ex);
        }
        task.attachCallback(new TaggedErrorCallback(this, cb1, cb2, cb3, (byte) 4));
    }
}
