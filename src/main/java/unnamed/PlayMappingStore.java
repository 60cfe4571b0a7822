package unnamed;

// Store of play mappings. Entries are looked up in an extra and a main index; entries only
// found in the saved index are recorded in the mapping table, which is then written to its file.
// Index access is guarded by lock.
public abstract class PlayMappingStore implements FileResolver {

	public PlayMappingStore() {
		// A fixed monitor, so that every index access synchronizes on the same object until the store is disposed.
		lock = new StoreLock();
		entries = Calendar.now();
	}

	// Monitor for index access
	public StoreLock lock;

	public KeyedSortedCollection mainIndex;

	public KeyedSortedCollection extraIndex;

	// Mapping table, written to its file after each change
	public ExpiringSetCache storage;

	public KeyedSortedCollection savedIndex;

	public KeyedSortedCollection cacheIndex;

	public Point64 listener;

	public DateNavigator bundle;

	public DownloadQueue serializer;

	// Reads map data and files
	public ActionDispatcher3 loader;

	public boolean dirty;

	public Calendar entries;

	/** The updates of the store's packs, which run through the download queue (serializer). */
	public final MappingUpdates mappings = new MappingUpdates(this);

	// Adds the node to the list and recurses into its child directories
	public static void collectAll(ObjectList bundle, FileNode scope) {
		bundle.add(scope);
		for (FileNode page : scope.listChildren()) {
			if (page.isDirectory()) collectAll(bundle, page);
		}
	}

	// Decodes a scenario map from bytes; throws the exception reported by the loader
	public final ScenarioMap parse(byte[] bytes) throws FormattedException {
		ByteSource src = new ByteSource(bytes);

		Object[] buf = new Object[1];
		TaggedCallback2 callback = new TaggedCallback2(buf, (byte) 10);
		loader.dispatch(2, null, callback, src, false, false);

		Object o = buf[0];
		boolean success = o instanceof ScenarioMap;
		// The callback leaves either the decoded ScenarioMap or the failure in buf[0]; anything that
		// is not ScenarioMap is assumed to be a FormattedException.
		if (!success) throw (FormattedException) o;

		return (ScenarioMap) o;
	}

	// The source of the pack with the key, as the tutorial loader asks for it: see saveMapping.
	public final ConnectionSource resolve(PackProperty key) {
		return saveMapping(key);
	}

	// The bundle file of the pack with the key, as the tutorial launch resolves a route's source; an
	// entry only in the saved index comes back as a file source (ByteSource kind 0) around its file.
	@Override
	public final FileNode resolve(SourceKey key) {
		ConnectionSource source = saveMapping((PackProperty) key);
		return (FileNode) (source instanceof ByteSource ? ((ByteSource) source).payload : source);
	}

	// Returns the source of the entry for the key. An entry only present in the saved index
	// gets its mapping record stamped anew (kept 30 more days) and the mapping table is written to its file.
	// Write errors are logged.
	public final ConnectionSource saveMapping(PackProperty key) {
		ListenerBinding entry = findEntry(key);
		FileNode scope = null;
		if (entry != null) scope = entry.scope;
		// A found entry without a scope is treated like a missing entry and falls through to the
		// saved index.
		if (scope == null) {
			synchronized (this.lock) {
				Map2 a = (Map2) savedIndex.store;
				entry = (ListenerBinding) a.get(key);
			}
			if (entry != null) {
				FileNode dest = entry.scope;
				// The returned source wraps the saved entry's scope and is built before the
				// mapping record is stamped.
				ByteSource target = new ByteSource(dest, (byte) 0);
				Map2 a = (Map2) storage.backingStore.store;
				TextSettings added = (TextSettings) a.get(key);

				if (added != null) {
					added.styleFormat.setNow();
				}

				try {
					FileNode file = ExpiringSetCache.loadPlayMap(loader);
					byte[] bytes = ExpiringSetCache.BYTE_CODEC.encode(storage);
					ByteOutput stream = file.openStream();
					try {
						stream.write(bytes, 0, bytes.length);
					} finally {
						stream.close();
					}
				} catch (Exception ex) {
					// A failed write is only logged, and the in-memory release still stands.
					UiFactory.logWarning("Error saving play mapping.");
				}

				return target;
			}
		}

		return scope;
	}

	// Returns the entry at the visible position: extra entries come first, then main entries
	// that have no extra entry with the same key.
	public final ListenerBinding getAt(int offset) {
		synchronized (lock) {
			int extraSize = extraCount();
			if (offset >= extraSize) {
				// Main entries whose keys also appear in the extra index are skipped; an offset at
				// or past countVisible() runs into getByIndex with an index beyond the end.
				int index = offset - extraCount();
				int count = 0;
				while (true) {
					ListenerBinding entry = getByIndex(count);
					PackProperty entryKey = entry.timeline.getKey();
					ListenerBinding caller = findInExtra(entryKey);
					boolean exitKey = caller != null;
					if (!exitKey && index-- == 0) return getByIndex(count);
					++count;
				}
			}

			// The monitor is reentrant, so the nested synchronized block on the same lock does not
			// deadlock.
			synchronized (lock) {
				return (ListenerBinding) extraIndex.valueAt(offset);
			}
		}
	}

	// Looks the key up in the extra index, then in the main index; null if missing
	public final ListenerBinding findEntry(PackProperty key) {
		// Each index is looked up twice, and the lock is taken separately for each call, so the
		// two results may come from different states.
		if (findInExtra(key) != null) return findInExtra(key);

		if (findInMain(key) != null) return findInMain(key);

		return null;
	}

	// Number of visible entries: all extra entries plus main entries without an extra entry
	public final int countVisible() {
		synchronized (lock) {
			int total = extraCount();
			int r = 0;
			while (r < (this.mainIndex.order.size)) {
				ListenerBinding entry = null;
				synchronized (lock) {
					entry = (ListenerBinding) this.mainIndex.valueAt(r);
				}
				PackProperty entryKey = entry.timeline.getKey();

				if (findInExtra(entryKey) == null) ++total;
				r++;
			}
			return total;
		}
	}

	// Entry of the main index at the position
	public final ListenerBinding getByIndex(int index) {
		synchronized (lock) {
			return (ListenerBinding) mainIndex.valueAt(index);
		}
	}

	// Entry of the main index for the key
	public final ListenerBinding findInMain(PackProperty key) {
		synchronized (lock) {
			Map2 a = (Map2) mainIndex.store;
			return (ListenerBinding) a.get(key);
		}
	}

	// Entry of the extra index for the key
	public final ListenerBinding findInExtra(PackProperty key) {
		synchronized (lock) {
			Map2 a = (Map2) extraIndex.store;
			return (ListenerBinding) a.get(key);
		}
	}

	// Number of entries in the extra index
	public final int extraCount() {
		synchronized (lock) {
			return this.extraIndex.order.size;
		}
	}

	// Returns whether an entry exists for the key and, if a period is given, the period is not
	// below the entry's period. With a record given, an entry only in the saved index is put
	// into the mapping table, which is then written to its file.
	public final boolean isSatisfied(PackProperty key, AlarmKey period, Key record) {
		ListenerBinding entry = findEntry(key);
		if (entry == null && record != null) {
			synchronized (lock) {
				Map2 b = (Map2) savedIndex.store;
				entry = (ListenerBinding) b.get(key);
			}

			// The record is added only when touchIfPresent reports that the key is not in the
			// table yet, and only then is the file rewritten.
			if (entry != null && !storage.touchIfPresent(key, record)) {
				storage.putItem(key, record);
				try {
					FileNode file = ExpiringSetCache.loadPlayMap(loader);
					byte[] bytes = ExpiringSetCache.BYTE_CODEC.encode(storage);
					ByteOutput stream = file.openStream();
					try {
						stream.write(bytes, 0, bytes.length);
					} finally {
						stream.close();
					}
				} catch (Exception ex) {
					UiFactory.logWarning("Error saving play mapping.");
				}
			}
		}

		// compareTo >= 0 means that the given period must be at least the entry's period; a null
		// period accepts any entry.
		boolean satisfied = entry != null && (period == null || period.compareTo(entry.timeline.getPeriod()) >= 0);
		return satisfied;
	}

	// Collects the file and its directories and passes them to the loader;
	// errors go to onDone
	public final void loadAsync(Callback2 onDone, FileNode file) {
		ObjectList mappingRoot = new ObjectList(16, 0);
		try {
			collectAll(mappingRoot, file);


			// The list is copied into an array because loadFiles takes an FileNode array; it includes
			// the file itself and every nested directory.
			FileNode[] entries = new FileNode[mappingRoot.size];
			mappingRoot.copyInto(entries);

			loader.scan(onDone, entries, false);
		} catch (Exception ex) {
			// Errors from collecting the files or from starting the load go to onDone instead of
			// being thrown.
			onDone.logError(ex);
		}
	}
}
