package unnamed;

/**
 * Runs when installed maps finish loading; it fills mapData from the loaded bundle holders.
 */
public final class MapLoadCallback extends LoadCallback {
    public final FileRef mappingFile;
    public final MapListener errorHandler;
    public final Holder resultHolder;
    public final MapRegistry mapData;
    public final ArrayHolder bundleAssets;
    public final ArrayHolder bundleStore;
    public final ArrayHolder bundleStoreEval;
    public final ArrayHolder bundleStoreTemp;
    public final PackId tempMapsId;
    public final Holder mapPackHolder;
    public final Holder modInfo;

    public MapLoadCallback(final Holder modInfo, final ArrayHolder assets,
       final ArrayHolder mapSto, final ArrayHolder mapStoEval,
       final ArrayHolder mapStoTemp, final MapRegistry mapData,
       final PackId tempMapsId,
       final MapListener errorHandler,
       final Holder mapPackHolder,
       final FileRef mappingFile,
       final Holder resultHolder) {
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
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onFailure(final Exception ex) {
        Ui.error("Error loading installed maps.", ex);
        this.errorHandler.onError(ex);
    }

    @Override
    public final void onSuccess() {

        // check inputs
        if (modInfo.value == null) {
            modInfo.value = ModInfo.defaults();
            Ui.warn("Error loading modd information (was 'null'). Trying to recover by setting default.");
        }
        if (bundleAssets.value == null) {
            bundleAssets.value = new Bundle[0];
            Ui.warn("Error loading bundle asset (was 'null'). Trying to recover by setting empty array.");
        }
        if (bundleStore.value == null) {
            bundleStore.value = new Bundle[0];
            Ui.warn("Error loading bundle store (was 'null'). Trying to recover by setting empty array.");
        }
        if (bundleStoreEval.value == null) {
            bundleStoreEval.value = new Bundle[0];
            Ui.warn("Error loading bundle store/eval (was 'null'). Trying to recover by setting empty array.");
        }
        if (bundleStoreTemp.value == null) {
            bundleStoreTemp.value = new Bundle[0];
            Ui.warn("Error loading bundle store/temp (was 'null'). Trying to recover by setting empty array.");
        }

        // All registry fields are filled while holding mapData.lock, so readers that take the same
        // lock never see a half-filled registry.
        synchronized (mapData.lock) {

            mapData.modInfo = (ModInfo) modInfo.value;

            // assets
            mapData.assets = new IndexMap(((Bundle[]) bundleAssets.value).length, (byte) 1);
            for (int n = 0; n < ((Bundle[]) bundleAssets.value).length; ++n) {
                mapData.assets.put(((Bundle[]) bundleAssets.value)[n].info.getId(), ((Bundle[]) bundleAssets.value)[n]);
            }

            // map/store
            mapData.store = new IndexMap(((Bundle[]) bundleStore.value).length + 8, (byte) 1);
            for (int n = 0; n < ((Bundle[]) bundleStore.value).length; ++n) {
                mapData.store.put(((Bundle[]) bundleStore.value)[n].info.getId(), ((Bundle[]) bundleStore.value)[n]);
            }

            // map/store/eval
            mapData.storeEval = new IndexMap(((Bundle[]) bundleStoreEval.value).length + 8, (byte) 1);
            for (int n = 0; n < ((Bundle[]) bundleStoreEval.value).length; ++n) {
                mapData.storeEval.put(((Bundle[]) bundleStoreEval.value)[n].info.getId(), ((Bundle[]) bundleStoreEval.value)[n]);
            }

            // map/store/temp
            mapData.storeTemp = new IndexMap(((Bundle[]) bundleStoreTemp.value).length + 8, (byte) 1);
            for (int n = 0; n < ((Bundle[]) bundleStoreTemp.value).length; ++n) {
                mapData.storeTemp.put(((Bundle[]) bundleStoreTemp.value)[n].info.getId(), ((Bundle[]) bundleStoreTemp.value)[n]);
            }

            // This check runs only when the IDE property is set. If the default pack is missing,
            // it reports an error and returns without marking mapData ready.
            if (System.getProperty("com.elvovex.lib.prop.ide") != null) {
                final boolean defaultMapsOk = ((ProbingObjectMap) mapData.assets.entries).containsKey(this.tempMapsId);
                if (!defaultMapsOk) {
                    this.errorHandler.onError(new ConfigException(
                        "Default map pack is missing or has wrong pack ID."));
                    return;
                }
            }

            // delete the temp bundles reported by the play mapping, then save the mapping
            mapData.playMapping = (PlayMapping) mapPackHolder.value;
            final ObjectList staleIds = mapData.playMapping.findStale(mapData.storeTemp);
            // A null result means nothing is stale, so the mapping file is not rewritten.
            if (staleIds != null) {
                for (int n = 0; n < staleIds.size; ++n) {
                    final PackId mapId = (PackId) staleIds.get(n);
                    Bundle bundle = (Bundle) ((ProbingObjectMap) mapData.storeTemp.entries).get(mapId);
                    // A failed delete is logged, and the entry is still removed from storeTemp.
                    try {
                        bundle.file.delete();
                    } catch (Exception e) {
                        Ui.error("Error deleting bundle.", e);
                    }
                    mapData.storeTemp.remove(mapId);
                }

                try {
                    final FileNode playMappings = PlayMapping.fileFor(mappingFile);
                    final byte[] payload = PlayMapping.CODEC.encode(mapData.playMapping);
                    final ByteOutput out = playMappings.openOutput();
                    out.write(payload, 0, payload.length);
                    // If write throws, close is skipped; the error is only logged.
                    out.close();
                } catch (Exception e) {
                    Ui.warn("Error saving play mapping.");
                }
            }

            mapData.loadTime = Clock.now();
        }

        // Everything from here on runs outside the lock. ready and resultHolder are set before
        // listeners are told.
        mapData.task = new Task(
            ((HubData) App.hub.data).executor,
            new LoadStep(this, (byte) 21));
        mapData.source = MapSource.DEFAULT;
        mapData.ready = true;
        resultHolder.value = mapData;
        errorHandler.onReady(mapData);
    }
}
