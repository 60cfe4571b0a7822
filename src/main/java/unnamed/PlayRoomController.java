package unnamed;

/**
 * One game room the client has opened: the room's record from the lair, its own connection (a
 * ChildBinding, under the names its readers cast it from), the senders of its play and game
 * sheets and enrol lists, and a cache of the play records loaded for the logged-in user.
 */
public class PlayRoomController extends CachedLoader implements MultiCallbackHolder {
    /** The room's record as the lair listed it when the room was opened; its key keys the room. */
    public final Group2 roomInfo;
    /** The same record, as the game list finds the room's entry in the lair listing by its id. */
    public final Group2 config;

    /** The room's key, as the progress slots and play links identify the room. */
    public final RoomIdentity info;

    /** The room's latest record: the lair refreshes it whenever it loads the room again. */
    public Group2 stats;

    /**
     * The room's visibility to the players who pick a room to join (ContinuationTask kind 2 reads its
     * capacity). Nothing fills its settings yet, so a room counts with the default capacity.
     */
    public final RoomVisibilityState visibilityState = new RoomVisibilityState();

    /**
     * The lair's game links that opened the room, as the room's game handles and purchase requesters
     * poll the lair's games list (at the deep background rate) and look the room up in it.
     */
    public LairGameLinks audio;

    /** The logged-in player's state in this room, set once it is loaded. */
    public PlayerState playerState;

    /** The room's connection, under the names the join, kick and sync requests cast it from. */
    public final Object binding, target, renderSession;

    /**
     * The play enrol sender, as a game handle asks it for the records of its game instance (the
     * opcode-1 range request whose ItemRecord reply TaggedHolder kind 7 files on this sender).
     */
    public final ConnectionManager gameSession;

    /**
     * The room's "game" service session (as "play" has binding): the sender of a game's world
     * requests by game link (RequestSender), which the room's game handles hand to their lobby.
     */
    public final RequestSender requestSender;

    /**
     * The game sheet sender, as a game handle asks it for the game records of its instance (the
     * same range request, whose IdentifiedEntry reply DiscoveryCashierAdapter kind 16 files on it).
     */
    public final ConnectionManager matchSession;

    /** Sender of the room's play sheet (the plays listed by play key). */
    public final ConnectionManager playSheet;

    /** Sender of the room's game sheet (the games, by game link). */
    public final ConnectionManager gameSheet;

    /** Sender of the play enrol list (the user's enrol records, whose payloads are play keys). */
    public final ConnectionManager playEnrol;

    /** Sender of the game enrol list (the user's game sessions, whose payloads are game links). */
    public final ConnectionManager gameEnrol;

    /** The play sheet under the names the record loads read it by (they load by play key). */
    public final ConnectionManager loader, downloader, trackLoader;

    /** The play sheet, as the progress slots fetch the plays of their play keys in this room. */
    public final ConnectionManager roomStore;

    /** The play sheet, as a game handle reloads its play record by key. */
    public final ConnectionManager scheduler;

    /** The play sheet, as a play link opens the play of its key. */
    public final ConnectionManager gameService;

    /** The game sheet, as a purchase requester reloads its game record by game link. */
    public final ConnectionManager tasks;

    /** The play enrol list, as the progress slots re-sync the user's enrol records of their plays. */
    public final ConnectionManager syncStore;

    /** The walls of the room's plays: one fetch task per play key, for the play's message feed. */
    public final WallConnection fetchTasks;
    /** The same walls, as the player setup screen finds the wall of a game by its link. */
    public final WallConnection games;

    /** Play records loaded for the logged-in user, keyed by play key. */
    public final ExpiringCache cache, records;

    /** The user the cache was filled for; a different logged-in user drops it. */
    public MapTexture mapKey;

    public final Object cacheLock = new Object();

    /**
     * The room's numeric id, which the join request writes before the lobby entry's id
     * (MultiActionCallback kind 20). None of the room's records shows one (the room is keyed by its
     * Attr), so nothing sets it yet: while it is null the join request writes it as absent, as
     * the id codec writes any null (the lobby entry's id likewise).
     */
    public EntityId entityId;

    /** The room's numeric id (entityId), as the join request names the room by it. */
    public final EntityId id() {
        return this.entityId;
    }

    public PlayRoomController(Listener owner, ChildBinding binding, RequestSender gameSession, Group2 roomInfo,
            ConnectionManager playSheet, ConnectionManager gameSheet, ConnectionManager playEnrol, ConnectionManager gameEnrol,
            WallConnection fetchTasks) {
        super(owner, binding);
        this.binding = this.target = this.renderSession = binding;
        this.gameSession = playEnrol;
        this.requestSender = gameSession;
        this.matchSession = gameSheet;
        this.roomInfo = this.config = roomInfo;
        this.info = new RoomIdentity(roomInfo.key);
        this.stats = roomInfo;
        this.playerState = null;
        this.playSheet = playSheet;
        this.gameSheet = gameSheet;
        this.playEnrol = playEnrol;
        this.gameEnrol = gameEnrol;
        this.loader = this.downloader = this.trackLoader = playSheet;
        this.roomStore = this.scheduler = this.gameService = playSheet;
        this.tasks = gameSheet;
        this.syncStore = playEnrol;
        this.fetchTasks = this.games = fetchTasks;
        // 64 records, as many as the user session's per-user caches hold on an ordinary device.
        this.cache = this.records = new ExpiringCache(1 << 6);
        this.mapKey = owner != null ? owner.current() : null;
    }

    /**
     * Opens a room from its record: the record names the room's own server as a connection config
     * does (hosts, salt and path, which is "room"), and the room talks to it over the "play" and
     * "game" services with their sheet and enrol channels. The opened room goes to the callback,
     * which caches it in the lair by the room's key.
     */
    public static void createRoom(ForwardingCallback callback, LairGameLinks links, Group2 room) {
        // A listed room record carries no salt of its own (only the room editor sets one), so the
        // room's requests are then salted as the lair's are.
        SecretKey roomSalt = room.secret != null ? room.secret : links.sender.sessionFactory;
        NetworkConfig config = new NetworkConfig(LairGameLinks.TYPE, room.updatedAt, room.getTagSet(), roomSalt, room.note);
        Listener listener = links.listener;
        SecretKey salt = config.salt;
        ChildBinding binding = new ChildBinding(config.endpoint("play", null), salt, listener);
        RequestSender gameSession = new RequestSender(config.endpoint("game", null), salt, listener);
        // Sender kinds (key written -> record read): play sheet 22 play key -> play, play enrol
        // 21 enrol key -> enrol record (its payload is a play key), game sheet 8 game link ->
        // game, game enrol 7 enrol key -> game session (its payload is a game link).
        TypedMessageSender playSheet = new TypedMessageSender(config.endpoint("play", "sheet"), salt, listener, (byte) 22);
        TypedMessageSender playEnrol = new TypedMessageSender(config.endpoint("play", "enrol"), salt, listener, (byte) 21);
        TypedMessageSender gameSheet = new TypedMessageSender(config.endpoint("game", "sheet"), salt, listener, (byte) 8);
        TypedMessageSender gameEnrol = new TypedMessageSender(config.endpoint("game", "enrol"), salt, listener, (byte) 7);
        WallConnection walls = WallConnection.create(listener, config, "play", PlayKey.CODEC, null);
        PlayRoomController controller = new PlayRoomController(listener, binding, gameSession, room, playSheet, gameSheet, playEnrol, gameEnrol, walls);
        controller.audio = links;
        callback.onResult(controller);
    }

    /** Opens the room once the lair has loaded its record (the reply to a game link's room id). */
    public static void applyProfile(ForwardingCallback callback, LairGameLinks links, Group2 room) {
        createRoom(callback, links, room);
    }

    @Override
    public String getName() {
        return "play";
    }

    /**
     * A batch of records by their keys from the room's play sheet, as the game info is loaded
     * (GameHandle.load) and as the room re-syncs its progress slots (TaskCallback4 kind 4: one id
     * per slot, null kept in place); like every batch fetch, without pictures.
     */
    public final void load(ErrorCallback callback, LoBuffer ids) {
        this.loader.fetch(callback, ids, false);
    }

    /** The room's key, as the links and caches key the room by it. */
    public final Attr getRoomKey() {
        return this.roomInfo.key;
    }

    /** The room's name (a translation key): the games of the room format their titles with it. */
    public final String getTitle() {
        return stats != null ? stats.rawName : this.roomInfo.rawName;
    }

    /** The room's name (getTitle), as the competition screens resolve a game's name with it. */
    public final String getContext() {
        return getTitle();
    }

    /** The record the room's session serves, as a purchase requester answers it (Drawable2.getRecord). */
    public final MapTexture getTransactionKey() {
        return this.getRecord();
    }

    /** The store the room's record came through, as a purchase requester answers it (Drawable2.getDescriptor). */
    public final StorePlatform getLangPair() {
        return this.getDescriptor();
    }

    /** The logged-in user, as the enrol requests are built for. */
    public final MapTexture currentPlayer() {
        return this.current();
    }

    /** The logged-in user, as the record replies check the owner of a record against. */
    public final MapTexture getPlayerId() {
        return this.current();
    }

    /** The logged-in user, as the game options check whether that user created a game of the room. */
    public final MapTexture getColor() {
        return this.current();
    }

    /** The logged-in user, as the saved game's info text is described for the viewer (TaskRunner2 kind 24). */
    public final MapTexture getState() {
        return this.current();
    }

    /** The user the cache holds records for; a reply for another user is not cached. */
    public final MapTexture getMapKey() {
        synchronized (this.cacheLock) {
            return this.mapKey;
        }
    }

    /** Drops the cached records when another user logged in since they were loaded. */
    public final void invalidateIfChanged() {
        MapTexture current = this.current();
        synchronized (this.cacheLock) {
            MapTexture held = this.mapKey;
            if (held == null ? current != null : !held.equals(current)) {
                this.cache.clear();
                this.mapKey = current;
            }
        }
    }

    /** Drops records of a former user before the enrol records are synced for the current one. */
    public final void prepare() {
        this.invalidateIfChanged();
    }

    /** Makes sure the cached records belong to the logged-in user before they are read. */
    public final void ensureLoaded() {
        this.invalidateIfChanged();
    }

    /** A request on the room's connection fails at once, before any bytes are written, when the room is not open. */
    public final void checkOpen() {
        if (!this.isConnected()) {
            throw new IllegalStateException("Room '" + this.getTitle() + "' is not open.");
        }
    }

    /** The room has to be open before its channel is used, as the join request checks it. */
    public final void ensureOpen() {
        this.checkOpen();
    }

    /** The model factory of the room, which PurchaseRequester hands on. */
    public ModelFactory modelFactory;

    /** The room's pending task, which PurchaseRequester answers for its game handle. */
    public Task2 task;

    public final Task2 getTask() {
        return this.task;
    }

    /**
     * The game key that the room's game list was last loaded for (MultiListener2.onGamesLoaded
     * sets it to the loaded tracker's key); nothing reads it yet.
     */
    public PlayKey value;

    /** Sets the game key of the last loaded game list (MultiListener2.onGamesLoaded). Plainest. */
    public final void setValue(PlayKey key) {
        this.value = key;
    }

    /**
     * The delete request for a game that is no longer in setup (MultiListener2's delete dialog; a
     * game in setup is deleted with opcode 4): no code shows this request, so it reports
     * "Not implemented." to the task's error route. Request not shown.
     */
    public final void sendMessage(ModeTask3 task, PlayKey game, boolean flag) {
        task.onError(new BitmapRuntimeException("Not implemented."));
    }
}
