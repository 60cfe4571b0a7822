package unnamed;

/**
 * Issues purchase requests for a schedule owner, delegating state queries to the owner's
 * workspace.
 */
public final class PurchaseRequester implements PurchaseCallbackBase {
    public final ScheduleOwner owner;
    public ConfigItem2 config;
    public long lastTime;
    public boolean scheduled;
    public final Object lock = new Object();
    public ObjectList queue;

    public PurchaseRequester(ScheduleOwner owner, ConfigItem2 config) {
        this.owner = owner;
        this.config = config;
        this.lastTime = Long.MIN_VALUE;
        this.scheduled = false;
        Workspace workspace = this.owner.workspace;
        LayoutSettings settings = workspace.layouts.get(ColorRole.BG_DEEP);
        // Applies the BG_DEEP layout settings to the workspace random source, only when such
        // settings exist.
        if (settings != null) {
            settings.apply(workspace.random.source);
        }
    }

    @Override
    public final boolean isLive() {
        return this.owner.workspace.isLive();
    }

    public final ModelFactory getModelFactory() {
        return this.owner.workspace.modelFactory;
    }

    @Override
    public final boolean isReady() {
        return this.owner.workspace.isReady();
    }

    public final Purchase2 createPurchase(boolean z) {
        ScheduleOwner scheduleOwner = this.owner;
        RandomSourceA source = scheduleOwner.workspace.random.source;
        ClientSession session = scheduleOwner.session;
        PlayKey playKey = session.playKey;
        GameLink link = this.config.link;
        String s = session.describe(null);
        ClientSession session2 = scheduleOwner.session;
        // The sequence is advanced by one when z is true, so the purchase can target the next
        // step.
        return Purchase2.create(source, playKey, link, s, session2.offset, session2.index, session2.count, this.config.settings.id, session2.sequence + (z ? 1L : 0L));
    }

    public final void request(RequestCallback callback) {
        // getClass forces a NullPointerException when the render session is null, before any
        // packet is written.
        RenderSessionBase renderSession = (RenderSession) this.owner.workspace.renderSession;
        renderSession.getClass();
        try {
            StreamWrapper writer = renderSession.openWriter();
            writer.writeByte((byte) 10);
            writer.send(new ResultCallbackHolder((SwitchCallbackHolder) callback, (byte) 10));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public final void registerHandler() {
        LoggingErrorHandler handler = HolderUtil.HANDLER;
        boolean z = false;
        // The list is created and appended under the lock so concurrent first registrations create
        // only one list.
        synchronized (this.lock) {
            ObjectList list = this.queue;
            if (list == null) {
                list = new ObjectList(2, 0);
                z = true;
            }
            list.add(handler);
            this.queue = list;
        }
        // Only the first registration schedules the holder
        if (z) {
            Workspace workspace = this.owner.workspace;
            workspace.tasks.submit(new ConfigurationHolder(this, (byte) 0), this.config.link, false);
        }
    }

    @Override
    public final TransactionKey getTransactionKey() {
        return this.owner.workspace.getTransactionKey();
    }

    @Override
    public final LangPairBase getLangPair() {
        return this.owner.workspace.getLangPair();
    }

    @Override
    public final Task2 getTask() {
        return this.owner.workspace.getTask();
    }
}
