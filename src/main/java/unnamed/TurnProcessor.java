/*
 * Captures a world's ID counters, random generator, turn marker and turn order before a turn, then
 * ends the turn in postProcess. postProcess rolls the counters back to the captured values, grows
 * settlements, prunes expired events and records, raises diplomatic levels and recomputes gold. It
 * then merges pieces, steps their counters and timers, installs the captured clock and copies it
 * into each captured player, advances the calendar and thins old timeline buckets. capture must
 * run first because postProcess reads every saved field, and the nation count must not change in
 * between, since the per-nation arrays are sized at capture time.
 */
package unnamed;

public final class TurnProcessor extends ProcessingStep {

   /**
    * Entity refs of the turn-order players, in order; at the end of postProcess each matching
    * nation copies the captured marker.
    */
   public UnsignedByte[] idList;
   /**
    * The marker passed to capture; postProcess installs it as the world clock.
    */
   public TurnMarker ownerId;
   public SeededRandom savedCounter;
   public UnsignedByte savedA0;
   public UnsignedByte savedC0;
   public UnsignedByte savedE0;
   public UnsignedByte savedG0;
   /**
    * One entry per nation, indexed like getNation(i): the resource-pool counter here and the
    * event-queue counter in savedL0Slots.
    */
   public UnsignedByte[] savedM0Slots;
   public UnsignedByte[] savedL0Slots;
   public LayerHolder savedHistory;
   public static final TypeCodec4 DEFAULT_CONFIG = new TypeCodec4((byte)8);

   /**
    * Records live values without changing the world; the random generator and marker are kept as
    * references, while each counter is wrapped with UnsignedByte.of.
    */
   public static TurnProcessor capture(GameWorld state, TurnMarker stats, DualIndexSet cache) {
      TurnProcessor snapshot = new TurnProcessor();
      snapshot.ownerId = stats;
      ObjectArrayList turnOrder = cache.orderList;
      snapshot.idList = new UnsignedByte[turnOrder.size];

      for(int idx = 0; idx < turnOrder.size; ++idx) {
         snapshot.idList[idx] = ((PlayerState)turnOrder.get(idx)).entityRef;
      }

      snapshot.savedCounter = state.random;
      snapshot.savedA0 = UnsignedByte.of(state.reservedIds.counter);
      snapshot.savedC0 = UnsignedByte.of(state.pieceIds.counter);
      snapshot.savedE0 = UnsignedByte.of(state.routeIds.counter);
      snapshot.savedG0 = UnsignedByte.of(state.idGenerator.counter);
      snapshot.savedM0Slots = new UnsignedByte[state.getNationCount()];
      snapshot.savedL0Slots = new UnsignedByte[state.getNationCount()];

      for(int i = 0; i < state.getNationCount(); ++i) {
         PlayerState player = state.getNation(i);
         snapshot.savedM0Slots[i] = UnsignedByte.of(player.resourcePool.listener.counter);
         snapshot.savedL0Slots[i] = UnsignedByte.of(player.eventQueue.index.counter);
      }

      LayerHolder historySnapshot = new LayerHolder();
      historySnapshot.items = new ObjectList(2, 0);
      snapshot.savedHistory = historySnapshot;
      return snapshot;
   }

   @Override
   public final void postProcess(GameWorld state) {
      // Held for the gold formula below, which reads its multipliers.
      SpriteStatsCache persistedLevel = state.regions;
      state.reservedIds.counter = this.savedA0.value;
      state.pieceIds.counter = this.savedC0.value;
      state.routeIds.counter = this.savedE0.value;
      state.idGenerator.counter = this.savedG0.value;

      for(int i = 0; i < state.getNationCount(); ++i) {
         PlayerState player = state.getNation(i);
         ResourceIndex resources = player.resourcePool;
         resources.listener.counter = this.savedM0Slots[i].value;
         TransactionLog eventQueue = player.eventQueue;
         eventQueue.index.counter = this.savedL0Slots[i].value;
      }

      // Settlement growth example: 90 troops, growth 20 and limit 100 give 110. If the civ level
      // is below the style's maximum, the level rises and all 110 are kept; otherwise troops are
      // capped at 100. A total at or below the limit is kept as is.
      for(int i = 0; i < state.getPieceCount(); ++i) {
         Effect dc = state.getPiece(i);
         if (dc.titleEnabled) {
            ProvinceState data = dc.titleState;
            int troops = data.troopCount;
            int growth = data.computeRate(state, false);
            int max = CitySizing.maxResidents(data.civLevel);
            troops += growth;
            if (troops > max) {
               SizeLevel2 lastLevel = dc.titleState.civLevel;
               if (lastLevel.ordinal() < dc.titleStyle.maxCivLevel.ordinal()) {
                  dc.titleState.setCivLevel(lastLevel.next());
                  max = troops;
               }
            } else {
               max = troops;
            }

            dc.titleState.setTroops(state, max);
            // Morale only accumulates when both the region multipliers and the moraleGrowth
            // setting are on; otherwise it is reset to 100 each turn.
            if (state.regions.multipliers.enabled && state.settings.moraleGrowth) {
               byte currentMorale = dc.titleState.morale;
               int moraleGain = dc.titleState.computeCombat(state, false);
               dc.titleState.setMorale(currentMorale + moraleGain);
            } else {
               dc.titleState.setMorale(100);
            }
         }
      }

      for(int i = 0; i < state.getNationCount(); ++i) {
         PlayerState player = state.getNation(i);
         // Without keepLevels both slots return to VAL_100 every turn.
         if (!state.settings.keepLevels) {
            player.secondarySlot = player.defenseSlot = ProgressStep.VAL_100;
         }

         Cap stats = player.regionRef;
         // Once the score for the current key reaches the region's limit, the tile is claimed, the
         // target is dropped and the score is reset to 0.
         if (stats != null && player.getScore((StateKey)null) >= stats.limitFor(state.getCurrentKey())) {
            player.claimTile(stats);
            player.regionRef = null;
            player.setScore(0);
         }

         TransactionLog eventQueue = player.eventQueue;
         int r = 0;

         while(r < eventQueue.entries.size) {
            ResourceKey event = eventQueue.getEntry(r);
            // An entry is dropped in four cases: a REQUEST prerequisite from before this turn with
            // either side dead, a REQUEST demand whose secondary side ignores requests, a REQUEST
            // offer whose primary side ignores requests, or any entry whose timestamp is more than
            // 10 turns before the current turn. r advances only past kept entries.
            if ((event.primary.alive && event.secondary.alive || !(event.timestamp < state.clock.turn) || !(event instanceof DiplomacyPrerequisite) || ((DiplomacyPrerequisite)event).scope != RecordType.REQUEST) && (!(event instanceof DiplomacyPrerequisite) || ((DiplomacyPrerequisite)event).scope != RecordType.REQUEST || ((DiplomacyPrerequisite)event).kind != DiplomacyTopic.SUBMIT_DEMAND || !event.secondary.diplomacy.ignoresRequests()) && (!(event instanceof DiplomacyPrerequisite) || ((DiplomacyPrerequisite)event).scope != RecordType.REQUEST || ((DiplomacyPrerequisite)event).kind != DiplomacyTopic.SUBMIT_OFFER || !event.primary.diplomacy.ignoresRequests()) && !(event.timestamp < state.clock.turn - 10L)) {
               ++r;
            } else {
               eventQueue.remove(event);
            }
         }

         ResourceIndex resources = player.resourcePool;
         int e = 0;

         // Each ObjectiveAction without a handler has its outcome applied on every pass while it
         // is listed. For a record from before this turn, an ObjectiveAction leaves the list and e
         // stays put, while any other record stays in the list with a NamedValueNode dropped from
         // lookup. visibleCount is set to -1 in both cases.
         while(e < resources.list.size) {
            KeyedRecord record = (KeyedRecord)resources.list.get(e);
            if (record instanceof ObjectiveAction) {
               ObjectiveAction update = (ObjectiveAction)record;
               if (update.handler == null) {
                  update.applyOutcome(state, player, false);
               }
            }

            if (record.timestamp < state.clock.turn) {
               if (record instanceof ObjectiveAction) {
                  resources.list.remove((ObjectiveAction)record);
               } else {
                  if (record instanceof NamedValueNode) {
                     resources.lookup.remove(((NamedValueNode)record).resolver);
                  }

                  ++e;
               }

               resources.visibleCount = -1;
            } else {
               ++e;
            }
         }

         // Each living pair is visited once (k > i), and its level is raised by one on both sides.
         // Under CEASE_FIRE a level still below zero only moves up; once it reaches zero both
         // sides switch to NEUTRAL, so -1 becomes 0 and neutral.
         if (player.alive) {
            int k = i + 1;

            while(k < state.getNationCount()) {
               PlayerState rhsPlayer2 = state.getNation(k);
               if (rhsPlayer2.alive) {
                  DiplomaticStance lastRelation2 = player.diplomacy.getRelation(rhsPlayer2);
                  int newRelation2 = player.diplomacy.getLevel(rhsPlayer2) + 1;
                  if (lastRelation2 != DiplomaticStance.CEASE_FIRE) {
                     player.diplomacy.setLevel(newRelation2, rhsPlayer2);
                     rhsPlayer2.diplomacy.setLevel(newRelation2, player);
                  } else if (newRelation2 < 0) {
                     player.diplomacy.setLevel(newRelation2, rhsPlayer2);
                     rhsPlayer2.diplomacy.setLevel(newRelation2, player);
                  } else {
                     DiplomaticStance neutral = DiplomaticStance.NEUTRAL;
                     player.diplomacy.setRelation(rhsPlayer2, neutral, false);
                     player.diplomacy.setLevel(newRelation2, rhsPlayer2);
                     rhsPlayer2.diplomacy.setRelation(player, neutral, false);
                     rhsPlayer2.diplomacy.setLevel(newRelation2, player);
                  }
               }

               ++k;
            }
         }

         int score = GameUtils.sumDiplomacyScores(state, player) / 1000;
         player.applyBonus(state, score, (ObjectList)null);
         // Carry-over share of the old pendingGold; for example, factor 50 with 300 pending keeps
         // 150.
         int growth = persistedLevel.multipliers.factor * player.pendingGold / 100;
         long value = (long)player.countUnits(state);
         Multipliers rates = persistedLevel.multipliers;
         long offset = rates.growthOffset;
         long scale = rates.growthScale;
         int power = rates.growthPower;
         long rootExponent = rates.growthRoot;
         long result = MathUtil.pow(value, power);
         // A negative power result or a non-positive root exponent aborts the turn with
         // CalculationException.
         if (result < 0L) {
            throw new CalculationException("Illegal root value: " + result + " (cannot be negative).");
         }

         if (rootExponent <= 0L) {
            throw new CalculationException("Illegal exponent value: " + rootExponent + " (cannot be 1/0 or 1/negative).");
         }

         // integer root: the exact root, or the largest base whose power stays below the value
         rootSearch: {
            // Example with exponent 3 and result 30: 2 gives 8, 3 gives 27 and 4 gives 64 > 30, so
            // the result is 3. A non-positive power is treated like an overshoot. Exponent 1 keeps
            // the value, and exponent 2 uses sqrt.
            if (result == 0L) {
               result = 0L;
            } else if (result == 1L) {
               result = 1L;
            } else if (rootExponent != 1L) {
               if (rootExponent != 2L) {
                  long base = 2L;
                  while(base < Long.MAX_VALUE) {
                     long raised = MathUtil.pow(base, rootExponent);
                     if (raised > 0L) {
                        if (raised == result) {
                           result = base;
                           break rootSearch;
                        }

                        if (raised <= result) {
                           base += 1L;
                           continue;
                        }
                     }

                     result = base - 1L;
                     break rootSearch;
                  }

                  // Reached only if base gets to Long.MAX_VALUE; the return skips every step after
                  // this point, including the clock restore.
                  ErrorReporter.report("Error during powRoot(...)");
                  return;
               }

               result = MathUtil.sqrt(result);
            }
         }

         // Example: 16 units, power 1 and root 2 give 4; scale 10 and offset 5 then add 45 to the
         // carry-over. The long is truncated by the int cast.
         player.pendingGold = growth + (int)(scale * result + offset);
         // lastTurnIndex stays at Long.MAX_VALUE while the player has units, then records the
         // first turn without any and keeps it on later turns.
         if (player.countUnits(state) > 0) {
            player.lastTurnIndex = Long.MAX_VALUE;
         } else if (player.lastTurnIndex == Long.MAX_VALUE) {
            player.lastTurnIndex = state.clock.turn;
         }
      }

      // Pieces whose owner has no valid province are removed; i is advanced only for kept pieces.
      for(int i = 0; i < state.getPieceCount();) {
         Effect piece = state.getPiece(i);
         if (!piece.owner.isProvinceValid()) {
            AppHelpers.logDebugValue("EventStateContinue: coding error/no position for " + String.valueOf(piece) + " (removed!).");
            state.removePieceTree(piece);
         } else {
            ++i;
         }
      }

      for(int idx = 0; idx < state.getPieceCount(); ++idx) {
         Effect piece = state.getPiece(idx);
         PlayerState player = null;
         if (piece.focusable) {
            player = piece.focusState.getPlayer();
         }

         if (piece.selectable) {
            // With a finite delegate maximum, a blocked owner resets maxSteps to 0. Otherwise
            // maxSteps rises by one up to that maximum, except when the icon destination lies
            // inside the owner's province.
            if (((Effect)piece.layoutMode.delegate).layoutParams.maxValue != Integer.MAX_VALUE) {
               if (piece.owner.isBlocked()) {
                  piece.layoutMode.maxSteps = MathUtil.clamp(0, 0, ((Effect)piece.layoutMode.delegate).layoutParams.maxValue);
               } else if (!piece.iconEnabled || piece.iconStyle.destination == null || !piece.owner.getProvince().contains(piece.iconStyle.destination)) {
                  piece.layoutMode.maxSteps = MathUtil.clamp(piece.layoutMode.maxSteps + 1, 0, ((Effect)piece.layoutMode.delegate).layoutParams.maxValue);
               }
            }

            piece.layoutMode.ignoreCost = false;
            piece.layoutMode.finished = piece.layoutMode.ignoreCost;
         }

         // Later pieces with the same config, province and player are folded into this one. Their
         // border levels are added, a visible one turns on commando mode, and they are removed, so
         // i advances only on mismatches.
         if (piece.marginEnabled) {
            PlayerState piecePlayer = piece.focusState.getPlayer();
            Province pos = piece.owner.getProvince();
            int i = idx + 1;

            while(i < state.getPieceCount()) {
               Effect piece2 = state.getPiece(i);
               if (piece2.marginEnabled && piece2.config.equals(piece.config) && piece2.owner.getProvince().equals(pos) && piece2.focusState.getPlayer() == piecePlayer) {
                  RankingValueCell storage = piece.border;
                  int cnt = piece2.border.level;
                  storage.level += cnt;
                  if (piece2.focusState.visible) {
                     piece.focusState.setCommandoEnabled(true);
                  }

                  state.removePieceTree(piece2);
               } else {
                  ++i;
               }
            }

            // Weariness defaults to the neutral 100 when no focusable player is known, which also
            // keeps player non-null in the debt check below.
            int weariness = 100;
            if (player != null) {
               weariness = player.defenseSlot.value;
            }

            // A player in debt (negative gold) cannot gain above the neutral 100.
            if (weariness > 100 && player.gold < 0) {
               weariness = 100;
            }

            RankingValueCell storage = piece.border;
            int other = storage.level;
            Multipliers setup = state.regions.multipliers;
            int inc = setup.baseStep;
            int interval = setup.stepScale;
            // Example: baseStep 10, stepScale 5, weariness 200 and level 50 give (10 + 5*2)*50/100
            // = 10, so the level becomes 60. Integer division makes any weariness from 51 to 149
            // add no step. A change that rounds to zero is nudged one step toward the weariness
            // side, and the level never drops below 1.
            int multiplicative = (inc + interval * ((weariness - 100) / 50)) * other / 100;
            inc = other + multiplicative;
            if (inc == other) {
               if (weariness < 100) {
                  --inc;
               } else if (weariness > 100) {
                  ++inc;
               }
            }

            if (inc < 1) {
               inc = 1;
            }

            storage.level = inc;
            if (piece.owner.canSupport(state)) {
               storage = piece.border;
               other = storage.level;
               // A scaled value equal to the old level is reduced by one, and the result stays at
               // least 1.
               int v = GameUtils2.scaleInt(other, state.regions.multipliers.limit, 100, other);
               if (v == other) {
                  --v;
               }

               if (v < 1) {
                  v = 1;
               }

               storage.level = v;
            }
         }

         if (piece.clipEnabled) {
            // Moves start from movesUsed and gain a weariness step only when the delegate tracks
            // the current key and the supply conditions hold. They are then floored at 1, gain the
            // background bonus when the piece is not focusable or is active, and are capped at
            // getMaxMoves.
            int bonus = piece.foreground.movesUsed;
            if (piece.selectable && ((ProbingObjectMap)((Effect)piece.layoutMode.delegate).layoutParams.tracking.map).containsKey(state.getCurrentKey())) {
               if (piece.owner.isBlocked() && piece.owner.host.titleEnabled && !piece.owner.host.titleState.isLocked() || (!piece.owner.isBlocked() || !piece.owner.host.titleEnabled && !piece.owner.getProvince().type.isSupplied()) && (piece.owner.isBlocked() || !piece.owner.getProvince().type.isSupplied())) {
                  int weariness = 100;
                  if (player != null) {
                     weariness = player.defenseSlot.value;
                  }

                  SpriteStatsCache store = state.regions;
                  int inc = store.multipliers.baseStep;
                  int interval = store.multipliers.stepScale;
                  bonus += inc + interval * ((weariness - 100) / 50);
               }
            }

            if (bonus < 1) {
               bonus = 1;
            }

            if (!piece.focusable || piece.focusState.isActive()) {
               bonus += piece.background.bonus;
            }

            piece.foreground.movesUsed = MathUtil.clamp(bonus, 0, piece.foreground.getMaxMoves());
            piece.foreground.moves = piece.foreground.movesUsed;
            StateKey fKey = state.findFirstFront();
            // Stance moves by baseBonus plus bonusScale for every 50 rank above 100, clamped to
            // 0..100; for example, stance 50, baseBonus 5, bonusScale 10 and rank 200 give 75.
            // Rank stays 100 unless the first front is tracked and a player is known.
            int rank = 100;
            if (((ProbingObjectMap)((Effect)piece.layoutMode.delegate).layoutParams.tracking.map).containsKey(fKey) && player != null) {
               rank = player.cachedRank;
            }

            UnitDefenseState foreground = piece.foreground;
            int other = foreground.stance;
            SpriteStatsCache store = state.regions;
            int inc = store.multipliers.baseBonus;
            int interval = store.multipliers.bonusScale;
            foreground.stance = (byte)MathUtil.clamp(other + (inc + interval * ((rank - 100) / 50)), 0, 100);
         }

         if (piece.titleEnabled) {
            // Each countdown below drops by one only while it is at least 1, so 0 stays 0;
            // reserveAmount is mirrored into mode and supplyLevel into state.
            ProvinceState settlement = piece.titleState;
            int left = settlement.reserveAmount - 1;
            if (left >= 0) {
               settlement.reserveAmount = left;
               settlement.mode = left;
            }
         }

         if (piece.titleEnabled) {
            ProvinceState settlement = piece.titleState;
            int left = settlement.lockedTurns - 1;
            if (left >= 0) {
               settlement.lockedTurns = left;
            }
         }

         if (piece.iconEnabled) {
            UpgradeProperty item = piece.iconState;
            int left = item.stacks - 1;
            if (left >= 0) {
               item.stacks = left;
            }
         }

         if (piece.titleEnabled) {
            ProvinceState settlement = piece.titleState;
            int left = settlement.supplyLevel - 1;
            if (left >= 0) {
               settlement.supplyLevel = left;
               settlement.state = left;
            }
         }

         if (piece.titleEnabled) {
            ProvinceState settlement = piece.titleState;
            int left = settlement.blockade - 1;
            if (left >= 0) {
               settlement.blockade = left;
            }
         }

         if (piece.focusable) {
            // All three focus counters end equal to the incremented ownerId.
            CommandoPresenter focus = piece.focusState;
            ++focus.ownerId;
            focus.turnsOwned = focus.ownerId;
            focus.size = focus.turnsOwned;
         }
      }

      // These rebuilds run after all piece removals and merges above.
      state.rebuildOrder();
      state.refreshFlags();
      state.recalculateVisibility();
      state.rebuildPieceStats();
      // The random generator and clock are restored from the capture taken before the turn ran.
      state.random = this.savedCounter;
      // clock, turnInfo and session all end up as the same captured marker object.
      state.clock = this.ownerId;
      state.turnInfo = state.clock;
      state.session = state.clock;
      // The month wraps after the label count: with 12 labels, month 12 becomes 1 and the year
      // rises.
      ++state.regions.calendar.month;
      if (state.regions.calendar.month > state.regions.calendar.labels.length) {
         ++state.regions.calendar.year;
         state.regions.calendar.month = 1;
      }

      for(int idx = 0; idx < this.idList.length; ++idx) {
         state.findNationById(this.idList[idx]).copyFrom(this.ownerId);
      }

      for(int k = 0; k < state.getNationCount(); ++k) {
         PlayerState player = state.getNation(k);
         // startY counts down by one per turn for living players and stops at 0.
         if (player.alive && player.startY > 0L) {
            --player.startY;
         }
      }

      state.scenario.rebuildTimeline(state);
      // Thinning only starts once the turn exceeds the calendar length. With 12 labels at turn
      // 100, the first pass looks at times 78 to 87 and keeps 79, 82 and 85, and the second looks
      // at 3 to 39 and keeps 13, 25 and 37. A bucket is removed only if the one found has exactly
      // that time.
      long window = (long)state.regions.calendar.labels.length;
      long current = state.clock.turn;
      long maxT;
      if (current > window) {
         maxT = current - window;
         long cutoff = maxT - 1L;

         for(long x = maxT - 10L; x <= cutoff; ++x) {
            if (x % 3L != 1L) {
               TimeBucket buckets = state.scenario.findAtTime(x);
               if (x == buckets.time) {
                  state.scenario.timeline.remove(buckets);
               }
            }
         }

         maxT = current - window * 5L;
         cutoff = maxT - 1L;

         for(long range = maxT - 37L; range <= cutoff; ++range) {
            if (range % 12L != 1L) {
               TimeBucket bucket = state.scenario.findAtTime(range);
               if (range == bucket.time) {
                  state.scenario.timeline.remove(bucket);
               }
            }
         }
      }

   }

   @Override
   public final void preProcess(GameWorld gameState) {
   }

   @Override
   public final int getPriority() {
      return 101;
   }
}
