package unnamed;

/**
 * Issues purchase requests for a game handle, delegating state queries to the handle's room
 * controller (its host).
 */
public final class PurchaseRequester implements PurchaseCallbackBase {
    public final GameHandle owner;
    /** The handle under the names that callers read it by. */
    public final GameHandle handle;
    public final GameHandle parent;
    public IdentifiedEntry config;
    /** The game entry (config) under the name that the lobby panel reads its slots by; set with config. */
    public IdentifiedEntry data;
    public long lastTime;
    public boolean scheduled;
    public final Object lock = new Object();
    public ObjectList queue;
    /** The requester's app, whose account sync a join or quit of the game makes due (TaskCallback10). */
    public final RequesterApp app = new RequesterApp();

    public PurchaseRequester(GameHandle owner, IdentifiedEntry config) {
        this.owner = owner;
        this.handle = owner;
        this.parent = owner;
        this.config = config;
        this.data = config;
        this.lastTime = Long.MIN_VALUE;
        this.scheduled = false;
        PlayRoomController workspace = this.owner.host;
        Component settings = workspace.audio.controllerFor(ColorRole.BG_DEEP);
        // Polls the lair's games list at the deep background rate and looks the room up in it, as
        // the handle does.
        if (settings != null) {
            settings.find(workspace.roomInfo.key);
        }
    }

    @Override
    public final boolean isLive() {
        return this.owner.host.isLive();
    }

    public final ModelFactory getModelFactory() {
        return this.owner.host.modelFactory;
    }

    @Override
    public final boolean isReady() {
        return this.owner.host.isReady();
    }

    public final LabelFormatter createPurchase(boolean z) {
        GameHandle scheduleOwner = this.owner;
        Attr source = scheduleOwner.host.roomInfo.key;
        ProgressTracker2 session = scheduleOwner.state;
        PlayKey playKey = session.playKey;
        GameLink link = this.config.key;
        String s = session.describe(null);
        ProgressTracker2 session2 = scheduleOwner.state;
        // The sequence is advanced by one when z is true, so the purchase can target the next
        // step.
        return LabelFormatter.create(source, playKey, link, s, session2.state.validator, session2.config, session2.clock, this.config.state.turn, session2.lastTick + (z ? 1L : 0L));
    }

    /**
     * The advert of the game that a broadcast posts in the main chat (ActionTask4 kind 4):
     * createPurchase under the name that the broadcast calls it by. It holds the room, the game's
     * play key, the tournament's link, the game's name, its options, settings and clock, the
     * tournament's step and the game's turn, the next one when z.
     */
    public final LabelFormatter recipient(boolean z) {
        return createPurchase(z);
    }

    public final void request(SyncTaskCallback callback) {
        // getClass forces a NullPointerException when the render session is null, before any
        // packet is written.
        RenderSessionBase renderSession = (RenderSessionBase) this.owner.host.renderSession;
        renderSession.getClass();
        try {
            PacketWriter writer = renderSession.openWriter();
            writer.writeByte((byte) 10);
            writer.send(new ResponseDispatcher(callback, (byte) 10));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public final void registerHandler() {
        LoggingErrorHandler handler = Callback4.HANDLER;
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
        // Only the first registration starts the fetch of the game entry
        if (z) {
            PlayRoomController workspace = this.owner.host;
            workspace.tasks.submit(new CallbackDispatcher(this, (byte) 0), this.config.key, false);
        }
    }

    /** The handlers that wait for the game entry (registerHandler), as a game map applies them. */
    public final ObjectList getQueue() {
        return this.queue;
    }

    /** A roster change asks for the game info again, the same fetch as registerHandler. */
    public final void scheduleSync() {
        this.registerHandler();
    }

    /** The user session of the handle's host, as the game session reads its local player from it. */
    public final Listener getSession() {
        return this.owner.getUser();
    }

    /** The user whose access decides the wait before a button enables; the handle's user. */
    public final Listener product() {
        return this.owner.getUser();
    }

    /**
     * Whether the handle's user session is active (logged in, its profile loaded), so that its key
     * is compared with the game's creator's; the lobby offers Start only then (GameLobbyPanel).
     */
    public final boolean isOwnerActive() {
        Listener user = this.owner.getUser();
        return user != null && user.isActive() && user.getDisplayName() != null;
    }

    /**
     * The key of the handle's logged-in user, which the lobby compares with the key the game's
     * record keeps for its creator (its color); null without a user.
     */
    public final MapTexture getOwnerName() {
        Listener user = this.owner.getUser();
        return user != null ? user.current() : null;
    }

    @Override
    public final MapTexture getTransactionKey() {
        return this.owner.host.getTransactionKey();
    }

    @Override
    public final StorePlatform getLangPair() {
        return this.owner.host.getLangPair();
    }

    @Override
    public final Task2 getTask() {
        return this.owner.host.getTask();
    }

    /**
     * Asks the room for the value that the world loader's sync callback measures against (opcode
     * 10, answered with one long), the same request as request.
     */
    public final void fetch(SyncTaskCallback callback) {
        this.request(callback);
    }

    /** The room's player record, which the world load request is sent for (getTransactionKey). */
    public final MapTexture currentState() {
        return this.getTransactionKey();
    }
}
