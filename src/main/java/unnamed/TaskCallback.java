/*
 * Routes the results, errors and progress of many asynchronous steps through one callback type
 * whose byte kind picks the behaviour. The methods onResult, logError and onProgress each switch
 * on kind and cast context and payload to what that kind expects, so every kind must be built with
 * matching objects. Several kinds chain into new TaskCallbacks. The DownloadQueue constructor
 * starts a request through a CallbackAdapter tagged 28, kind 28 dispatches a kind 27 step, kind 25
 * dispatches kind 24, and kind 22 may queue a kind 23. Any kind without its own case falls to the
 * default branch, which caches an offer and fans it out to waiting listeners.
 */
package unnamed;

/**
 * All state is final and set only in the constructors, so an instance keeps one role for its whole
 * life; the private handle methods hold the longer kind 2, 14, 15, 27 and 28 branches of onResult.
 */
public final class TaskCallback extends ErrorCallback {
    /**
     * Picks the branch in every switch below; values 0 to 28 have explicit cases in onResult and
     * logError, and any other value takes the default offer-cache path.
     */
    public final byte kind;
    /**
     * Owner object for the kind, such as the Inventory for kinds 12 to 16, the
     * DiscoveryCashierAdapter for 4 and 5, or an ExecBase for the default branch; it is cast
     * without checks, so a wrong pairing only fails with ClassCastException when the callback
     * fires.
     */
    public final Object context;
    /**
     * Second object for the kind: usually the downstream callback that gets the final result or
     * error (kinds 3, 6, 12 to 17, 21 to 23, 25, 28), but for some kinds data such as the
     * DownloadTask (2, 7), a FileNode (0, 8) or a MapTexture key (default).
     */
    public final Object payload;
    /**
     * The payload and the context under the names that SwitchCallback kinds 4 and 5 read their
     * owner by (kinds 19 and 20 hand themselves on as that owner): first is the payload (the
     * room controller, or the caller's callback), second the context (the room task).
     */
    public final Object first, second;

    /**
     * Builds a kind 7 callback and at once issues a request on the queue's channel; unlike the
     * generic constructors, context here is the queue and payload the task.
     */
    public TaskCallback(DownloadQueue downloadQueue, DownloadTask downloadTask) {
        this.kind = (byte) 7;
        this.context = downloadQueue;
        this.payload = downloadTask;
        this.first = downloadTask;
        this.second = downloadQueue;
        // The queue's first element must be a PackDataSource, whose channel creates the request.
        TransferService transfer = ((PackDataSource) downloadQueue.first).channel;
        try {
            TransferRequest request = transfer.newRequest();
            request.setFlags((byte) 0);
            // The request reports to a CallbackAdapter tagged 28 that wraps this object, not
            // directly to this object's kind 7 branch.
            request.execute(new CallbackAdapter(this, (byte) 28));
        } catch (Exception e) {
            // A failure to build or start the request goes to this object's own logError, which is
            // already kind 7, so it is logged and a kind 8 PendingAction is scheduled for the
            // task.
            logError(e);
        }
    }

    /**
     * Kind 2 result. Copies the downloaded pack file to one of three places chosen by the task's
     * request state and listener, then records a ListenerBinding in the matching mapData index
     * under mapData.lock and stamps mapData.entries with the current time. Whether the copy
     * succeeds or throws, the current load-queue item is told onStored for this task, so the queue
     * moves on in both cases.
     */
    private final void handlePackDigest(Object o) {
        BaseEntry digest = (BaseEntry) o;
        try {
            DownloadTask task = (DownloadTask) this.payload;
            ToggleState3 state = task.request.state;
            ToggleState3 pending = ToggleState3.PENDING;
            BaseFileNode stored = null;
            // PENDING requests go to the evaluation area: STORE_CONF under map_eval/ plus the
            // store's file name for the content id, indexed in cacheIndex.
            if (state == pending) {
                ActionDispatcher3 mapStore = ((MapPackLoader) ((CallbackHandler2) this.context).target).mapStore;
                FileNode target = task.downloadFile;
                PackProperty id = digest.getContentId();
                StorageRoot area = StorageRoot.STORE_CONF;
                // The target path is built only when the STORE_CONF root reports itself available.
                if (GameContext.current().isAvailable(area)) {
                    String path = "map_eval/".concat(mapStore.fileNameFor(id));
                    PlatformBase services = GameContext.current();
                    stored = services.resolve(area, path);
                }
                target.copyTo(stored);
                // The binding pairs the map store with the copied file and the digest it came
                // from.
                ListenerBinding entry = new ListenerBinding(mapStore, stored, digest);
                Object lock;
                lock = ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.lock;
                // The index entry and the new entries time are changed as one step for any other
                // code holding the same lock.
                synchronized (lock) {
                    ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.cacheIndex.put(digest.getContentId(), entry);
                    ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.entries = DateTime.now();
                }
            } else {
                // Tasks that are not pending split on whether a listener is attached: linked
                // downloads go to the pack data dir's linked/ folder and savedIndex, the rest to
                // STORE_CONF under map/ and mainIndex.
                boolean linked = task.listener != null;
                MapPackLoader loader = (MapPackLoader) ((CallbackHandler2) this.context).target;
                if (linked) {
                    ActionDispatcher3 mapStore = loader.mapStore;
                    FileNode target = task.downloadFile;
                    PackProperty id = digest.getContentId();
                    FileNode linkedDir = AppHelpers.getDataDir("pack").child("linked/");
                    // The name is ref_, the content id's string form, a dot and the store's
                    // extension; for an id printing as abc and extension map, the file is
                    // linked/ref_abc.map.
                    String name = "ref_" + id + "." + mapStore.extension;
                    FileNode linkedFile = linkedDir.child(name);
                    target.copyTo(linkedFile);
                    ListenerBinding entry = new ListenerBinding(mapStore, linkedFile, digest);
                    Object lock;
                    lock = ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.lock;
                    // Besides savedIndex, the task's listener is put into the play-mapping
                    // storage, and the whole storage is serialized and written while the lock is
                    // still held, so the file is written from the same mappings just updated.
                    synchronized (lock) {
                        ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.savedIndex.put(digest.getContentId(), entry);
                        ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.entries = DateTime.now();
                        ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.storage.putItem(digest.getContentId(), ((DownloadTask) this.payload).listener);
                        try {
                            MapPackLoader current = (MapPackLoader) ((CallbackHandler2) this.context).target;
                            ExpiringSetCache playMappings = current.mapData.storage;
                            // loadPlayMap gives the file for this map store; the full serialized
                            // byte array is written to it in one call.
                            FileNode file = ExpiringSetCache.loadPlayMap(current.mapStore);
                            byte[] bytes = ExpiringSetCache.BYTE_CODEC.serialize(playMappings);
                            ByteOutput out = file.openOutput();
                            try {
                                out.write(bytes, 0, bytes.length);
                            } finally {
                                // close runs even if write throws; the catch below only logs.
                                out.close();
                            }
                        } catch (Exception e3) {
                            // A save failure is only logged; savedIndex and the in-memory storage
                            // keep the new entry.
                            AppHelpers.logWarning("Error saving play mapping.");
                        }
                    }
                } else {
                    ActionDispatcher3 mapStore = loader.mapStore;
                    FileNode target = task.downloadFile;
                    PackProperty id = digest.getContentId();
                    StorageRoot area = StorageRoot.STORE_CONF;
                    if (GameContext.current().isAvailable(area)) {
                        String path = "map/".concat(mapStore.fileNameFor(id));
                        PlatformBase services = GameContext.current();
                        stored = services.resolve(area, path);
                    }
                    target.copyTo(stored);
                    ListenerBinding entry = new ListenerBinding(mapStore, stored, digest);
                    synchronized (((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.lock) {
                        ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.mainIndex.put(digest.getContentId(), entry);
                        ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.entries = DateTime.now();
                    }
                }
            }
            ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.loadQueue.current().onStored((DownloadTask) this.payload);
        } catch (Exception e) {
            // Any failure, including a cast or copy error, is logged with the task's string form,
            // and onStored is still sent so a failed copy does not stall the load queue.
            AppHelpers.logFailure("Download-PackDigest-Copy of \"" + (DownloadTask) this.payload + "\" has failed.", e);
            ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.loadQueue.current().onStored((DownloadTask) this.payload);
        }
    }

    /**
     * Kind 14 result. Pads the fetched balances with empty entries, stores them in the inventory,
     * and writes them out only if some balance is new or differs from the previous list. The file
     * is inventory_extern_balance.conf and carries a checksum-based license. Completion runs
     * through step, a kind 7 TaskCallback3 around a ScaledCallback for the caller's Callback4. If
     * nothing changed, step completes at once; otherwise it becomes the parent of the write
     * callback.
     */
    private final void handleBalances(Object o) {
        IdentifiedObjectList balances = (IdentifiedObjectList) o;
        Inventory inventory = (Inventory) this.context;
        // Success reaches the caller's Callback4 only through this wrapper, while kind 14 errors
        // go straight to payload in logError.
        ScaledCallback completion = new ScaledCallback((Callback4) this.payload);
        Settings settings = GameContext.current().settings;
        // Add an empty balance for every known product that has none yet
        synchronized (inventory.inventoryLock) {
            long l = 0L;
            while (true) {
                IdentifiedObjectList products = inventory.products;
                // Indexes are longs because list sizes are longs; an empty product list skips
                // padding entirely.
                if (l >= products.items.size) {
                    break;
                }
                PurchaseRecord2 product = (PurchaseRecord2) products.get(l);
                long l1 = 0L;
                BalanceEntry found;
                // Linear search for a balance keyed by this product's id, so padding costs
                // products times balances comparisons; padded entries added to balances are seen
                // by later searches.
                while (true) {
                    if (l1 >= balances.items.size) {
                        found = null;
                        break;
                    }
                    if (((BalanceEntry) balances.get(l1)).key.equals(product.productId)) {
                        found = (BalanceEntry) balances.get(l1);
                        break;
                    }
                    l1 += 1L;
                }
                if (found == null) {
                    // Padding balances belong to the signed-in account id, or MapTexture.NONE when
                    // nobody is signed in.
                    balances.add(new BalanceEntry(inventory.getEngine().isLoggedIn() ? inventory.getEngine().getCurrentSession() : MapTexture.NONE, product.productId));
                }
                l += 1L;
            }
        }
        TaskCallback3 step = new TaskCallback3(completion, (byte) 7);
        boolean changed;
        synchronized (inventory.inventoryLock) {
            // A change is assumed unless a previous list exists and every incoming balance has an
            // equal entry under the same key in it.
            IdentifiedObjectList previous = inventory.balances;
            changed = true;
            check: {
                if (previous != null) {
                    // Only incoming balances are checked against old ones, so an old balance that
                    // vanished does not count as a change; with old {A, B} and new {A} where both
                    // A are equal, changed ends false.
                    for (long l = 0L; l < balances.items.size; l += 1L) {
                        BalanceEntry balance = (BalanceEntry) balances.get(l);
                        BalanceEntry old = (BalanceEntry) inventory.balances.findById(balance.key);
                        if (old == null || !old.equals(balance)) {
                            break check;
                        }
                    }
                    changed = false;
                }
            }
            // The new list replaces the old one even when unchanged, so the inventory holds the
            // objects from the latest fetch.
            inventory.balances = balances;
        }
        if (changed) {
            PropertyMap config = new PropertyMap();
            long checksum;
            synchronized (inventory.inventoryLock) {
                int i = 0;
                checksum = 0L;
                while (true) {
                    long index = i;
                    if (index >= balances.items.size) {
                        break;
                    }
                    BalanceEntry balance = (BalanceEntry) balances.get(index);
                    DateTime expiry = balance.expiry;
                    // A balance without expiry is written as -1.
                    long expiryMillis = expiry != null ? expiry.millis : -1L;
                    // Keys are balance-<key>-expiry and balance-<key>-amount; a key printing as K
                    // with amount 5 gives balance-K-amount=5.
                    config.put(("balance-" + balance.key.toString()).concat("-expiry"), Long.toString(expiryMillis));
                    config.put(("balance-" + balance.key.toString()).concat("-amount"), Long.toString(balance.amount));
                    // Each balance adds its TimeUuid's most significant bits shifted right by 8
                    // without sign, plus its expiry millis, or its amount when there is no expiry.
                    // Long addition wraps on overflow. Example: bits 0x100 and amount 3 with no
                    // expiry add 1 + 3 = 4.
                    long serialPart = ((TimeUuid) balance.key.value).mostSigBits >>> 8;
                    DateTime expiry2 = balance.expiry;
                    checksum += serialPart + (expiry2 != null ? expiry2.millis : balance.amount);
                    i++;
                }
            }
            DeviceInfo device;
            // The hashed string is the device distribution id (UNKNOWN when there is no device), a
            // colon and the checksum; id X with checksum 4 hashes X:4.
            int hash = GameUtils.hash(new StringBuilder(((device = GameContext.current().getDevice()) != null ? (PlatformType) device.distribution : PlatformType.UNKNOWN).id).append(":")
                    .append(checksum).toString());
            // The token pairs the current sequence number with that hash and is stored encoded
            // under the license key.
            config.put("license", Encoder.encode(new LicenseToken(SequenceNumber.current(), hash)));
            FileNode file = inventory.cashDir.child("inventory_extern_balance.conf");
            try {
                // A failure to create the directory is only logged, and the write is still
                // attempted.
                inventory.cashDir.create();
            } catch (Exception e1) {
                AppHelpers.logFailure("Error creating directory.", e1);
            }
            // The write result goes to a kind 10 TaskCallback3 whose parent is step, so completion
            // of the balance load runs through the write callback.
            TaskCallback3 writeStep = new TaskCallback3(step, (byte) 10);
            String text = PropertyMap.format(config, false);
            AppUtils.writeTextFile(writeStep, file, null, text);
            return;
        }
        step.complete();
    }

    /**
     * Kind 15 result. Decodes the product array from bytes, registers each product in the catalog
     * index, then publishes the list under inventoryLock. A decode or register failure publishes
     * an empty list instead, and the ChainedCallback payload completes in both cases.
     */
    private final void handleProductList(Object o) {
        byte[] bytes = (byte[]) o;
        try {
            IdentifiedObjectList products = new IdentifiedObjectList(PurchaseRecord2.SERIALIZER.decodeArray(bytes));
            int i = 0;
            Inventory inventory;
            while (true) {
                long index = i;
                long count = products.items.size;
                // inventory is reassigned on every pass so it is set when the loop breaks, even
                // for an empty list.
                inventory = (Inventory) this.context;
                if (index >= count) {
                    break;
                }
                KeyMapping catalog = inventory.catalog;
                PurchaseRecord2 product = (PurchaseRecord2) products.get(index);
                catalog.index.register(product);
                i++;
            }
            Object lock;
            lock = inventory.inventoryLock;
            synchronized (lock) {
                ((Inventory) this.context).products = products;
            }
        } catch (Exception e) {
            AppHelpers.logSevere("Error de-serializing product list.", e);
            // Products registered before the failure stay in the catalog index even though the
            // published list is empty.
            synchronized (((Inventory) this.context).inventoryLock) {
                ((Inventory) this.context).products = new IdentifiedObjectList(0L);
            }
        }
        ((ChainedCallback) payload).complete();
    }

    /**
     * Kind 28 result. Builds the tutorial's AccountSet from the query, finds the download queue
     * for the launcher's payload and resolves its content id. The resolve is dispatched to a new
     * kind 27 callback holding this one as context and the accounts as payload. A missing queue
     * passes null as the content id, and any exception goes to the CallbackDispatcher payload.
     */
    private final void handleAccountQuery(Object o) {
        Entry query = (Entry) o;
        TutorialTask launcher = (TutorialTask) this.context;
        try {
            AccountSet accounts = launcher.createTutorialScene(query);
            ActionDispatcher3 dispatcher = ActionDispatcher3.getInstance();
            // Kind 27 reads back through this object: its payload is the final dispatcher and its
            // context the TutorialTask.
            TaskCallback next = new TaskCallback((byte) 27, this, accounts, false);
            NetworkComponentsProvider registry = ClientState.session;
            PlayMappingStore store = (PlayMappingStore) registry.networkService;
            DownloadQueue found = ((LookupService) registry.ioProvider).find(launcher.payload);
            dispatcher.dispatch(next, store.resolve(found != null ? (PackProperty) found.second : null));
            return;
        } catch (Exception e) {
            ((CallbackDispatcher) payload).logError(e);
            return;
        }
    }

    /**
     * Kind 27 result. Reads the profile's save and hands a StatePlay for a SinglePlayerGame built
     * from the map model and accounts to the dispatcher held by the parent kind 28 callback. The
     * TutorialTask's payload goes in as the AccountRef, and any error goes to that same
     * dispatcher.
     */
    private final void handleMapModel(Object o) {
        MapModel model = (MapModel) o;
        AccountSet accounts = (AccountSet) this.payload;
        TaskCallback parent = (TaskCallback) this.context;
        UserInfoLoader handler = (CallbackDispatcher) parent.payload;
        try {
            handler.onResult(new StatePlay(new SinglePlayerGame(model, accounts, SaveStore.getInstance().readSave(accounts.getProfile().saveId)), (AccountRef) ((TutorialTask) parent.context).payload, null, null));
            return;
        } catch (Exception e) {
            handler.logError(e);
            return;
        }
    }

    private final void ignoreProgress(float f) {}

    /**
     * Routes an error by kind. Most kinds forward it to the owning callback in context or payload.
     * Kinds 2, 4, 5, 7 and 11 log it and then recover or record state instead of passing it
     * upward, and the default branch fails every listener waiting on the key.
     */
    @Override // unnamed.ErrorCallback
    public final void logError(Exception e) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                ((ResultDispatcher) this.context).onError(e);
                return;
            case 1:
                ((ResultCallback6) this.context).failureSink.logError(e);
                return;
            // A failed download is logged and the queue still gets onStored, as on the success
            // path, so the queue moves on.
            case 2:
                {
                    DownloadTask task = (DownloadTask) this.payload;
                    AppHelpers.logFailure("Download-PackDigest of \"" + task + "\" has failed.", e);
                    ((MapPackLoader) ((CallbackHandler2) this.context).target).mapData.loadQueue.current().onStored(task);
                    return;
                }
            case 3:
                ((TaskCallbackImpl) this.payload).logError(e);
                return;
            // A remote discovery failure falls back to local data, handing the error to the local
            // loader.
            case 4:
                AppHelpers.logFailure("Loading remote discovery data unsuccessful. Loading local data instead...", e);
                ((DiscoveryCashierAdapter) this.context).loadLocal((ErrorCallback) this.payload, e);
                return;
            // A failed read of saved discovery still goes on to the dynamic load, as the kind 5
            // success path does, but with null data.
            case 5:
                {
                    AppHelpers.logFailure("Loading saved discovery failed.", e);
                    DiscoveryCashierAdapter adapter = (DiscoveryCashierAdapter) this.context;
                    TaskCallback next = (TaskCallback) this.payload;
                    AppHelpers.logInfo("Plex Disc.: Dyna Loading...");
                    ((DiscoveryCashierAdapter) adapter.host).submit(new TaskCallback7(adapter, next, null, (byte) 1, false));
                    return;
                }
            case 6:
                ((ErrorCallback) this.payload).logError(e);
                return;
            // A failed speed lookup is not passed upward; a kind 8 PendingAction for the task is
            // scheduled at SizeLevel.STD instead.
            case 7:
                {
                    AppHelpers.logFailure("Error obtaining download speed.", e);
                    PendingAction action = new PendingAction(this, (DownloadTask) this.payload, (byte) 8);
                    GameContext.current().schedule(action, SizeLevel.STD);
                    return;
                }
            case 8:
                ((UserInfoLoader) this.context).logError(e);
                return;
            case 9:
                ((ErrorCallback) ((MultiCallback) this.context).owner).logError(e);
                return;
            case 10:
                ((ErrorCallback) this.context).logError(e);
                return;
            // A failed poll clears polling and sets pollFailed, leaving pending and lastSequence
            // as they were.
            case 11:
                {
                    AppHelpers.logFailure("Error polling for latest data.", e);
                    MapPackLoaderStateHolder holder = (MapPackLoaderStateHolder) this.context;
                    holder.polling = false;
                    holder.pollFailed = true;
                    return;
                }
            case 12:
                ((ChainedCallback) this.payload).logError(e);
                return;
            case 13:
                ((TaggedCallback3) this.payload).logError(e);
                return;
            case 14:
                ((Callback4) this.payload).logError(e);
                return;
            case 15:
                ((ChainedCallback) this.payload).logError(e);
                return;
            case 16:
                ((Callback4) this.payload).logError(e);
                return;
            case 17:
                ((CallbackTask2) this.payload).logError(e);
                return;
            case 18:
                ((BaseTask) this.context).onError(e);
                return;
            // Room lookup errors go to the room task's target.
            case 19:
                ((UserInfoLoader) ((TaskCallback7) this.context).target).logError(e);
                return;
            case 20:
                ((ErrorCallback) this.payload).logError(e);
                return;
            case 21:
                ((ProgressCallback) this.payload).logError(e);
                return;
            case 22:
                ((CallbackDispatcher) this.payload).logError(e);
                return;
            case 23:
                ((CallbackDispatcher) this.payload).logError(e);
                return;
            // Kinds 24 and 27 reach the final dispatcher through the parent TaskCallback's
            // payload.
            case 24:
                ((CallbackDispatcher) ((TaskCallback) this.context).payload).logError(e);
                return;
            case 25:
                ((CallbackDispatcher) this.payload).logError(e);
                return;
            // Kind 26 reaches its dispatcher as the TaskCallback7's target.
            case 26:
                ((CallbackDispatcher) ((TaskCallback7) this.context).target).logError(e);
                return;
            case 27:
                ((CallbackDispatcher) ((TaskCallback) this.context).payload).logError(e);
                return;
            case 28:
                ((CallbackDispatcher) this.payload).logError(e);
                return;
            // Removes the whole listener list for this map key under the ExecBase lock, so each
            // list is handed out only once, then fails every listener in it; nothing is written to
            // the cache.
            default:
                {
                    ObjectArrayList listeners;
                    synchronized (((ExecBase) this.context).lock) {
                        listeners = (ObjectList) ((ExecBase) this.context).table.remove((MapTexture) this.payload);
                    }
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size; i++) {
                            ((ErrorCallback) listeners.get(i)).logError(e);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Handles a result by kind: parses or transforms the value, updates shared state under the
     * owner's lock where one is used, then passes a result on or starts the next step.
     */
    @Override // unnamed.ErrorCallback
    public final void onResult(Object o) {
        byte kind = this.kind;
        switch (kind) {
            // Kind 0 parses an avatar definition. The property text names the type, the style and
            // an addon flag, then gives one part_<name> line per component. Each such line lists
            // required or optional, an image prefix, and optionally a base colour, an alt colour
            // and palette entries. Matching images in the payload directory load through one
            // AsyncLoader2 queue, followed by an AvatarBuildTask. Any error goes to the
            // ResultDispatcher context.
            case 0:
                {
                    String text = (String) o;
                    Exception error;
                    AsyncLoader2 queue;
                    FileNode[] files;
                    ObjectList parts;
                    ObjectList optionalFlags;
                    ObjectList images;
                    ObjectList baseColors;
                    ObjectList altColors;
                    ObjectList palettes;
                    LineReader reader;
                    Breed breed;
                    boolean addon;
                    AvatarType type;
                    try {
                        PropertyMap config = PropertyMap.parse(text);
                        KeyedSortedCollection values = config.entries;
                        String typeName = (String) values.getOrDefault("type", null);
                        String name = (String) values.getOrDefault("name", null);
                        type = AvatarType.fromId(new ComparableBox(typeName), name);
                        String styleType = (String) values.getOrDefault("type_style", null);
                        String styleName = (String) values.getOrDefault("name_style", null);
                        breed = Breed.resolveBreed(new ComparableWrapper6(styleType), styleName);
                        // type_addon is trimmed; missing or blank means false, otherwise
                        // Boolean.parseBoolean decides, so only true in any letter case enables
                        // it.
                        String addonValue = config.get("type_addon");
                        if (addonValue != null) {
                            addonValue = addonValue.trim();
                        }
                        if (addonValue != null && addonValue.length() > 0) {
                            addon = Boolean.parseBoolean(addonValue);
                        } else {
                            addon = false;
                        }
                        // A style must resolve unless the definition is an addon.
                        if (breed == null && !addon) {
                            throw new ConfigException("Style not defined (or cannot be looked up). Needs to be set unless it's an 'addon'.");
                        }
                        queue = AsyncLoader2.create();
                        files = ((FileNode) this.payload).getAbsoluteFile2().listFiles2();
                        parts = new ObjectList(16, 0);
                        optionalFlags = new ObjectList(16, 0);
                        images = new ObjectList(16, 0);
                        baseColors = new ObjectList(16, 0);
                        altColors = new ObjectList(16, 0);
                        palettes = new ObjectList(16, 0);
                        // The same text is read again line by line to collect the part entries in
                        // file order.
                        reader = new LineReader(text);
                    } catch (Exception e1) {
                        error = e1;
                        ((ResultDispatcher) this.context).onError(error);
                        return;
                    }
                    // The loop ends when readLine returns null, after the build task is enqueued,
                    // or on the first exception, which is sent to context.onError after the loop.
                    while (true) {
                        String line;
                        try {
                            line = reader.readLine();
                        } catch (Exception e1) {
                            error = e1;
                            break;
                        }
                        try {
                            if (line != null) {
                                // 61 is the character code of '='; a line without it gets an empty
                                // key and is passed over.
                                int indexOf = line.indexOf(61);
                                String key;
                                if (indexOf >= 0) {
                                    key = line.substring(0, indexOf).trim();
                                } else {
                                    key = "";
                                }
                                // The name after the 5-character part_ prefix must exactly match a
                                // part already in the type's partsByLevel.
                                if (key.startsWith("part_")) {
                                    String partName = key.substring(5);
                                    KeyedSortedCollection partsByLevel = type.partsByLevel;
                                    int count = partsByLevel.order.size;
                                    int i2 = 0;
                                    AvatarPart part;
                                    while (true) {
                                        if (i2 >= count) {
                                            part = null;
                                            break;
                                        }
                                        part = (AvatarPart) partsByLevel.valueAt(i2);
                                        if (part.name.equals(partName)) {
                                            break;
                                        }
                                        i2++;
                                    }
                                    if (part == null) {
                                        throw new RatingException("Part \"{0}\" doesn't match pre-defined component names.",
                                                new Object[]{key});
                                    }
                                    indexOf++;
                                    // Fields are comma separated: required or another word, the
                                    // prefix, then optionally base, alt and palette entries. With
                                    // fewer than two fields, or exactly three, the array index
                                    // fails and parsing ends through onError.
                                    String[] split = line.substring(indexOf).trim().split(",");
                                    // Any first field other than required, such as optional, makes
                                    // the part optional.
                                    boolean optional = !"required".equals(split[0].trim());
                                    // Every '*' is removed, so the prefix is matched by startsWith
                                    // and not as a pattern; hair_* matches hair_1.png.
                                    String prefix = TextUtils2.replace(split[1].trim(), "*", "");
                                    int baseColor;
                                    int altColor;
                                    ObjectArrayList palette;
                                    if (split.length > 2) {
                                        baseColor = ColorParser.parse(TextUtils2.normalize(split[2]));
                                        altColor = ColorParser.parse(TextUtils2.normalize(split[3]));
                                        // The palette's capacity counts only the entries after the
                                        // base and alt colours.
                                        palette = new ObjectList(split.length - 4, 0);
                                        for (int i3 = 4; i3 < split.length; i3++) {
                                            String entry = split[i3].trim();
                                            // An @col_..@ token expands to one HsbaFilter per
                                            // colour in the named Assembly table, each built from
                                            // that colour's difference to the base colour. Names
                                            // are matched ignoring case, and an unknown name
                                            // aborts the whole definition.
                                            if (entry.startsWith("@")) {
                                                int[] colors;
                                                if ("@col_gold@".equalsIgnoreCase(entry)) {
                                                    colors = Assembly.GOLD_COLORS;
                                                } else if ("@col_gray@".equalsIgnoreCase(entry)) {
                                                    colors = Assembly.GRAY_COLORS;
                                                } else if ("@col_band@".equalsIgnoreCase(entry)) {
                                                    colors = Assembly.BAND_COLORS;
                                                } else if ("@col_skin@".equalsIgnoreCase(entry)) {
                                                    colors = Assembly.SKIN_COLORS;
                                                } else if ("@col_eyes@".equalsIgnoreCase(entry)) {
                                                    colors = Assembly.EYE_COLORS;
                                                } else if ("@col_lips@".equalsIgnoreCase(entry)) {
                                                    colors = Assembly.LIP_COLORS;
                                                } else {
                                                    if (!"@col_hair@".equalsIgnoreCase(entry)) {
                                                        throw new RatingException("Color not found for \"{0}\".", new Object[]{entry});
                                                    }
                                                    colors = Assembly.HAIR_COLORS;
                                                }
                                                int length = colors.length;
                                                for (int i5 = 0; i5 < length; i5++) {
                                                    int color = colors[i5];
                                                    palette.add(new HsbaFilter(ColorDelta.difference(baseColor, color)));
                                                }
                                            } else {
                                                try {
                                                    // A literal filter that fails to parse is only
                                                    // logged and left out, and the other entries are
                                                    // still read.
                                                    palette.add(ColorFilter.parse(entry));
                                                } catch (Exception e1) {
                                                    Logger2 logger = AppHelpers.currentLogger();
                                                    logger.write(LogLevel.ERROR, e1, "Error parsing ARGB from {0}.", entry, null);
                                                }
                                            }
                                        }
                                    } else {
                                        // Parts without colour fields get -1 for both colours and
                                        // a null palette.
                                        baseColor = -1;
                                        altColor = -1;
                                        palette = null;
                                    }
                                    // The six lists grow together, so index i in each describes
                                    // the same part.
                                    parts.add(part);
                                    optionalFlags.add(optional);
                                    images.add(new ObjectList(32, 0));
                                    baseColors.add(baseColor);
                                    altColors.add(altColor);
                                    palettes.add(palette);
                                    boolean found = false;
                                    for (int i5 = 0; i5 < files.length; i5++) {
                                        FileNode file = files[i5];
                                        // Only png, gif, psd, pict and film files count; every
                                        // match is loaded into this part's image list, and a part
                                        // with no match aborts parsing.
                                        if (file.getName().startsWith(prefix) && ("png".equals(file.extension()) || "gif".equals(file.extension())
                                                || "psd".equals(file.extension()) || "pict".equals(file.extension())
                                                || "film".equals(file.extension()))) {
                                            ((ObjectList) images.get(images.size - 1)).add(ImageResource.loadImage(queue.getLoader(), file));
                                            found = true;
                                        }
                                    }
                                    if (!found) {
                                        throw new RatingException("No images found for \"{0}*\".", new Object[]{prefix});
                                    }
                                }
                                continue;
                            }
                            // Reached at the end of the text; the build task receives this
                            // callback and all six collected lists.
                            queue.enqueue(new AvatarBuildTask(this, type, breed, addon, parts, optionalFlags, images, baseColors, altColors, palettes));
                            return;
                        } catch (Exception e1) {
                            error = e1;
                            break;
                        }
                    }
                    ((ResultDispatcher) this.context).onError(error);
                    return;
                }
            // Kind 1 prices an offer. The base amount comes from the price source unless the offer
            // is free. Each cart item is added after conversion to the default product, and extras
            // are added when the cart asks for them. The total goes to the request's failureSink
            // through onResult.
            case 1:
                {
                    Offer offer = (Offer) o;
                    ResultCallback6 request = (ResultCallback6) this.context;
                    UserInfoLoader result = request.failureSink;
                    boolean premium = request.premium;
                    GameSettings2 terms = request.terms;
                    GameOptionsValidator cart = request.cart;
                    MappingTable conversions = (MappingTable) this.payload;
                    EarningsSummary prices = request.priceSource.get();
                    AccessPermission mode = AccessPermission.AP_R;
                    long total;
                    if (!offer.isFree()) {
                        total = AppHelpers.baseAmount(prices, terms.getLevel(), premium);
                    } else {
                        total = 0L;
                    }
                    PurchaseCart groups = cart.items;
                    long sum = 0L;
                    if (groups.groupList.size > 0) {
                        for (int i2 = 0; i2 < groups.groupList.size; i2++) {
                            for (int i3 = 0; i3 < groups.group(i2).items.size; i3++) {
                                ValueWithTimestamp item = groups.group(i2).getItem(i3);
                                TimeUnitValue currency = item.value;
                                long quantity = item.timestamp;
                                TimeUnitValue defaultCurrency = PurchaseRecord2.DEFAULT_PRODUCT;
                                // Items already in the default product add their quantity as is;
                                // others multiply by the rate fraction before an integer divide,
                                // so rate 3/2 with quantity 5 adds 15/2 = 7. Without a conversion
                                // table, other items add nothing.
                                if (currency.equals(defaultCurrency)) {
                                    sum += quantity;
                                } else if (conversions != null) {
                                    MappingEntry rate = conversions.rateFor(defaultCurrency, item.value);
                                    // A missing rate stops pricing with only a warning; the sink
                                    // gets neither a result nor an error.
                                    if (rate == null) {
                                        Diagnostics.warn("Conversion not supported.");
                                        return;
                                    }
                                    Fraction ratio = rate.rate;
                                    sum += ratio.numerator * quantity / ratio.denominator;
                                }
                            }
                        }
                        total += sum;
                    }
                    result.onResult(cart.items.includeExtras ? total + AppHelpers.extraAmount(prices, terms.getLevel(), premium) : total);
                    return;
                }
            case 2:
                handlePackDigest(o);
                return;
            // Kind 3 merges a freshly loaded schedule into the cache under the secondary lock. If
            // no primary schedule exists it is set; otherwise every item is appended to the
            // existing one. The task completes afterwards.
            case 3:
                {
                    Schedule data = (Schedule) o;
                    AppHelpers.logInfo("Discovery: Initialized!");
                    synchronized (((DataHolder) this.context).secondary) {
                        DataHolder cache = (DataHolder) this.context;
                        Schedule current = (Schedule) cache.primary;
                        if (current == null) {
                            cache.primary = data;
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                current.add(data.get(i));
                            }
                        }
                    }
                    ((TaskCallbackImpl) this.payload).complete();
                    return;
                }
            // Kind 4 handles remote discovery text. A schedule with items is passed on, while an
            // empty or unparsable one triggers the local fallback with an exception describing
            // why.
            case 4:
                {
                    String text = (String) o;
                    DiscoveryCashierAdapter adapter = (DiscoveryCashierAdapter) this.context;
                    ErrorCallback callback = (ErrorCallback) this.payload;
                    AppHelpers.logInfo("Dyna Disc.: Remote Loaded!");
                    try {
                        Schedule data = Schedule.parse(text);
                        if (data.size() != 0) {
                            callback.onResult(data);
                        } else {
                            String message = "Loading remote discovery data has failed (rota = " + data.size()
                                    + "). Loading local data instead...";
                            AppHelpers.logWarning(message);
                            adapter.loadLocal(callback, new ResourceException(message, null));
                        }
                    } catch (Exception e) {
                        AppHelpers.logFailure("Parsing remote discovery data failed. Loading local data instead...", e);
                        adapter.loadLocal(callback, e);
                    }
                    return;
                }
            // Kind 5 handles a loaded saved schedule: the adapter's host gets a TaskCallback7
            // carrying the adapter, the next callback and this data.
            case 5:
                {
                    Schedule data = (Schedule) o;
                    AppHelpers.logInfo("Plex Disc.: File Loaded!");
                    DiscoveryCashierAdapter adapter = (DiscoveryCashierAdapter) this.context;
                    TaskCallback next = (TaskCallback) this.payload;
                    AppHelpers.logInfo("Plex Disc.: Dyna Loading...");
                    ((DiscoveryCashierAdapter) adapter.host).submit(new TaskCallback7(adapter, next, data, (byte) 1, false));
                    return;
                }
            // Kind 6 replaces the cached schedule under the secondary lock and passes the caller
            // what Schedule.COPIER returns for it, not the cached object itself. Decode errors
            // reach the caller wrapped in a RatingException.
            case 6:
                {
                    String text = (String) o;
                    try {
                        Schedule data = Schedule.parse(text);
                        synchronized (((DataHolder) this.context).secondary) {
                            ((DataHolder) this.context).primary = data;
                        }
                        ((ErrorCallback) this.payload).onResult((Schedule) Schedule.COPIER.copy(data));
                    } catch (Exception e) {
                        ((ErrorCallback) this.payload).logError(new RatingException(e, "Error decoding discovery data.", null));
                    }
                    return;
                }
            // Kind 7 clamps the speed range on devices that are not premium: the maximum to at
            // most 524288 and the minimum to at least 25. A range of 10 to 1000000 becomes 25 to
            // 524288. A DownloadRunner then starts for the queue and task.
            case 7:
                {
                    SpeedRange speed = (SpeedRange) o;
                    if (!GameContext.current().getDevice().isPremium()) {
                        if (speed.maximum > 524288L) {
                            long minimum = speed.minimum;
                            speed = new SpeedRange(minimum, 524288L);
                        }
                        if (speed.minimum < 25L) {
                            long maximum = speed.maximum;
                            speed = new SpeedRange(25L, maximum);
                        }
                    }
                    new DownloadRunner((DownloadQueue) this.context, speed, 0L, (DownloadTask) this.payload);
                    return;
                }
            // Kind 8 wraps the scenario data together with the payload file into a FileResult for
            // the loader.
            case 8:
                {
                    ScenarioMap data = (ScenarioMap) o;
                    ((UserInfoLoader) this.context).onResult(new FileResult(data, (FileNode) this.payload));
                    return;
                }
            case 9:
                {
                    // Kind 9 ends a font load (MultiCallback mode 0, as MultiCallback starts it):
                    // the page texture joins the font into a page, which is kept in the holder
                    // before the owner hears of it, as FontBitmapLoadCallback does for raw bytes.
                    Texture meta = (Texture) o;
                    MultiCallback dispatcher = (MultiCallback) this.context;
                    ValueHolder3 ref = (ValueHolder3) dispatcher.holder;
                    ref.value = new TextLayout((BitmapFont) this.payload, meta);
                    ((ErrorCallback) dispatcher.owner).onResult((TextLayout) ref.value);
                    return;
                }
            // Kind 10 parses a BitmapFont from the text and stores it in the holder before the
            // dispatcher hears of it; a parse error goes to the dispatcher's logError.
            case 10:
                {
                    String text = (String) o;
                    ErrorCallback dispatcher = (ErrorCallback) this.context;
                    ValueHolder3 ref = (ValueHolder3) this.payload;
                    try {
                        dispatcher.onResult(ref.value = BitmapFont.load(text));
                    } catch (Exception e) {
                        dispatcher.logError(e);
                    }
                    return;
                }
            // Kind 11 applies polled updates only if the holder is open and its last sequence
            // equals the one this poll started from. Each update's payload is queued and
            // lastSequence advances to its sequence, so the last update wins. A stale or closed
            // poll drops its updates but still clears polling and pollFailed.
            case 11:
                {
                    IdentifiedObjectList updates = (IdentifiedObjectList) o;
                    synchronized (((MapPackLoaderStateHolder) this.context).lock) {
                        MapPackLoaderStateHolder holder = (MapPackLoaderStateHolder) this.context;
                        if (!holder.closed) {
                            SequenceNumber last = holder.lastSequence;
                            if (last != null && last.equals((SequenceNumber) this.payload)) {
                                for (long l = 0L; l < updates.items.size; l += 1L) {
                                    ((MapPackLoaderStateHolder) this.context).pending.add(((Update) updates.get(l)).payload);
                                    ((MapPackLoaderStateHolder) this.context).lastSequence = (SequenceNumber) ((Versioned) ((Update) updates.get(l)).source.ref).sequence;
                                }
                            }
                        }
                        MapPackLoaderStateHolder holder1 = (MapPackLoaderStateHolder) this.context;
                        holder1.polling = false;
                        holder1.pollFailed = false;
                    }
                    return;
                }
            // Kind 12 registers each non-null purchase's text in the catalog, then completes the
            // chain.
            case 12:
                {
                    IdentifiedObjectList purchases = (IdentifiedObjectList) o;
                    int i = 0;
                    while (true) {
                        long index = i;
                        if (index >= purchases.items.size) {
                            break;
                        }
                        SkuItem purchase = (SkuItem) purchases.get(index);
                        if (purchase != null) {
                            LocaleText receipt = purchase.text;
                            ((Inventory) this.context).catalog.register(receipt);
                        }
                        i++;
                    }
                    ((ChainedCallback) this.payload).complete();
                    return;
                }
            // Kind 13 copies the purchases into an array, registers each one's text in the catalog
            // and returns the array.
            case 13:
                {
                    IdentifiedObjectList purchases = (IdentifiedObjectList) o;
                    // The long size is narrowed to int to size the array.
                    int count = (int) (long) purchases.items.size;
                    SkuItem[] array = new SkuItem[count];
                    int i3 = 0;
                    while (true) {
                        long index = i3;
                        if (index >= purchases.items.size) {
                            break;
                        }
                        array[i3] = (SkuItem) purchases.get(index);
                        i3++;
                    }
                    for (int i = 0; i < count; i++) {
                        LocaleText receipt = array[i].text;
                        ((Inventory) this.context).catalog.register(receipt);
                    }
                    ((TaggedCallback3) this.payload).onResult(array);
                    return;
                }
            case 14:
                handleBalances(o);
                return;
            case 15:
                handleProductList(o);
                return;
            // Kind 16 parses stored balance config text, loads it into the inventory, then
            // completes the caller.
            case 16:
                {
                    String text = (String) o;
                    ((Inventory) this.context).loadBalances(new ConfigStore(PropertyMap.parse(text)));
                    ((Callback4) this.payload).complete();
                    return;
                }
            // Kind 17 attaches the stats to the cached game with the same key, if there is one,
            // and passes the stats on even when null.
            case 17:
                {
                    Group2 stats = (Group2) o;
                    if (stats != null) {
                        PlayRoomController entry = ((LairGameLinks) this.context).getCachedGame(stats.key);
                        if (entry != null) {
                            entry.stats = stats;
                        }
                    }
                    ((CallbackTask2) this.payload).onResult(stats);
                    return;
                }
            // Kind 18 applies the snapshot to the payload component, then completes the owning
            // task.
            case 18:
                {
                    Component snapshot = (Component) o;
                    ((Component) this.payload).update(snapshot);
                    ((BaseTask) this.context).complete();
                    return;
                }
            // Kind 19 treats null info as a missing game and sends the room's target a localized
            // error. Otherwise it loads the controller's game sheet through a kind 4
            // SwitchCallback holding this callback and the info.
            case 19:
                {
                    ProgressTracker2 info = (ProgressTracker2) o;
                    TaskCallback7 room = (TaskCallback7) this.context;
                    if (info == null) {
                        ((UserInfoLoader) room.target).logError(new LocalizedException("TheGameCouldNotBeFoundETC[i18n]: The game could not be found.", null));
                    } else {
                        PlayRoomController entry = (PlayRoomController) this.payload;
                        SwitchCallback callback = new SwitchCallback(this, info, (byte) 4);
                        // the game that the link names (its data), from the room's game sheet
                        GameLink taskContext = (GameLink) room.data;
                        entry.gameSheet.load(callback, taskContext, false);
                    }
                    return;
                }
            // Kind 20 loads the controller's downloader for the PlayKey context through a kind 5
            // SwitchCallback.
            case 20:
                {
                    PlayRoomController entry = (PlayRoomController) o;
                    SwitchCallback callback = new SwitchCallback(this, entry, (byte) 5);
                    PlayKey scope = (PlayKey) this.context;
                    entry.downloader.load(callback, scope, false);
                    return;
                }
            // Kind 21 is the batch form of kind 17: it attaches each non-null stats entry to its
            // cached game and passes the whole list on, null included.
            case 21:
                {
                    IdentifiedObjectList statsList = (IdentifiedObjectList) o;
                    if (statsList != null) {
                        int i = 0;
                        while (true) {
                            long index = i;
                            if (index >= statsList.items.size) {
                                break;
                            }
                            Group2 stats = (Group2) statsList.get(index);
                            if (stats != null) {
                                PlayRoomController entry = ((LairGameLinks) this.context).getCachedGame(stats.key);
                                if (entry != null) {
                                    entry.stats = stats;
                                }
                            }
                            i++;
                        }
                    }
                    ((ProgressCallback) this.payload).onResult(statsList);
                    return;
                }
            // Kind 22 defers setup when the launcher has a pending queue, queueing a kind 23
            // callback that later receives the purchase options. Without a queue, setup starts at
            // once with the launcher's owner.
            case 22:
                {
                    MapModel model = (MapModel) o;
                    MapSetupTask launcher = (MapSetupTask) this.context;
                    PendingQueue queue = (PendingQueue) launcher.source;
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.payload;
                    if (queue != null) {
                        queue.enqueue(new TaskCallback(launcher, dispatcher, model));
                    } else {
                        MapSetupTask.startSetup(dispatcher, model, (PurchaseRequester) launcher.owner);
                    }
                    return;
                }
            // Kind 23 is the deferred step queued by kind 22: its context holds the map model and
            // its payload the dispatcher.
            case 23:
                {
                    PurchaseRequester options = (PurchaseRequester) o;
                    MapSetupTask.startSetup((CallbackDispatcher) this.payload, (MapModel) this.context, options);
                    return;
                }
            // Kind 24 starts tutorial play without reading a save: the TutorialTask's payload is
            // passed to SinglePlayerGame as a file.
            case 24:
                {
                    MapModel model = (MapModel) o;
                    TaskCallback parent = (TaskCallback) this.context;
                    UserInfoLoader handler = (CallbackDispatcher) parent.payload;
                    try {
                        handler.onResult(new StatePlay(new SinglePlayerGame(model, (AccountSet) this.payload, (FileNode) ((TutorialTask) parent.context).payload), null, null, null));
                    } catch (Exception e) {
                        handler.logError(e);
                    }
                    return;
                }
            // Kind 25 resolves the content of the profile's map and continues at kind 24 with
            // these accounts.
            case 25:
                {
                    AccountSet accounts = (AccountSet) o;
                    ActionDispatcher3.getInstance().dispatch(new TaskCallback((byte) 24, this, accounts, false), ((PlayMappingStore) ClientState.session.networkService).resolve(accounts.getProfile().map.getContentId()));
                    return;
                }
            // Kind 26 works like kind 27 but reads the save through a TaskCallback7's target and
            // passes no AccountRef.
            case 26:
                {
                    MapModel model = (MapModel) o;
                    AccountSet accounts = (AccountSet) this.payload;
                    UserInfoLoader handler = (CallbackDispatcher) ((TaskCallback7) this.context).target;
                    try {
                        handler.onResult(new StatePlay(new SinglePlayerGame(model, accounts, SaveStore.getInstance().readSave(accounts.getProfile().saveId)), null, null, null));
                    } catch (Exception e) {
                        handler.logError(e);
                    }
                    return;
                }
            case 27:
                handleMapModel(o);
                return;
            case 28:
                handleAccountQuery(o);
                return;
            // The default kind caches the offer under the map key first, then removes the waiting
            // listeners under the lock and gives each the same offer.
            default:
                {
                    Offer offer = (Offer) o;
                    ((ExecBase) this.context).cache.put((MapTexture) this.payload, offer);
                    ObjectArrayList listeners;
                    synchronized (((ExecBase) this.context).lock) {
                        listeners = (ObjectList) ((ExecBase) this.context).table.remove((MapTexture) this.payload);
                    }
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size; i++) {
                            ((ErrorCallback) listeners.get(i)).onResult(offer);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Scales a child's progress into the caller's range. Kinds 25 and 28 map it to 0 to 0.5; kinds
     * 22, 24 and 27 map it to 0.5 to 1; kind 26 maps it to 0.55 to 1; kind 14 halves it. Kinds 15
     * and 21 pass it on unchanged, and other kinds drop it. Example: f = 0.4 under kind 22 reports
     * 0.7.
     */
    @Override // unnamed.ErrorCallback
    public final void onProgress(float f) {
        byte kind = this.kind;
        Object context = this.context;
        Object payload = this.payload;
        switch (kind) {
            case 14:
                ((Callback4) payload).onProgress(f * 0.5f);
                return;
            case 15:
                ((ChainedCallback) payload).onProgress(f);
                return;
            // Kind 17 ignores progress.
            case 17:
                break;
            case 21:
                ((ProgressCallback) payload).onProgress(f);
                break;
            case 22:
                ((CallbackDispatcher) payload).onProgress((f * 0.5f) + 0.5f);
                return;
            case 24:
                ((CallbackDispatcher) ((TaskCallback) context).payload).onProgress((f * 0.5f) + 0.5f);
                return;
            case 25:
                ((CallbackDispatcher) payload).onProgress((f * 0.5f) + 0.0f);
                return;
            case 26:
                ((CallbackDispatcher) ((TaskCallback7) context).target).onProgress((f * 0.45f) + 0.55f);
                return;
            case 27:
                ((CallbackDispatcher) ((TaskCallback) context).payload).onProgress((f * 0.5f) + 0.5f);
                return;
            case 28:
                ((CallbackDispatcher) payload).onProgress((f * 0.5f) + 0.0f);
                return;
            default:
                return;
        }
    }

    /**
     * Generic constructor taking payload first; first and second mirror payload and context.
     */
    public TaskCallback(Object payload, Object context, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
        this.first = payload;
        this.second = context;
    }

    /**
     * Same fields as the constructor above with kind given first; the boolean is not stored.
     */
    public TaskCallback(byte kind, Object context, Object payload, boolean unused) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.first = payload;
        this.second = context;
    }

    /**
     * Builds the deferred kind 23 step of kind 22: payload is the dispatcher that receives the
     * setup and context is the map model.
     */
    public TaskCallback(MapSetupTask launcher, CallbackDispatcher dispatcher, MapModel model) {
        this.kind = (byte) 23;
        this.payload = dispatcher;
        this.context = model;
        this.first = dispatcher;
        this.second = model;
    }
}
