/*
 * Implements one LoadScreen callback whose reaction to success, failure and progress is chosen by
 * the kind byte, so a single class serves many unrelated asynchronous steps: network setup, boot,
 * audio decoding, data loading, editor dialogs and clan screens. Each constructor stores an owner
 * and a payload whose concrete types depend on kind, and every branch casts them back, so pairing
 * a kind with the wrong objects fails with a ClassCastException only when the callback fires.
 * finish handles completion, fail handles an exception, and update reacts to progress for kinds 0,
 * 2, 13 and 28 only. Kind 6 builds the network managers from the discovery result, kind 12 runs
 * initPrimary, which forks the settings, tutorial, profile and map, award and cashier loads and
 * chains SecondaryInitializer after them, and kind 7 reaches loadAssets on both success and
 * failure to fetch room and sync data for each controller slot.
 */
package unnamed;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

/**
 * The kind, owner and payload are final and fixed at construction, so one instance always runs the
 * same branch in finish, fail and update; a second outcome needs a new instance.
 */
public final class TaskCallbackImpl extends LoadScreen {
    /**
     * Selects the branch in finish, fail and update. Values 0 to 28 have their own cases in finish
     * and fail; any other value falls to the default branch, which treats payload as a TextLabel
     * and, in finish, owner as a ClanCommand.
     */
    public final byte kind;
    /**
     * The object the branch acts on; its type varies by kind, for example a SinglePlayerGame for
     * kind 1, a NetworkInitializer for kind 6, a DecodeCallback for kinds 8 and 9 and a
     * BootCompletion for kind 13.
     */
    public final Object owner;
    /**
     * Second kind-specific object: often a TextLabel progress label that is closed before the
     * result is shown, a downstream callback such as Callback4, CallbackDispatcher or
     * UserInfoLoader that receives the outcome, or a value such as an Exception or a ChessMove
     * that the branch stores or forwards.
     */
    public final Object payload;
    /** The owner under the names that TaskRunner2 (source) and DispatchTask (host) read it by. */
    public final Object source;
    public final Object host;
    /** The payload under the name that TaskRunner2 reads it by: the controller slots of a room load. */
    public final Object controllers;

    /**
     * Stores kind, owner and payload, then mirrors owner into source and host and payload into
     * controllers, so classes reading those alias names see the same references; the flag argument
     * is not stored.
     */
    public TaskCallbackImpl(byte kind, Object owner, Object payload, boolean flag) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.source = this.host = owner;
        this.controllers = payload;
    }

    /**
     * Typed entry point matching kind 16, whose finish branch casts owner to TaskHandler and
     * closes the TextLabel payload; the entry argument is not stored in any field.
     */
    public TaskCallbackImpl(TaskHandler owner, TextLabel payload, PlayerRecord entry, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.source = this.host = owner;
        this.controllers = payload;
    }

    /**
     * Argument order here is payload first and owner second, the reverse of the first constructor,
     * so swapping the two at a call site would hand each branch the wrong casts.
     */
    public TaskCallbackImpl(Object payload, Object owner, byte kind) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.source = this.host = owner;
        this.controllers = payload;
    }

    @Override
    public final void finish() {
        switch (this.kind) {
            // Closes the progress label first, then resets the ThreadedUpdateTask owner so it can
            // be run again.
            case (byte) 0:
                ((TextLabel) this.payload).close();
                ((ThreadedUpdateTask) this.owner).reset();
                return;
            // Clears the game's status to null before posting, then hands this callback to a new
            // DispatchTask, which reads it through the host alias.
            case (byte) 1:
                ((SinglePlayerGame) this.owner).status.set(null);
                GameContext.platform().post(new DispatchTask(this));
                return;
            case (byte) 2: {
                // Builds two ConfigHolders from the same Texture held by the owner: the first is
                // only added to Registry.entries, the second goes through the three theme steps
                // and is what the dispatcher receives.
                ConfigHolder configHolder = new ConfigHolder();
                configHolder.theme = (Texture) ((ValueHolder3) this.owner).value;
                ObjectArrayList registered = Registry.entries;
                // The add is synchronized on the Registry class monitor, so concurrent
                // registrations that lock the same monitor cannot interleave on the list.
                synchronized (Registry.class) {
                    Registry.entries.add(configHolder);
                }
                Texture theme = (Texture) ((ValueHolder3) this.owner).value;
                ConfigHolder themeHolder = new ConfigHolder();
                themeHolder.theme = theme;
                EventBus events = Engine.events;
                // Steps are registered in init, apply, finish order on the engine's event bus;
                // only the apply step carries themeHolder, the other two take a fixed byte
                // argument.
                events.register(new ThemeInitStep((byte) 0));
                events.register(new ThemeApplyStep(themeHolder));
                events.register(new ThemeFinishStep((byte) 0));
                ((CallbackDispatcher) this.payload).onSuccess(themeHolder);
                return;
            }
            case (byte) 3: {
                // Closes a pending restore on the inventory if there is one and nulls the field so
                // a later call neither closes it twice nor sees a stale reference, then posts a
                // ScheduledAction of kind 2 for this callback.
                Inventory inventory = ((InventoryListener) this.owner).inventory;
                if (inventory.pendingRestore != null) {
                    inventory.pendingRestore.close();
                    inventory.pendingRestore = null;
                }
                GameContext.platform().post(new ScheduledAction(this, (byte) 2));
                return;
            }
            case (byte) 4:
                ((DataLoader2) ((CallbackDispatcher) this.owner).owner).flush((IdentifiedObjectList) this.payload);
                return;
            case (byte) 5: {
                // The buffer belongs to the DataLoader2 owner, so the removal below changes that
                // loader's list in place rather than a copy.
                IdentifiedObjectList objects = ((DataLoader2) this.owner).buffer;
                // The message was deleted (request 24): only the list element with its id is removed.
                objects.items.remove(objects.findById((ComparableValueBox) this.payload));
                return;
            }
            case (byte) 6: {
                // Logs whether managers already exist, builds them from the discovery result only
                // while networkHandler is still null, and in both cases reports success to the
                // Callback4 payload at the end.
                StringBuilder stringBuilder = new StringBuilder("Network: Initialized (Managers: ");
                NetworkInitializer initializer = (NetworkInitializer) this.owner;
                DataHolder app = initializer.app;
                UiFactory.logNotice(stringBuilder.append(initializer.networkHandler != null ? "available" : "n/a").append(")!").toString());
                // A non-null networkHandler means an earlier kind 6 run already filled the map, so
                // this run skips rebuilding and only logs the notice.
                if (initializer.networkHandler != null) {
                    UiFactory.logNotice("Network: managers already initialized (probably already resolved previously)!");
                } else {
                    // The map, created with 32, collects each manager under the TypeKey it was
                    // built for; every block below adds its entry only when the discovery result
                    // contains that key, so services absent from discovery get no manager.
                    initializer.networkHandler = new ProbingObjectMap(32);
                    TypeKey userKey = Listener.USER_NAME;
                    // The user block runs first because every later block reads
                    // initializer.listener, which only this block assigns; if discovery lacks the
                    // user key, the later blocks receive whatever initializer.listener already
                    // holds.
                    if (app.getResultValue().has(userKey)) {
                        NetworkConfig connection = app.getResultValue().get(userKey);
                        // One TaggedHolder with both slots set to null is shared by the user root
                        // and all eight user providers.
                        TaggedHolder holder = new TaggedHolder((byte) 28);
                        holder.first = null;
                        holder.second = null;
                        // connection.salt is passed as the credentials argument to every endpoint
                        // built for this service; each later block takes its own connection and
                        // salt from its own key.
                        SecretKey credentials = connection.salt;
                        // endpoint(service, null) gives the service root; a second argument such
                        // as account or profile names a sub-resource of the same service, and each
                        // Provider also receives a distinct byte argument.
                        NamedEntity userApi = new NamedEntity(connection.endpoint("user", null), credentials, holder);
                        Provider accountApi = new Provider(connection.endpoint("user", "account"), credentials, holder, (byte) 4);
                        Provider profileApi = new Provider(connection.endpoint("user", "profile"), credentials, holder, (byte) 8);
                        Provider rapportApi = new Provider(connection.endpoint("user", "rapport"), credentials, holder, (byte) 10);
                        Provider recountApi = new Provider(connection.endpoint("user", "recount"), credentials, holder, (byte) 11);
                        Provider blockerApi = new Provider(connection.endpoint("user", "blocker"), credentials, holder, (byte) 5);
                        Provider settingApi = new Provider(connection.endpoint("user", "setting"), credentials, holder, (byte) 12);
                        Provider mandateApi = new Provider(connection.endpoint("user", "mandate"), credentials, holder, (byte) 0);
                        Provider requestApi = new Provider(connection.endpoint("user", "request"), credentials, holder, (byte) 1);
                        new ObjectList(32, 0);
                        new ObjectList(32, 0);
                        new ProbingObjectMap(16);
                        // The listener aggregates the root and the eight providers in this
                        // constructor order, so the order of these arguments must match the
                        // Listener constructor.
                        Listener listener = new Listener(userApi, accountApi, profileApi, rapportApi, recountApi, blockerApi, settingApi, mandateApi, requestApi);
                        ByteCodec2 codec = MapTexture.CODEC;
                        // One SyncTable instance becomes recordSync, fetchTasks and table, so the
                        // three fields share a single object; the TaggedHandler it receives wraps
                        // the same listener.
                        listener.recordSync = SyncTable.create(listener, connection, "user", codec, new TaggedHandler(listener, (byte) 28));
                        listener.fetchTasks = listener.recordSync;
                        listener.table = listener.recordSync;
                        listener.executor = ChatChannel.create(listener, connection, "user", codec);
                        // The same listener is published as both listener and peerStore before it
                        // is registered under the user key.
                        initializer.listener = initializer.peerStore = listener;
                        initializer.networkHandler.put(userKey, listener);
                    }
                    TypeKey metaKey = MetaSaleChannel.META_TYPE;
                    // Builds the meta channel with 0 as its last argument and stores it as both
                    // channel and discoveryState; the sale block below builds the same class with
                    // 1.
                    if (app.getResultValue().has(metaKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(metaKey);
                        SecretKey credentials = connection.salt;
                        MetaApi metaApi = new MetaApi(connection.endpoint("meta", null), credentials, listener);
                        MetaSaleChannel channel = initializer.channel = initializer.discoveryState = new MetaSaleChannel(listener, metaApi, (byte) 0);
                        initializer.networkHandler.put(metaKey, channel);
                    }
                    TypeKey noteKey = NoteLayer.KEY;
                    // The note layer gets a root session and two senders for the entry and shown
                    // sub-resources, and is stored as statusReporter.
                    if (app.getResultValue().has(noteKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(noteKey);
                        SecretKey credentials = connection.salt;
                        TypedSession noteApi = new TypedSession(connection.endpoint("note", null), credentials, listener);
                        TypedMessageSender entrySender = new TypedMessageSender(connection.endpoint("note", "entry"), credentials, listener, (byte) 14);
                        TypedMessageSender shownSender = new TypedMessageSender(connection.endpoint("note", "shown"), credentials, listener, (byte) 15);
                        NoteLayer noteLayer = initializer.statusReporter = new NoteLayer(listener, noteApi, entrySender, shownSender);
                        initializer.networkHandler.put(noteKey, noteLayer);
                    }
                    TypeKey scanKey = SessionScanTask.TASK_NAME;
                    // The scan task pairs a root action with a track provider and is stored as
                    // sessionState.
                    if (app.getResultValue().has(scanKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(scanKey);
                        SecretKey credentials = connection.salt;
                        ProfileEditAction scanApi = new ProfileEditAction(connection.endpoint("scan", null), credentials, listener);
                        Provider trackApi = new Provider(connection.endpoint("scan", "track"), credentials, listener, (byte) 13);
                        SessionScanTask scanTask = initializer.sessionState = new SessionScanTask(listener, scanApi, trackApi);
                        initializer.networkHandler.put(scanKey, scanTask);
                    }
                    TypeKey saleKey = MetaSaleChannel.SALE_TYPE;
                    // Stores the sale channel as both saleChannel and secondaryState; initPrimary
                    // later reads saleChannel from the session's NetworkInitializer for its
                    // cashier keys.
                    if (app.getResultValue().has(saleKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(saleKey);
                        SecretKey credentials = connection.salt;
                        SaleApi saleApi = new SaleApi(connection.endpoint("sale", null), credentials, listener);
                        new ProbingObjectMap(16);
                        MetaSaleChannel saleChannel = initializer.saleChannel = initializer.secondaryState = new MetaSaleChannel(listener, saleApi, (byte) 1);
                        initializer.networkHandler.put(saleKey, saleChannel);
                    }
                    TypeKey cashKey = CashModel.CASH_ID;
                    // Builds the cash manager from a root and five senders; initPrimary reads a
                    // cashManager field from the session's NetworkInitializer when it builds the
                    // Inventory, and this class assigns that field only here.
                    if (app.getResultValue().has(cashKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(cashKey);
                        SecretKey credentials = connection.salt;
                        CashApi cashApi = new CashApi(connection.endpoint("cash", null), credentials, listener);
                        TypedMessageSender productSender = new TypedMessageSender(connection.endpoint("cash", "product"), credentials, listener, (byte) 23);
                        TypedMessageSender balanceSender = new TypedMessageSender(connection.endpoint("cash", "balance"), credentials, listener, (byte) 2);
                        TypedMessageSender bargainSender = new TypedMessageSender(connection.endpoint("cash", "bargain"), credentials, listener, (byte) 3);
                        TypedMessageSender invoiceSender = new TypedMessageSender(connection.endpoint("cash", "invoice"), credentials, listener, (byte) 12);
                        new ObjectList(32, 0);
                        new ObjectList(32, 0);
                        new ProbingObjectMap(16);
                        TypedMessageSender bookingSender = new TypedMessageSender(connection.endpoint("cash", "booking"), credentials, listener, (byte) 6);
                        CashModel cashManager = initializer.cashManager = new CashModel(listener, cashApi, productSender, balanceSender, bargainSender, invoiceSender, bookingSender);
                        initializer.networkHandler.put(cashKey, cashManager);
                    }
                    TypeKey bondKey = BondHandler.BOND_KEY;
                    // The bond handler gets a root and connect and request senders and is stored
                    // as transport.
                    if (app.getResultValue().has(bondKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(bondKey);
                        SecretKey credentials = connection.salt;
                        BondApi bondApi = new BondApi(connection.endpoint("bond", null), credentials, listener);
                        TypedMessageSender connectSender = new TypedMessageSender(connection.endpoint("bond", "connect"), credentials, listener, (byte) 4);
                        TypedMessageSender requestSender = new TypedMessageSender(connection.endpoint("bond", "request"), credentials, listener, (byte) 5);
                        BondHandler bondHandler = initializer.transport = new BondHandler(listener, bondApi, connectSender, requestSender);
                        initializer.networkHandler.put(bondKey, bondHandler);
                    }
                    TypeKey mailKey = MailManager.KEY;
                    // The mail manager gets a root and topic, state, shown and entry senders, in
                    // the order its constructor takes them.
                    if (app.getResultValue().has(mailKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(mailKey);
                        SecretKey credentials = connection.salt;
                        ControllerStub mailApi = new ControllerStub(connection.endpoint("mail", null), credentials, listener);
                        TypedMessageSender topicSender = new TypedMessageSender(connection.endpoint("mail", "topic"), credentials, listener, (byte) 29);
                        TypedMessageSender stateSender = new TypedMessageSender(connection.endpoint("mail", "state"), credentials, listener, (byte) 28);
                        TypedMessageSender shownSender = new TypedMessageSender(connection.endpoint("mail", "shown"), credentials, listener, (byte) 27);
                        TypedMessageSender entrySender = new TypedMessageSender(connection.endpoint("mail", "entry"), credentials, listener, (byte) 13);
                        MailManager mailManager = initializer.mailManager = new MailManager(listener, mailApi, topicSender, stateSender, shownSender, entrySender);
                        // The comm screens (ScreenCommand, DeferredAction3, ModeTask2) read the mail manager as cache.
                        initializer.cache = mailManager;
                        initializer.networkHandler.put(mailKey, mailManager);
                    }
                    TypeKey markKey = MarkOperation.MARK_TYPE;
                    // markManager and sender receive the same MarkOperation, built from a root, a
                    // mark sender and tribute and victory providers.
                    if (app.getResultValue().has(markKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(markKey);
                        SecretKey credentials = connection.salt;
                        ListWidget markApi = new ListWidget(connection.endpoint("mark", null), credentials, listener);
                        TypedMessageSender markSender = new TypedMessageSender(connection.endpoint("mark", "mark"), credentials, listener, (byte) 1);
                        Provider tributeApi = new Provider(connection.endpoint("mark", "mark_tribute"), credentials, listener, (byte) 14);
                        Provider victoryApi = new Provider(connection.endpoint("mark", "mark_victory"), credentials, listener, (byte) 15);
                        MarkOperation markManager = initializer.markManager = initializer.sender = new MarkOperation(listener, markApi, markSender, tributeApi, victoryApi);
                        initializer.networkHandler.put(markKey, markManager);
                    }
                    TypeKey rankKey = CatalogManager.RANK_KEY;
                    // Uses CatalogManager with 1 as its last argument; the idol block below builds
                    // the same class with 0, so that argument distinguishes the two managers.
                    if (app.getResultValue().has(rankKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(rankKey);
                        SecretKey credentials = connection.salt;
                        RankApi rankApi = new RankApi(connection.endpoint("rank", null), credentials, listener);
                        Provider rankingApi = new Provider(connection.endpoint("rank", "ranking"), credentials, listener, (byte) 9);
                        Provider historyApi = new Provider(connection.endpoint("rank", "history"), credentials, listener, (byte) 7);
                        Provider echelonApi = new Provider(connection.endpoint("rank", "echelon"), credentials, listener, (byte) 6);
                        CatalogManager rankManager = initializer.rankManager = new CatalogManager(listener, rankApi, rankingApi, historyApi, echelonApi, (byte) 1);
                        initializer.networkHandler.put(rankKey, rankManager);
                    }
                    TypeKey packKey = PackDataSource.KEY;
                    // The pack service creates its sync table for the bundle services and a vote
                    // component with the pack codec before the data source is built.
                    if (app.getResultValue().has(packKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(packKey);
                        SecretKey credentials = connection.salt;
                        PackApi packApi = new PackApi(connection.endpoint("pack", null), credentials, listener);
                        TypedMessageSender sheetSender = new TypedMessageSender(connection.endpoint("pack", "sheet"), credentials, listener, (byte) 17);
                        TypedMessageSender cargoSender = new TypedMessageSender(connection.endpoint("pack", "cargo"), credentials, listener, (byte) 16);
                        TypedMessageSender sightSender = new TypedMessageSender(connection.endpoint("pack", "sight"), credentials, listener, (byte) 18);
                        TypedCodec2 typeCodec2 = PackProperty.CODEC;
                        // The pack wall's nodes are the bundle services that the pack browser asks.
                        listener.bundleServices = new ServiceKeyGroup(SyncTable.create(listener, connection, "pack", typeCodec2, null));
                        VoteComponent votes = VoteComponent.create(listener, connection, "pack", typeCodec2);
                        PackDataSource packSource = initializer.packSource = new PackDataSource(listener, packApi, sheetSender, cargoSender, sightSender, votes);
                        initializer.networkHandler.put(packKey, packSource);
                    }
                    TypeKey idolKey = CatalogManager.IDOL_KEY;
                    // Creates its sync table and vote component with the idol codec before
                    // constructing the idol manager from a root and three senders.
                    if (app.getResultValue().has(idolKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(idolKey);
                        SecretKey credentials = connection.salt;
                        IdolApi idolApi = new IdolApi(connection.endpoint("idol", null), credentials, listener);
                        TypedMessageSender sheetSender = new TypedMessageSender(connection.endpoint("idol", "sheet"), credentials, listener, (byte) 11);
                        TypedMessageSender ownerSender = new TypedMessageSender(connection.endpoint("idol", "owner"), credentials, listener, (byte) 10);
                        TypedMessageSender cargoSender = new TypedMessageSender(connection.endpoint("idol", "cargo"), credentials, listener, (byte) 9);
                        IdolCodec idolCodec = IdolSchema.CODEC;
                        SyncTable.create(listener, connection, "idol", idolCodec, null);
                        VoteComponent.create(listener, connection, "idol", idolCodec);
                        CatalogManager idolManager = initializer.idolManager = new CatalogManager(listener, idolApi, sheetSender, ownerSender, cargoSender, (byte) 0);
                        initializer.networkHandler.put(idolKey, idolManager);
                    }
                    TypeKey langKey = LangCatalog.TYPE;
                    // The language catalog combines a root, domain and helper senders and locale
                    // and phrase providers, and is stored as pool.
                    if (app.getResultValue().has(langKey)) {
                        Listener listener = initializer.listener;
                        NetworkConfig connection = app.getResultValue().get(langKey);
                        SecretKey credentials = connection.salt;
                        LangApi langApi = new LangApi(connection.endpoint("lang", null), credentials, listener);
                        TypedMessageSender domainSender = new TypedMessageSender(connection.endpoint("lang", "domain"), credentials, listener, (byte) 24);
                        Provider localeProvider = new Provider(connection.endpoint("lang", "locale"), credentials, listener, (byte) 2);
                        Provider phraseProvider = new Provider(connection.endpoint("lang", "phrase"), credentials, listener, (byte) 3);
                        TypedMessageSender helperSender = new TypedMessageSender(connection.endpoint("lang", "helper"), credentials, listener, (byte) 25);
                        SchemaCodec langCodec = LangSchema.CODEC;
                        SyncTable.create(listener, connection, "lang", langCodec, null);
                        ChatChannel.create(listener, connection, "lang", langCodec);
                        LangCatalog langCatalog = initializer.pool = new LangCatalog(listener, langApi, domainSender, localeProvider, phraseProvider, helperSender);
                        initializer.networkHandler.put(langKey, langCatalog);
                    }
                    TypeKey roomKey = LairGameLinks.TYPE;
                    // Uses WallConnection rather than SyncTable for the room table and passes the
                    // initializer's worldFormatter into LairGameLinks, which is stored as queue.
                    if (app.getResultValue().has(roomKey)) {
                        Listener listener = initializer.listener;
                        GameWorld world = Worlds.DEFAULT;
                        WorldDigestFormatter worldFormatter = initializer.worldFormatter;
                        NetworkConfig connection = app.getResultValue().get(roomKey);
                        SecretKey credentials = connection.salt;
                        DecoratedPanelItem roomApi = new DecoratedPanelItem(connection.endpoint("room", null), credentials, listener);
                        TypedMessageSender sheetSender = new TypedMessageSender(connection.endpoint("room", "sheet"), credentials, listener, (byte) 26);
                        new ObjectList(32, 0);
                        new ObjectList(32, 0);
                        new ProbingObjectMap(16);
                        ByteCodec2 roomCodec = Attr.CODEC;
                        WallConnection roomTable = WallConnection.create(listener, connection, "room", roomCodec, null);
                        VoteComponent.create(listener, connection, "room", roomCodec);
                        LairGameLinks roomLinks = initializer.queue = new LairGameLinks(listener, roomApi, sheetSender, roomTable, worldFormatter);
                        initializer.networkHandler.put(roomKey, roomLinks);
                    }
                    TypeKey poolKey = PoolModel.POOL_ID;
                    // The pool block creates a sync table, a chat channel and a vote component
                    // with the pool codec; only the chat channel is handed to PoolModel.
                    if (app.getResultValue().has(poolKey)) {
                        Listener listener = initializer.listener;
                        GameWorld world = Worlds.DEFAULT;
                        NetworkConfig connection = app.getResultValue().get(poolKey);
                        SecretKey credentials = connection.salt;
                        MapKeyRange mapKeyRange = new MapKeyRange(connection.endpoint("pool", null), credentials, listener);
                        Provider sheetProvider = new Provider(connection.endpoint("pool", "sheet"), credentials, listener, (byte) 16);
                        GameWorld sameWorld = Worlds.DEFAULT;
                        new ObjectList(32, 0);
                        new ObjectList(32, 0);
                        new ProbingObjectMap(16);
                        TypedMessageSender setupSender = new TypedMessageSender(connection.endpoint("pool", "setup"), credentials, listener, (byte) 0);
                        TypedMessageSender eventSender = new TypedMessageSender(connection.endpoint("pool", "event"), credentials, listener, (byte) 19);
                        TypedMessageSender spaceSender = new TypedMessageSender(connection.endpoint("pool", "space"), credentials, listener, (byte) 20);
                        SchemaCodec poolCodec = PoolSchema.CODEC;
                        SyncTable.create(listener, connection, "pool", poolCodec, null);
                        ChatChannel poolChannel = ChatChannel.create(listener, connection, "pool", poolCodec);
                        VoteComponent.create(listener, connection, "pool", poolCodec);
                        PoolModel poolLoader = initializer.poolLoader = new PoolModel(listener, mapKeyRange, sheetProvider, setupSender, eventSender, spaceSender, poolChannel);
                        initializer.networkHandler.put(poolKey, poolLoader);
                    }
                    // bindAliases runs once after every block, over whichever subset of managers
                    // discovery enabled.
                    initializer.bindAliases();
                    UiFactory.logInfo("Network: initialized.");
                }
                ((Callback4) this.payload).onSuccess();
                return;
            }
            case (byte) 7:
                // Both success and failure of kind 7 continue into loadAssets; the fail branch
                // only adds a log line first.
                loadAssets();
                return;
            case (byte) 8: {
                // Decodes the file into a libGDX Sound; on any Throwable the callback still
                // succeeds, with Looper2.DEFAULT, so a broken sound file does not fail the overall
                // load.
                FileNode fileNode = (FileNode) this.payload;
                DecodeCallback decodeCallback = (DecodeCallback) this.owner;
                ErrorCallback loadCallback = decodeCallback.callback;
                try {
                    UiFactory.logDebugValue(fileNode, "Reading/FIX {0}");
                    Sound sound = Gdx.audio.newSound(((ResolvedFile) fileNode).handle);
                    // Progress is set straight to 1.0 because the decode is a single call with no
                    // intermediate steps.
                    loadCallback.onProgress(1.0f);
                    loadCallback.onSuccess(new RefCountedSound(this, sound));
                } catch (Throwable th) {
                    UiFactory.logFailure("Error loading sound (using SILENT): " + decodeCallback.handler, th);
                    // System.gc requests a collection before the fallback value is delivered.
                    System.gc();
                    loadCallback.onSuccess(Looper2.DEFAULT);
                }
                // The owner's finish runs after both the decoded and the fallback result, so the
                // enclosing loader is told the step is done either way; fail for kinds 8 and 9
                // calls it too.
                decodeCallback.owner.finish();
                return;
            }
            case (byte) 9: {
                // Same pattern as kind 8, but the file is opened with newMusic and the result is
                // wrapped in RefCountedMusic.
                FileNode fileNode2 = (FileNode) this.payload;
                DecodeCallback decodeCallback2 = (DecodeCallback) this.owner;
                ErrorCallback loadCallback2 = decodeCallback2.callback;
                try {
                    UiFactory.logDebugValue(fileNode2, "Reading/FIX {0}");
                    Music music = Gdx.audio.newMusic(((ResolvedFile) fileNode2).handle);
                    loadCallback2.onProgress(1.0f);
                    loadCallback2.onSuccess(new RefCountedMusic(this, music));
                } catch (Throwable th2) {
                    UiFactory.logFailure("Error loading sound (using SILENT): " + decodeCallback2.handler, th2);
                    System.gc();
                    // The music path falls back to SoundPlayer.SILENT, not Looper2.DEFAULT.
                    loadCallback2.onSuccess(SoundPlayer.SILENT);
                }
                decodeCallback2.owner.finish();
                return;
            }
            case (byte) 10:
                ((UserInfoLoader) this.payload).onSuccess((DomainSession) this.owner);
                return;
            case (byte) 11:
                ((RemoteDataSource) this.owner).loadAll(new DeferredAction(this, (byte) 7));
                return;
            case (byte) 12:
                initPrimary();
                return;
            case (byte) 13: {
                // Boot completion: reads the stored version, may schedule a daemon maintenance job
                // when it differs from the running build, sets up reporting, calls the
                // BootListener and schedules DispatchTask 20; an exception on the way is stored in
                // status.error instead of being thrown.
                SizeLevel priority = SizeLevel.STD;
                BootCompletion assetLoader = (BootCompletion) this.owner;
                AlarmKey parsed;
                Exception failure;
                try {
                    // An unparsable version text is logged and treated as null, which later falls
                    // back to the running build number, so a corrupt version is not counted as a
                    // version change.
                    parsed = AlarmKey.parse((String) assetLoader.versionHolder.value);
                } catch (Exception e) {
                    // The nested try only guards the log call; if logging itself throws, that
                    // exception is stored in status.error and the method returns without booting.
                    try {
                        UiFactory.logFailure("Error parsing version.", e);
                        parsed = null;
                    } catch (Exception e2) {
                        failure = e2;
                        UiFactory.logFailure("Error initializing boot-up.", failure);
                        assetLoader.status.error = failure;
                        return;
                    }
                }
                try {
                    // Example: a stored text that parses to the running build number, or that
                    // fails to parse, makes isSameAs true and skips the whole daemon check.
                    AlarmKey bootVersion = parsed == null ? GameContext.platform().buildInfo.buildNumber : parsed;
                    if (!GameContext.platform().buildInfo.buildNumber.isSameAs(bootVersion)) {
                        DeviceInfo clientInfo = GameContext.platform().clientInfo();
                        // The daemon job is considered only on desktop, when the IDE system
                        // property is unset, on non-development builds and where the platform
                        // supports a daemon; a null clientInfo counts as UNKNOWN and so never
                        // qualifies.
                        if ((clientInfo != null ? (PlatformType) clientInfo.type : PlatformType.UNKNOWN).kind == PlatformType2.DESKTOP
                                && System.getProperty("com.elvovex.lib.prop.ide") == null && !GameContext.platform().buildInfo.devel
                                && GameContext.platform().supportsDaemon()) {
                            // the background daemon only needs a restart job when it is currently running
                            int daemonActive = 0;
                            PlatformBase platform = GameContext.platform();
                            if (platform.supportsDaemon()) {
                                DaemonScheduler daemon = platform.storage;
                                if (daemon.isAvailable()) {
                                    // ExecAndroidLibGDXDaemonViaAlarm.active is asked with the
                                    // scheduler's context and daemon class; the int flag is 1 when
                                    // it reports active and stays 0 when the scheduler is
                                    // unavailable.
                                    daemonActive = ExecAndroidLibGDXDaemonViaAlarm.active((Context) daemon.context, (Class) daemon.daemon) ? 1 : 0;
                                }
                            }
                            if (daemonActive != 0) {
                                MaintenanceTask job = new MaintenanceTask((byte) 4);
                                // The job and the later DispatchTask both go to the platform
                                // scheduler at STD priority.
                                GameContext.platform().schedule(job, priority);
                            }
                        }
                    }
                    LoggingErrorHandler logger = Callback4.DEFAULT;
                    String versionText = GameContext.platform().buildInfo.buildNumber.toDotString();
                    // Reporting is set up with the app name and the running build's dotted version
                    // before the BootListener is called, so failures inside onBoot are reported
                    // under that version.
                    AppUtils.setupReporting(logger, assetLoader.appName, null, versionText);
                    ((BootListener) this.payload).onBoot((UiSkin) assetLoader.resultHolder.value, GdxUtils.defaultSkin);
                    // Elapsed time is now() minus startTime; for example a startTime of 1000 and a
                    // now() of 3500 logs 2500 milliseconds.
                    UiFactory.logInfo("Boot Loader: completed in " + (GameContext.platform().now() - assetLoader.startTime) + " milliseconds.");
                    // Scheduling DispatchTask 20 is the last step, and the return skips the shared
                    // failure block below.
                    DispatchTask next = new DispatchTask(this, (byte) 20);
                    GameContext.platform().schedule(next, priority);
                    return;
                } catch (Exception e) {
                    failure = e;
                }
                // Reached only from the catch above, which always assigns failure before falling
                // out of the try.
                UiFactory.logFailure("Error initializing boot-up.", failure);
                assetLoader.status.error = failure;
                return;
            }
            case (byte) 14:
                ((LoadScreen) ((SettingsInitTask) this.owner).callback).onError((Exception) this.payload);
                return;
            case (byte) 15:
                ((LoadScreen) ((TaskRunner2) this.owner).listener).onError((Exception) this.payload);
                return;
            case (byte) 16: {
                ((TextLabel) this.payload).close();
                CommandHandler dispatcher = (CommandHandler) ((TaskHandler) this.owner).payload;
                TaskHandler selection = (TaskHandler) ((PopupScreen) ((GameEditorPanel) dispatcher.target).dialogHost.payload).callback;
                if (selection != null) {
                    switch (selection.kind) {
                        case 24:
                            DataHolder holder = (DataHolder) selection.payload;
                            ((SelectionScreen) holder.secondary).contentView.removeChild((Content) holder.owner);
                            break;
                        default:
                            break;
                    }
                }
                ((GameEditorPanel) dispatcher.target).dialog.close();
                return;
            }
            case (byte) 17: {
                ((TextLabel) this.payload).close();
                CommandHandler dispatcher2 = (CommandHandler) ((SelectionAction) this.owner).payload;
                SelectionAction selection2 = (SelectionAction) ((SelectionView) ((LayoutScreen) dispatcher2.target).pane.content).selection;
                if (selection2 != null) {
                    switch (selection2.type) {
                        case 3:
                            ItemRef item = (ItemRef) selection2.payload;
                            ((GuiGroup) item.target).removeChild2((Content) item.item);
                            break;
                        default:
                            break;
                    }
                }
                ((LayoutScreen) dispatcher2.target).window.close();
                return;
            }
            case (byte) 18: {
                ((TextLabel) this.payload).close();
                CommandHandler dispatcher3 = (CommandHandler) ((SelectionAction) this.owner).payload;
                SelectionAction selection3 = (SelectionAction) ((SelectionView) ((SlotScreen) dispatcher3.target).pane.content).selection;
                if (selection3 != null) {
                    ItemRef item2 = (ItemRef) selection3.payload;
                    ((GuiGroup) item2.target).removeChild2((Content) item2.item);
                }
                ((SlotScreen) dispatcher3.target).window.close();
                return;
            }
            case (byte) 19:
                ((TextLabel) this.payload).close();
                // Closes the label and shows a success message whose completion runs a
                // TemplateCallback of kind 2 bound to this callback.
                GdxUtils.showMessage(MessageType.SUCCESS, LogSettings.current.text("TemplateCreated[i18n]: Template Created"), LogSettings.current.text("TemplateCreatedETC[i18n]: You have successfully created a new game template."), new TemplateCallback(this, (byte) 2));
                return;
            case (byte) 20: {
                ((TextLabel) this.payload).close();
                AdjustAwardsDialog awardScreen = (AdjustAwardsDialog) ((CommandHandler) this.owner).target;
                AwardSelection selection4 = (AwardSelection) ((SelectionView) awardScreen.pane.content).selection;
                if (selection4 != null) {
                    AwardSelection inner = (AwardSelection) ((Binding) ((AwardRow) selection4.payload).view.state.value).selection;
                    if (inner != null) {
                        ((PlayerStatsScreen) ((PanelRef) inner.payload).target).refresh();
                    }
                }
                awardScreen.panel.notifier().showMessage(LogSettings.current.text("AwardAdjusted[i18n]: Award Adjusted"));
                awardScreen.dialog.close();
                return;
            }
            case (byte) 21: {
                // Swaps the header for the footer in the container, adding the footer only when it
                // is absent so repeated calls do not add it twice, then appends each loaded
                // FriendEntry.
                MarkListDialog pendingAction = (MarkListDialog) this.owner;
                ListContainer container = pendingAction.container;
                container.remove(pendingAction.header);
                ScrollBar footer = pendingAction.footer;
                if (!container.contains(footer)) {
                    container.add(footer, true);
                }
                // The list is read from the payload on each pass and indexed by long; for three
                // items the loop adds indices 0, 1 and 2 in order.
                for (int i = 0; ((long) i) < ((IdentifiedObjectList) ((DefaultSettings2) this.payload).value).items.size; i++) {
                    IdentifiedObjectList entries = (IdentifiedObjectList) ((DefaultSettings2) this.payload).value;
                    pendingAction.entries.addEntry((FriendEntry) entries.get((long) i));
                }
                return;
            }
            case (byte) 22:
                ((ShopScreen) ((ScreenProvider2) this.owner).widget.screen).shop.cashier.cashier.enqueue(new DeferredAction(this, (byte) 15));
                return;
            // The move is the payload; fail for kind 23 logs and then calls finish, so the payload
            // move is stored after a save error as well.
            case (byte) 23:
                // The chess AI's lock guards bestMove, which the AI button reads on its next tick.
                synchronized (((ChessAiTask) ((PendingAction) this.owner).target).lock) {
                    ((ChessAiTask) ((PendingAction) this.owner).target).bestMove = (ChessMove) this.payload;
                }
                return;
            case (byte) 24: {
                ((TextLabel) this.payload).close();
                // Closes the label, refreshes the group view and shows the deserted message on its
                // session notifier.
                GroupActionRunnable clanView = (GroupActionRunnable) ((ChatActionHandler) this.owner).target;
                clanView.refreshPanel();
                clanView.context.session.notifier().showMessage(LogSettings.current.text("GroupDeserted[i18n]: Group Deserted"));
                return;
            }
            case (byte) 25: {
                ((TextLabel) this.payload).close();
                // Closes the label, refreshes the clan panel and announces the retracted request
                // through its clan context.
                ClanPanel clanPanel = ((RetractJoinAction) this.owner).panel;
                clanPanel.refresh();
                clanPanel.clanContext.notifier().showMessage(LogSettings.current.text("RequestRetracted[i18n]: Request Retracted"));
                return;
            }
            case (byte) 26: {
                ((TextLabel) this.payload).close();
                // Closes the label and the request dialog's window held in the command's source
                // binding, then refreshes the panel of the RetractJoinAction target and announces
                // the request.
                ClanCommand command = (ClanCommand) this.owner;
                ((RequestDialogView) (RequestDialog) ((Binding) command.source).value).window.close();
                RetractJoinAction request = (RetractJoinAction) command.target;
                request.panel.refresh();
                request.panel.clanContext.notifier().showMessage(LogSettings.current.text("MembershipRequested[i18n]: Membership Requested"));
                return;
            }
            case (byte) 27: {
                ((TextLabel) this.payload).close();
                ClanCommand command2 = (ClanCommand) this.owner;
                ((ClanPanel) ((PanelLink) command2.target).panel).clanContext.notifier().showMessage(LogSettings.current.text("ClanCreated[i18n]: Clan Created"));
                if ((NowPlayingPanel) ((ValueSlot) ((ClanPanel) ((PanelLink) command2.target).panel).selection.value).value != null) {
                    ScreenCommand.showPlayerInfo(TabKind.CLAN, null, null, false);
                }
                return;
            }
            case (byte) 28:
                // Kind 28 opens its page through notifyResult.
                notifyResult();
                return;
            // Any kind above 28 lands here; the label is closed either way, and the saved message
            // is skipped when the command's source provider is null.
            default: {
                ((TextLabel) this.payload).close();
                NetworkComponentsProvider provider = (NetworkComponentsProvider) ((ClanCommand) this.owner).source;
                if (provider != null) {
                    provider.notifier().showMessage(LogSettings.current.text("SavedToFile[i18n]: Saved to File"));
                }
                return;
            }
        }
    }

    @Override
    public final void fail(Exception exc) {
        switch (this.kind) {
            case (byte) 0:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 1:
                ((SinglePlayerGame) this.owner).setStatus((GamePhase) this.payload);
                ((SinglePlayerGame) this.owner).reportError(new DirectorError(exc, true));
                UiFactory.logException("Error saving world.", exc);
                synchronized (((SinglePlayerGame) this.owner).lock) {
                    ((SinglePlayerGame) this.owner).closing = false;
                }
                return;
            case (byte) 2:
                ((CallbackDispatcher) this.payload).onError(exc);
                return;
            case (byte) 3:
                UiFactory.logFailure("Inventory: Error applying pending purchase.", exc);
                return;
            case (byte) 4: {
                ObjectArrayList waiting;
                // Under the loader's lock, takes the waiting callbacks, nulls the list, stamps
                // lastTime and marks the loader finished; the callbacks are notified after the
                // lock is released, so their handlers do not run while it is held.
                synchronized (((DataLoader2) ((CallbackDispatcher) this.owner).owner).lock) {
                    DataLoader2 cache = (DataLoader2) ((CallbackDispatcher) this.owner).owner;
                    waiting = cache.pendingCallbacks;
                    cache.pendingCallbacks = null;
                    cache.lastTime = Clock.now();
                    ((DataLoader2) ((CallbackDispatcher) this.owner).owner).finished = true;
                }
                // waiting is null when no callback was queued, and then nothing is notified;
                // otherwise each queued Callback4 gets the same exception in list order.
                if (waiting != null) {
                    for (int i = 0; i < waiting.size; i++) {
                        ((Callback4) waiting.get(i)).onError(exc);
                    }
                }
                return;
            }
            case (byte) 5:
                // The error goes to the shared default handler, since this kind has no caller
                // callback.
                Callback4.DEFAULT.onError(exc);
                return;
            case (byte) 6:
                ((Callback4) this.payload).onError(exc);
                return;
            case (byte) 7:
                // A failed load of all room managers is logged and loading continues with
                // loadAssets, the same step success takes.
                UiFactory.logFailure("Error loading all room managers.", exc);
                loadAssets();
                return;
            case (byte) 8: {
                DecodeCallback decodeCallback = (DecodeCallback) this.owner;
                // Both audio kinds report the error to the loader callback and still finish the
                // owner, matching the success path.
                decodeCallback.callback.onError(exc);
                decodeCallback.owner.finish();
                return;
            }
            case (byte) 9: {
                DecodeCallback decodeCallback2 = (DecodeCallback) this.owner;
                decodeCallback2.callback.onError(exc);
                decodeCallback2.owner.finish();
                return;
            }
            case (byte) 10:
                ((UserInfoLoader) this.payload).onError(exc);
                return;
            case (byte) 11:
                ((LoadScreen) this.payload).onError(exc);
                return;
            case (byte) 12:
                UiFactory.logFailure("Error initializing discovery. Cannot continue.", exc);
                // Discovery failure is fatal: after logging, a BitmapRuntimeException propagates
                // out of fail to its caller.
                throw new BitmapRuntimeException("Error initializing discovery. Cannot continue.", exc);
            case (byte) 13:
                UiFactory.logFailure("Error loading assets (II).", exc);
                ((BootCompletion) this.owner).status.error = exc;
                return;
            case (byte) 14:
                UiFactory.logFailure("Error obtaining latest data.", exc);
                // Continues through finish, whose kind 14 branch forwards the exception stored in
                // payload.
                finish();
                return;
            case (byte) 15:
                UiFactory.logFailure("Error obtaining latest data.", exc);
                finish();
                return;
            case (byte) 16:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 17:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 18:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 19:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 20:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 21:
                ((MarkListDialog) this.owner).window.close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 22:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 23:
                UiFactory.logFailure("Chess: error saving game.", exc);
                // Continues through finish, whose kind 23 branch stores the payload move.
                finish();
                return;
            case (byte) 24:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 25:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 26:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 27:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
            case (byte) 28:
                ((Callback4) this.payload).onError(exc);
                return;
            default:
                ((TextLabel) this.payload).close();
                GdxUtils.showError(exc, null);
                return;
        }
    }

    @Override
    public final void update(float f) {
        switch (this.kind) {
            case (byte) 0: {
                // Builds the label text from the localized preparing prefix, a separator, and the
                // progress scaled by 10000 passed to formatSigned with 100 and left-padded with
                // zeros to six characters; the int cast truncates, so f = 0.12345 passes 1234 and
                // f = 0.5 passes 5000.
                TextLabel label = (TextLabel) this.payload;
                StringBuilder sb = new StringBuilder();
                Formatter.appendText(LogSettings.current, "preparing[i18n]: preparing", sb, "... ");
                SignedFormatter formatter = Constants5.DEFAULT;
                label.text = sb.append(StringUtils.padLeft(formatter.formatSigned(formatter.base, (int) (f * 10000.0f), 100L), 6, '0')).toString();
                return;
            }
            case (byte) 2:
                ((CallbackDispatcher) this.payload).onProgress(f);
                return;
            case (byte) 13:
                ((BootCompletion) this.owner).status.progress = 0.95f + (0.050000012f * f);
                return;
            case (byte) 28:
                ((Callback4) this.payload).onProgress(f * 0.5f);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 12's success step: ensures a GUI atlas, logs discovery on some platforms, configures
     * sign-in providers from the navigation controller's keys, then forks settings, tutorial,
     * profile and maps, awards and cashiers on the current AsyncLoader2 and chains
     * SecondaryInitializer after them.
     */
    private final void initPrimary() {
        UiFactory.logNotice("SUI: Primary Initialized!");
        PlatformBase platform = GameContext.platform();
        // A 2048 atlas is created and queued only when none is current, so a repeated call reuses
        // the existing one.
        if (platform.currentAtlas == null) {
            TagInfo atlas = platform.newAtlas("GUI (default)", 2048, true);
            platform.atlasQueue.add(atlas);
            platform.currentAtlas = atlas;
        }
        DataHolder app = ((NetworkInitializer) ClientState.session.appContext).app;
        DeviceInfo clientInfo = GameContext.platform().clientInfo();
        // Discovery is dumped only for PlatformType ordinals 2 through 7; a null clientInfo counts
        // as UNKNOWN and uses its ordinal.
        switch ((clientInfo != null ? (PlatformType) clientInfo.type : PlatformType.UNKNOWN).ordinal()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                Schedule discovery = app.getResultValue();
                // A null discovery result is only warned about; initialization continues either
                // way.
                if (discovery == null) {
                    UiFactory.logWarning("Network Discovery was 'null'!");
                    break;
                } else {
                    UiFactory.logInfo("Network Discovery:\n----------------------------------------------------------------------------------------------------\n"
                            + discovery.serialize()
                            + "\n----------------------------------------------------------------------------------------------------");
                    break;
                }
            }
            default:
                break;
        }
        GoogleSignInProvider signInProvider = GameContext.platform().primaryProvider;
        // With a primary sign-in provider, its server client id comes from keys.first for the
        // provider's market, and its table is refilled from the ConfigInitializer array in
        // keys.second for that market; a missing array leaves the table empty.
        if (signInProvider != null) {
            TaggedHolder keys = ((NavigationController) this.owner).platform.keys;
            StorePlatform market = signInProvider.info;
            Object appId = ((ProbingObjectMap) keys.first).get(market);
            TaggedHolder keys2 = ((NavigationController) this.owner).platform.keys;
            StorePlatform market2 = signInProvider.info;
            ConfigInitializer[] serviceEntries = (ConfigInitializer[]) ((ProbingObjectMap) keys2.second).get(market2);
            signInProvider.serverClientId = (String) appId;
            KeyedSortedCollection entries = signInProvider.table;
            // The table is cleared first, so entries from an earlier call do not survive a refill.
            entries.clear();
            if (serviceEntries != null) {
                for (int i = 0; i < serviceEntries.length; i++) {
                    ConfigInitializer serviceEntry = serviceEntries[i];
                    entries.put(serviceEntry.settings, serviceEntry);
                }
            }
        }
        // Each exec in providers is cast to GoogleSignInProvider and given its market's id from
        // keys.first; an exec of another type would fail that cast.
        ExecBase[] execs = GameContext.platform().providers;
        for (int i = 0; i < execs.length; i++) {
            ExecBase exec = execs[i];
            TaggedHolder keys = ((NavigationController) this.owner).platform.keys;
            StorePlatform market = exec.info;
            Object appId = ((ProbingObjectMap) keys.first).get(market);
            ((GoogleSignInProvider) exec).serverClientId = (String) appId;
        }
        // tasks is the shared group: each fork below opens one result slot, and the tasks.then at
        // the end waits for all of them before SecondaryInitializer runs.
        AsyncLoader2 tasks = AsyncLoader2.current();
        // The four holders are created empty here and handed to SecondaryInitializer without being
        // filled by this method.
        ValueHolder3 firstHolder = new ValueHolder3();
        ValueHolder3 secondHolder = new ValueHolder3();
        ValueHolder3 thirdHolder = new ValueHolder3();
        ValueHolder3 fourthHolder = new ValueHolder3();

        // user settings
        ProgressListener settingsListener = tasks.fork();
        GameSettings settings = new GameSettings();
        ValueHolder3 settingsHolder = new ValueHolder3();
        StorageRoot confRoot = StorageRoot.STORE_CONF;
        ResolvedFile settingsFile;
        // Without a writable config store the settings file is null and the defaults path below is
        // taken.
        if (GameContext.platform().isWritable(confRoot)) {
            settingsFile = GameContext.platform().storeFile(confRoot, "cnf_user.pref");
        } else {
            settingsFile = null;
        }
        AsyncLoader2 settingsTasks = AsyncLoader2.current();
        // Lists the locales for which bundles exist under txt/ in the asset root; both settings
        // tasks receive this array.
        AppLocale[] texts = MessageBundle.listBundleLocales(GameContext.platform().assetRoot().child("txt/"));
        boolean settingsExist = false;
        // An exception from exists() is logged and treated as a missing file, so the defaults path
        // runs.
        if (settingsFile != null) {
            try {
                settingsExist = settingsFile.handle.exists();
            } catch (Exception e) {
                UiFactory.logProblem("Error checking for file.", e);
            }
        }
        // Existing settings are loaded on a fork and SettingsLoadTask runs once that load reports;
        // without a file, CallbackTask builds the settings with no read.
        if (settingsExist) {
            ValueHolder3 loadedSettings = ConfigStore.load(settingsTasks.fork(), settingsFile);
            settingsTasks.then(new SettingsLoadTask(settings, settingsFile, texts, loadedSettings, settingsHolder, settingsListener));
        } else {
            settingsTasks.then(new CallbackTask(settings, settingsFile, texts, settingsHolder, settingsListener));
        }

        // tutorials
        ProgressListener tutorialListener = tasks.fork();
        LookupService tutorialConfig = new LookupService();
        Tutorial[] tutorials = LookupService.TUTORIALS;
        ComparableValue tutorialAward = AchievementIds.localTutorial;
        ValueHolder3 tutorialHolder = new ValueHolder3();
        // More than eight tutorials stops initPrimary through Errors.throwMessage, before any
        // tutorial config is stored.
        if (tutorials.length > 8) {
            Errors.throwMessage("Too many tutorials (not supported be user configuration).");
            return;
        }
        tutorialConfig.tutorials = tutorials;
        tutorialConfig.completionAward = tutorialAward;
        tutorialHolder.value = tutorialConfig;
        // The tutorial config is complete right away, so its fork is satisfied at once rather than
        // through a later task.
        tutorialListener.onSuccess(tutorialConfig);

        // profile and maps
        ProgressListener profileListener = tasks.fork();
        ProfileKeys profileKeys = new ProfileKeys();
        ActionDispatcher3 mapIndex = ActionDispatcher3.create();
        PackProperty profileKey = ProfileKeys.profileKey;
        ValueHolder3 profileHolder = new ValueHolder3();
        profileKeys.loader = mapIndex;
        // The tutorial launch (TutorialTask) reads its routes and the map store from the services.
        ServiceHolder services = Services.current = new ServiceHolder() {};
        // routes and resolver are set on the new services object; the resolver's loader is the map
        // index created above, the same index the scans below fill.
        services.routes = tutorialConfig;
        services.resolver = profileKeys;
        AsyncLoader2 mapTasks = AsyncLoader2.current();
        DefaultSettings2 assetMaps = new DefaultSettings2();
        DefaultSettings2 userMaps = new DefaultSettings2();
        DefaultSettings2 evalMaps = new DefaultSettings2();
        DefaultSettings2 linkedMaps = new DefaultSettings2();
        ProgressListener modListener = mapTasks.fork();
        ValueHolder3 modHolder = new ValueHolder3();
        // A present mod.conf is loaded asynchronously; a missing file or an error while checking
        // reports a fresh Point64, so the map group still gets a result for this fork.
        try {
            FileNode modFile = GameContext.platform().resolveFile("mod_assets/mod.conf", true);
            if (((ResolvedFile) modFile).handle.exists()) {
                DataLoader.loadAsync(new MappingLoadCallback(modHolder, modListener, (byte) 0), modFile);
            } else {
                modListener.onSuccess(modHolder.value = Point64.create());
            }
        } catch (Exception e) {
            UiFactory.logFailure("Error checking if modd-versioning exists (reporting blank).", e);
            modListener.onSuccess(modHolder.value = Point64.create());
        }
        ProgressCallback assetTracker = mapTasks.track(assetMaps);
        StorageRoot assetRoot = StorageRoot.ASSET;
        FileNode[] assetFolders;
        // When the asset root is readable, both resolutions of map/, with false and then true, are
        // scanned; otherwise an empty array is scanned so the asset tracker is still passed to
        // scan.
        if (GameContext.platform().isReadable(assetRoot)) {
            assetFolders = new FileNode[]{GameContext.platform().resolveFile("map/", false), GameContext.platform().resolveFile("map/", true)};
        } else {
            assetFolders = new FileNode[0];
        }
        mapIndex.scan(assetTracker, assetFolders, false);
        ProgressCallback userTracker = mapTasks.track(userMaps);
        ResolvedFile userMapFolder;
        if (GameContext.platform().isWritable(confRoot)) {
            userMapFolder = GameContext.platform().storeFile(confRoot, "map/");
        } else {
            userMapFolder = null;
        }
        // When the store is not writable the array holds one null folder, and scan receives it as
        // is; the same holds for the eval folder below.
        mapIndex.scan(userTracker, new FileNode[]{userMapFolder}, false);
        ProgressCallback evalTracker = mapTasks.track(evalMaps);
        ResolvedFile evalMapFolder;
        if (GameContext.platform().isWritable(confRoot)) {
            evalMapFolder = GameContext.platform().storeFile(confRoot, "map_eval/");
        } else {
            evalMapFolder = null;
        }
        mapIndex.scan(evalTracker, new FileNode[]{evalMapFolder}, false);
        // Linked pack maps are scanned from the pack store folder with the last flag true, unlike
        // the other three scans.
        mapIndex.scan(mapTasks.track(linkedMaps), new FileNode[]{((Folder) UiFactory.storeFolder("pack")).child("linked/")}, true);
        ProgressListener mappingListener = mapTasks.fork();
        FileNode mappingFile = ExpiringSetCache.loadPlayMap(mapIndex);
        ValueHolder3 mappingHolder = new ValueHolder3();
        try {
            // A missing play-mapping file, or an error while checking for it, gives an empty
            // ExpiringSetCache backed by a new KeyedSortedCollection, reported at once.
            if (mappingFile.exists()) {
                DataLoader.loadAsync(new MappingLoadCallback(mappingHolder, mappingListener, (byte) 1), mappingFile);
            } else {
                ExpiringSetCache mapping = new ExpiringSetCache();
                mapping.backingStore = new KeyedSortedCollection(8, (byte) 1);
                mappingHolder.value = mapping;
                mappingListener.onSuccess(mapping);
            }
        } catch (Exception e) {
            UiFactory.logFailure("Error checking if play mapping exists (reporting blank).", e);
            ExpiringSetCache mapping = new ExpiringSetCache();
            mapping.backingStore = new KeyedSortedCollection(8, (byte) 1);
            mappingHolder.value = mapping;
            mappingListener.onSuccess(mapping);
        }
        // MapPackLoader runs only after the mod, the four map scans and the mapping have all
        // reported.
        mapTasks.then(new MapPackLoader(modHolder, assetMaps, userMaps, evalMaps, linkedMaps, profileKeys, profileKey, profileListener, mappingHolder, mapIndex, profileHolder));

        // awards
        ProgressListener awardListener = tasks.fork();
        // Builds the award list: six worth counters without icons, then 21 achievements each given
        // a Google store service id; the list order becomes the order of the AwardDef array.
        MatchTypeResolver awardStore = AchievementIds.store2;
        ObjectList awards = new ObjectList(32, 0);
        ComparableValue gamesCreated = AchievementIds.localGamesBegun;
        PrizeType worth = PrizeType.WORTH;
        awards.add(AwardDef.worth(gamesCreated, worth, "GamesCreated[i18n]: Games Created",
                "GamesCreatedAwardETC[i18n]: Total number of single player games created.", null));
        awards.add(AwardDef.worth(AchievementIds.localGamesEnded, worth, "GamesFinished[i18n]: Games Finished",
                "GamesFinishedAwardETC[i18n]: Total number of single player games finished.", null));
        awards.add(AwardDef.worth(AchievementIds.localGameRank1, worth, "FinishedIn1Place[i18n]: Finished in 1. Place",
                "FinishedIn1PlaceAwardETC[i18n]: Total number of single player 1. place finishes.", null));
        awards.add(AwardDef.worth(AchievementIds.localGameRank2, worth, "FinishedIn2Place[i18n]: Finished in 2. Place",
                "FinishedIn2PlaceAwardETC[i18n]: Total number of single player 2. place finishes.", null));
        awards.add(AwardDef.worth(AchievementIds.localGameRank3, worth, "FinishedIn3Place[i18n]: Finished in 3. Place",
                "FinishedIn3PlaceAwardETC[i18n]: Total number of single player 3. place finishes.", null));
        awards.add(AwardDef.worth(AchievementIds.localGameKills, worth, "TroopsEliminated[i18n]: Troops Eliminated",
                "TroopsEliminatedAwardETC[i18n]: Total number of troops eliminated.", null));
        ComparableValue played01h = AchievementIds.totalPlayed01h;
        PrizeType award = PrizeType.AWARD;
        AwardDef playedFor1h = AwardDef.award(played01h, "PlayedFor1h[i18n]: Played for 1h", "PlayedFor1hAwardETC[i18n]: ",
                "win_award_total_played_01h.png");
        StorePlatform google = StorePlatform.GOOGLE;
        // The service id strings are opaque keys registered for the GOOGLE store platform; each
        // achievement gets its own.
        playedFor1h.serviceIds.put(google, "CgkI4YGs3Z8JEAIQAQ");
        awards.add(playedFor1h);
        AwardDef playedFor24h = AwardDef.award(AchievementIds.totalPlayed24h, "PlayedFor24h[i18n]: Played for 24h",
                "PlayedFor24hAwardETC[i18n]: Achievement for totally playing 24h or more.",
                "win_award_total_played_24h.png");
        playedFor24h.serviceIds.put(google, "CgkI4YGs3Z8JEAIQAg");
        awards.add(playedFor24h);
        AwardDef tutorialCompleted = AwardDef.award(AchievementIds.localTutorial, "TutorialCompleted[i18n]: Tutorial Completed",
                "TutorialCompletedAwardETC[i18n]: Achievement for completing the tutorial.",
                "win_award_local_tutorial.png");
        tutorialCompleted.serviceIds.put(google, "CgkI4YGs3Z8JEAIQAw");
        awards.add(tutorialCompleted);
        AwardDef firstGameWon = AwardDef.award(AchievementIds.localVictories01, "FirstGameWon[i18n]: First Game Won",
                "FirstGameWonAwardETC[i18n]: Achievement for a first single player game won.",
                "win_award_local_victories_01.png");
        firstGameWon.serviceIds.put(google, "CgkI4YGs3Z8JEAIQBA");
        awards.add(firstGameWon);
        AwardDef tenGamesWon = AwardDef.award(AchievementIds.localVictories10, "TenGamesWon[i18n]: 10 Games Won",
                "TenGamesWonAwardETC[i18n]: Achievement for 10 single player games won.",
                "win_award_local_victories_10.png");
        tenGamesWon.serviceIds.put(google, "CgkI4YGs3Z8JEAIQBQ");
        awards.add(tenGamesWon);
        AwardDef inhumanVictory = AwardDef.award(AchievementIds.localWinInhuman, "InhumanVictory[i18n]: Inhuman Victory",
                "InhumanVictoryAwardETC[i18n]: Win against the Inhuman-AI.", "win_award_local_win_inhuman.png");
        inhumanVictory.serviceIds.put(google, "CgkI4YGs3Z8JEAIQBg");
        awards.add(inhumanVictory);
        AwardDef thisIsSparta = AwardDef.award(AchievementIds.localSparta, "ThisIsSPARTA[i18n]: This is SPARTA",
                "ThisIsSPARTAAwardETC[i18n]: Win a game playing as Sparta.", "win_award_local_sparta.png");
        thisIsSparta.serviceIds.put(google, "CgkI4YGs3Z8JEAIQBw");
        awards.add(thisIsSparta);
        AwardDef tenKills = AwardDef.award(AchievementIds.localKill10, "TenKill[i18n]: 10 Kills", "TenKillAwardETC[i18n]: Eliminate 10 enemy units.",
                "win_award_local_kill_10.png");
        tenKills.serviceIds.put(google, "CgkI4YGs3Z8JEAIQCA");
        awards.add(tenKills);
        AwardDef hundredKills = AwardDef.award(AchievementIds.localKill100, "HundredKills[i18n]: 100 Kills",
                "HundredKillsAwardETC[i18n]: Eliminate 100 enemy units.", "win_award_local_kill_100.png");
        hundredKills.serviceIds.put(google, "CgkI4YGs3Z8JEAIQCQ");
        awards.add(hundredKills);
        AwardDef thousandKills = AwardDef.award(AchievementIds.localKill1000, "ThousandKills[i18n]: 1000 Kills",
                "ThousandKillsAwardETC[i18n]: Eliminate 1000 enemy units.", "win_award_local_kill_1000.png");
        thousandKills.serviceIds.put(google, "CgkI4YGs3Z8JEAIQCg");
        awards.add(thousandKills);
        AwardDef explorer = AwardDef.award(AchievementIds.localExplorer, "Explorer[i18n]: Explorer",
                "ExplorerAwardETC[i18n]: Make a treaty with another culture.", "win_award_local_explorer.png");
        explorer.serviceIds.put(google, "CgkI4YGs3Z8JEAIQCw");
        awards.add(explorer);
        AwardDef watchTower = AwardDef.award(AchievementIds.localWatchTower, "WatchTower[i18n]: Watch Tower", "WatchTowerAwardETC[i18n]: Build a watch tower.",
                "win_award_local_watch_tower.png");
        watchTower.serviceIds.put(google, "CgkI4YGs3Z8JEAIQDA");
        awards.add(watchTower);
        AwardDef procreation = AwardDef.award(AchievementIds.localFertility, "Procreation[i18n]: Procreation",
                "ProcreationAwardETC[i18n]: Hold a fertility festival in one of your settlements.",
                "win_award_local_fertility.png");
        procreation.serviceIds.put(google, "CgkI4YGs3Z8JEAIQDQ");
        awards.add(procreation);
        AwardDef littleToughGuy = AwardDef.award(AchievementIds.localToughGuy, "LittleToughGuy[i18n]: Little Tough Guy",
                "LittleToughGuyAwardETC[i18n]: Declare war against a much larger nation.",
                "win_award_local_tough_guy.png");
        littleToughGuy.serviceIds.put(google, "CgkI4YGs3Z8JEAIQDg");
        awards.add(littleToughGuy);
        AwardDef territorialRuler = AwardDef.award(AchievementIds.localTerritory, "TerritorialRuler[i18n]: Territorial Ruler",
                "TerritorialRulerAwardETC[i18n]: Hold 80% more of all the occupiable territory combined.",
                "win_award_local_territory.png");
        territorialRuler.serviceIds.put(google, "CgkI4YGs3Z8JEAIQDw");
        awards.add(territorialRuler);
        AwardDef aiLover = AwardDef.award(AchievementIds.localAiLover, "AILover[i18n]: AI Lover", "AILoverAwardETC[i18n]: Being very liked by the AI players.",
                "win_award_local_ai_lover.png");
        aiLover.serviceIds.put(google, "CgkI4YGs3Z8JEAIQEA");
        awards.add(aiLover);
        AwardDef aiLeastPopular = AwardDef.award(AchievementIds.localAiHater, "AILeastPopular[i18n]: AI's Least Popular",
                "AILeastPopularAwardETC[i18n]: Being very much hated by the AI players.",
                "win_award_local_ai_hater.png");
        aiLeastPopular.serviceIds.put(google, "CgkI4YGs3Z8JEAIQEQ");
        awards.add(aiLeastPopular);
        AwardDef challenger = AwardDef.award(AchievementIds.localBallotMake, "Challenger[i18n]: Challenger",
                "ChallengerAwardETC[i18n]: Creating a ballot to be voted on by others.",
                "win_award_local_ballot_make.png");
        challenger.serviceIds.put(google, "CgkI4YGs3Z8JEAIQEg");
        awards.add(challenger);
        AwardDef responder = AwardDef.award(AchievementIds.localBallotVote, "Responder[i18n]: Responder", "ResponderAwardETC[i18n]: Casting a vote on a ballot.",
                "win_award_local_ballot_vote.png");
        responder.serviceIds.put(google, "CgkI4YGs3Z8JEAIQEw");
        awards.add(responder);
        AwardDef multiplayerPlay = AwardDef.award(AchievementIds.multiPlayed, "MultiplayerPlay[i18n]: Multiplayer Play",
                "MultiplayerPlayAwardETC[i18n]: Playing the first multiplayer game.", "win_award_extern_played.png");
        multiplayerPlay.serviceIds.put(google, "CgkI4YGs3Z8JEAIQFA");
        awards.add(multiplayerPlay);
        AwardDef multiplayerVictory = AwardDef.award(AchievementIds.multiVictories01, "MultiplayerVictory[i18n]: Multiplayer Victory",
                "MultiplayerVictoryAwardETC[i18n]: First multiplayer game won.",
                "win_award_extern_victories_01.png");
        multiplayerVictory.serviceIds.put(google, "CgkI4YGs3Z8JEAIQFQ");
        awards.add(multiplayerVictory);
        AchievementIds achievementIds = new AchievementIds();
        // The array keeps insertion order and is what the duplicate check and the mark tasks use.
        AwardDef[] awardDefs = (AwardDef[]) awards.toArray(AwardDef.class);
        ValueHolder3 statsHolder = new ValueHolder3();
        // statsTasks groups the review, marks, endeavor and release loads; AchievementsSetupTask
        // runs after all four report.
        AsyncLoader2 statsTasks = AsyncLoader2.current();

        // review state
        ProgressListener reviewListener = statsTasks.fork();
        FileNode reviewFile;
        // Like the other stat files, the review file is only located when the base store is
        // writable, and a null file means the default record below.
        if (GameContext.platform().isWritable(StorageRoot.STORE_BASE)) {
            reviewFile = ((FileNode) UiFactory.storeFolder("stat")).child("review.conf");
        } else {
            reviewFile = null;
        }
        ValueHolder3 reviewHolder = new ValueHolder3();
        boolean reviewExists = false;
        if (reviewFile != null) {
            try {
                reviewExists = reviewFile.exists();
            } catch (Exception e) {
                UiFactory.logProblem("Error checking for file.", e);
            }
        }
        if (reviewExists) {
            ConfigStore.load(new ReviewLoadCallback(reviewHolder, reviewFile, reviewListener), reviewFile);
        } else {
            // With no review file, a StatsRecord is built with null data and the file reference,
            // which may itself be null.
            reviewListener.onSuccess(reviewHolder.value = new StatsRecord(null, reviewFile));
        }

        // achievement marks, falling back to the older achievements file
        ProgressListener markListener = statsTasks.fork();
        FileNode markFile;
        if (GameContext.platform().isWritable(StorageRoot.STORE_BASE)) {
            // Prefers rate/mark.conf; when it is absent the older stat/achievements.conf is used,
            // and when the existence check throws, the mark.conf path is kept.
            markFile = ((Folder) UiFactory.storeFolder("rate")).child("mark.conf");
            try {
                markFile = !markFile.exists() ? ((Folder) UiFactory.storeFolder("stat")).child("achievements.conf") : markFile;
            } catch (Exception e) {
                UiFactory.logProblem("Error checking for file.", e);
            }
        } else {
            markFile = null;
        }
        // Pairwise check over all award ids: 27 awards give 351 comparisons, and any duplicate
        // stops initPrimary before marks are loaded.
        for (int i = 0; i < awardDefs.length; i++) {
            ComparableValue id = awardDefs[i].id;
            for (int j = i + 1; j < awardDefs.length; j++) {
                if (id.equals(awardDefs[j].id)) {
                    Errors.throwMessage("Same ID encountered more than once.");
                    return;
                }
            }
        }
        ValueHolder3 marksHolder = new ValueHolder3();
        AsyncLoader2 markTasks = AsyncLoader2.current();
        boolean markExists = false;
        if (markFile != null) {
            try {
                markExists = markFile.exists();
            } catch (Exception e) {
                UiFactory.logProblem("Error checking for file.", e);
            }
        }
        // Existing marks are loaded on a fork and merged by ContinuationTask against the award
        // definitions; otherwise AchievementsInitTask starts fresh marks for them.
        if (markExists) {
            ValueHolder3 loadedMarks = ConfigStore.load(markTasks.fork(), markFile);
            markTasks.then(new ContinuationTask(markListener, marksHolder, loadedMarks, awardDefs, markFile, (byte) 0));
        } else {
            markTasks.then(new AchievementsInitTask(markListener, marksHolder, awardDefs, markFile, (byte) 0));
        }

        // endeavor statistics
        ProgressListener endeavorListener = statsTasks.fork();
        FileNode endeavorFile;
        if (GameContext.platform().isWritable(StorageRoot.STORE_BASE)) {
            endeavorFile = ((Folder) UiFactory.storeFolder("saga")).child("endeavor_stat.conf");
        } else {
            endeavorFile = null;
        }
        ValueHolder3 endeavorHolder = new ValueHolder3();
        AsyncLoader2 endeavorTasks = AsyncLoader2.current();
        boolean endeavorExists = false;
        if (endeavorFile != null) {
            try {
                endeavorExists = endeavorFile.exists();
            } catch (Exception e) {
                UiFactory.logProblem("Error checking for file.", e);
            }
        }
        // Existing endeavor statistics are loaded and then handled by TaskCallback4; otherwise
        // SwitchableTask creates them for the same file.
        if (endeavorExists) {
            ValueHolder3 loadedEndeavor = ConfigStore.load(endeavorTasks.fork(), endeavorFile);
            endeavorTasks.then(new TaskCallback4(endeavorHolder, loadedEndeavor, endeavorFile, endeavorListener));
        } else {
            endeavorTasks.then(new SwitchableTask(endeavorHolder, endeavorFile, endeavorListener));
        }

        // last release information
        ProgressListener releaseListener = statsTasks.fork();
        ValueHolder3 releaseHolder = new ValueHolder3();
        // When the store is writable, an existing release.last is loaded against the running build
        // number; a missing file reports null and then creates the release directory for this
        // version; an unwritable store only reports null.
        if (GameContext.platform().isWritable(StorageRoot.STORE_BASE)) {
            FileNode releaseFile = ((FileNode) UiFactory.storeFolder("stat")).child("release.last");
            boolean releaseExists;
            try {
                releaseExists = releaseFile.exists();
            } catch (Exception e) {
                UiFactory.logProblem("Error checking for file.", e);
                releaseExists = false;
            }
            AlarmKey version = GameContext.platform().buildInfo.buildNumber;
            if (releaseExists) {
                DataLoader.loadWithHandler(new MultiCallback(releaseFile, version, releaseHolder, releaseListener, (byte) 1), releaseFile, null);
            } else {
                UiFactory.logNotice("Release information: no version file yet.");
                releaseHolder.value = null;
                releaseListener.onSuccess(null);
                AppHelpers.ensureReleaseDirectory(releaseFile, version);
            }
        } else {
            UiFactory.logNotice("Release information: cannot write to store.");
            releaseHolder.value = null;
            releaseListener.onSuccess(null);
        }
        // AchievementsSetupTask combines the four holders into statsHolder and completes the award
        // fork of tasks.
        statsTasks.then(new AchievementsSetupTask(achievementIds, awardStore, reviewHolder, marksHolder, endeavorHolder, releaseHolder, statsHolder, awardListener));

        // cashiers
        ProgressListener cashierListener = tasks.fork();
        ServiceRegistry cashierHolder = new ServiceRegistry();
        NetworkComponentsProvider session = ClientState.session;
        ValueHolder3 cashierValue = new ValueHolder3();
        ActionHandler8[] cashiers = (ActionHandler8[]) GameContext.platform().cashiers.toArray(ActionHandler8.class);
        // With no platform cashier, the market mode is checked first: ordinal 0 logs that a free
        // market has no cashier, 1 and 2 pass quietly and any other value throws; the check is
        // skipped for the market excluded by the first test or a null mode.
        if (cashiers.length == 0) {
            StorePlatform market = GameContext.platform().buildInfo.market;
            if (market != StorePlatform.NOBLE_MASTER && GameContext.platform().buildInfo.marketMode != null) {
                int ordinal = GameContext.platform().buildInfo.marketMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        ThrowHelper.throwWithPrefix(GameContext.platform().buildInfo.marketMode, "Market mode not implemented: ");
                        return;
                    }
                } else {
                    UiFactory.logUnknownError("No cashier available for FREE-market.");
                }
            }
            // Every case that does not throw falls back to one gateway cashier built on the
            // session's Dispatcher.
            cashiers = new ActionHandler8[1];
            EventBus events = Engine.events;
            Dispatcher gateway = new Dispatcher(session, false);
            gateway.session = session;
            AccountActionHandler gatewayCashier = new AccountActionHandler();
            gatewayCashier.dispatcher = gateway;
            cashiers[0] = gatewayCashier;
            UiFactory.logInfo("No market specific cashier found for " + market + ": using our gateway-cashier.");
        }
        KeyedSortedCollection serviceKeys = new KeyedSortedCollection(16, (byte) 1);
        // The Google key carries a placeholder string, while the second key maps to the sale
        // channel from the session's initializer.
        serviceKeys.put(KeyRef.GOOGLE, "<not used: we do server-side-verification>");
        serviceKeys.put(StorePlatform.STEAM, ((NetworkInitializer) session.appContext).saleChannel);
        String channel = GameContext.platform().buildInfo.stage;
        CashierConfig config = new CashierConfig((byte) 7);
        config.keys = serviceKeys;
        config.listener = new KeyMapping(16, (byte) 3);
        // The MultiCashier fields are set by hand before configure: a fresh lock, an observer set
        // created with 4, no context, zero pending and the chosen cashiers.
        MultiCashier multiCashier = new MultiCashier();
        multiCashier.lock = new Object();
        multiCashier.observerList = new DualIndexSet(4);
        multiCashier.context = null;
        multiCashier.pendingCount = 0;
        multiCashier.children = cashiers;
        multiCashier.configure(config);
        // The purchase listener is read back from config after configure and shared with the
        // Inventory, together with the cash manager set by kind 6.
        KeyMapping purchaseListener = (KeyMapping) config.listener;
        CashModel cashManager = ((NetworkInitializer) session.appContext).cashManager;
        Inventory inventory = new Inventory(multiCashier, purchaseListener, cashManager);
        cashierHolder.cashier = inventory;
        TaskCallback4 readyStep = new TaskCallback4(cashierValue, cashierHolder, cashierListener, (byte) 0);
        int needsRefresh;
        // Under updateLock: if the inventory is already installing, readyStep succeeds at once;
        // otherwise readyStep becomes onInstalled, or is combined with an existing callback in a
        // TaskCallback3 so both are notified.
        synchronized (inventory.updateLock) {
            if (inventory.installing) {
                readyStep.onSuccess();
                needsRefresh = 0;
            } else {
                Callback4 pending = inventory.onInstalled;
                if (pending == null) {
                    inventory.onInstalled = readyStep;
                    needsRefresh = 1;
                } else {
                    inventory.onInstalled = new TaskCallback3(new Callback4[]{pending, readyStep}, (byte) 1);
                    needsRefresh = 0;
                }
            }
        }
        // only the first waiting callback starts the inventory refresh
        if (needsRefresh != 0) {
            // refreshInventory receives a callback holding the inventory, the start time from
            // now() and a ForwardingCallback2 for the same inventory.
            ForwardingCallback2 refresh = new ForwardingCallback2(inventory, (byte) 0);
            long now = GameContext.platform().now();
            inventory.refreshInventory(new InventoryLoadCallback(inventory, now, refresh));
        }
        UiFactory.logNotice("SUI: Secondary Initializing...");
        // SecondaryInitializer receives this callback and every holder; it runs after every fork
        // of tasks has reported.
        tasks.then(new SecondaryInitializer(this, settingsHolder, tutorialHolder, profileHolder, statsHolder, cashierValue, false, firstHolder, secondHolder, thirdHolder, fourthHolder));
    }

    /**
     * For each non-null controller slot, collects the registry entries of the slot's room, fetches
     * unloaded ones from roomStore and re-syncs the rest through syncStore, tracking both in
     * per-slot results; TaskRunner2 of kind 5 runs once all tracked fetches finish.
     */
    public final void loadAssets() {
        ModalGate registry = (ModalGate) ((TaggedErrorCallback) this.owner).owner;
        ValueHolder4[] slots = (ValueHolder4[]) this.payload;
        // The result arrays run parallel to slots; a null slot leaves both of its entries null for
        // TaskRunner2.
        DefaultSettings2[] roomResults = new DefaultSettings2[slots.length];
        DefaultSettings2[] syncResults = new DefaultSettings2[slots.length];
        AsyncLoader2 group = new AsyncLoader2(false);
        for (int i = 0; i < slots.length; i++) {
            PlayRoomController client = (PlayRoomController) slots[i].value;
            if (client != null) {
                Attr room = client.info.attr;
                // Both buffers are sized to the registry key count, which bounds how many entries
                // can match one room.
                LoBuffer roomIds = new LoBuffer(registry.slots.keys.size);
                LoBuffer syncIds = new LoBuffer(registry.slots.keys.size);
                int j = 0;
                while (true) {
                    KeyedSortedCollection entries = registry.slots;
                    if (j >= entries.order.size) {
                        break;
                    }
                    ProgressSlot entry = (ProgressSlot) entries.valueAt(j);
                    // Entries are matched to the slot by room attribute; entries of other rooms
                    // are skipped.
                    if (entry.slotKey.attr.equals(room)) {
                        // An entry not yet loaded is fetched. An entry is re-synced when it was
                        // never synced or when the gate needs a reset.
                        if (entry.progress == null) {
                            roomIds.add(entry.slotKey.track);
                        }
                        // Example: an entry with no progress and an item is only fetched; one with
                        // progress but no item is only synced; with needsReset set, every matching
                        // entry is synced.
                        if (entry.item == null || registry.needsReset) {
                            syncIds.add(entry.slotKey.track);
                        }
                    }
                    j++;
                }
                ProgressCallback roomTracker = group.track(roomResults[i] = new DefaultSettings2());
                // The timeout is set on roomStore before fetch so it applies to this request.
                client.roomStore.setTimeout(15000L);
                client.roomStore.fetch(roomTracker, roomIds, false);
                ProgressCallback syncTracker = group.track(syncResults[i] = new DefaultSettings2());
                MapTexture schema = client.currentPlayer();
                ObjectArrayList syncItems;
                IdentifiedObjectList requests = new IdentifiedObjectList((syncItems = syncIds.items).size);
                // Each sync request pairs one collected track with the current player's schema, in
                // the order they were collected.
                for (long k = 0L; k < syncItems.size; k += 1L) {
                    requests.add(new SyncRequest((PlayKey) syncIds.get(k), schema));
                }
                // prepare runs before the sync fetch; the FetchCallback of kind 7 then reports
                // into this slot's sync tracker.
                client.prepare();
                client.syncStore.fetch(new FetchCallback(client, syncTracker, (byte) 7), requests, false);
            }
        }
        // TaskRunner2 receives this callback and both result arrays once the group has finished.
        group.then(new TaskRunner2(this, roomResults, syncResults, (byte) 5));
    }

    private final void notifyResult() {
        // Kind 28's success step: opens the page for the owner's provider, with the payload
        // callback wrapped in a CallbackForwarder.
        ScreenCommand.showPage(new CallbackForwarder((Callback4) this.payload), (NetworkComponentsProvider) this.owner, false, null);
    }
}
