package unnamed;

/**
 * The store of map bundles (map packs): the files of the installed, user, evaluation and linked
 * maps. A bundle file starts with the store's signature; its parts are read by a
 * ProgressiveLoader (the assets, the whole scenario map or one scenario of it) or, for the
 * bundle's header (its timeline and scenario list), by a ParseCallback. One store serves the
 * whole run; the boot creates it and the map screens and tasks reach it as the instance.
 */
public final class ActionDispatcher3 {
	public static ActionDispatcher3 instance;

	/** The signatures of bundle files, which the file lists use to show a bundle's icon. */
	public static final PatternList IMAGE_TYPES;

	static {
		PatternList patterns = new PatternList((byte) 3);
		patterns.items = new ObjectList(4, 0);
		IMAGE_TYPES = patterns;
	}

	/** The signature a bundle file starts with; ParseCallback reads it as type, ProgressiveLoader as signature. */
	public final SignaturePattern type;
	public final SignaturePattern signature;
	/** The file extension of bundles ("map"), as in the play mapping's file "play.map". */
	public final String extension;

	public ActionDispatcher3() {
		this.type = this.signature = SignaturePattern.create(4, "binary", "map", "map");
		this.extension = this.type.extension;
		IMAGE_TYPES.items.add(this.type);
	}

	/**
	 * Synchronized so that concurrent first calls make only one store.
	 */
	public static synchronized ActionDispatcher3 getInstance() {
		if (instance == null) {
			instance = new ActionDispatcher3();
		}
		return instance;
	}

	/** The names under which the boot, the editor and the tutorial take the store. */
	public static ActionDispatcher3 create() {
		return getInstance();
	}

	public static ActionDispatcher3 instance() {
		return getInstance();
	}

	public static ActionDispatcher3 obtain() {
		return getInstance();
	}

	/** The file name of the bundle with the id, e.g. "1234.map". */
	public final String fileNameFor(PackProperty id) {
		return id + "." + this.extension;
	}

	/** The file name under which the editor's pack folder holds the bundle with the key. */
	public final String resolve(PackProperty key) {
		return this.fileNameFor(key);
	}

	/**
	 * Reads the bundle header (a BaseEntry: the timeline and its scenarios) from the source; a
	 * source of another type gives a null result. With secondPart the header is taken from the
	 * source's second part, as in the linked bundles.
	 */
	public final void dispatch(ErrorCallback callback, ConnectionSource source, boolean secondPart) {
		ByteReader reader = source.getConnection(2048);
		BufferedByteStream buffered = new BufferedByteStream(reader);
		LimitedInputStream limited = new LimitedInputStream(buffered, 2);
		BinaryReader2 binaryReader = new BinaryReader2(limited);
		binaryReader.process(new ParseCallback(this, callback, secondPart, source, (byte) 2));
	}

	/** The name under which the pack digest resolver reads a bundle header. */
	public final void fetchAsync(ErrorCallback callback, ConnectionSource source, boolean secondPart) {
		this.dispatch(callback, source, secondPart);
	}

	/**
	 * Reads the bundle part by part (ProgressiveLoader): mode 1 gives the bundle's assets (a
	 * MapModel), mode 2 the whole scenario map, mode 4 the one scenario named by key. With
	 * postToMainThread the decoded textures are made on the main thread.
	 */
	public final void dispatch(int mode, UnsignedByte key, ErrorCallback callback, ConnectionSource source, boolean postToMainThread, boolean cacheEnabled) {
		ByteReader reader = source.getConnection(2048);
		BufferedByteStream buffered = new BufferedByteStream(reader);
		LimitedInputStream limited = new LimitedInputStream(buffered, 2);
		BinaryReader2 binaryReader = new BinaryReader2(limited);
		binaryReader.process(new ProgressiveLoader(this, mode, key, callback, postToMainThread, cacheEnabled));
	}

	/** Loads the assets of the bundle in the file (a MapModel) for a game to be played on it. */
	public final void dispatch(ErrorCallback callback, FileNode file) {
		this.dispatch(1, null, callback, file, true, false);
	}

	/** Loads the bundle assets (a MapModel) from any source, e.g. the play mapping's stored bundle. */
	public final void dispatch(ErrorCallback callback, ConnectionSource source) {
		this.dispatch(1, null, callback, source, true, false);
	}

	/** The name under which the map setup loads the assets of the chosen bundle. */
	public final void run(ErrorCallback callback, FileNode file) {
		this.dispatch(callback, file);
	}

	/** Loads the one scenario (an Entry) with the key from the bundle in the file. */
	public final void runScenario(ErrorCallback callback, FileNode file, UnsignedByte scenarioKey) {
		this.dispatch(4, scenarioKey, callback, file, false, false);
	}

	/**
	 * The same loads from any source, as the map setup runs them on the bundle that the play
	 * mapping has stored (PlayMappingStore.saveMapping gives its source).
	 */
	public final void run(ErrorCallback callback, ConnectionSource source) {
		this.dispatch(callback, source);
	}

	public final void runScenario(ErrorCallback callback, ConnectionSource source, UnsignedByte scenarioKey) {
		this.dispatch(4, scenarioKey, callback, source, false, false);
	}

	public final void dispatch(ErrorCallback callback, FileNode file, UnsignedByte scenarioKey) {
		this.runScenario(callback, file, scenarioKey);
	}

	/**
	 * Reads the header of every bundle file in the folders (a null folder is skipped) and passes
	 * the bundles found, as ListenerBinding[], to the callback once all are read; files whose
	 * signature does not match are left out. A folder that cannot be listed fails the callback.
	 */
	public final void scan(ErrorCallback callback, FileNode[] folders, boolean secondPart) {
		ObjectList found = new ObjectList(64, 0);
		for (int i = 0; i < folders.length; i++) {
			FileNode folder = folders[i];
			if (folder != null) {
				AppHelpers.logDebug("BundleLoader: parsing " + folder);
				FileNode[] files;
				try {
					files = folder.list();
				} catch (Exception e) {
					callback.logError(e);
					return;
				}
				for (int j = 0; j < files.length; j++) {
					if (files[j].getPath().endsWith("." + this.extension)) {
						found.add(files[j]);
					}
				}
			}
		}
		AsyncLoader2 registry = new AsyncLoader2(false);
		// One holder per file, tracked by the registry, so the completion runs after every header
		// has been read, also when there are none.
		ValueHolder4[] headers = new ValueHolder4[found.size];
		for (int i = 0; i < found.size; i++) {
			this.dispatch(registry.track(headers[i] = new ValueHolder4()), (FileNode) found.get(i), secondPart);
		}
		registry.then(new ScanCompletion(this, headers, found, callback));
	}

	/**
	 * Writes the bundle of the scenario map (the map editor's save, ResourceLoadTask kind 1) as the
	 * ProgressiveLoader reads it: one part per step of the reader (one per map tile, none for the
	 * steps 22 to 30, which read nothing), each committed to out, whose BlockBufferedOutput puts it
	 * behind its 4-byte length, as the save writes. A map with its paused
	 * flag set has its metadata and scenarios in QuickLZ's stored form, which the reader unpacks.
	 */
	public final void write(ScenarioMap map, BinaryWriter out) {
		MapModel m = map.mapInfo;
		TileGrid grid = m.host;
		ObjectSerializer image = ImageResource.decoderFactory;
		ChunkedBuffer part = new ChunkedBuffer(4096);
		TaggedWriter w = new TaggedWriter(new BinaryWriter(part));
		part.write(this.signature.pattern);
		// the header without its pictures, which the scans read; then with them, which the pictures are read from
		ClipSnapshot.CODEC.writeObject(w, ClipSnapshot.fromSource(map, false));
		ClipSnapshot.CODEC.writeObject(next(out, part, w), ClipSnapshot.fromSource(map, true));
		MapModel.defaultKind.writeObject(next(out, part, w), m);
		for (int i = 0; grid.tiles != null && i < grid.tiles.length; i++) {
			image.writeObject(next(out, part, w), grid.tiles[i]);
		}
		image.writeObject(next(out, part, w), grid.centerTile);
		images(next(out, part, w), new ImageResource[] {grid.leftTile, grid.rightTile, grid.topTile, grid.bottomTile});
		for (int i = 0; i < grid.getBlockCount(); i++) {
			DataEntry block = grid.getBlock(i);
			images(w, grid.getTiles(block));
			boolean extra = ((ProbingObjectMap) grid.colorMapOverride.store).containsKey(block.data);
			w.writeBoolean(extra);
			if (extra) {
				images(w, grid.getTilesFor(block, true));
			}
		}
		next(out, part, w).writeInt(m.tileLayer.order.size);
		for (int i = 0; i < m.tileLayer.order.size; i++) {
			UnsignedByte.CACHE_KEY.writeObject(w, m.tileLayer.getKeyAt(i));
			Polygon.ZERO.writeInContext(w, grid, m.tileLayer.valueAt(i));
		}
		next(out, part, w).writeInt(m.pieceLayer.order.size);
		for (int i = 0; i < m.pieceLayer.order.size; i++) {
			UnsignedByte.CACHE_KEY.writeObject(w, m.pieceLayer.getKeyAt(i));
			ItemList.defaultStyle.writeObject(w, m.pieceLayer.valueAt(i));
		}
		next(out, part, w);
		for (int i = 0; i < m.views.size; i++) {
			SoundPlayer2.POOL_CODEC.writeObject(w, m.viewMap.get(m.views.get(i).getKey()));
		}
		next(out, part, w);
		for (int i = 0; i < m.melodies.size; i++) {
			MelodyWrapper melody = m.melodyMap.get(m.melodies.get(i).getKey());
			if (open(w, melody)) {
				SoundResource.EMPTY.writeObject(w, melody.melody);
				w.writeEnd();
			}
		}
		pair(next(out, part, w), m.districtMap.get(m.getDefaultStore().state));
		for (int i = 0; i < m.getLastDistrictIndex(); i++) {
			pair(w, m.districtMap.get(m.getDistrictAt(i).state));
		}
		next(out, part, w);
		for (int i = 0; i < m.getCount(); i++) {
			WidgetTree.DEFAULT_STYLE.writeObject(w, m.segmentMap.get(m.getSlot(i).getKey()));
		}
		next(out, part, w);
		for (int i = 0; i < m.cities.size; i++) {
			CityInfo city = m.cityMap.get(m.getCityAt(i).getKey());
			picture(w, city, city != null ? city.image : null);
		}
		next(out, part, w);
		for (int i = 0; i < m.ships.size; i++) {
			ResettableHolder ship = m.shipMap.get(m.getShipAt(i).getKey());
			if (open(w, ship)) {
				image.writeObject(w, ship.first);
				w.writeInt(ship.startIndex);
				w.writeInt(ship.endIndex);
				image.writeObject(w, ship.secondary);
				w.writeInt(ship.frameCount);
				w.writeInt(ship.frameRate);
				w.writeEnd();
			}
		}
		next(out, part, w);
		for (int i = 0; i < m.roads.size; i++) {
			ForwardingHandler road = m.roadMap.get(m.getRoadAt(i).kind);
			picture(w, road, road != null ? road.listener : null);
		}
		next(out, part, w);
		for (int i = 0; i < m.bridges.size; i++) {
			LayerGroup.DEFAULT_CONFIG.writeObject(w, m.bridgeMap.get(m.getBridgeAt(i).getKey()));
		}
		SlotPair.EMPTY.writeObject(next(out, part, w), m.nationMap.get(m.getFirstNation().getKey()));
		for (int i = 0; i < m.getLastNationIndex(); i++) {
			SlotPair.EMPTY.writeObject(w, m.nationMap.get(m.getNationAt(i).getKey()));
		}
		stage(next(out, part, w), m.leagueMap.get(m.getFirstLeague().getKey()));
		for (int i = 0; i < m.getLeagueCount(); i++) {
			stage(w, m.leagueMap.get(m.getLeagueAt(i).getKey()));
		}
		next(out, part, w);
		for (int i = 0; i < m.events.size; i++) {
			EventLayer event = m.eventMap.get(m.getEventAt(i).getKey());
			picture(w, event, event != null ? event.image : null);
		}
		next(out, part, w);
		for (int i = 0; i < m.getProvinceCount(); i++) {
			FrameSelector.DEFAULT_ASPECT.writeObject(w, m.provinceMap.get(m.getProvinceAt(i).source));
		}
		next(out, part, w);
		for (int i = 0; i < m.getProvinceCount(); i++) {
			EmptyListener names = m.provinceTypeMap.get(m.getProvinceAt(i).source);
			if (open(w, names)) {
				w.writeInt(names.attribute.order.size);
				for (int j = 0; j < names.attribute.order.size; j++) {
					w.writeShort((short) ((Direction) names.attribute.getKeyAt(j)).ordinal());
					LocalizedKey name = (LocalizedKey) names.attribute.valueAt(j);
					if (open(w, name)) {
						UnsignedByte.CACHE_KEY.writeObject(w, name.key);
						w.writeString(name.name);
						w.writeEnd();
					}
				}
				w.writeEnd();
			}
		}
		next(out, part, w);
		for (int i = 0; i < m.getProvinceCount(); i++) {
			TreeNode.CODEC.writeObject(w, m.provinceOwnerMap.get(m.getProvinceAt(i).source));
		}
		ScenarioMap.CODEC.writeObject(next(out, part, w), map);
		w.writeInt(map.getScenarioCount());
		scenarioPart(next(out, part, w), MapData.codec, map.mapData, m.paused);
		for (int i = 0; i < map.getScenarioCount(); i++) {
			scenarioPart(next(out, part, w), Entry.TYPE, map.getScenario(i), m.paused);
		}
		next(out, part, w);
	}

	/** Ends the part written so far (its length, then its bytes) and starts the next in the same buffer. */
	private static TaggedWriter next(BinaryWriter out, ChunkedBuffer part, TaggedWriter w) {
		byte[] bytes = part.toByteArray();
		out.write(bytes, 0, bytes.length);
		out.commit();
		part.size = part.chunkIndex = part.chunkOffset = 0;
		return w;
	}

	/** The presence flag of an optional record; a present one opens its block, which writeEnd closes. */
	private static boolean open(TaggedWriter w, Object value) {
		w.writeBoolean(value != null);
		if (value != null) {
			w.writeSmallInt(1);
		}
		return value != null;
	}

	/** A record that holds one picture (a culture's, a building's, an event's). */
	private static void picture(TaggedWriter w, Object record, ImageResource picture) {
		if (open(w, record)) {
			ImageResource.decoderFactory.writeObject(w, picture);
			w.writeEnd();
		}
	}

	private static void images(TaggedWriter w, ImageResource[] images) {
		for (int i = 0; i < images.length; i++) {
			ImageResource.decoderFactory.writeObject(w, images[i]);
		}
	}

	private static void pair(TaggedWriter w, PairedPanel panel) {
		if (open(w, panel)) {
			images(w, new ImageResource[] {panel.first, panel.second});
			w.writeEnd();
		}
	}

	private static void stage(TaggedWriter w, DualStage stage) {
		if (open(w, stage)) {
			images(w, new ImageResource[] {stage.firstStage, stage.secondStage});
			w.writeInt(stage.retryCount);
			w.writeInt(stage.maxRetries);
			w.writeEnd();
		}
	}

	/** The metadata or a scenario: as it is, or (paused) its bytes in QuickLZ's stored form, level 1 with a 9-byte header. */
	private static void scenarioPart(TaggedWriter w, ObjectSerializer codec, Object value, boolean paused) {
		if (!paused) {
			codec.writeObject(w, value);
			return;
		}
		byte[] data = codec.serialize(value), stored = new byte[data.length + 9];
		stored[0] = 6;
		for (int i = 0; i < 4; i++) {
			stored[1 + i] = (byte) (stored.length >>> (i << 3));
			stored[5 + i] = (byte) (data.length >>> (i << 3));
		}
		System.arraycopy(data, 0, stored, 9, data.length);
		w.writeBytes(stored);
	}

	/** The same scan for a caller that takes the bundles as a two-outcome callback. */
	public final void scan(Callback2 callback, FileNode[] folders, boolean secondPart) {
		this.scan(new ScanForward(callback), folders, secondPart);
	}

	/** Builds the bindings of the headers read by a scan, in file order, and hands them on. */
	public static final class ScanCompletion extends Callback4 {
		public final ActionDispatcher3 store;
		public final ValueHolder4[] headers;
		public final ObjectList files;
		public final ErrorCallback callback;

		public ScanCompletion(ActionDispatcher3 store, ValueHolder4[] headers, ObjectList files, ErrorCallback callback) {
			this.store = store;
			this.headers = headers;
			this.files = files;
			this.callback = callback;
		}

		@Override
		public final void onError(Exception error) {
			this.callback.logError(error);
		}

		@Override
		public final void onSuccess() {
			ObjectList bindings = new ObjectList(this.headers.length, 0);
			for (int i = 0; i < this.headers.length; i++) {
				if (this.headers[i].value != null) {
					bindings.add(new ListenerBinding(this.store, (FileNode) this.files.get(i), (BaseEntry) this.headers[i].value));
				}
			}
			ListenerBinding[] result = new ListenerBinding[bindings.size];
			bindings.copyInto(result);
			this.callback.onResult(result);
		}
	}

	/** Hands a scan's outcome to a two-outcome callback. */
	public static final class ScanForward extends ErrorCallback {
		public final Callback2 target;

		public ScanForward(Callback2 target) {
			this.target = target;
		}

		@Override
		public final void logError(Exception exception) {
			this.target.logError(exception);
		}

		@Override
		public final void onResult(Object result) {
			this.target.onResult(result);
		}
	}
}
