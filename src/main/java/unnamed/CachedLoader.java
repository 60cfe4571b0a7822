package unnamed;

/**
 * Base of the session's service modules (user, cash, lang, bond...): each one talks over its own
 * connection and answers to the user session manager that owns it.
 */
public abstract class CachedLoader implements Drawable2 {
    public final Listener owner;
    public final Object connection;

    /** The same connection under the names its readers cast it from. */
    public final Object channel, delegate, service, session, manager, handler, client, component, source, item;

    /** The owning user session manager, under the name the game links module reads it by. */
    public final Listener listener;

    /**
     * The access norms of users already looked up (opcode 253 on the connection, RenderSessionBase
     * writeResponse), by user key: the player search reads it and SyncTaskCallback kind 1 fills it.
     */
    public final ProbingObjectMap store = new ProbingObjectMap(16);

    public CachedLoader(Listener owner, Object connection) {
        this.owner = owner;
        this.connection = connection;
        this.channel = this.delegate = this.service = this.session = this.manager = this.handler = this.client = this.component = this.source = this.item = connection;
        this.listener = owner;
    }

    public abstract String getName();

    /** The user session manager; Listener answers itself. */
    public Listener self() {
        return this.owner;
    }

    public RenderSessionBase getConnection() {
        return (RenderSessionBase) this.connection;
    }

    /** The connection, as the game links module names it. */
    public RenderSessionBase getItem() {
        return this.getConnection();
    }

    public RenderSessionBase getSession() {
        return this.getConnection();
    }

    public RenderSessionBase getDelegate() {
        return this.getConnection();
    }

    public RenderSessionBase getTaskTarget() {
        return this.getConnection();
    }

    /** Id of the logged-in user, or null while nobody is logged in. */
    public final ComparableValueBox getIdentifier() {
        Listener listener = this.self();
        SessionState2 profile = listener != null ? listener.profile : null;
        return profile != null ? profile.key : null;
    }

    /** The connection, as the menu's request code opens packets on it. */
    public RenderSessionBase connection() {
        return this.getConnection();
    }

    /** The logged-in record, as the inventory attaches its events to it. */
    public final MapTexture getCurrentSession() {
        return this.getRecord();
    }

    /** The logged-in record, as the presenters hand it on. */
    public final MapTexture getMapTexture() {
        return this.getRecord();
    }

    /** The logged-in record, as the game links module keys its cached info by it. */
    public MapTexture current() {
        return this.getRecord();
    }

    /**
     * The logged-in user's record under the name the game info screen compares it with the game's
     * owner by (ProgressTracker2.color), before it offers to kill the game.
     */
    public MapTexture getColor() {
        return this.current();
    }

    /** Id of the logged-in user, as the time sync request sends it (DaemonScheduler). */
    public final ComparableValueBox getSessionId() {
        return this.getIdentifier();
    }

    /** Whether the user session this module answers to is logged in (the cash module's readers ask it so). */
    public boolean isLoggedIn() {
        return this.isActive();
    }

    /** The logged-in user's node, as the comm panel opens the user's own channel and bond. */
    public final MapTexture ownNode() {
        return this.getRecord();
    }

    /** A new packet on the module's connection, as the post and upload requests open one. */
    public final StreamWrapper newPacket() {
        return this.getConnection().newPacket();
    }

    /** The logged-in user's record (the same id as getIdentifier), or null while nobody is logged in. */
    public final MapTexture getPlayer() {
        Listener listener = this.self();
        SessionState2 profile = listener != null ? listener.profile : null;
        return profile != null ? profile.key : null;
    }

    /**
     * What the session knows: a module answers for the session of the manager that owns it, and
     * the manager, which has no owner, answers from its own connection.
     */
    public final Drawable2 sessionSource() {
        return this.owner != null ? this.owner : (Drawable2) this.connection;
    }

    @Override
    public final boolean isLive() {
        return this.sessionSource().isLive();
    }

    @Override
    public final boolean isReady() {
        return this.sessionSource().isReady();
    }

    /**
     * The addresses of the module's connection, as a manager group hands them on
     * (ManagerGroup.getContext) and the connection status row reads them (NamedView.getEndpoints).
     */
    public final EntryArray getEndpoints() {
        return this.getConnection().channelSet;
    }

    /** The user session manager, as a manager group hands it on (ManagerGroup.getSettings). */
    public final Listener getSettings() {
        return this.self();
    }

    /** The logged-in record, as a manager group hands it on (ManagerGroup.getMetadata). */
    public final MapTexture getMetadata() {
        return this.getRecord();
    }

    /** The store the session came through, as a manager group hands it on (ManagerGroup.getSnapshot). */
    public final StorePlatform getSnapshot() {
        return this.getDescriptor();
    }

    /** Whether the user session this module answers to is logged in; a module polls only then. */
    public boolean isActive() {
        Listener listener = this.self();
        return listener != null && listener.isLoggedIn();
    }

    /** The store the session came through, as the login and registration checks compare it. */
    public final StorePlatform getPlatform() {
        return this.getDescriptor();
    }

    /** A session that is no longer ready has to log in again; login and registration reuse only a ready one. */
    public final boolean isExpired() {
        return !this.isReady();
    }

    /** Whether the session is up, as the manager groups and the inventory ask it. */
    public final boolean isConnected() {
        return this.isLive();
    }

    @Override
    public final boolean isConnecting() {
        return this.sessionSource().isConnecting();
    }

    @Override
    public final boolean isClosing() {
        return this.sessionSource().isClosing();
    }

    @Override
    public final MapTexture getRecord() {
        return this.sessionSource().getRecord();
    }

    @Override
    public final SocialContact getProfile() {
        return this.sessionSource().getProfile();
    }

    @Override
    public final StorePlatform getDescriptor() {
        return this.sessionSource().getDescriptor();
    }

    @Override
    public final ServiceLocation getLocation() {
        return this.sessionSource().getLocation();
    }

    @Override
    public final SecretKey getKey() {
        return this.sessionSource().getKey();
    }

    @Override
    public final SecretKey getKeyInfo() {
        return this.sessionSource().getKeyInfo();
    }

    /**
     * The run-time configuration the module works with (ManagerGroup.getConfig): the session header
     * that its connection writes before each request for the logged-in key (currentConfig).
     */
    public final RuntimeConfig getConfig() {
        return this.getConnection().currentConfig();
    }

    /**
     * The profiles of the users (Listener.onRequest: a Wrapped of record and norm per user), as the
     * mail topic list asks its owner's user manager for the profiles of its participants.
     */
    public final void requestProfiles(Callback2 callback, LoBuffer ids) {
        this.listener.onRequest(callback, ids);
    }

    /*
     * The admin calls that the manager group hands on to its first manager (CallbackDispatcher2): no
     * code shows their requests, so each reports that to the caller's error route. Request not shown.
     */
    public void addErrorListener(Host host) {
        host.logError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void addCallback(GameListLoader loader) {
        loader.logError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void setHandler(ErrorCallback callback) {
        callback.logError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void notifyCompletion(ResultCallback12 callback, boolean flag) {
        callback.logError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void resolve(Host host, DateTime from, DateTime to) {
        host.logError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void registerHook(Callback4 hook) {
        hook.logError(new BitmapRuntimeException("Not implemented."));
    }

    /** Request not shown. */
    public void attachCallback(ErrorCallback callback) {
        callback.logError(new BitmapRuntimeException("Not implemented."));
    }
}
