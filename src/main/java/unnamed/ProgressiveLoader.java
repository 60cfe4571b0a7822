/*
 * Loads a map bundle from a stream one part per call, and the step counter decides which part the
 * next call decodes. Step 0 checks the source signature and step 2 reads the MapModel. Steps 3 to
 * 21 fill keyed maps of images, sounds and records, and at step 30 those maps are passed to
 * MapModel.initialize. Steps 31 and 32 read a ScenarioMap, a part count and metadata, and each
 * later call reads one Entry into partList. The mode decides which parts are decoded or skipped
 * and which object reaches the callback: the bundle in mode 1, the scenario in mode 2 or one entry
 * in mode 4.
 */
package unnamed;

/**
 * Each instance keeps its position in step and its partial results in fields, so one instance
 * serves one stream and its parts must arrive in stream order.
 */
public final class ProgressiveLoader implements Receiver {

    /**
     * Supplies the signature whose bytes must open the stream in step 0.
     */
    public final ActionDispatcher3 source;
    /**
     * Selects the load path; the code tests 1, 2 and 4. Modes 1 and 2 decode the per-key assets of
     * steps 3 to 21, only mode 2 keeps metadata, and mode 4 keeps the snapshot and a single entry.
     */
    public final int mode;
    /**
     * Compared with the names of the snapshot items at step 31 when mode is 4, which picks the one
     * entry part that is kept.
     */
    public final UnsignedByte key;
    /**
     * Receives progress fractions from 0.01 up to 0.96, errors wrapped as LocalizedException2, and
     * the finished result.
     */
    public final ErrorCallback progress;
    /**
     * When true, results and per-step work in modes 1 and 2 are submitted as tasks through
     * AppUtils instead of being handed over inside the reading call.
     */
    public final boolean postToMainThread;
    public final boolean cacheEnabled;

    /**
     * One-slot holder that is checked after each flush of submitted tasks; a non-null entry is
     * thrown, so the catch block closes the reader and reports it.
     */
    public final Exception[] errors;

    /**
     * Index of the next part to read. It rises by one at the end of each call that completes
     * without an exception, and step 3 holds it back until every tile slot is filled.
     */
    public int step;
    /**
     * Copied from the bundle's paused flag in step 2. It later picks compressed reads or
     * compressed skips for metadata and entries, and it is passed to initialize.
     */
    public boolean headerFlag;

    /**
     * Snapshot read in step 0, only in mode 4; step 31 searches its items for key.
     */
    public ClipSnapshot model;

    /**
     * MapModel read in step 2; later steps take their counts, keys and tile grid from it, and it
     * is initialized at step 30.
     */
    public MapModel bundle;
    /**
     * Filled in steps 6 and 7. In modes other than 1 and 2 they are created with their capacity
     * but receive no entries.
     */
    public KeyedSortedCollection bindingMap, altBindingMap;
    /**
     * Keyed by nations (step 16), leagues (step 17) and events (step 18).
     */
    public ProbingObjectMap textMap, lineMap, typeMap;
    /**
     * Keyed by roads (step 14), bridges (step 15), provinces (steps 19 and 21), views (step 8) and
     * melodies (step 9).
     */
    public ProbingObjectMap refMap, stateMap, paramMap, constantMap, valueMap, flagMap;
    /**
     * Keyed by the default store and districts (step 10), slots (step 11), cities (step 12), ships
     * (step 13) and provinces (step 20).
     */
    public ProbingObjectMap storeMap, infoMap, attrMap, descMap, arrayMap;
    /**
     * Read only in mode 2 at step 32; once set, it takes part in the scenario completion check
     * after the switch.
     */
    public MapData metadata;
    
    /**
     * Scenario read at step 31; while it is non-null, every call checks whether the scenario can
     * be completed.
     */
    public ScenarioMap pending;
    /**
     * Number of entry parts still expected. It is -1 until step 31 sets it, and each accepted
     * entry part decrements it.
     */
    public int partCount;
    /**
     * Entries collected after step 32; in mode 4 it holds only the chosen entry.
     */
    public ObjectArrayList partList;

    /**
     * Only stores the arguments and resets the loading state; nothing is read until readPart is
     * called.
     */
    public ProgressiveLoader(ActionDispatcher3 source, int mode, UnsignedByte key, ErrorCallback progress, boolean postToMainThread, boolean cacheEnabled) {
        this.source = source;
        this.errors = new Exception[1];
        this.step = 0;
        this.headerFlag = false;
        this.model = null;
        this.bundle = null;
        this.pending = null;
        this.partCount = -1;
        this.partList = null;
        this.mode = mode;
        this.key = key;
        this.progress = progress;
        this.postToMainThread = postToMainThread;
        this.cacheEnabled = cacheEnabled;
    }

    // Reads the next part of the stream; the current step tells which part it is.
    public final void readPart(BinaryReader2 reader) {
        // progress is fetched before the try block so the catch block can report through it.
        SignaturePattern signature = this.source.signature;
        ErrorCallback progress = this.progress;
        try {
            // Locals copy fields that do not change during the call; step holds the value from
            // before this call's increment.
            int step = this.step;
            Exception[] errors = this.errors;
            boolean postToMainThread = this.postToMainThread;
            int mode = this.mode;

            // Each case consumes one part of the stream. A case that breaks without reading, as
            // steps 22 to 30 do, still uses up one call.
            switch (step) {
                case 0: {
                    byte[] pattern = signature.pattern;

                    // Every signature byte must match in order. On the first mismatch the error is
                    // logged, the reader is closed and the method returns before step is
                    // incremented, so the loader stays at step 0.
                    for (int i = 0; i < pattern.length; ++i) {
                        if (reader.read() != pattern[i]) {
                            progress.logError(new LocalizedException2("Signature does not match with '{0}'.", new Object[]{signature}));
                            reader.close();
                            return;
                        }
                    }

                    TagAwareReader in = new TagAwareReader(reader);
                    ObjectSerializer snapshotCodec = ClipSnapshot.CODEC;
                    // Only mode 4 keeps the snapshot, which step 31 needs; other modes call
                    // flushStream on the reader instead of decoding it.
                    if (mode == 4) {
                        this.model = (ClipSnapshot) snapshotCodec.readObject(in);
                    } else {
                        ObjectSerializer.flushStream(in);
                    }

                    progress.onProgress(0.01F);
                    break;
                }
                case 1: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // The part is never decoded here: when isFlowMarker reports a value, reset is
                    // called on the reader, in every mode.
                    if (in.isFlowMarker()) {
                        in.reset();
                    }

                    progress.onProgress(0.02F);
                    break;
                }
                case 2: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // The bundle must be read at this step because the later steps read their
                    // counts, keys and tile grid from it.
                    this.headerFlag = (this.bundle = (MapModel) MapModel.defaultKind.readObject(in)).paused;
                    progress.onProgress(0.04F);
                    break;
                }
                case 3: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // With no tile array this step does nothing and is not repeated.
                    if (this.bundle.host.tiles != null) {
                        // Scans for the first empty slot, which receives this call's tile, so the
                        // slots fill in order at one per call.
                        int index = 0;
                        ImageResource[] tiles;
                        while (true) {
                            tiles = this.bundle.host.tiles;
                            if (tiles[index] == null) {
                                break;
                            }
                            ++index;
                        }

                        // Only modes 1 and 2 decode the tile. Other modes call flushStream and
                        // store PictureProxy.NULL_PICTURE so the slot counts as filled and the
                        // next scan moves on.
                        if (mode != 2 && mode != 1) {
                            TypedCodec2 tileCodec = ImageResource.decoderFactory;
                            ObjectSerializer.flushStream(in);
                            this.bundle.host.tiles[index] = PictureProxy.NULL_PICTURE;
                        } else {
                            tiles[index] = (ImageResource) ImageResource.decoderFactory.readObject(in);
                        }

                        // Stay on this step until every tile slot is filled.
                        if (index < this.bundle.host.tiles.length - 1) {
                            // Cancels the increment at the end of the call. With four slots, the
                            // calls filling index 0, 1 and 2 repeat step 3, and the call filling
                            // index 3 moves on to step 4.
                            --this.step;
                        }

                        // The task receives the index just filled; pending tasks are flushed and
                        // garbage collection is requested before errors is checked.
                        if (postToMainThread && (mode == 2 || mode == 1)) {
                            AppUtils.submitTask(new RetainTask2(this, index));
                            AppUtils.flushPendingTasks();
                            System.gc();
                            if (errors[0] != null) {
                                throw errors[0];
                            }
                        }

                        // Progress runs from 0.1 to just under 0.3. With 4 slots, index 1 gives 1
                        // * 0.2 / 5 + 0.1 = 0.14.
                        progress.onProgress(index * 0.2F / (float) (this.bundle.host.tiles.length + 1) + 0.1F);
                    }
                    break;
                }
                case 4: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // Read in every mode, unlike the tile slots of step 3.
                    this.bundle.host.centerTile = (ImageResource) ImageResource.decoderFactory.readObject(in);
                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 9));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.35F);
                    break;
                }
                case 5: {
                    TagAwareReader in = new TagAwareReader(reader);
                    TileGrid grid = this.bundle.host;
                    ObjectSerializer decoder = ImageResource.decoderFactory;
                    // The four side images are read in this fixed order. The border fields then
                    // refer to the same objects, not to separately read images.
                    grid.leftTile = (ImageResource) decoder.readObject(in);
                    this.bundle.host.rightTile = (ImageResource) decoder.readObject(in);
                    this.bundle.host.topTile = (ImageResource) decoder.readObject(in);
                    this.bundle.host.bottomTile = (ImageResource) decoder.readObject(in);
                    grid.friendlyBorder = grid.leftTile;
                    grid.alliedBorder = grid.rightTile;
                    grid.neutralBorder = grid.topTile;
                    grid.hostileBorder = grid.bottomTile;

                    // For each block its tile array is filled in place. If isFlowMarker then
                    // reports more data, a second array from getTilesFor(block, true) is filled as
                    // well.
                    for (int i = 0; i < this.bundle.host.getBlockCount(); ++i) {
                        DataEntry block = this.bundle.host.getBlock(i);
                        ImageResource[] blockTiles = this.bundle.host.getTiles(block);

                        for (int j = 0; j < blockTiles.length; ++j) {
                            blockTiles[j] = (ImageResource) ImageResource.decoderFactory.readObject(in);
                        }

                        if (in.isFlowMarker()) {
                            ImageResource[] extraTiles = this.bundle.host.getTilesFor(block, true);

                            for (int j = 0; j < extraTiles.length; ++j) {
                                extraTiles[j] = (ImageResource) ImageResource.decoderFactory.readObject(in);
                            }
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 10));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.4F);
                    break;
                }
                case 6: {
                    TagAwareReader in = new TagAwareReader(reader);
                    int count = in.readInt();
                    // Capacity is twice the stored count, so a count of 5 gives 10. In modes 1 and
                    // 2 each entry is a key followed by a Polygon read in the context of the tile
                    // grid.
                    this.bindingMap = new KeyedSortedCollection(count << 1, (byte) 1);

                    for (int i = 0; i < count; ++i) {
                        if (mode == 2 || mode == 1) {
                            UnsignedByte entryKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(in);
                            this.bindingMap.putValue(entryKey, (Polygon) Polygon.ZERO.readInContext(in, this.bundle.host));
                        } else {
                            // Other modes call flushStream for the key and reset for a marked
                            // value, so the loop still passes over count entries.
                            ActionType keyCodec = UnsignedByte.CACHE_KEY;
                            ObjectSerializer.flushStream(in);
                            if (in.isFlowMarker()) {
                                in.reset();
                            }
                        }
                    }

                    progress.onProgress(0.42F);
                    break;
                }
                case 7: {
                    TagAwareReader in = new TagAwareReader(reader);
                    int count = in.readInt();
                    // Same layout as step 6, but the values are ItemList and the capacity equals
                    // the count.
                    this.altBindingMap = new KeyedSortedCollection(count, (byte) 1);

                    for (int i = 0; i < count; ++i) {
                        if (mode == 2 || mode == 1) {
                            UnsignedByte entryKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(in);
                            this.altBindingMap.putValue(entryKey, (ItemList) ItemList.defaultStyle.readObject(in));
                        } else {
                            ActionType keyCodec = UnsignedByte.CACHE_KEY;
                            ObjectSerializer.flushStream(in);
                            if (in.isFlowMarker()) {
                                in.reset();
                            }
                        }
                    }

                    progress.onProgress(0.44F);
                    break;
                }
                case 8: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // Sized to the bundle's views. The i-th sound is stored under the key of the
                    // i-th view, so the stream order must match that list.
                    this.valueMap = new ProbingObjectMap(this.bundle.views.size);

                    for (int i = 0; ; ++i) {
                        ObjectArrayList views = this.bundle.views;
                        if (i >= views.size) {
                            break;
                        }
                        if (mode == 2 || mode == 1) {
                            this.valueMap.put(((LocalizedKey) views.get(i)).getKey(), (SoundPlayer2) SoundPlayer2.POOL_CODEC.readObject(in));
                        } else {
                            // Outside modes 1 and 2 each view's value is passed to flushStream
                            // instead of being kept.
                            TaggedValueCodec3 soundCodec = SoundPlayer2.POOL_CODEC;
                            ObjectSerializer.flushStream(in);
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 11));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.46F);
                    break;
                }
                case 9: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // One entry per melody. In modes 1 and 2 an unmarked value stores null under
                    // the melody key, so every melody key is present in the map.
                    this.flagMap = new ProbingObjectMap(this.bundle.melodies.size);

                    for (int i = 0; ; ++i) {
                        ObjectArrayList melodies = this.bundle.melodies;
                        if (i >= melodies.size) {
                            break;
                        }
                        if (mode == 2 || mode == 1) {
                            ProbingObjectMap flags = this.flagMap;
                            UnsignedByte melodyKey = ((LocalizedText) melodies.get(i)).getKey();
                            MelodyWrapper wrapper;
                            // readUntil(1) and restoreState enclose the nested record, and the
                            // sound is read between them; the same pattern holds for every
                            // optional record below.
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                wrapper = new MelodyWrapper();
                                wrapper.melody = (SoundResource) SoundResource.EMPTY.readObject(in);
                                in.restoreState();
                            } else {
                                wrapper = null;
                            }

                            flags.put(melodyKey, wrapper);
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 12));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.48F);
                    break;
                }
                case 10: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // The default store is read first, then each district from 0 to
                    // getLastDistrictIndex() - 1, all with the same optional two-image record.
                    ProbingObjectMap stores = this.storeMap = new ProbingObjectMap(this.bundle.getLastDistrictIndex());
                    if (mode != 2 && mode != 1) {
                        if (in.isFlowMarker()) {
                            in.reset();
                        }
                    } else {
                        UnsignedByte storeKey = this.bundle.getDefaultStore().state;
                        PairedPanel panel;
                        if (in.isFlowMarker()) {
                            in.readUntil(1);
                            panel = new PairedPanel();
                            ObjectSerializer decoder = ImageResource.decoderFactory;
                            panel.first = (ImageResource) decoder.readObject(in);
                            panel.second = (ImageResource) decoder.readObject(in);
                            // image and icon both refer to the first image, and second is kept
                            // separately.
                            panel.image = panel.icon = panel.first;
                            in.restoreState();
                        } else {
                            panel = null;
                        }

                        stores.put(storeKey, panel);
                    }

                    // Outside modes 1 and 2 each district's value is reset when marked, so the
                    // count of parts passed over matches what modes 1 and 2 read.
                    for (int i = 0; i < this.bundle.getLastDistrictIndex(); ++i) {
                        if (mode != 2 && mode != 1) {
                            if (in.isFlowMarker()) {
                                in.reset();
                            }
                        } else {
                            ProbingObjectMap districtStores = this.storeMap;
                            UnsignedByte districtKey = this.bundle.getDistrictAt(i).state;
                            PairedPanel panel;
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                panel = new PairedPanel();
                                ObjectSerializer decoder = ImageResource.decoderFactory;
                                panel.first = (ImageResource) decoder.readObject(in);
                                panel.second = (ImageResource) decoder.readObject(in);
                                panel.image = panel.icon = panel.first;
                                in.restoreState();
                            } else {
                                panel = null;
                            }

                            districtStores.put(districtKey, panel);
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 13));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.5F);
                    break;
                }
                case 11: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // One value is read for each slot index and stored under that slot's key.
                    this.infoMap = new ProbingObjectMap(this.bundle.getCount());

                    for (int i = 0; i < this.bundle.getCount(); ++i) {
                        if (mode == 2 || mode == 1) {
                            this.infoMap.put(this.bundle.getSlot(i).getKey(), (WidgetTree) WidgetTree.DEFAULT_STYLE.readObject(in));
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 14));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.52F);
                    break;
                }
                case 12: {
                    TagAwareReader in = new TagAwareReader(reader);
                    this.attrMap = new ProbingObjectMap(this.bundle.cities.size);

                    for (int i = 0; ; ++i) {
                        MapModel model = this.bundle;
                        if (i >= model.cities.size) {
                            break;
                        }
                        if (mode == 2 || mode == 1) {
                            ProbingObjectMap attrs = this.attrMap;
                            // Each city key maps to a record with one image, or to null when the
                            // value is unmarked.
                            UnsignedByte cityKey = model.getCityAt(i).getKey();
                            CityInfo record;
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                record = new CityInfo();
                                record.image = (ImageResource) ImageResource.decoderFactory.readObject(in);
                                in.restoreState();
                            } else {
                                record = null;
                            }

                            attrs.put(cityKey, record);
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 15));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.54F);
                    break;
                }
                case 13: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // Each present ship record holds values in this fixed order: first image,
                    // startIndex, endIndex, secondary image, frameCount and frameRate; region
                    // refers to the first image.
                    this.descMap = new ProbingObjectMap(this.bundle.ships.size);

                    for (int i = 0; ; ++i) {
                        MapModel model = this.bundle;
                        if (i >= model.ships.size) {
                            break;
                        }
                        if (mode == 2 || mode == 1) {
                            ProbingObjectMap descs = this.descMap;
                            UnsignedByte shipKey = (UnsignedByte) model.getShipAt(i).getKey();
                            ResettableHolder holder;
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                holder = new ResettableHolder();
                                ObjectSerializer decoder = ImageResource.decoderFactory;
                                holder.first = (ImageResource) decoder.readObject(in);
                                holder.region = holder.first;
                                holder.startIndex = in.readInt();
                                holder.endIndex = in.readInt();
                                holder.secondary = (ImageResource) decoder.readObject(in);
                                holder.frameCount = in.readInt();
                                holder.frameRate = in.readInt();
                                in.restoreState();
                            } else {
                                holder = null;
                            }

                            descs.put(shipKey, holder);
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 16));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.56F);
                    break;
                }
                case 14: {
                    TagAwareReader in = new TagAwareReader(reader);
                    this.refMap = new ProbingObjectMap(this.bundle.roads.size);

                    for (int i = 0; ; ++i) {
                        MapModel model = this.bundle;
                        if (i >= model.roads.size) {
                            break;
                        }
                        if (mode == 2 || mode == 1) {
                            ProbingObjectMap refs = this.refMap;
                            // Roads are keyed by their kind field rather than by getKey.
                            UnsignedByte roadKey = model.getRoadAt(i).kind;
                            ForwardingHandler record;
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                record = new ForwardingHandler();
                                record.listener = (ImageResource) ImageResource.decoderFactory.readObject(in);
                                in.restoreState();
                            } else {
                                record = null;
                            }

                            refs.put(roadKey, record);
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 0));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.58F);
                    break;
                }
                case 15: {
                    TagAwareReader in = new TagAwareReader(reader);
                    this.stateMap = new ProbingObjectMap(this.bundle.bridges.size);

                    for (int i = 0; ; ++i) {
                        MapModel model = this.bundle;
                        if (i >= model.bridges.size) {
                            break;
                        }
                        if (mode == 2 || mode == 1) {
                            // Bridge values are read by LayerGroup.DEFAULT_CONFIG with no
                            // optional-record wrapper.
                            this.stateMap.put(model.getBridgeAt(i).getKey(), (LayerGroup) LayerGroup.DEFAULT_CONFIG.readObject(in));
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 1));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.6F);
                    break;
                }
                case 16: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // Sized getLastNationIndex() + 1, matching the first nation plus the indices 0
                    // to getLastNationIndex() - 1 read below.
                    ProbingObjectMap nations = this.textMap = new ProbingObjectMap(this.bundle.getLastNationIndex() + 1);
                    ObjectSerializer pairCodec = SlotPair.EMPTY;
                    if (mode != 2 && mode != 1) {
                        if (in.isFlowMarker()) {
                            in.reset();
                        }
                    } else {
                        nations.put(this.bundle.getFirstNation().getKey(), (SlotPair) pairCodec.readObject(in));
                        // The pair is read back from the map so that nameImages runs on the stored
                        // value, and a null pair is skipped.
                        SlotPair firstPair = (SlotPair) nations.get(this.bundle.getFirstNation().getKey());
                        if (firstPair != null) firstPair.nameImages();
                    }

                    for (int i = 0; i < this.bundle.getLastNationIndex(); ++i) {
                        if (mode != 2 && mode != 1) {
                            if (in.isFlowMarker()) {
                                in.reset();
                            }
                        } else {
                            // Indexed nations use the same SlotPair codec as the first nation and
                            // also get nameImages on non-null values.
                            this.textMap.put(this.bundle.getNationAt(i).getKey(), (SlotPair) pairCodec.readObject(in));
                            SlotPair nationPair = (SlotPair) this.textMap.get(this.bundle.getNationAt(i).getKey());
                            if (nationPair != null) nationPair.nameImages();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 2));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.64F);
                    break;
                }
                case 17: {
                    TagAwareReader in = new TagAwareReader(reader);
                    ProbingObjectMap leagues = this.lineMap = new ProbingObjectMap(this.bundle.getLeagueCount());
                    if (mode != 2 && mode != 1) {
                        if (in.isFlowMarker()) {
                            in.reset();
                        }
                    } else {
                        // The first league is read before the getLeagueCount() indexed leagues,
                        // and all of them use the same record layout.
                        UnsignedByte leagueKey = this.bundle.getFirstLeague().getKey();
                        DualStage stage;
                        if (in.isFlowMarker()) {
                            in.readUntil(1);
                            stage = new DualStage();
                            ObjectSerializer decoder = ImageResource.decoderFactory;
                            stage.firstStage = (ImageResource) decoder.readObject(in);
                            stage.secondStage = (ImageResource) decoder.readObject(in);
                            stage.retryCount = in.readInt();
                            stage.maxRetries = in.readInt();
                            // offsetX and offsetY copy the two ints just read, and nameImages runs
                            // after they are set.
                            stage.offsetX = stage.retryCount;
                            stage.offsetY = stage.maxRetries;
                            stage.nameImages();
                            in.restoreState();
                        } else {
                            stage = null;
                        }

                        leagues.put(leagueKey, stage);
                    }

                    for (int i = 0; i < this.bundle.getLeagueCount(); ++i) {
                        if (mode != 2 && mode != 1) {
                            if (in.isFlowMarker()) {
                                in.reset();
                            }
                        } else {
                            ProbingObjectMap lines = this.lineMap;
                            UnsignedByte leagueKey = this.bundle.getLeagueAt(i).getKey();
                            DualStage stage;
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                stage = new DualStage();
                                ObjectSerializer decoder = ImageResource.decoderFactory;
                                stage.firstStage = (ImageResource) decoder.readObject(in);
                                stage.secondStage = (ImageResource) decoder.readObject(in);
                                stage.retryCount = in.readInt();
                                stage.maxRetries = in.readInt();
                                stage.offsetX = stage.retryCount;
                                stage.offsetY = stage.maxRetries;
                                stage.nameImages();
                                in.restoreState();
                            } else {
                                stage = null;
                            }

                            lines.put(leagueKey, stage);
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 3));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.66F);
                    break;
                }
                case 18: {
                    TagAwareReader in = new TagAwareReader(reader);
                    this.typeMap = new ProbingObjectMap(this.bundle.events.size);

                    for (int i = 0; ; ++i) {
                        MapModel model = this.bundle;
                        if (i >= model.events.size) {
                            break;
                        }
                        if (mode == 2 || mode == 1) {
                            ProbingObjectMap types = this.typeMap;
                            // Each event key maps to a record with one image, or to null when the
                            // value is unmarked.
                            UnsignedByte eventKey = (UnsignedByte) model.getEventAt(i).getKey();
                            EventLayer record;
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                record = new EventLayer();
                                record.image = (ImageResource) ImageResource.decoderFactory.readObject(in);
                                in.restoreState();
                            } else {
                                record = null;
                            }

                            types.put(eventKey, record);
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 4));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.68F);
                    break;
                }
                case 19: {
                    TagAwareReader in = new TagAwareReader(reader);
                    this.paramMap = new ProbingObjectMap(this.bundle.getProvinceCount());

                    for (int i = 0; i < this.bundle.getProvinceCount(); ++i) {
                        if (mode == 2 || mode == 1) {
                            // Provinces are keyed by their source field; steps 20 and 21 use the
                            // same keys.
                            this.paramMap.put(this.bundle.getProvinceAt(i).source, (FrameSelector) FrameSelector.DEFAULT_ASPECT.readObject(in));
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        // Unlike the other steps, one PendingAction is submitted per province.
                        // Tasks are flushed at i = 0, 3, 6 and so on on a MOVABLE platform, or
                        // every 12 otherwise, and errors is checked after each submission.
                        for (int i = 0; i < this.bundle.getProvinceCount(); ++i) {
                            FrameSelector selector = (FrameSelector) this.paramMap.get(this.bundle.getProvinceAt(i).source);
                            AppUtils.submitTask(new PendingAction((byte) 16, this, selector, false));
                            if (i % (AppUtils.getEnvironmentCode() == PlatformType2.MOVABLE ? 3 : 12) == 0) {
                                AppUtils.flushPendingTasks();
                            }

                            if (errors[0] != null) {
                                throw errors[0];
                            }

                            // Progress runs from 0.7 toward 0.9. With 4 provinces, i = 2 gives 2 *
                            // 0.2 / 5 + 0.7 = 0.78. It is reported only on this posting path, so
                            // otherwise the step leaves progress unchanged.
                            progress.onProgress(i * 0.2F / (float) (this.bundle.getProvinceCount() + 1) + 0.7F);
                        }
                    }
                    break;
                }
                case 20: {
                    TagAwareReader in = new TagAwareReader(reader);
                    this.arrayMap = new ProbingObjectMap(this.bundle.getProvinceCount());

                    for (int i = 0; i < this.bundle.getProvinceCount(); ++i) {
                        if (mode == 2 || mode == 1) {
                            ProbingObjectMap arrays = this.arrayMap;
                            UnsignedByte provinceKey = this.bundle.getProvinceAt(i).source;
                            EmptyListener listener;
                            // A present record holds a count and then that many entries. Each
                            // entry is a Direction index read as a short, followed by an optional
                            // key and name, and the outer restoreState closes the record after all
                            // entries.
                            if (in.isFlowMarker()) {
                                in.readUntil(1);
                                listener = new EmptyListener();
                                int count = in.readInt();
                                listener.attribute = new KeyedSortedCollection(count, (byte) 1);

                                for (int j = 0; j < count; ++j) {
                                    // The short indexes Direction.VALUES directly, so it must lie
                                    // within that array's bounds.
                                    Direction direction = Direction.VALUES[in.readShort()];
                                    LocalizedKey entry;
                                    if (in.isFlowMarker()) {
                                        in.readUntil(1);
                                        entry = new LocalizedKey();
                                        entry.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(in);
                                        entry.name = in.readName();
                                        in.restoreState();
                                    } else {
                                        entry = null;
                                    }

                                    listener.attribute.putValue(direction, entry);
                                }

                                in.restoreState();
                            } else {
                                listener = null;
                            }

                            arrays.put(provinceKey, listener);
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 5));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.9F);
                    break;
                }
                case 21: {
                    TagAwareReader in = new TagAwareReader(reader);
                    this.constantMap = new ProbingObjectMap(this.bundle.getProvinceCount());

                    for (int i = 0; i < this.bundle.getProvinceCount(); ++i) {
                        if (mode == 2 || mode == 1) {
                            // Values are read by TreeNode.CODEC for each province and stored under
                            // the province's source key.
                            this.constantMap.put(this.bundle.getProvinceAt(i).source, (TreeNode) TreeNode.CODEC.readObject(in));
                        } else if (in.isFlowMarker()) {
                            in.reset();
                        }
                    }

                    if (postToMainThread && (mode == 2 || mode == 1)) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 6));
                        AppUtils.flushPendingTasks();
                        if (errors[0] != null) {
                            throw errors[0];
                        }
                    }

                    progress.onProgress(0.92F);
                    break;
                }
                // Steps 22 to 30 read nothing and only advance the counter, so step 30 triggers
                // initialization below and step 31 comes next.
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                    break;
                case 31: {
                    TagAwareReader in = new TagAwareReader(reader);
                    // The stored part count follows the scenario. In mode 4 it is replaced by the
                    // 1-based position of the first snapshot item whose name equals key, so later
                    // parts are never read; if nothing matches, the stored count stays.
                    this.pending = (ScenarioMap) ScenarioMap.CODEC.readObject(in);
                    int count = this.partCount = in.readInt();
                    if (mode == 4) {
                        for (int i = 0; i < this.model.size(); ++i) {
                            if (this.model.getItem(i).getName().equals(this.key)) {
                                this.partCount = i + 1;
                                break;
                            }
                        }

                        // Mode 4 keeps a single entry, so one slot is enough.
                        this.partList = new ObjectList(1);
                    } else {
                        // The other modes collect every part, so the list is sized to the stored
                        // count.
                        this.partList = new ObjectList(count);
                    }

                    progress.onProgress(0.94F);
                    break;
                }
                case 32: {
                    TagAwareReader in = new TagAwareReader(reader);
                    boolean compressed = this.headerFlag;
                    // Only mode 2 keeps metadata. When headerFlag is set, the value is a byte
                    // block that QuickLzDecoder decompresses before it is deserialized.
                    if (mode == 2) {
                        ObjectSerializer metadataCodec = MapData.codec;
                        if (compressed) {
                            this.metadata = (MapData) metadataCodec.deserialize(QuickLzDecoder.decompress(in.readBytes()));
                        } else {
                            this.metadata = (MapData) metadataCodec.readObject(in);
                        }
                    } else if (compressed) {
                        // Other modes pass the value over: skipValue for a compressed value, or
                        // reset when it is marked.
                        in.skipValue();
                    } else if (in.isFlowMarker()) {
                        in.reset();
                    }

                    progress.onProgress(0.96F);
                    break;
                }
                default: {
                    // Each step after 32 is one entry part and is accepted while partCount is
                    // positive.
                    if (this.partCount > 0) {
                        TagAwareReader in = new TagAwareReader(reader);
                        // In mode 4 parts are skipped until partCount is 1, the position picked at
                        // step 31. A match at index 2 sets partCount to 3, so two parts are
                        // skipped and the third is kept.
                        if (mode == 4 && this.partCount != 1) {
                            if (this.headerFlag) {
                                in.skipValue();
                            } else if (in.isFlowMarker()) {
                                in.reset();
                            }
                        } else {
                            // Compressed entries take the same QuickLzDecoder path as the
                            // metadata.
                            boolean compressed = this.headerFlag;
                            ObjectArrayList parts = this.partList;
                            ObjectSerializer entryCodec = Entry.TYPE;
                            if (compressed) {
                                parts.add((Entry) entryCodec.deserialize(QuickLzDecoder.decompress(in.readBytes())));
                            } else {
                                parts.add((Entry) entryCodec.readObject(in));
                            }
                        }

                        int remaining = --this.partCount;
                        // In mode 4 the single kept entry is the result. It goes straight to the
                        // callback even when postToMainThread is set, and the stream is closed.
                        if (mode == 4 && remaining == 0) {
                            progress.onResult(this.partList.get(0));
                            reader.close();
                        }
                        break;
                    }

                    // Reached when a part arrives after partCount has fallen to zero, or before
                    // step 31 has set it.
                    progress.logError(new LocalizedException2("Too many parts returned."));
                    reader.close();
                    break;
                }
            }

            // Runs in the call that handles step 30, after steps 2 to 21 have filled the maps; the
            // argument order must match MapModel.initialize.
            if (this.step == 30) {
                this.bundle.initialize(this.headerFlag, this.bindingMap, this.altBindingMap, this.valueMap, this.flagMap, this.storeMap, this.infoMap, this.attrMap, this.descMap, this.refMap, this.stateMap, this.textMap, this.lineMap, this.typeMap, this.paramMap, this.arrayMap, this.constantMap);
                // Mode 1 finishes here: the bundle is posted as a task or handed to the callback,
                // and the reader is closed before the scenario parts.
                if (mode == 1) {
                    if (postToMainThread) {
                        AppUtils.submitTask(new RetainTask(this, (byte) 7));
                    } else {
                        progress.onResult(this.bundle);
                    }

                    reader.close();
                }
            }

            // Incremented only after the work, so a signature mismatch or an exception leaves step
            // unchanged.
            ++this.step;
            ScenarioMap scenario = this.pending;
            // Completion needs the scenario, the metadata and all parts. Within this method
            // metadata is set only in mode 2; with a stored count of 0 the check passes at step 32
            // itself.
            if (scenario != null) {
                MapData data = this.metadata;
                if (data != null && this.partCount == 0) {
                    scenario.init(this.bundle, data, this.partList);
                    // Mode 2 delivers the scenario. In any other mode reaching this point is
                    // reported as an error instead.
                    if (mode == 2) {
                        if (postToMainThread) {
                            AppUtils.submitTask(new RetainTask(this, (byte) 8));
                        } else {
                            progress.onResult(this.pending);
                        }
                    } else {
                        progress.logError(new LocalizedException2("Too many parts loaded/not loading bundle."));
                    }

                    reader.close();
                }
            }
        } catch (Exception e) {
            // Any failure, including one thrown from errors, closes the reader. A failure while
            // closing is ignored so the first error is still reported.
            try {
                reader.close();
            } catch (Exception ignored) {
            }

            progress.logError(LocalizedException2.fromException(e));
        }
    }


	/**
	 * Adapter for the Receiver interface: the object must be a BinaryReader2, and a failed cast
	 * throws here, outside readPart's catch block.
	 */
	@Override
	public final void receive(final Object o) {
		this.readPart((BinaryReader2)o);
	}
}
