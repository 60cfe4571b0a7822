package unnamed;

/**
 * The state of a player.
 */
public final class PlayerState implements ViewProvider, FilterSource, NodeKey {

    public static final TypeCodec5 DEFAULT_SETTINGS = new TypeCodec5((byte) 0);

    public TranslationEntry template;
    /** The nation (template) under the name the map and the status panel take its colour from (TranslationEntry.color); set with template. */
    public TranslationEntry banner;
    public String nameOverride;
    public boolean alive;
    /** Whether the nation is still in the game, as alive (the AI update skips the others); set with alive. */
    public boolean active;
    public long lastTurnIndex;
    public PlayerState linkedPlayer;
    public ListEntry observerSlot;
    /** The nation's pact (observerSlot) under the names the map reads its league by (route, league); set with it. */
    public ListEntry route;
    public ListEntry league;
    /**
     * The pact (observerSlot) again, under the name the diplomacy panel offers support by: support
     * needs both nations in the same pact (DiplomacyPrerequisite, SUPPORT_OFFER); set with it.
     */
    public ListEntry area;
    public int pendingGold;
    public int gold;
    /** The gold balance (the main resource) under the names the cost panels compare prices with; set with gold. */
    public int mainAmount;
    public int money;
    public KeyedSortedCollection goldAttr;
    public int silver;
    public KeyedSortedCollection silverAttr;
    public KeyedSortedCollection scoreAttr;
    public KeyedSortedCollection extraAttr;
    public boolean ready;
    /**
     * The nation's flag toggle (FlagAction, ToggleFlagAction2): the cost breakdown adds the tier
     * bonus and the finance panel averages yields while it is set. It is saved as ready, which
     * nothing else reads: the codec copies one into the other on each read and write.
     */
    public boolean flagged;
    /**
     * Whether the nation employs governors (flagged: the cost breakdown charges the governing
     * cost by settlement size only then), under the name the province happiness reads it by:
     * a governed province below the minimum morale pays no taxes or levies; set with flagged.
     */
    public boolean underSiege;
    public ProgressStep defenseSlot;
    /**
     * The level that the turn end puts back to 100% together with the upkeep level (defenseSlot)
     * where upkeep is not adjustable (TurnProcessor); nothing else reads or saves it yet.
     */
    public ProgressStep secondarySlot;
    public ProgressStep attackSlot;
    public ProgressStep moveSlot;
    /**
     * The food ration of the military units (moveSlot): the food balance charges the units'
     * consumption at its percent (RakeBreakdown), the nation overview shows it as "Food for
     * Military Units" and the ration drop-down records it (StaticOrderEffect); set with moveSlot.
     */
    public ProgressStep militaryRation;
    public ProgressStep hpSlot;
    /**
     * The tax level (hpSlot: the cost breakdown scales the yearly taxes by it) under the name the
     * province happiness reads it by in tax season (ProvinceState.getDefense); set with hpSlot.
     */
    public ProgressStep defenseBonus;
    public UnsignedByte entityRef;
    /** The entity reference under the name the map renderer re-finds the viewed nation by; set with entityRef. */
    public UnsignedByte id;
    public short sortKey;
    public MapTexture civKey;
    /** The player's key (civKey) under the names the player panels read it by: the AI profiles' keys are special, a human's key finds the profile. Set with civKey. */
    public MapTexture tribe;
    public MapTexture tag;
    /**
     * The player's key (civKey) again, under the names the lobby compares the session's nation
     * with its rows by (reader) and the standings find the player's profile for the name suffix
     * by (texture); set with civKey.
     */
    public MapTexture reader;
    public MapTexture texture;
    /** The player's key (civKey) under the name the status panel finds the nation's account record by (NationStatusPanel); set with civKey. */
    public MapTexture ownerId;
    public ProgressStep progressSlot;
    /**
     * The commerce level (attackSlot, order priority 301 next to the tax level's 300) under the
     * name the province income and happiness read it by (ProvinceState.getIncome, getDefense);
     * set with attackSlot.
     */
    public ProgressStep moraleBonus;
    /**
     * The population's food ration (progressSlot, order priority 304 next to the military
     * ration's 303) under the names the province growth and happiness read it by while the nation
     * holds food (activeBonus: CitySizing.computeOutput steps it as the overview's population
     * growth, (percent - 100) / 50 steps) and the nation overview shows and sets it
     * (populationRation, tradeSlot) and the food balance scales what the settlements eat by
     * (feeRate, RakeBreakdown.computeFee); set with progressSlot.
     */
    public ProgressStep activeBonus;
    public ProgressStep populationRation;
    public ProgressStep tradeSlot;
    public ProgressStep feeRate;
    /** The population ration (progressSlot) again, under the name the end-of-turn food table scales it by; set with it. */
    public ProgressStep heightSlot;
    /**
     * The rations the food actually covered at the last turn end (TableLayoutPass: the military
     * ration (moveSlot) and the population ration, each scaled by the share of the need that was
     * given), kept in the two short fields the codec saves with the levels (sortKey, tempFlags,
     * read nowhere else); the province growth and happiness read the covered population ration as
     * basePercent when the nation holds no food. The pass and the codec set them together.
     */
    public short layoutWidth;
    public short layoutHeight;
    public short basePercent;
    public MapTexture party;
    public short tempFlags;
    public boolean hidden;
    /**
     * The stored flag after the user and party keys (hidden), under the names the setup and join
     * code read: whether humans may take the nation (the scenario editor's "Playable" box); a
     * nation that is not playable gets the AI user at game start. Set with it where it is read.
     */
    public boolean playable;
    public boolean selectable;
    public boolean isSelected;
    /** The same flag, under the name the game setup counts the chosen nations that may be played by (ActionHandler.countSelected); set with it. */
    public boolean available;
    public long deadlineTime;
    public long lastCheckTime;
    /**
     * The turn of the nation's last reinforcement (lastCheckTime, which isTimerReady counts six
     * turns from), under the name the reinforce step (ReinforceAction) records it by; set with it.
     */
    public long lastActionTurn;
    public byte statusCode;
    /**
     * The nation's percent (0 to 100) that SetFlagAction records and SetPercentEffect applies,
     * under the names each sets it by. It is saved as statusCode, which nothing else reads; every
     * write of one sets the others.
     */
    public byte sanity;
    public byte percentValue;
    /**
     * The same percent as the share of the income that goes to research (the cost breakdown's
     * research spending, capped at what the current research still needs), under the names the
     * breakdown (bonusPercent), the score layout (growPercent) and the research's turn estimate
     * (speed, Cap.computeWait) read it by; set with it.
     */
    public byte bonusPercent;
    public byte growPercent;
    public byte speed;
    public KeyedSortedCollection scoreRecord;
    public Cap regionRef;
    public ObjectHashSet regionSet;
    /** The rule sets the nation holds (regionSet) under the name a settlement checks its rule set against (ProvinceState.canPillage); set with it. */
    public ObjectHashSet unlocked;
    public TimedValueWalker stats;
    public KeyedEntry effectList;
    public TransactionLog eventQueue;
    /**
     * The nation's message log (eventQueue) under the names the status panel counts its unread
     * messages by (messages) and the diplomacy message panel checks what it sent this turn by
     * (messageLog); set with eventQueue.
     */
    public TransactionLog messages;
    public TransactionLog messageLog;
    public ResourceIndex resourcePool;
    /** The same index as resourcePool, under the name the alert panel reads; set where resourcePool is read. */
    public ResourceIndex alertFlags;
    /** The same index again, under the name the alert buttons open a notice of the nation by (TaggedHolder); set with resourcePool. */
    public ResourceIndex rules;
    public TradeRoute tradeRoute;
    /** The same knowledge (the nations met, the provinces reached and seen), under the name the standings read it by; set with tradeRoute. */
    public TradeRoute knownNations;
    /**
     * The same knowledge again, under the name the player panels ask whether the viewing nation
     * has met a nation by (history.knows) and a declaration of war makes the defender meet the
     * attacker by (WarDeclarationStep: history.enemies); set with tradeRoute.
     */
    public TradeRoute history;
    public DiplomacyTable diplomacy;
    /** The diplomacy table under the name the war declaration and the map's war checks read it by; set with diplomacy. */
    public DiplomacyTable relations;
    public int turnCounter;
    public int actionCounter;
    public long lifetimeIncome;
    public long lifetimeExpenses;
    public long lifetimeTrade;
    public long goldGained;
    public long goldLost;
    public DateTime unitData;
    public long startX;
    public long startY;
    public byte[] payload;
    /**
     * The turn the nation is in, as the turn start (TurnStartStep) records it by beginTurn. No
     * existing field means this: lastTurnIndex is the first turn without units, turnCounter the
     * battles won, startX the turn of the last submitted marker.
     */
    public long currentTurn;
    /**
     * The nation's score and its value at the start of the turn (TurnStartStep snapshots score
     * into previousScore). getScore(null)/setScore hold the research progress, not this score;
     * the victory score (VictoryCondition.scoreUnit) is computed on demand and stored nowhere,
     * so nothing sets score yet (plainest: a plain field, 0 until something records it).
     */
    public int score;
    public int previousScore;

    // cached values, -1 until computed
    public int cachedRank = -1;
    public int cachedWeight = -1;
    /**
     * The nation's happiness as updateWeight last computed it, under the names the status panel
     * shows its mood by (after refresh(GameWorld)): the troop-weighted average morale of its
     * settlements (cachedRank) and the lowest one (cachedWeight); set where those are computed.
     */
    public int averageHappiness;
    public int minHappiness;
    public int cachedControlled = -1;
    public int cachedOutput = -1;
    public int cachedUnits = -1;
    public int cachedStat = -1;
    public long cachedUnitCount = -1L;
    public int cachedBuildingCount = -1;
    /**
     * The nation's veteran pieces in the world's graveyard, as the end-of-turn death check
     * (GameUtil) counts them once per world copy; -1 until counted.
     */
    public int cachedCount = -1;

    /** Nations are filed under their entity reference. */
    public final UnsignedByte getKey() {
        return entityRef;
    }

    public final boolean isHuman() {
        // Human means the player has a civ key that is not an AI key; a null key counts as not
        // human.
        return civKey != null && !AiDifficulty.isKnownKey(civKey);
    }

    /** A nation is taken while a human user holds it; an AI-held or unheld nation is free to join. */
    public final boolean isTaken() {
        return isHuman();
    }

    /** A nation that a human plays (see isHuman); the diplomacy message list sends it a text message. */
    public final boolean isPlayer() {
        return isHuman();
    }

    /** The AI turn leaves out the nations that a human plays (see isHuman). */
    public final boolean isExcluded() {
        return isHuman();
    }

    /** The NULL nation (ID 0) that stands for no owner. */
    public final boolean isEmpty() {
        return this.entityRef.value == 0;
    }

    /** A user may join the nation while it is alive and past any join deadline (see isReady). */
    public final boolean isAvailable(GameWorld t) {
        return this.alive && isReady(t);
    }

    public final void claimTile(Cap region) {
        if (!this.regionSet.contains(region)) {
            this.regionSet.add(region);
        }
    }

    public final int getGold(StateKey f) {
        if (f != null && !f.isRoot()) {
            // For a non-root key the balance is the first element of the stored int array; a key
            // that is missing from the map gives a NullPointerException here.
            return ((int[]) ((ProbingObjectMap) this.goldAttr.store).get(f))[0];
        }
        return this.gold;
    }

    /** The stock of a resource: its balance, the gold for the root key. */
    public final int stock(StateKey resource) {
        return getGold(resource);
    }

    public final void setGold(StateKey f, int amount) {
        if (f != null && !f.isRoot()) {
            ((int[]) ((ProbingObjectMap) this.goldAttr.store).get(f))[0] = MathUtil.clamp(amount, -10000000, 10000000);
        } else {
            setGoldRaw(amount);
        }
    }

    public final void setGoldRaw(int amount) {
        int newGold = MathUtil.clamp(amount, -10000000, 10000000);
        // Both values are within plus or minus 10,000,000, so the int difference cannot overflow;
        // going from 100 to 40 adds 60 to goldLost.
        long result = newGold - this.gold;
        if (result >= 0) {
            goldGained += result;
        } else {
            goldLost += -result;
        }
        this.gold = newGold;
        this.mainAmount = this.money = newGold;
    }

    public final int getSilver(StateKey f) {
        if (f != null && !f.isRoot()) {
            return ((int[]) ((ProbingObjectMap) this.silverAttr.store).get(f))[0];
        }
        return this.silver;
    }

    public final void setObserver(ListEntry entry) {
        // Moves this player from the old entry's listeners to the new one; setting the same entry
        // again does nothing.
        if (this.observerSlot != entry) {
            if (this.observerSlot != null) {
                this.observerSlot.items.remove(this);
            }

            this.observerSlot = entry;
            this.route = this.league = entry;
            this.area = entry;

            if (entry != null) {
                entry.items.add(this);
            }
        }
    }

    public final void copyFrom(TurnMarker marker) {
        if (marker != null) {
            DateTime variant = marker.variant;
            this.unitData = variant != null ? new DateTime(variant.millis) : null;
            this.startX = marker.turn;
        }
    }

    /** Records the turn marker a nation joins the game at, as copyFrom records a submitted turn. */
    public final void setOrigin(TurnMarker marker) {
        copyFrom(marker);
    }

    /** Records the turn the nation begins (the turn start step passes the world's turn). */
    public final void beginTurn(long turn) {
        this.currentTurn = turn;
    }

    /**
     * Whether it is tax season (the last month of the year, see isLastSlot): taxes are collected
     * annually then, so the cost breakdown charges its base and the finance panel shows the yearly
     * taxes only then.
     */
    public static boolean isCostEnabled(GameWorld t, boolean add) {
        return isLastSlot(t, add);
    }

    /** The same tax-season test, under the name the finance panel asks before it shows the taxes. */
    public static boolean canView(GameWorld t, boolean add) {
        return isLastSlot(t, add);
    }

    /** The same tax-season test, under the name the province happiness asks before the tax level counts. */
    public static boolean isThreatened(GameWorld t, boolean add) {
        return isLastSlot(t, add);
    }

    public static boolean isLastSlot(GameWorld t, boolean add) {
        MonthYear system = t.regions.calendar;
        int index = system.month;
        // When add is true this asks whether one more slot would reach the end of the array.
        return (add ? index + 1 : index) == system.labels.length;
    }

    public final void setTemplate(TranslationEntry g) {
        // Removes only the old template's regions before adding the new ones, so regions claimed
        // by other means are kept.
        for (int index = 0; index < this.template.items.length; index++) {
            Cap k = this.template.items[index];
            if (this.regionSet.contains(k)) {
                this.regionSet.remove(k);
            }
        }
        this.template = g;
        this.banner = g;
        for (int index = 0; index < this.template.items.length; index++) {
            this.claimTile(this.template.items[index]);
        }
    }

    public final int getScore(StateKey f) {
        return ((int[]) ((ProbingObjectMap) this.scoreRecord.store).get(f))[0];
    }

    public final void setScore(int score) {
        ((int[]) ((ProbingObjectMap) this.scoreRecord.store).get(null))[0] = score;
    }

    public final void setKey(MapTexture b, GameWorld t) {
        this.civKey = b;
        this.tribe = this.tag = b;
        this.reader = this.texture = b;
        this.ownerId = b;

        // startY is 1 once the current event owner exists and is past turn 0, and 0 otherwise.
        if (t.getCurrentEventOwner() != null && t.getCurrentEventOwner().turn > 0) {
            this.startY = (byte) 1;
        } else {
            this.startY = (byte) 0;
        }
    }

    /** The same as setKey: the civ key is the player's user key (see getUserId). */
    public final void setUser(MapTexture b, GameWorld t) {
        setKey(b, t);
    }

    public final boolean isReady(GameWorld t) {
        // -1 means no deadline, so the player is ready; otherwise it is ready from the turn after
        // the deadline.
        return this.deadlineTime == -1 || this.deadlineTime + 1 <= t.clock.turn;
    }

    public final boolean isTimerReady(GameWorld t) {
        // Same idea as isReady, but with a gap of 6 turns.
        return this.lastCheckTime == -1 || this.lastCheckTime + 6 <= t.clock.turn;
    }

    @Override
    public final String toString() {
        String name;
        AppLocale locale = AppLocale.getCurrent();
        if (this.nameOverride != null) {
            return this.nameOverride;
        }
        TranslationEntry g = this.template;
        // The translation is cached per template and computed again only when the locale changes;
        // nameOverride skips this.
        if (locale != g.lastLocale) {
            g.lastLocale = locale;
            name = g.name;
            g.cachedText = LogSettings.logger.translateFor(locale, name);
        }
        name = g.cachedText;
        return name;
    }

    public final String describe(ViewHost host) {
        String name = LogSettings.logger.translate(this.template.name);
        if (this.civKey != null) {
            SessionState2 r = host.findProfile(this.civKey);
            if (r != null) {
                // AI profiles show a translated "AI" tag, and other profiles show their display
                // name in brackets.
                if (AiDifficulty.isKnownKey(r.key)) {
                    StringBuilder builder = Formatter.startBuilder(name, " (");
                    return Formatter.appendTranslated(LogSettings.logger, "AI[i18n]: AI", builder, ")");
                } else {
                    return Formatter.startBuilder(name, " (").append(r.getDisplayName()).append(")").toString();
                }
            }
        }
        return name;
    }

    @Override
    public final Object getId() {
        return this.entityRef;
    }

    @Override
    public final MapTexture getContent() {
        return this.civKey;
    }

    public final boolean canClaim(Cap i) {
        return i.enabled && !this.regionSet.contains(i) && this.containsAll(i.children);
    }

    public final boolean containsAll(Cap[] iter) {
        for (int index = 0; index < iter.length; index++) {
            Cap r = iter[index];
            if (!this.regionSet.contains(r)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for a living player unless some pending territory transfer targets it; dead players are
     * never blocked.
     */
    public final boolean hasTradeBlock(GameWorld t) {
        if (this.alive) {
            ProcessingStep[] events = t.pendingEvents;
            if (events != null) {
                for (int id = 0; id < events.length; id++) {
                    ProcessingStep event = events[id];
                    if (event instanceof TerritoryTransfer) {
                        TerritoryTransfer tt = (TerritoryTransfer) event;
                        if (this.equals(t.findNationById(tt.target))) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final void applyBonus(GameWorld t, int influence, ObjectList pieceIds) {
        if (influence != 0) {
            if (t.settings.moraleBonusEnabled) {
                // A null list means every piece is checked; otherwise only the listed ids are, and
                // unknown ids are skipped.
                if (pieceIds != null) {
                    for (int index = 0; index < pieceIds.size; index++) {
                        UnsignedByte id = (UnsignedByte) pieceIds.get(index);
                        Effect f = t.findPieceById(id);
                        if (f != null) {
                            if (f.focusable && f.titleEnabled) {
                                if (this.equals(f.focusState.getOwnerUnit())) {
                                    f.titleState.setMorale(f.titleState.morale + influence);
                                }
                            }
                        }
                    }
                } else {
                    for (int index = 0; index < t.getPieceCount(); index++) {
                        Effect f = t.getPiece(index);
                        if (f != null) {
                            if (f.focusable && f.titleEnabled) {
                                if (this.equals(f.focusState.getOwnerUnit())) {
                                    f.titleState.setMorale(f.titleState.morale + influence);
                                }
                            }
                        }
                    }
                }
                // Clears the cached rank and weight because morale changed; it runs whenever the
                // bonus option is on and influence is not zero.
                this.resetCache();
            }
        }
    }

    /** The same as applyBonus. */
    public final void apply(GameWorld t, int influence, ObjectList pieceIds) {
        applyBonus(t, influence, pieceIds);
    }

    /** The same as applyBonus. */
    public final void applyAmount(GameWorld t, int influence, ObjectList pieceIds) {
        applyBonus(t, influence, pieceIds);
    }

    public final int getRank(GameWorld t) {
        this.updateWeight(t);
        return this.cachedRank;
    }

    /**
     * The nation's average happiness (cachedRank, as updateWeight brings it up to date) under the
     * name the war declaration message reads it by: war is blocked when the one-time happiness
     * change would drive it below zero, as DiplomacyDialog checks cachedRank; recalculate sets it.
     */
    public int warClearance;

    /** Brings the average happiness up to date (updateWeight) and copies it to warClearance. */
    public final void recalculate(GameWorld t) {
        this.updateWeight(t);
        this.warClearance = this.cachedRank;
    }

    public final void updateWeight(GameWorld t) {
        // Rank and weight are cached and cleared together, so when either one is negative both are
        // recomputed.
        if (this.cachedRank >= 0 && this.cachedWeight >= 0) {
            return;
        }

        int hostility = GameUtils.computeHostility(t, this);
        this.cachedRank = hostility;
        this.averageHappiness = hostility;
        this.cachedValue = hostility;

        int weight;

        if (t.regions.multipliers.trackMorale && this.alive) {
            // Weight is the lowest morale among owned titled pieces, starting from a cap of 100.
            int morale = 100;
            boolean captured = false;

            ObjectList entities = t.pieces.order;
            int index = entities.size - 1;
            while (index >= 0) {
                Effect f = (Effect) entities.elements[index];
                if (f.titleEnabled) {
                    if (f.focusable) {
                        if (this.equals(f.focusState.getOwnerUnit())) {
                            morale = Math.min(morale, f.titleState.morale);
                            captured = true;
                        }
                    }
                }
                index--;
            }

            if (!captured) {
                // Long.MAX_VALUE means the turn was never set, in which case baseMorale is used
                // unchanged.
                boolean initialized = this.lastTurnIndex != Long.MAX_VALUE;
                weight = t.regions.multipliers.baseMorale;
                if (initialized) {
                    Multipliers f = t.regions.multipliers;
                    // The turn gap is cast to int before multiplying, and a result below zero is
                    // raised to zero; base 50 with -5 over 4 turns gives 30.
                    weight += f.moralePerTurn * (int) (t.clock.turn - this.lastTurnIndex);
                    if (weight < 0) {
                        weight = 0;
                    }
                }
            } else {
                weight = morale;
            }
        } else {
            // Without morale tracking, or for a dead player, weight is a flat 100.
            weight = 100;
        }

        this.cachedWeight = weight;
        this.minHappiness = weight;
    }

    public final void resetCache() {
        this.cachedRank = -1;
        this.cachedWeight = -1;
    }

    public final long sumUnitCount(GameWorld t) {
        // Only active pieces count here, while countUnits filters on titleEnabled instead.
        if (this.cachedUnitCount < 0) {
            long value = 0;
            ObjectList entities = t.pieces.order;
            int index = entities.size - 1;
            while (index >= 0) {
                Effect f = (Effect) entities.elements[index];
                if (f.marginEnabled) {
                    if (this.equals(f.focusState.getOwnerUnit())) {
                        value += f.border.level;
                    }
                }
                index--;
            }
            this.cachedUnitCount = value;
            return value;
        }
        return this.cachedUnitCount;
    }

    /** The nation's military strength: its troops in the field, as sumUnitCount. */
    public final long getStrength(GameWorld t) {
        return sumUnitCount(t);
    }

    public final int countUnits(GameWorld t) {
        if (this.cachedUnits < 0) {
            int amount = 0;
            ObjectList entities = t.pieces.order;
            int index = entities.size - 1;
            while (index >= 0) {
                Effect f = (Effect) entities.elements[index];
                if (f.titleEnabled) {
                    if (this.equals(f.focusState.getOwnerUnit())) {
                        amount++;
                    }
                }
                index--;
            }
            this.cachedUnits = amount;
            return amount;
        }
        return this.cachedUnits;
    }

    public final GameState getStatus() {
        if (this.alive) {
            return GameState.PLAY;
        }
        return GameState.DEAD;
    }

    /** The number of provinces the player owns, the same as countControlled. */
    public final int provinceCount(GameWorld t) {
        return countControlled(t);
    }

    /** The player's user key, the same as getContent. */
    public final MapTexture getUserId() {
        return this.civKey;
    }

    /**
     * The player's user key under the name the game's setup collects the users of the loaded
     * world's nations by (ResultDispatcher kind 0); null for a nation without a user.
     */
    public final MapTexture getRecord() {
        return this.civKey;
    }

    /** Clears the cached values after a change, the same as resetCache. */
    public final void refresh() {
        resetCache();
    }

    public final int countControlled(GameWorld t) {
        if (this.cachedControlled < 0) {
            int count = 0;
            SpriteStatsCache h = t.regions;
            for (int index = 0; index < h.size(); index++) {
                Province i = h.nodeAt(index);
                if (i.isOwnedBy(this)) {
                    count = count + 1;
                }
            }
            this.cachedControlled = count;
            return count;
        }
        return this.cachedControlled;
    }

    /** The commando units the nation holds, which commando mode counts as its cities; the same as countBuildings. */
    public final int cityCount(GameWorld t) {
        return countBuildings(t);
    }

    public final int countBuildings(GameWorld t) {
        if (this.cachedBuildingCount < 0) {
            int count = 0;
            ObjectList pieces = t.pieces.order;
            int index = pieces.size - 1;
            while (index >= 0) {
                Effect f = (Effect) pieces.elements[index];
                if (f.focusable) {
                    if (f.focusState.commandoEnabled) {
                        if (this.equals(f.focusState.getOwnerUnit())) {
                            count++;
                        }
                    }
                }
                index--;
            }
            this.cachedBuildingCount = count;
            return count;
        }
        return this.cachedBuildingCount;
    }

    /** The nation's inhabitants (sumOutput: its settlements' population), as the food panel's "Inhabitants" row shows them. */
    public final int computeUpkeep(GameWorld t) {
        return sumOutput(t);
    }

    public final int sumOutput(GameWorld t) {
        if (this.cachedOutput < 0) {
            int affected = 0;
            ObjectList pieces = t.pieces.order;
            int index = pieces.size - 1;
            while (index >= 0) {
                Effect f = (Effect) pieces.elements[index];
                if (f.titleEnabled) {
                    if (this.equals(f.focusState.getOwnerUnit())) {
                        affected += f.titleState.output;
                    }
                }
                index--;
            }
            this.cachedOutput = affected;
            return affected;
        }
        return this.cachedOutput;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlayerState)) {
            return false;
        }
        PlayerState other = (PlayerState) o;
        // Identity is the entityRef alone, so two states with the same ref are treated as the same
        // player; entityRef must not be null.
        return this.entityRef.equals(other.entityRef);
    }

    @Override
    public final int hashCode() {
        // Matches equals by using the ref's value.
        return this.entityRef.value;
    }

    /** The resource balance under the names the turn and panel code use: getGold and setGold. */
    public final int getAmount(StateKey resource) {
        return getGold(resource);
    }

    public final void setAmount(StateKey resource, int amount) {
        setGold(resource, amount);
    }

    public final int getResource(StateKey resource) {
        return getGold(resource);
    }

    public final void setResource(StateKey resource, int amount) {
        setGold(resource, amount);
    }

    /** The stock of a resource, as stock. */
    public final int getStock(StateKey resource) {
        return stock(resource);
    }

    /** The nation's name with its player tag, as describe. */
    public final String getDisplayName(ViewHost host) {
        return describe(host);
    }

    /** Recomputes the cached rank and weight (the nation's happiness), as updateWeight. */
    public final void update(GameWorld t) {
        updateWeight(t);
    }

    /** The same, as the status panel recomputes the nation's happiness before it shows the mood. */
    public final void refresh(GameWorld t) {
        updateWeight(t);
    }

    /** The same, as the round report recomputes the nation's happiness before showing it. */
    public final void recompute(GameWorld t) {
        updateWeight(t);
    }

    /** The nation's stock of the resource, as getGold: the defend rule checks it against the defence cost table. */
    public final int countOf(StateKey resource) {
        return getGold(resource);
    }

    /** The nation's level, which the level-gated rules compare with a style's required level (ActiveOrderRule, ObjectVisibilityRule); nothing raises it yet. */
    public int level;
    /** The nation's rank, which a rank-limited move needs to reach the kind's required rank (MoveAction). */
    public int rank;
    /** The node's depth, which a depth-limited front needs to reach the rule's minimum depth (ConditionalEffectRule). */
    public int depth;
    /** The nation's priority, below an invention's tier the unit order is refused (UnitOrderRule). */
    public int priority;
    /** The nation's points, checked against a unit type's required points (ResourceGateEffect). */
    public int points;

    /** The nation's average happiness as the round report shows it after recompute (the cachedRank that updateWeight computes); set there. */
    public int cachedValue;
    /** The nation's credit, shown (red when negative) beside its money in the round report; nothing sets it yet. */
    public long credit;
    /** The nation's research points, which a limited research needs to reach the invention's cost (ActionCommand); nothing sets them yet. */
    public int researchPoints;

    /** The nation's stock of the resource, as getGold: the round report lists it for every resource of the world. */
    public final int itemAmount(StateKey resource) {
        return getGold(resource);
    }
}
