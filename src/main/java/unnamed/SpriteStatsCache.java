package unnamed;

import java.util.Arrays;

public final class SpriteStatsCache implements RegionTable {



	public static final TypeCodec5 EMPTY_STATE = new TypeCodec5((byte) 1);



	public KeyedSortedCollection provinces;
	public PlayStateTracker actionData;
	/** The same tracker, under the name the ballot call order (StaticOrderBinding) reads it by; set with actionData. */
	public PlayStateTracker focus;
	/**
	 * The same tracker again, under the name the replay filter (GameUtils.canPerformAction) asks by whether
	 * the automatic target step has just named the nation that may call the ballot; set with actionData.
	 */
	public PlayStateTracker owner;
	/**
	 * The same tracker under the names the final standings (CashLedger: current, whether a grand
	 * ruler is recognized and which nation) and the victory check (victoryRule) read it by; set
	 * with actionData.
	 */
	public PlayStateTracker current;
	public PlayStateTracker victoryRule;
	/** The same tracker under the name the ballot's voter lists (UiActionTask kind 14) read it by; set with actionData. */
	public PlayStateTracker tracker;
	/** The same tracker under the name the vote detail reads the running ballot issue by (SetupDialogUpdater: registry.ref); set with actionData. */
	public PlayStateTracker registry;
	public StorageEntry storage;
	/** The weather state (storage: the global temperature fluctuation and the drought count) under the name the fluctuation step adjusts it by; set with storage. */
	public StorageEntry stats;
	public ObjectList entries;
	/**
	 * Maps node ids to their index in the node list.
	 */
	public IntHashMap lookupTable;
	public IdAllocator ref;
	/**
	 * Cached total title count of the titled pieces; negative when not computed.
	 */
	public int cachedTotalSize;
	public SimpleRecord record;
	/** The game's mode as a game snapshot keeps it (ClipSnapshot: the snapshot's style); nothing sets it yet. */
	public SafetyMode style;
	/**
	 * Cached total border count of the margin pieces with content; negative when not computed.
	 */
	public long cachedTotalWeight;
	/**
	 * Cached number of land nodes; negative when not computed.
	 */
	public int cachedActiveCount;
	public MonthYear calendar;
	/** The game date (calendar) under the name the nation panel reads its year by; set with calendar. */
	public MonthYear date;
	public Multipliers multipliers;
	/** The same rule values under the names the rules read them by; set where multipliers is read. */
	public Multipliers rules;
	public Multipliers config;
	public Multipliers costs;
	/** The rule values again, under the name the war declaration recorder reads; set with multipliers. */
	public Multipliers active;
	/**
	 * Cached number of titled pieces; negative when not computed.
	 */
	public int cachedVisibleCount;
	public boolean valid;
	/**
	 * Set to -1 by the map editor when it adds or removes a province (MapEditor): the land count
	 * (cachedActiveCount) is then computed again on its next read.
	 */
	public int lastIndex;
	/**
	 * Set to -1 when troop counts change outside the title state (ReinforceAction): the settlement
	 * population total (cachedTotalSize) is then computed again on its next read.
	 */
	public int cachedIndex;
	/**
	 * The ids that the map editor gives new provinces; rebuildIndex keeps it above every province
	 * id, so the editor hands each slot's copy of a new province the same next id.
	 */
	public final IdAllocator idPool = IdAllocator.create();



	public final long totalPlaybackWeight(
			GameWorld world) {
		// A negative cache means not computed; the caches are reset by setting them negative, and
		// nothing here resets them.
		if (this.cachedTotalWeight < 0) {
			long total = 0L;
			for (int i = 0; i < world.getPieceCount(); i++) {
				Effect f = world.getPiece(i);
				// Only pieces with margin enabled and with content add their border count.
				if (f.marginEnabled) {
					if (f.focusState.getContent() != null) {
						total += f.border.level;
					}
				}
			}
			this.cachedTotalWeight = total;
		}
		return this.cachedTotalWeight;
	}

	public final int visibleFrameCount(GameWorld world) {
		if (this.cachedVisibleCount < 0) {
			int count = 0;
			for (int i = 0; i < world.getPieceCount(); i++) {
				Effect f = world
						.getPiece(i);
				if (f.titleEnabled) {
					count++;
				}
			}
			this.cachedVisibleCount = count;
		}
		return this.cachedVisibleCount;
	}

	public final int totalVisibleSize(GameWorld world) {
		if (this.cachedIndex < 0) {
			this.cachedTotalSize = -1;
			this.cachedIndex = 0;
		}
		if (this.cachedTotalSize < 0) {
			int addedSize = 0;
			for (int i = 0; i < world.getPieceCount(); i++) {
				Effect f = world
						.getPiece(i);
				if (f.titleEnabled) {
					addedSize += f.titleState.troopCount;
				}
			}
			this.cachedTotalSize = addedSize;
		}
		return this.cachedTotalSize;
	}

	public final int activeCount() {
		if (this.lastIndex < 0) {
			this.cachedActiveCount = -1;
			this.lastIndex = 0;
		}
		if (this.cachedActiveCount < 0) {
			int count = 0;
			for (int i = 0; i < this.size(); i++) {
				Province n = this.nodeAt(i);
				if (n.isLand()) {
					count++;
				}
			}
			this.cachedActiveCount = count;
		}
		return this.cachedActiveCount;
	}

	public final Province nodeAt(int index) {
		return (Province) provinces.getAt(index);
	}

	public final Province nodeFor(
			UnsignedByte id) {
		return (id !=
				null) ? (Province)
				((ProbingObjectMap) provinces.store).get(id)
				: null;
	}

	public final Province get(int index) {
		return nodeAt(index);
	}

	/** The province filed under the id, as nodeFor, under the name the province editor (AdminRequestTask) edits it by. */
	public final Province province(UnsignedByte id) {
		return nodeFor(id);
	}

	public final Province findProvince(UnsignedByte id) {
		return nodeFor(id);
	}

	public final Province findById(UnsignedByte id) {
		return nodeFor(id);
	}

	public final Province findRegion(UnsignedByte id) {
		return nodeFor(id);
	}

	public final Province lookup(UnsignedByte id) {
		return nodeFor(id);
	}

	/** The same as nodeAt; the diplomacy setup counts unowned provinces with it. */
	public final Province valueAt(int index) {
		return nodeAt(index);
	}

	/** The same as nodeAt. */
	public final Province getProvince(int index) {
		return nodeAt(index);
	}

	public final Province getProvince(UnsignedByte id) {
		return nodeFor(id);
	}

	public final int size() {
		return provinces.order.size;
	}

	public final int count() {
		return size();
	}

	/** The province count, as a map snapshot keeps it (ClipSnapshot). */
	public final int getSize() {
		return size();
	}

	public final int getProvinceCount() {
		return size();
	}

	public final Province getTile(UnsignedByte id) {
		return nodeFor(id);
	}

	/** The number of land nodes, the same as activeCount. */
	public final int countLand() {
		return activeCount();
	}

	/** The same as rebuildIndex. */
	public final void reindex() {
		rebuildIndex();
	}

	/**
	 * Returns the index stored for the node, or zero when it is absent.
	 */
	public final int countOf(Province n) {
		IntHashMap map = this.lookupTable;
		// The table keeps key 0 in separate fields because 0 marks an empty slot in keys.
		int a = n.identity.id;
		// key 0 is kept outside the table
		if (a == 0) {
			return
					map.hasZeroKey
					? map.zeroValue :
					0;
		}
		int a2 = map.findSlot(a);
		return
			a2 >= 0
			? map.values
				[a2] : 0;
	}

	/** The node's index in the node list, as the lookup table keeps it (zero when absent). */
	public final int indexOf(Province n) {
		return countOf(n);
	}

	public final boolean containsKey(Province n) {
		IntHashMap map = this.lookupTable;
		int a = n.identity.id;
		return
				a == 0 ? map
				.hasZeroKey : map.findSlot(
								a) >=
						0;
	}

	/** MapRenderer2 checks the node under this name before it reads countOf; the same as containsKey. */
	public final boolean isExpired(Province n) {
		return containsKey(n);
	}

	/**
	 * Clears the lookup table and fills it with the index of every node.
	 */
	public final void rebuildIndex() {
		IntHashMap map = this.lookupTable;
		if (map.size != 0) {
			// Clearing zeroes only keys; stale values remain but are unreachable once their keys
			// are empty.
			Arrays.fill(map.keys, 0);
			map.size = 0;
			map.hasZeroKey = false;
		}

		for (int i = 0; i < this.size(); i++)
		{
			IntHashMap map0 = this.lookupTable;
			Province n = this.nodeAt(i);
			int a = n.identity.id;
			if (a >= this.idPool.counter) {
				this.idPool.counter = a + 1;
			}
			if (a == 0) {
				// A repeated id keeps the index of its last node.
				map0.zeroValue = i;
				if (!map0.hasZeroKey) {
					map0.hasZeroKey = true;
					map0.size++;
				}
			} else {
				int slot = map0.findSlot(a);
				if (slot >= 0) {
					map0.values[slot] = i;
				} else {
					// a missing key yields the negated insert position minus one
					slot++;
					int index = -slot;
					int[] keys = map0.keys;
					keys[index] = a;
					map0.values[index] = i;
					// When size reaches the threshold the capacity doubles and the threshold
					// becomes 80 percent of it, so 16 slots grow to 32 at 12 entries with a
					// threshold of 25.
					if (++map0.size >= map0.threshold) {
						// double the capacity and rehash
						int newCapacity = keys.length << 1;
						int oldCapacity = keys.length;
						map0.threshold = (int) (newCapacity * 0.8F);
						map0.shift = Long.numberOfLeadingZeros(map0.mask = newCapacity - 1);
						int[] oldKeys = map0.keys;
						int[] oldValues = map0.values;
						map0.keys = new int[newCapacity];
						map0.values = new int[newCapacity];
						if (map0.size > 0) {
							for (int j = 0; j < oldCapacity; j++) {
								int key = oldKeys[j];
								if (key != 0) {
									int value = oldValues[j];
									int[] newKeys = map0.keys;
									int pos;
									// Keys are spread by a multiplicative hash and shift, then
									// probed linearly with wraparound through the mask.
									for (pos = (int) (key * -7046029254386353131L >>> map0.shift); newKeys[pos] != 0; pos++, pos &= map0.mask) {}
									newKeys[pos] = key;
									map0.values[pos] = value;
								}
							}
						}
					}
				}
			}
		}
	}

	public final Province findByKey(UnsignedByte id) {
		return findById(id);
	}

	public final int getCount() {
		return count();
	}

	/** The number of land nodes that Domination measures control against, the same as activeCount. */
	public final long getTotal() {
		return activeCount();
	}

	/** The number of titled pieces that Supremacy measures units against, the same as visibleFrameCount. */
	public final long totalValue(GameWorld world) {
		return visibleFrameCount(world);
	}

	/** The base the percentage goal scores unit counts against, the same as visibleFrameCount. */
	public final long getBase(GameWorld world) {
		return visibleFrameCount(world);
	}

	/** The bonus the percentage goal scores unit sizes against, the same as totalPlaybackWeight. */
	public final long getBonus(GameWorld world) {
		return totalPlaybackWeight(world);
	}

	/** The troops on the map, the same as totalPlaybackWeight. */
	public final long countTroops(GameWorld world) {
		return totalPlaybackWeight(world);
	}

	/** The number of occupiable (titled) pieces, the same as visibleFrameCount. */
	public final int countOccupiable(GameWorld world) {
		return visibleFrameCount(world);
	}

	/** The number of titled pieces that the units percentage is taken of (PropertyBinder), the same as visibleFrameCount. */
	public final int countTotal(GameWorld world) {
		return visibleFrameCount(world);
	}

	/** The number of titled pieces the start-location list walks (CallbackDispatcher), the same as visibleFrameCount. */
	public final int countRegions(GameWorld world) {
		return visibleFrameCount(world);
	}

	/** The province filed under the id, the same as nodeFor. */
	public final Province get(UnsignedByte id) {
		return nodeFor(id);
	}

	/** The population of all settlements, as totalVisibleSize: the cost breakdown divides a nation's share by it. */
	public final int countWeight(GameWorld world) {
		return totalVisibleSize(world);
	}
}
