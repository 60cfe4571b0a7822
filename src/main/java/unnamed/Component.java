/*
 * Keeps a games list as three views of the same rooms, each keyed by room key: the room
 * controllers (nodeMap), the room infos in list order (cells) and the item stores holding each
 * room's trackers (trackMap), plus a summary built from them. Lists arrive through create for one
 * store, through update from another list, or through the alias fields a loader fills, which
 * adoptAliases folds in at the start of every public read. merge drops trackers that another list
 * also holds, and computeSummary walks every room and tracker to build a ColorKey that it keeps
 * until the lists change through this class.
 */
package unnamed;

public final class Component {
   /**
    * Room key to PlayRoomController; findEntry reads it, and a key without a controller makes the
    * room count as BROKE in the summary.
    */
   public ProbingObjectMap nodeMap;

   /**
    * The room infos (Group2) in the order that size, getCell and both summary passes walk.
    */
   public IdentifiedObjectList cells;

   /**
    * The last computeSummary result; null means the next call builds it again.
    */
   public ColorKey cachedSummary;

   /**
    * Room key to the ItemStore whose primary list holds the room's trackers.
    */
   public KeyedSortedCollection trackMap;

   /**
    * The games list under the names that the batch loader (SwitchableTask) fills: byKey is the
    * node map, list the cell list and sorted the track map. adoptAliases takes them over before
    * any read, so the two sets of names stay in step.
    */
   public ProbingObjectMap byKey;

   public IdentifiedObjectList list;

   public KeyedSortedCollection sorted;

   public Component() {
   }

   /**
    * Builds a list of one room: the store's scene under its room key, the scene's room info as the
    * only cell, and the store itself under the same key, so the three views agree from the start.
    */
   public static Component create(ItemStore store) {
      Component snapshot = new Component();
      ProbingObjectMap nodes = new ProbingObjectMap(1);
      snapshot.nodeMap = nodes;
      PlayRoomController scene = store.scene;
      Attr roomKey = scene.roomInfo.key;
      nodes.put(roomKey, scene);
      IdentifiedObjectList cellList = new IdentifiedObjectList(1L);
      snapshot.cells = cellList;
      cellList.add(scene.roomInfo);
      KeyedSortedCollection tracks = new KeyedSortedCollection(1, (byte)1);
      snapshot.trackMap = tracks;
      roomKey = scene.roomInfo.key;
      tracks.putValue(roomKey, store);
      snapshot.cachedSummary = null;
      return snapshot;
   }

   /**
    * For each store here, finds the other list's store for the same room and removes from this
    * store every tracker key the other store holds; rooms the other list lacks stay as they are.
    */
   public final void merge(Component other) {
      this.adoptAliases();
      int index = 0;

      while(true) {
         KeyedSortedCollection tracks = this.trackMap;
         ObjectList order = tracks.order;
         if(index >= order.size) {
            break;
         }

         ItemStore store = (ItemStore)tracks.valueAt(index);
         Attr roomKey = store.scene.roomInfo.key;
         ItemStore otherStore = other.findTrack(roomKey);
         if(otherStore != null) {
            int trackIndex = 0;

            while(true) {
               long position = (long)trackIndex;
               ObjectList items = otherStore.primaryList.items;
               if(position >= items.size) {
                  break;
               }

               IdentifiedObjectList trackList = otherStore.primaryList;
               long trackPosition = (long)trackIndex;
               ProgressTracker2 tracker = (ProgressTracker2)trackList.get(trackPosition);
               PlayKey trackKey = tracker.key;
               store.remove(trackKey);
               ++trackIndex;
            }
         }

         ++index;
      }

      // 重置缓存
      this.cachedSummary = null;
   }

   public final PlayRoomController findEntry(Attr key) {
      this.adoptAliases();
      PlayRoomController entry;
      // A list whose node map was never set answers null instead of throwing.
      if(this.nodeMap != null) {
         entry = (PlayRoomController)this.nodeMap.get(key);
      } else {
         entry = null;
      }

      return entry;
   }

   public final ItemStore findTrack(Attr key) {
      this.adoptAliases();
      ItemStore track;
      if(this.trackMap != null) {
         // Looks the room key up in the collection's store, read as a ProbingObjectMap; no map
         // gives null.
         track = (ItemStore)((ProbingObjectMap)this.trackMap.store).get(key);
      } else {
         track = null;
      }

      return track;
   }

   public final Group2 getCell(long index) {
      this.adoptAliases();
      // Reads cells without a null check, so callers need a list that create, update or an adopted
      // alias has set.
      return (Group2)this.cells.get(index);
   }

   public final long size() {
      this.adoptAliases();
      return this.cells.items.size;
   }

   /**
    * A list filled through byKey, list or sorted replaces the one under its own name, and the
    * cached summary is dropped then; afterwards both names hold the same object.
    */
   public final void adoptAliases() {
      boolean changed = false;
      if(this.byKey != null && this.byKey != this.nodeMap) {
         this.nodeMap = this.byKey;
         changed = true;
      }

      if(this.list != null && this.list != this.cells) {
         this.cells = this.list;
         changed = true;
      }

      if(this.sorted != null && this.sorted != this.trackMap) {
         this.trackMap = this.sorted;
         changed = true;
      }

      this.byKey = this.nodeMap;
      this.list = this.cells;
      this.sorted = this.trackMap;
      if(changed) {
         this.cachedSummary = null;
      }
   }

   /** The games list of one loaded store (GamesListCallback), as create builds it. */
   public static Component fromStore(ItemStore store) {
      return create(store);
   }

   /** The room controller under its room key, as findEntry finds it. */
   public final PlayRoomController getController(Attr key) {
      return this.findEntry(key);
   }

   /**
    * Takes over the rooms of another games list (the user's own games, which LairGameLinks.fetchInfo
    * hands on) that this list does not hold: an empty list takes over the other's lists, a room
    * that this list loaded itself keeps its own games; the summary is built again on the next call.
    */
   public final void update(Component other) {
      other.adoptAliases();
      this.adoptAliases();
      if (this.cells != null) {
         for (long i = 0; i < other.size(); i++) {
            Group2 cell = other.getCell(i);
            if (this.findEntry(cell.key) == null) {
               this.nodeMap.put(cell.key, other.findEntry(cell.key));
               this.cells.add(cell);
               this.trackMap.putValue(cell.key, other.findTrack(cell.key));
            }
         }
         this.cachedSummary = null;
         return;
      }
      // The objects are shared, not copied: a later change through either list shows in the other,
      // though each keeps its own cached summary.
      this.nodeMap = other.nodeMap;
      this.cells = other.cells;
      this.trackMap = other.trackMap;
      this.byKey = other.nodeMap;
      this.list = other.cells;
      this.sorted = other.trackMap;
      this.cachedSummary = null;
   }

   /** The number of rooms (cells), as the tournament room join counts them. */
   public final long count() {
      return this.size();
   }

   /** The room at an index, as the tournament room join walks the list. */
   public final Group2 get(long index) {
      return this.getCell(index);
   }

   /** The room controller under its room key, as the tournament room join finds it. */
   public final PlayRoomController find(Attr key) {
      return this.findEntry(key);
   }

   /** The summary under the names that the menu, navigation and tournament checks read. */
   public final ColorKey getStats() {
      return this.computeSummary();
   }

   public final ColorKey getState() {
      return this.computeSummary();
   }

   public final ColorKey getStyle() {
      return this.computeSummary();
   }

   public final ColorKey getInfo() {
      return this.computeSummary();
   }

   /**
    * The result is reused until merge clears it. Changes made to the stores by other code do not
    * clear it.
    * A list taken over through adoptAliases or update clears it too.
    */
   public final ColorKey computeSummary() {
      this.adoptAliases();
      if (cachedSummary != null) {
         return cachedSummary;
      } else {
         MatchState inputAlive = MatchState.INPUT_ALIVE;
         LiveMode periodStart = LiveMode.PERIOD_START;
         LiveMode periodEnd = LiveMode.PERIOD_END;
         MatchState emptyState = MatchState.EMPTY;
         // 合并出的最小状态；状态相同时比较时间
         Pair mergedState;
         // Both branches start from EMPTY, so a list with no rooms, or with none in the period,
         // reports EMPTY.
         if (this.size() == 0L) {
            mergedState = new Pair(emptyState, null);
         } else {
            mergedState = new Pair(emptyState, null);
            for (int cellIndex = 0; (long) cellIndex < this.size(); cellIndex++) {
               Group2 cell = this.getCell(cellIndex);
               // Only rooms whose period overlaps the span from PERIOD_START to PERIOD_END count
               // toward the merged state.
               if (!cell.overlapsPeriod(periodStart, periodEnd)) {
                  continue;
               }

               boolean hasEntry = this.findEntry(cell.key) != null;
               ItemStore store = this.findTrack(cell.key);
               Pair cellState;
               // A room without a controller counts as BROKE; one whose store is missing or has no
               // trackers counts as EMPTY.
               if (!hasEntry) {
                  cellState = new Pair(MatchState.BROKE, null);
               } else if (store != null && store.primaryList.items.size != 0L) {
                  cellState = new Pair(emptyState, null);
                  for (int trackIndex = 0; (long) trackIndex < store.primaryList.items.size; trackIndex++) {
                     ProgressTracker2 dataNode = (ProgressTracker2)store.primaryList.get(trackIndex);
                     // Trackers without a clock, or whose clock span maps to a LiveMode past the
                     // fourth constant, leave the room's state alone.
                     if (dataNode == null || dataNode.clock == null) {
                        continue;
                     }

                     TimingLimit settings = dataNode.clock.settings;
                     LiveMode flashMode = LiveMode.LIVE_FLASH;
                     LiveMode liveMode = LiveMode.of(settings.span);
                     if (liveMode.ordinal() < 0 || liveMode.ordinal() > 3) {
                        continue;
                     }

                     Pair trackState = MatchState.computeStateForMatch(dataNode, store.find(dataNode.key), store.linkList,
                         store.linkedList);
                     int trackOrdinal = ((MatchState) trackState.first).ordinal();
                     int cellOrdinal = ((MatchState) cellState.first).ordinal();
                     // The lower MatchState ordinal wins; on equal ordinals a timed state beats an
                     // untimed one and the earlier time beats the later, so two trackers of one
                     // ordinal with millis 5000 and 3000 leave the 3000 one.
                     if (trackOrdinal < cellOrdinal) {
                        cellState = trackState;
                     } else if (trackOrdinal == cellOrdinal && trackState.second != null
                         && (cellState.second == null || ((DateTime) trackState.second).isBefore((DateTime) cellState.second))) {
                        cellState = trackState;
                     }
                  }
               } else {
                  cellState = new Pair(emptyState, null);
               }

               int cellOrdinal = ((MatchState) cellState.first).ordinal();
               int mergedOrdinal = ((MatchState) mergedState.first).ordinal();
               // Rooms fold into the merged state by the same rule, so the result is the lowest
               // state over the counted rooms, earliest first on ties.
               if (cellOrdinal < mergedOrdinal) {
                  mergedState = cellState;
               } else if (cellOrdinal == mergedOrdinal && cellState.second != null
                   && (mergedState.second == null || ((DateTime) cellState.second).isBefore((DateTime) mergedState.second))) {
                  mergedState = cellState;
               }
            }
         }

         // inactive is true unless that state is INPUT_ALIVE or CLEAR_ALIVE, so the EMPTY of a
         // list with no counted rooms is inactive.
         boolean inactive = mergedState.first != MatchState.INPUT_ALIVE && mergedState.first != MatchState.CLEAR_ALIVE;
         DateTime mergedTime = (DateTime)mergedState.second;
         int cellCount = (int)this.size();
         Group2 bestCell = null;
         ProgressTracker2 bestTracker = null;
         IdentifiedEntry bestEntry = null;
         int aliveCount = 0;
         int trackerCount = 0;
         // The second pass walks every room, whatever its period, counting each tracker in
         // trackerCount and each alive one in aliveCount before it filters for the best live
         // match.
         for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
            Group2 group = this.getCell(cellIndex);
            ItemStore store = this.findTrack(group.key);
            if (store != null) {
               int trackTotal = (int)store.primaryList.items.size;
               for (int trackIndex = 0; trackIndex < trackTotal; trackIndex++) {
                  ProgressTracker2 tracker = (ProgressTracker2)store.primaryList.get(trackIndex);
                  PlayKey respId = tracker.key;
                  // The state is computed for the tracker that the primary list finds under this
                  // tracker's key, with the entry that store.find gives for that key.
                  Pair state = MatchState.computeStateForMatch((ProgressTracker2)store.primaryList.findById(respId),
                      store.find(respId), store.linkList, store.linkedList);
                  Object stateValue = state.first;
                  if (stateValue == MatchState.INPUT_ALIVE || stateValue == MatchState.CLEAR_ALIVE) {
                     aliveCount++;
                  }
                  trackerCount++;

                  // 只看正在进行或十分钟内开始的比赛
                  LifecyclePhase2 step = tracker.currentStep.type;
                  if (step != LifecyclePhase2.LIVE) {
                     if (step != LifecyclePhase2.INIT) {
                        continue;
                     }
                     DateTime startTime = tracker.config.startTime;
                     // A start time already passed gives a negative difference and is kept; one 5
                     // minutes ahead gives 300000 and is kept, one 12 minutes ahead gives 720000
                     // and is skipped.
                     if (startTime == null || startTime.millis - Clock.currentMillis() >= 600000L) {
                        continue;
                     }
                  }

                  // A candidate needs the GameConfig2 type, a clock whose span maps to an active
                  // LiveMode, and one of the five alive, paused or setup states tested next.
                  if (tracker.config.getType() == GameConfig2.TYPE && tracker.clock != null
                      && LiveMode.of(tracker.clock.settings.span).isActive()) {
                     if (stateValue == MatchState.INPUT_ALIVE || stateValue == MatchState.CLEAR_ALIVE
                         || stateValue == MatchState.PAUSE_ALIVE || stateValue == MatchState.PAUSE_AWAIT
                         || stateValue == MatchState.SETUP_ALIVE) {
                        int linkCount = (int)store.linkList.items.size;
                        IdentifiedEntry entry = null;
                        for (int linkIndex = 0; linkIndex < linkCount; linkIndex++) {
                           IdentifiedEntry candidate = (IdentifiedEntry)store.linkList.get(linkIndex);
                           // The tracker's entry is the first link whose kind code equals its key
                           // and whose state has not ended; it stays null when no link matches.
                           if (candidate.kindCode.equals(respId) && !candidate.state.isEnded()) {
                              entry = candidate;
                              break;
                           }
                        }

                        // The first candidate is taken; a later one replaces it only when it has
                        // an entry and the current best has none, or both have entries and its
                        // variant time is later, so ties keep the earlier room and tracker.
                        if (bestTracker == null || (bestEntry == null ? entry != null
                            : entry != null && entry.state.variant.millis > bestEntry.state.variant.millis)) {
                           bestEntry = entry;
                           bestTracker = tracker;
                           bestCell = group;
                        }
                     }
                  }
               }
            }
         }

         // The summary is stored before it is returned, so later calls get this same object until
         // merge, update or an adopted alias clears it.
         this.cachedSummary = new ColorKey(inactive, aliveCount, trackerCount, bestCell, bestTracker, bestEntry);
         return this.cachedSummary;
      }
   }
}
