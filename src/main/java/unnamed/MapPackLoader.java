/*
 * Finishes loading installed map data. onSuccess turns the loaded mod info and four bundle arrays
 * into the profile's keyed indexes, removes expired temporary bundles and rewrites the play
 * mapping. It then creates the download queue and reports mapData as ready. Everything up to the
 * timestamp runs under mapData.lock, while the download queue, source and ready flag are set after
 * the lock is released. onError logs the failure and passes it to the same errorHandler that
 * receives the success result.
 */
package unnamed;

public final class MapPackLoader extends Callback4 {
    public final ActionDispatcher3 mappingFile;
    public final ActionDispatcher3 mapStore;
    public final ProgressListener errorHandler;
    public final ValueHolder3 resultHolder;
    public final ProfileKeys mapData;
    public final DefaultSettings2 bundleAssets;
    public final DefaultSettings2 bundleStore;
    public final DefaultSettings2 bundleStoreEval;
    public final DefaultSettings2 bundleStoreTemp;
    public final PackProperty tempMapsId;
    public final ValueHolder3 mapPackHolder;
    public final ValueHolder3 modInfo;

    public MapPackLoader(final ValueHolder3 modInfo, final DefaultSettings2 assets,
       final DefaultSettings2 mapSto, final DefaultSettings2 mapStoEval,
       final DefaultSettings2 mapStoTemp, final ProfileKeys mapData,
       final PackProperty tempMapsId,
       final ProgressListener errorHandler,
       final ValueHolder3 mapPackHolder,
       final ActionDispatcher3 mappingFile,
       final ValueHolder3 resultHolder) {
        this.modInfo = modInfo;
        this.bundleAssets = assets;
        this.bundleStore = mapSto;
        this.bundleStoreEval = mapStoEval;
        this.bundleStoreTemp = mapStoTemp;
        this.mapData = mapData;
        this.tempMapsId = tempMapsId;
        this.errorHandler = errorHandler;
        this.mapPackHolder = mapPackHolder;
        this.mappingFile = mappingFile;
        this.mapStore = mappingFile;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onError(final Exception ex) {
        Ui.error("Error loading installed maps.", ex);
        this.errorHandler.onError(ex);
    }

    @Override
    public final void onSuccess() {

        // check inputs
        if (modInfo.value == null) {
            modInfo.value = Point64.create();
            Ui.warn("Error loading modd information (was 'null'). Trying to recover by setting default.");
        }
        if (bundleAssets.value == null) {
            bundleAssets.value = new ListenerBinding[0];
            Ui.warn("Error loading bundle asset (was 'null'). Trying to recover by setting empty array.");
        }
        if (bundleStore.value == null) {
            bundleStore.value = new ListenerBinding[0];
            Ui.warn("Error loading bundle store (was 'null'). Trying to recover by setting empty array.");
        }
        if (bundleStoreEval.value == null) {
            bundleStoreEval.value = new ListenerBinding[0];
            Ui.warn("Error loading bundle store/eval (was 'null'). Trying to recover by setting empty array.");
        }
        if (bundleStoreTemp.value == null) {
            bundleStoreTemp.value = new ListenerBinding[0];
            Ui.warn("Error loading bundle store/temp (was 'null'). Trying to recover by setting empty array.");
        }

        synchronized (mapData.lock) {

            mapData.listener = (Point64) modInfo.value;

            // assets
            mapData.extraIndex = new KeyedSortedCollection(((ListenerBinding[]) bundleAssets.value).length, (byte) 1);
            for (int n = 0; n < ((ListenerBinding[]) bundleAssets.value).length; ++n) {
                mapData.extraIndex.put(((ListenerBinding[]) bundleAssets.value)[n].timeline.getKey(), ((ListenerBinding[]) bundleAssets.value)[n]);
            }

            // map/store
            mapData.mainIndex = new KeyedSortedCollection(((ListenerBinding[]) bundleStore.value).length + 8, (byte) 1);
            for (int n = 0; n < ((ListenerBinding[]) bundleStore.value).length; ++n) {
                mapData.mainIndex.put(((ListenerBinding[]) bundleStore.value)[n].timeline.getKey(), ((ListenerBinding[]) bundleStore.value)[n]);
            }

            // map/store/eval
            mapData.cacheIndex = new KeyedSortedCollection(((ListenerBinding[]) bundleStoreEval.value).length + 8, (byte) 1);
            for (int n = 0; n < ((ListenerBinding[]) bundleStoreEval.value).length; ++n) {
                mapData.cacheIndex.put(((ListenerBinding[]) bundleStoreEval.value)[n].timeline.getKey(), ((ListenerBinding[]) bundleStoreEval.value)[n]);
            }

            // map/store/temp
            mapData.savedIndex = new KeyedSortedCollection(((ListenerBinding[]) bundleStoreTemp.value).length + 8, (byte) 1);
            for (int n = 0; n < ((ListenerBinding[]) bundleStoreTemp.value).length; ++n) {
                mapData.savedIndex.put(((ListenerBinding[]) bundleStoreTemp.value)[n].timeline.getKey(), ((ListenerBinding[]) bundleStoreTemp.value)[n]);
            }

            // Only when this system property is set, with any value, must the asset index hold
            // tempMapsId. Otherwise the error is reported and the method returns inside the lock,
            // leaving storage, the download queue, ready and resultHolder unset.
            if (System.getProperty("com.elvovex.lib.prop.ide") != null) {
                final boolean defaultMapsOk = ((ProbingObjectMap) mapData.extraIndex.store).containsKey(this.tempMapsId);
                if (!defaultMapsOk) {
                    this.errorHandler.onError(new ConfigException(
                        "Default map pack is missing or has wrong pack ID."));
                    return;
                }
            }

            // delete the temp bundles reported by the play mapping, then save the mapping
            mapData.storage = (ExpiringSetCache) mapPackHolder.value;
            // evictExpired receives the temp index and returns the ids to drop. If it returns
            // null, nothing is deleted and the mapping is not rewritten.
            final ObjectList staleIds = mapData.storage.evictExpired(mapData.savedIndex);
            if (staleIds != null) {
                for (int n = 0; n < staleIds.size; ++n) {
                    final PackProperty mapId = (PackProperty) staleIds.get(n);
                    ListenerBinding bundle = (ListenerBinding) ((ProbingObjectMap) mapData.savedIndex.store).get(mapId);
                    try {
                        // A failed delete is logged and the id is still removed from the temp
                        // index, so one bad bundle does not stop the loop.
                        bundle.scope.delete();
                    } catch (Exception e) {
                        Ui.error("Error deleting bundle.", e);
                    }
                    mapData.savedIndex.remove(mapId);
                }

                try {
                    // The whole storage is re-encoded with BYTE_CODEC and written in one call. Any
                    // failure here only logs a warning, and loading continues.
                    final FileNode playMappings = ExpiringSetCache.loadPlayMap(mappingFile);
                    final byte[] payload = ExpiringSetCache.BYTE_CODEC.encode(mapData.storage);
                    final ByteOutput out = playMappings.openOutput();
                    try {
                        out.write(payload, 0, payload.length);
                    } finally {
                        // If write throws, the output is still closed; the error is only logged.
                        out.close();
                    }
                } catch (Exception e) {
                    Ui.warn("Error saving play mapping.");
                }
            }

            // Stamped only on the path that reaches this point, after the indexes and storage are
            // in place.
            mapData.entries = DateTime.now();
        }

        // downloads and serializer share one DownloadQueue, whose completions arrive as
        // CallbackHandler2 kind 21.
        mapData.downloads = mapData.serializer = new DownloadQueue(
            ((NetworkInitializer) ClientState.session.appContext).packSource,
            new CallbackHandler2(this, (byte) 21));
        mapData.source = MapSource.DEFAULT;
        mapData.ready = true;
        // The holder is filled before errorHandler.onSuccess runs, so the handler can read it.
        resultHolder.value = mapData;
        errorHandler.onSuccess(mapData);
    }
}
