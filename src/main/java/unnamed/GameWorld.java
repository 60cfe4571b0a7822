package unnamed;

public final class GameWorld implements WorldLookup, DataSource, Context3, GameStateReader {
    public static final TypedCodec COPIER = new TypedCodec((byte) 10);
    /** The world codec, read under this name by the loaders and savers. */
    public static final TypedCodec loader = COPIER;
    public static final TypedCodec SERIALIZER = COPIER;
    /** The same codec, under the name the AI reads when it copies the world for a run. */
    public static final TypedCodec cloner = COPIER;
    public static final WorldDigestFormatter DIGEST_FORMATTER;
    /**
     * The app context and the markup parse under the names the clan strategy view reads them by
     * (PurchaseContext, the first commit's Context3 statics); the view keeps the context unused, so
     * nothing sets it.
     */
    public static AppContext context;

    public static CharSequence format(String text) {
        return MarkupText.toCharSequence(text);
    }

    public boolean networked;
    public TurnMarker clock;
    /** The clock under the name the reinforcement and the round report read the current turn by; every write of clock sets it too. */
    public TurnMarker turnInfo;
    /** The clock again, under the name the map labels test the setup phase by (names stay hidden then in binary network games); set with clock. */
    public TurnMarker session;
    public SeededRandom random;
    public TutorialOptions settings;
    /** The game's option flags (settings) under the name the rule checks read them by; set with it. */
    public TutorialOptions rules;
    /** The option flags (settings) again, under the name the turn limit rule and the nation status panel read them by; set with it. */
    public TutorialOptions config;
    public VictoryCondition listener;
    /** The victory condition (listener) under the name the map renderer reads; set with it. */
    public VictoryCondition victoryCondition;
    /** The victory condition (listener) under the name the game setup checks read; set with it. */
    public VictoryCondition goals;
    /** The victory condition (listener) under the name the ranking ledger of the overview loads from; set with it. */
    public VictoryCondition ledgerEntries;
    /** The victory condition (listener) under the name the AI trainer's round scoring builds the cash ledger from; set with it. */
    public VictoryCondition ledgerData;
    public TimelineIndex scenario;
    public String notes;
    public SpriteStatsCache regions;
    /** The provinces (regions) under the name the province editor (AdminRequestTask) looks a province up by; set with regions. */
    public SpriteStatsCache data;
    /** The provinces (regions) again, under the name the map editor's drag (TaggedHolder) walks them by; set with regions. */
    public SpriteStatsCache tiles;
    /**
     * The provinces (regions) again, under the name the nation panel reads the game date by
     * (calendar.date, SpriteStatsCache.calendar: the same year test as the diplomacy screen's
     * regions.calendar.year); set with regions.
     */
    public SpriteStatsCache calendar;
    /** The provinces (regions) again, under the name the ballot's voter lists (UiActionTask kind 14) read the ballot by; set with regions. */
    public SpriteStatsCache state;
    public KeyedSortedCollection players;
    public KeyedSortedCollection texts;
    public KeyedSortedCollection alliances;
    public KeyedSortedCollection offers;
    public KeyedSortedCollection envoys;
    public KeyedSortedCollection commanders;
    /**
     * The map's resource deposit types (commanders: the ItemKeys, farms and mines, with their
     * terrain, feature and relocation chance), under the name the game setup asks whether the map
     * has resources by and the start-of-game randomizer places them by; set with commanders.
     */
    public KeyedSortedCollection resources;
    public KeyedSortedCollection roads;
    public KeyedSortedCollection trades;
    public KeyedSortedCollection rulers;
    public KeyedSortedCollection fronts;
    /**
     * The piece kinds (fronts, Value) under the name the AI offers and the resource randomizer
     * (GameUtil) walk the unit types by; set with fronts.
     */
    public KeyedSortedCollection unitTypes;
    public IdAllocator reservedIds;
    public KeyedSortedCollection nations;
    public SmallInt economy;
    public IdAllocator pieceIds;
    /** The pact id allocator (pieceIds, which addPact gives an id back to) under the name the pact founding draws new ids from; set with it. */
    public IdAllocator ids;
    public String title;
    public KeyedSortedCollection pacts;
    public IdAllocator routeIds;
    public KeyedSortedCollection deals;
    public IdAllocator idGenerator;
    public KeyedSortedCollection pieces;
    public Randomizer randomizer;
    /** Free-form tag saved with the world (TypedCodec writes it after the randomizer). */
    public String tag;
    public ProcessingStep[] pendingEvents;
    /**
     * The events the turn start (TurnStartStep) runs once every nation has begun the turn. The
     * current model queues a turn's events as pending steps (pendingEvents), which applyEvents
     * runs in order around that step; this holder keeps nothing of its own (see TurnEvents).
     */
    public final TurnEvents events = new TurnEvents();
    /** The inputs that the players queued for the next turn; a turn's advance clears them. */
    public InputQueue inputs = new InputQueue();
    public DualIndexSet marker;
    public MapTexture worldKey;
    /** The world's debug options (the AI training report lists the genes with debug set); nothing sets them yet. */
    public final WorldOptions debugOptions = new WorldOptions();

    public final WorldOptions options() {
        return debugOptions;
    }
    public String name;
    public String description;
    public ImageResource gameMap;
    public MapOwner modes;
    /** The session sheet the location pipeline pages through (GameUtil.groupByLocation, through NetworkComponentsProvider.context). */
    public TaskCollection tasks;
    /** The client's connection that the location pipeline sends its chunks on (GameUtil.sendChunk). */
    public ClientConnection client;
    public final GameLink identity;

	static {
        BitFlagSpec[] specs = new BitFlagSpec[16];
        specs[0] = new BitFlagSpec(0, "randomABB[i18n]: rnd", "random[i18n]: random");
        specs[1] = new BitFlagSpec(1, "nokingABB[i18n]: nK", "noking[i18n]: no king");
        specs[2] = new BitFlagSpec(4, "nokingcapturesABB[i18n]: nKC", "nokingcaptures[i18n]: no king captures");
        specs[3] = new BitFlagSpec(14, "watchtowersABB[i18n]: WT", "watchtowers[i18n]: watch towers");
        specs[4] = new BitFlagSpec(5, "nodiplomacyABB[i18n]: nD", "nodiplomacy[i18n]: no diplomacy");
        specs[5] = new BitFlagSpec(13, "noassettradingABB[i18n]: nTA", "noassettrading[i18n]: no asset trading");
        specs[6] = new BitFlagSpec(8, "noprovincetradingABB[i18n]: nTP", "noprovincetrading[i18n]: no province trading");
        specs[7] = new BitFlagSpec(7, "noelectionsABB[i18n]: nE", "noelections[i18n]: no elections");
        specs[8] = new BitFlagSpec(6, "nofogofwarABB[i18n]: nF", "nofogofwar[i18n]: no fog of war");
        specs[9] = new BitFlagSpec(2, "opentravelABB[i18n]: OT", "opentravel[i18n]: open travel");
        specs[10] = new BitFlagSpec(3, "happinessOFFABB[i18n]: nH", "happinessOFF[i18n]: happiness OFF");
        specs[11] = new BitFlagSpec(9, "setuptotalwarABB[i18n]: TW", "setuptotalwar[i18n]: total war");
        specs[12] = new BitFlagSpec(10, "setuptotalpeaceABB[i18n]: TP", "setuptotalpeace[i18n]: total peace");
        specs[13] = new BitFlagSpec(11, "setupallalliesABB[i18n]: TA", "setupallallies[i18n]: all allies");
        specs[14] = new BitFlagSpec(12, "setupceasefireABB[i18n]: TC", "setupceasefirestart[i18n]: ceasefire start");
        specs[15] = new BitFlagSpec(15, "militaryupkeepABB[i18n]: MU", "militaryupkeep[i18n]: military upkeep");
        DIGEST_FORMATTER = new WorldDigestFormatter(specs);
    }

    public GameWorld(GameLink identity) {
        this.identity = identity;
    }

    /**
     * Builds a new world as a copy of the entry's parent, then overlays each setting that is
     * non-null in the given options; null fields keep the copied value.
     */
    public static GameWorld create(Entry entry, String name, String description, ImageResource map, TutorialOptions settings, VictoryCondition condition) {
        GameWorld world = (GameWorld)COPIER.copy(entry.parent);
        world.worldKey = null;
        world.name = name;
        world.description = description;
        world.gameMap = map;
        TutorialOptions current = world.settings;
        boolean rebuildTrade = false;
        TimingLimit timing = settings.timing;
        if (timing != null) {
            current.timing = timing;
            // The turn limit the rules read is taken from the timing the world now has.
            current.rules = new TutorialOptions.TurnRules(timing);
        }

        Boolean fogEnabled = settings.fogEnabled;
        if (fogEnabled != null) {
            current.fogEnabled = fogEnabled.booleanValue();
        }

        Boolean sharedVision = settings.sharedVision;
        if (sharedVision != null) {
            current.sharedVision = sharedVision.booleanValue();
        }

        if (settings.teamVision != null) {
            // The trade routes are rebuilt below only when the team vision flag actually changes
            // value; a request to keep it the same leaves routes untouched.
            rebuildTrade = (!current.teamVision.booleanValue()) != (!settings.teamVision.booleanValue());
            current.teamVision = settings.teamVision.booleanValue();
        }

        Boolean openBorders = settings.openBorders;
        if (openBorders != null) {
            current.openBorders = openBorders.booleanValue();
        }

        Boolean restricted = settings.restricted;
        if (restricted != null) {
            current.restricted = restricted.booleanValue();
        }

        Boolean stackedMove = settings.stackedMove;
        if (stackedMove != null) {
            current.stackedMove = stackedMove.booleanValue();
        }

        Boolean noDiplomacy = settings.noDiplomacy;
        if (noDiplomacy != null) {
            current.noDiplomacy = noDiplomacy.booleanValue();
        }

        Boolean noTrade = settings.noTrade;
        if (noTrade != null) {
            current.noTrade = noTrade.booleanValue();
        }

        Boolean noPiracy = settings.noPiracy;
        if (noPiracy != null) {
            current.noPiracy = noPiracy.booleanValue();
        }

        Boolean noAssetTrading = settings.noAssetTrading;
        if (noAssetTrading != null) {
            current.noAssetTrading = noAssetTrading.booleanValue();
        }

        Boolean noProvinceTrading = settings.noProvinceTrading;
        if (noProvinceTrading != null) {
            current.noProvinceTrading = noProvinceTrading.booleanValue();
        }

        Boolean noElections = settings.noElections;
        if (noElections != null) {
            current.noElections = noElections.booleanValue();
        }

        Boolean openTravel = settings.openTravel;
        if (openTravel != null) {
            current.openTravel = openTravel.booleanValue();
        }

        Boolean fixedSeed = settings.fixedSeed;
        if (fixedSeed != null) {
            current.fixedSeed = fixedSeed.booleanValue();
        }

        Boolean nationalDebt = settings.nationalDebt;
        if (nationalDebt != null) {
            current.nationalDebt = nationalDebt.booleanValue();
        }

        Boolean setupTotalWar = settings.setupTotalWar;
        if (setupTotalWar != null) {
            current.setupTotalWar = setupTotalWar.booleanValue();
        }

        Boolean setupTotalPeace = settings.setupTotalPeace;
        if (setupTotalPeace != null) {
            current.setupTotalPeace = setupTotalPeace.booleanValue();
        }

        Boolean setupAllAllies = settings.setupAllAllies;
        if (setupAllAllies != null) {
            current.setupAllAllies = setupAllAllies.booleanValue();
        }

        Boolean setupCeasefire = settings.setupCeasefire;
        if (setupCeasefire != null) {
            current.setupCeasefire = setupCeasefire.booleanValue();
        }

        Boolean neutralStart = settings.neutralStart;
        if (neutralStart != null) {
            current.neutralStart = neutralStart.booleanValue();
        }

        Boolean peaceStart = settings.peaceStart;
        if (peaceStart != null) {
            current.peaceStart = peaceStart.booleanValue();
        }

        Boolean alliedStart = settings.alliedStart;
        if (alliedStart != null) {
            current.alliedStart = alliedStart.booleanValue();
        }

        Boolean tradeOpen = settings.tradeOpen;
        if (tradeOpen != null) {
            current.tradeOpen = tradeOpen.booleanValue();
        }

        Boolean monarchy = settings.monarchy;
        if (monarchy != null) {
            current.monarchy = monarchy.booleanValue();
        }

        Boolean happinessOff = settings.happinessOff;
        if (happinessOff != null) {
            current.happinessOff = happinessOff.booleanValue();
        }

        Boolean militaryUpkeep = settings.militaryUpkeep;
        if (militaryUpkeep != null) {
            current.militaryUpkeep = militaryUpkeep.booleanValue();
        }

        Boolean aiEnabled = settings.aiEnabled;
        if (aiEnabled != null) {
            current.aiEnabled = aiEnabled.booleanValue();
        }

        AiDifficulty aiDifficulty = settings.aiDifficulty;
        if (aiDifficulty != null) {
            current.aiDifficulty = aiDifficulty;
        }

        Boolean betting = settings.betting;
        if (betting != null) {
            current.betting = betting.booleanValue();
        }

        InitialDiplomacy gameMode = settings.gameMode;
        if (gameMode != null) {
            current.gameMode = gameMode;
        }

        Boolean lockedTerritory = settings.lockedTerritory;
        if (lockedTerritory != null) {
            current.lockedTerritory = lockedTerritory.booleanValue();
        }

        Boolean autoAlliance = settings.autoAlliance;
        if (autoAlliance != null) {
            current.autoAlliance = autoAlliance.booleanValue();
        }

        Boolean privateChat = settings.privateChat;
        if (privateChat != null) {
            current.privateChat = privateChat.booleanValue();
        }
        // The chosen options' remaining slots (the flags that travel under codec names) are taken
        // over the same way: null keeps the copied value.
        current.mergeFrom(settings);

        if (rebuildTrade) {
            for(int i = 0; i < world.getNationCount(); ++i) {
                TradeRoute route = world.getNation(i).tradeRoute;
                // With team vision off every province counts as reached and every nation is
                // pending; with it on, only the owner and nations with a non-neutral stance start
                // as pending.
                route.reached.set(!settings.teamVision);
                DualIndexSet pending = route.pending;
                if (!settings.teamVision) {
                    pending.clearAll();
                    route.pending.addItem(route.owner);

                    for(int j = 0; j < world.getNationCount(); ++j) {
                        route.pending.addItem(world.getNation(j));
                    }
                } else {
                    pending.clearAll();
                    route.pending.addItem(route.owner);

                    for(int j = 0; j < world.getNationCount(); ++j) {
                        if (route.owner != world.getNation(j)
                            && route.owner.diplomacy.getStance(world.getNation(j)) != DiplomaticStance.NEUTRAL) {
                            route.pending.addItem(world.getNation(j));
                        }
                    }
                }
            }
        }

        // Visibility is recomputed after the settings are applied so it reflects the new vision
        // flags.
        world.refreshFlags();
        // The previous victory condition is detached before the new one is bound, so a condition
        // is never linked to two worlds.
        if (condition != null) {
            if (world.listener != null) {
                world.listener.setGame(null);
            }

            world.listener = condition;
            world.victoryCondition = condition;
            world.goals = condition;
            world.ledgerEntries = condition;
            world.ledgerData = condition;
            condition.setGame(world);
        }

        return world;
    }

    public final void updateVisibility(Province origin, Effect piece) {
        if (piece != null) {
            if (piece.borderEnabled) {
                // Child pieces are handled first, iterating backwards, so pieces carried inside a
                // bordered piece also give vision from the same origin.
                for(int eItr = piece.clip.stack.size - 1; eItr >= 0; --eItr) {
                    this.updateVisibility(origin, (Effect)piece.clip.stack.get(eItr));
                }
            }

            if (piece.focusable && piece.focusState.hasOwner()) {
                boolean sharedVision = this.settings.sharedVision;
                boolean teamVision = this.settings.teamVision;
                PlayerState owner = piece.focusState.getPlayer();
                int tI;
                int rI;
                if (this.settings.stackedMove) {
                    if (!piece.titleEnabled && !piece.marginEnabled) {
                        tI = 1;
                        rI = 1;
                    } else {
                        tI = 0;
                        rI = 0;
                    }
                } else {
                    tI = piece.focusKey.offsetX;
                    rI = piece.focusKey.offsetY;
                }

                // With stacked movement the budget is 1 only for pieces with neither title nor
                // margin enabled, and 0 otherwise, so those others see only their own province.
                int visionAmount = tI * rI;
                int playerSteps = this.getNationCount() + 1;

                // Step 0 is the owner itself; steps 1..n cover every nation, skipping the owner
                // and anyone who is not a protector or an ally with a relation of at least 5.
                for(int pI = 0; pI < playerSteps; ++pI) {
                    boolean flooded = pI == 0;
                    PlayerState player = owner;
                    if (!flooded) {
                        player = this.getNation(pI - 1);
                        if (player == owner) {
                            continue;
                        }

                        DiplomaticStance rel = owner.diplomacy.getStance(player);
                        if (rel != DiplomaticStance.PROTECTOR && (rel != DiplomaticStance.ALLIANCE || owner.diplomacy.getLevel(player) < 5)) {
                            continue;
                        }
                    }

                    boolean selfPlayer = player == owner;
                    TradeRoute route = player.tradeRoute;
                    this.marker.addItem(origin);
                    // Spread vision outward from the origin while the remaining budget, reduced per terrain, allows it.
                    if (visionAmount > 0) {
                        // A province costs rI of the budget when its type is slowed and tI
                        // otherwise; for example tI=2, rI=3 gives a budget of 6, a slowed origin
                        // leaves 3, and a further normal neighbour leaves 1.
                        int currentVision = visionAmount - (origin.type.slowed ? rI : tI);
                        if (currentVision >= 0) {
                            int i = origin.getNeighborCount();

                            for(int star = 0; star < i; ++star) {
                                Province province2 = origin.getNeighbor(star);
                                this.marker.addItem(province2);
                                int vision2 = currentVision - (province2.type.slowed ? rI : tI);
                                if (vision2 >= 0) {
                                    int count2 = province2.getNeighborCount();

                                    for(int region2 = 0; region2 < count2; ++region2) {
                                        Province province3 = province2.getNeighbor(region2);
                                        // Provinces already in the marker are skipped at deeper
                                        // levels, so a province reached by two paths is added
                                        // once; direct neighbours of the origin are added without
                                        // this check and rely on the set to ignore repeats.
                                        if (!this.marker.indexSet.contains(province3)) {
                                            this.marker.addItem(province3);
                                            int vision3 = vision2 - (province3.type.slowed ? rI : tI);
                                            if (vision3 >= 0) {
                                                int galaxy = province3.getNeighborCount();

                                                for(int cluster = 0; cluster < galaxy; ++cluster) {
                                                    Province province4 = province3.getNeighbor(cluster);
                                                    if (!this.marker.indexSet.contains(province4)) {
                                                        this.marker.addItem(province4);
                                                        if (vision3 - (province4.type.slowed ? rI : tI) >= 0) {
                                                            int realm = province4.getNeighborCount();

                                                            for(int palestine = 0; palestine < realm; ++palestine) {
                                                                Province houston = province4.getNeighbor(palestine);
                                                                if (!this.marker.indexSet.contains(houston)) {
                                                                    this.marker.addItem(houston);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Team vision data (reached provinces and known nations) is recorded only for
                    // the owner's own route, never for allies.
                    boolean wholeVisible = teamVision && selfPlayer;
                    ObjectArrayList nList = this.marker.orderList;
                    int nI = nList.size;

                    for(int nIt = 0; nIt < nI; ++nIt) {
                        Province visionRegion = (Province)nList.items[nIt];
                        if (wholeVisible) {
                            route.reached.mark(this.regions.countOf(visionRegion));
                            if (visionRegion.owner != null) {
                                route.pending.addItem(visionRegion.owner);
                            }

                            for(int npI = 0; npI < visionRegion.neighbors.size; ++npI) {
                                Effect visionPiece = visionRegion.getArmy(npI);
                                if (visionPiece != null && visionPiece.focusable) {
                                    PlayerState fogOwner = visionPiece.focusState.getPlayer();
                                    if (fogOwner != null) {
                                        route.pending.addItem(fogOwner);
                                    }
                                }
                            }
                        }

                        // Allies mark a province visible only if their route can reach it; the
                        // owner always does.
                        if (sharedVision && (selfPlayer || route.canReach(this, visionRegion))) {
                            if (visionRegion != null) {
                                route.visible.mark(this.regions.countOf(visionRegion));
                            }
                        }
                    }

                    // The marker is shared scratch state and must be emptied before the next
                    // player step or piece reuses it.
                    this.marker.clearAll();
                }

            }
        }
    }

    /**
     * Resets every route's visible set (all visible when shared vision is off) and, if any vision
     * mode is on, recomputes vision from every province.
     */
    public final void refreshFlags() {
        boolean sharedVision = this.settings.sharedVision;
        boolean teamVision = this.settings.teamVision;

        int pI;
        for(pI = 0; pI < this.nations.order.size; ++pI) {
            this.getNation(pI).tradeRoute.visible.set(!sharedVision);
        }

        if (teamVision || sharedVision) {
            for(pI = 0; pI < this.regions.size(); ++pI) {
                this.updateRegion(this.regions.nodeAt(pI));
            }
        }

    }

    /**
     * Each pending event runs even if an earlier one throws; failures are logged and the list is
     * cleared afterwards in any case.
     */
    public final void applyEvents() {
        if (this.pendingEvents != null) {
            for(int i = 0; i < this.pendingEvents.length; ++i) {
                try {
                    this.pendingEvents[i].process(this);
                } catch (Exception e) {
                    AppHelpers.logException("Error applying event.", e);
                }
            }
        }

        this.pendingEvents = null;
    }

    /**
     * Applies the events the world still holds from its last turn, as applyEvents: the turn
     * advance (GameUtil.advanceWorld) brings its copy up to date so before it plays the inputs.
     */
    public final void prepare() {
        applyEvents();
    }

    /** Drops the cached counts that depend on the piece, as clearPieceIds; the unit steps call it after changing a piece. */
    public final void notifyChanged(Effect piece) {
        clearPieceIds(piece);
    }

    /**
     * Marks cached totals as stale by setting them to -1 so they are recomputed on next use; which
     * caches are dropped depends on the piece's flags.
     */
    public final void clearPieceIds(Effect origin) {
        if (origin.titleEnabled) {
            this.regions.cachedTotalSize = -1;
            this.regions.cachedVisibleCount = -1;
            if (origin.focusable && origin.focusState.hasOwner()) {
                origin.focusState.getPlayer().cachedOutput = -1;
                origin.focusState.getPlayer().cachedUnits = -1;
            }
        }

        if (origin.selectable) {
            this.regions.cachedTotalWeight = -1L;
            if (origin.focusable && origin.focusState.hasOwner()) {
                origin.focusState.getPlayer().lastTurnIndex = -1;
                origin.focusState.getPlayer().cachedUnitCount = -1L;
            }
        }

        if (origin.focusable && origin.focusState.hasOwner()) {
            origin.focusState.getPlayer().cachedBuildingCount = -1;
        }

    }

    @Override
    public final PlayerState getNation(int index) {
        return (PlayerState)this.nations.getAt(index);
    }

    public final PlayerState nation(int index) {
        return getNation(index);
    }

    /** The nation filed under the reference, the same as findNationById. */
    public final PlayerState getNation(UnsignedByte ref) {
        return findNationById(ref);
    }

    /** The same as findNationById. */
    public final PlayerState resolveNode(UnsignedByte ref) {
        return findNationById(ref);
    }

    public final PlayerState findNationById(UnsignedByte ref) {
        return (PlayerState)((ProbingObjectMap) this.nations.store).get(ref);
    }

    @Override
    public final PlayerState findNationByKey(MapTexture key) {
        if (key == null) {
            return null;
        } else {
            for (int i = 0; i < this.nations.order.size; ++i) {
                if (key.equals(this.getNation(i).civKey)) {
                    return this.getNation(i);
                }
            }

            return null;
        }
    }

    public final int countActiveNations() {
        int count = 0;

        for(int i = 0; i < this.nations.order.size; ++i) {
            if (this.getNation(i).alive) {
                ++count;
            }
        }

        return count;
    }

    /** The number of nations humans may take (playable); the join code picks a free one among them. */
    public final int playableCount() {
        int count = 0;

        for(int i = 0; i < this.nations.order.size; ++i) {
            if (this.getNation(i).playable) {
                ++count;
            }
        }

        return count;
    }

    public final int getPlayableCount() {
        return playableCount();
    }

    public final int indexOfNation(PlayerState player) {
        return this.nations.order.indexOf((Supplier2)((ProbingObjectMap) this.nations.store).get(player.entityRef), false);
    }

    public final int getEnvoyCount() {
        return this.envoys.order.size;
    }

    public final Invention getOffer(int i) {
        return (Invention)this.offers.valueAt(i);
    }

    public final int getOfferCount() {
        return this.offers.order.size;
    }

    public final AssignStateEffect getActiveEvent() {
        if (this.pendingEvents == null) {
            return null;
        } else {
            // An event is active only when the last pending step's owner reports it is over; this
            // cast assumes that last step is an AssignStateEffect.
            return this.getCurrentEventOwner().isOver() ? (AssignStateEffect)this.pendingEvents[this.pendingEvents.length - 1] : null;
        }
    }

    public final ListEntry getPact(int index) {
        return (ListEntry)this.pacts.getAt(index);
    }

    /** The pacts are the teams; callers read them under these names too. */
    public final ListEntry team(int index) {
        return getPact(index);
    }

    public final int teamCount() {
        return getPactCount();
    }

    public final void removeTeam(ListEntry team) {
        removePact(team);
    }

    public final int getPactCount() {
        return this.pacts.order.size;
    }

    /** The same as getPactCount: the ranking list shows group headers only when there are groups. */
    public final int groupCount() {
        return getPactCount();
    }

    public final int countNonEmptyPacts() {
        int count = 0;

        for(int i = 0; i < this.pacts.order.size; ++i) {
            if (this.getPact(i).memberCount() > 0) {
                ++count;
            }
        }

        return count;
    }

    public final int maxPactValue() {
        int max = Integer.MIN_VALUE;

        for(int i = 0; i < this.pacts.order.size; ++i) {
            int flaggedCount = this.getPact(i).memberCount();
            if (max < flaggedCount) {
                max = flaggedCount;
            }
        }

        // With no pacts the sentinel is left unchanged and 0 is returned instead.
        return max == Integer.MIN_VALUE ? 0 : max;
    }

    public final int minPactValue() {
        int min = Integer.MAX_VALUE;

        for(int i = 0; i < this.pacts.order.size; ++i) {
            int flaggedCount = this.getPact(i).memberCount();
            if (min > flaggedCount) {
                min = flaggedCount;
            }
        }

        // With no pacts the sentinel is left unchanged and 0 is returned instead.
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    public final int countFlaggedNations() {
        int count = 0;

        for(int i = 0; i < this.nations.order.size; ++i) {
            if (this.getNation(i).isHuman()) {
                ++count;
            }
        }

        return count;
    }

    public final Cap getAlliance(int index) {
        return (Cap)this.alliances.valueAt(index);
    }

    public final int getAllianceCount() {
        return this.alliances.order.size;
    }

    /**
     * Index 0 of the trade collection is excluded, so route i is stored at position i+1 and the
     * count is one less than the size.
     */
    public final KeyedItem getRoute(int index) {
        return (KeyedItem)this.trades.valueAt(index + 1);
    }

    /** The route filed under the reference. */
    public final KeyedItem getRoute(UnsignedByte ref) {
        return (KeyedItem)((ProbingObjectMap) this.trades.store).get(ref);
    }

    public final int getRouteCount() {
        return this.trades.order.size - 1;
    }

    /**
     * Index 0 of the player collection is the root returned by getRoot, so ruler i sits at
     * position i+1.
     */
    public final StateKey getRuler(int index) {
        return (StateKey)this.players.valueAt(index + 1);
    }

    public final int getRulerCount() {
        return this.players.order.size - 1;
    }

    /** The resources are read under these names too: the root is the main one, the rest by index. */
    public final StateKey getResource(int index) {
        return getRuler(index);
    }

    public final int getResourceCount() {
        return getRulerCount();
    }

    public final StateKey getMainResource() {
        return getRoot();
    }

    /** The root resource is the cash one (gold), which callers read under these names as well. */
    public final StateKey getDefaultStore() {
        return getRoot();
    }

    public final StateKey getCurrentKey() {
        return getRoot();
    }

    public final StateKey getDefaultKey() {
        return getRoot();
    }

    public final StateKey getCurrency() {
        return getRoot();
    }

    public final StateKey getPrimaryKey() {
        return getRoot();
    }

    public final StateKey getCashResource() {
        return getRoot();
    }

    public final StateKey getCashKey() {
        return getRoot();
    }

    /** The root read as the ruler before the indexed ones (the lists put it at index 0 or -1; a trade call pays with it). */
    public final StateKey getDefaultRuler() {
        return getRoot();
    }

    public final StateKey getMainRuler() {
        return getRoot();
    }

    public final StateKey getOwnRuler() {
        return getRoot();
    }

    /** The turn code's names: money is the cash resource, food the first visible front resource. */
    public final StateKey money() {
        return getRoot();
    }

    public final StateKey food() {
        return findFirstFront();
    }

    public final boolean hasFood() {
        return hasFirstFront();
    }

    /** A tradable good: a resource other than the cash root. */
    public final StateKey good(int index) {
        return getRuler(index);
    }

    public final int goodCount() {
        return getRulerCount();
    }

    public final StateKey getGood(int index) {
        return good(index);
    }

    public final int goodsCount() {
        return goodCount();
    }

    /** The leagues of the stats screen are the pacts (its coalitions tab). */
    public final int leagueCount() {
        return getPactCount();
    }

    public final StateKey primaryKey() {
        return getRoot();
    }

    public final StateKey findFirstFront() {
        for(int i = 0; i < this.players.order.size; ++i) {
            if (((StateKey)this.players.valueAt(i)).visible) {
                return (StateKey)this.players.valueAt(i);
            }
        }

        return null;
    }

    public final int getFrontCount() {
        return this.roads.order.size - 1;
    }

    @Override
    public final ResourceEntry2 findProfile(UnsignedByte ref) {
        return (ResourceEntry2)((ProbingObjectMap) this.envoys.store).get(ref);
    }

    public final Effect getPiece(int index) {
        return (Effect)this.pieces.getAt(index);
    }

    public final Effect findPieceById(UnsignedByte ref) {
        return (Effect)((ProbingObjectMap) this.pieces.store).get(ref);
    }

    public final void rebuildPieceStats() {
        if (this.clock != null) {
            SpriteStatsCache regions = this.regions;
            Multipliers sizeCache = regions.multipliers;
            MonthYear month = regions.calendar;
            StorageEntry lock = regions.storage;

            int target;
            for(target = 0; target < lock.strokes.size; ++target) {
                Stroke missile = (Stroke)lock.strokes.get(target);
                // A stroke is dropped once the turn reaches start+end; the index is decremented so
                // the next item is not skipped.
                if (this.clock.turn >= missile.start + missile.end) {
                    lock.strokes.removeAt(target--);
                } else if (this.clock.turn >= missile.start && this.clock.turn > missile.start && (this.clock.turn - missile.start) % 2L == 0L) {
                    int radius = missile.radius;
                    --radius;
                    if (radius < 0) {
                        radius = 0;
                    }

                    missile.setRadius(radius);
                }
            }

            byte equator = lock.kind;

            int i;
            for(i = 0; i < this.regions.size(); ++i) {
                Province province = this.regions.nodeAt(i);
                TimedEffectState reg = province.region;
                Climate climate = reg.target;
                byte val = reg.timer;
                int convection = climate.getMonthTemp(month) + equator;
                // The timer moves a fifth of the way toward the target each call: from 0 toward 20
                // it becomes (0+80)/5 = 16. The result is clamped to -80..70.
                int nVal = (val + 4 * convection) / 5;
                val = (byte)MathUtil.clamp(nVal, -80, 70);
                reg.timer = val;
                reg.temperature = reg.level = val;
                int terrainTemp = climate.getInterpolatedTemp(nVal);
                int terrainInfl = 0;
                switch (province.type.ordinal()) {
                    case 0:
                        terrainInfl = 1;
                        break;
                    case 1:
                        terrainInfl = 4;
                        break;
                    case 2:
                        terrainInfl = 2;
                        break;
                    case 3:
                        terrainInfl = 3;
                        break;
                    default:
                        // An unknown terrain type throws and ends the update, leaving later
                        // provinces unchanged for this call.
                        ThrowHelper.throwWithPrefix(province.type, "Tile type not implemented: ");
                        return;
                }

                if (nVal >= 0) {
                    terrainInfl += nVal / 4;
                }

                nVal = terrainTemp / 7;
                // The unclamped blended value, not the clamped timer, drives both the interpolated
                // temperature and the extra influence of nVal/4.
                nVal = reg.repeats - terrainInfl + nVal;
                if (lock.count != 0) {
                    nVal += sizeCache.bonus;
                }

                reg.repeats = (byte)MathUtil.clamp(nVal, 0, 100);
                reg.groundwater = reg.grade = reg.repeats;
                nVal = 0;
                int nActive = 0;

                int pI;
                for(pI = 0; pI < lock.strokes.size; ++pI) {
                    Stroke var = (Stroke)lock.strokes.get(pI);
                    if (this.clock.turn >= var.start) {
                        boolean match = false;
                        if (var.color.equals(province.id)) {
                            match = true;
                        } else {
                            for(int nI = 0; nI < province.getNeighborCount(); ++nI) {
                                if (var.color.equals(province.getNeighbor(nI).id)) {
                                    match = true;
                                    break;
                                }
                            }
                        }

                        if (match) {
                            ++nActive;
                            nVal += var.opacity;
                        }
                    }
                }

                // Matching strokes add their average opacity to the timer and 25 to repeats, both
                // clamped again.
                if (nActive > 0) {
                    int add = nVal / nActive;
                    add += reg.timer;
                    reg.timer = (byte)MathUtil.clamp(add, -80, 70);
                    reg.repeats = (byte)MathUtil.clamp(reg.repeats + 25, 0, 100);
                    reg.temperature = reg.level = reg.timer;
                    reg.groundwater = reg.grade = reg.repeats;
                    reg.active = true;
                } else {
                    reg.active = false;
                }
            }

        }
    }

    public final int getPieceCount() {
        return this.pieces.order.size;
    }

    @Override
    public final Invention findRecord(UnsignedByte ref) {
        return (Invention)((ProbingObjectMap) this.offers.store).get(ref);
    }

    public final Value getFront(int index) {
        return (Value)this.fronts.valueAt(index);
    }

    /** The front (piece type) at the index, as getFront; the map editor picks a starting piece type with it. */
    public final Value getFrontType(int index) {
        return getFront(index);
    }

    public final Value findFrontById(UnsignedByte ref) {
        return (Value)((ProbingObjectMap) this.fronts.store).get(ref);
    }

    /** The same as findFrontById. */
    public final Value getFront(UnsignedByte ref) {
        return findFrontById(ref);
    }

    public final int getFrontTotal() {
        return this.fronts.order.size;
    }

    /** The number of piece kinds (unit types), as getFrontTotal. */
    public final int unitTypeCount() {
        return getFrontTotal();
    }

    /** The piece kind (unit type) at the index, as getFront. */
    public final Value unitType(int index) {
        return getFront(index);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final TurnMarker getCurrentEventOwner() {
        if (this.pendingEvents != null && this.pendingEvents.length > 0) {
            ProcessingStep p = this.pendingEvents[this.pendingEvents.length - 1];
            if (p instanceof TurnStartStep) {
                return this.clock;
            } else if (p instanceof TurnProcessor) {
                return ((TurnProcessor)p).ownerId;
            } else if (p instanceof AssignStateEffect) {
                return ((AssignStateEffect)p).gameState;
            } else {
                AppHelpers.logWarning("Invalid event type found: " + p + " (we return default).");
                return this.clock;
            }
        } else {
            return this.clock;
        }
    }

    /**
     * The phase the game is in (setup, running or over), as getCurrentEventOwner: the player
     * panels and the turn info lock their diplomacy actions by it.
     */
    public final TurnMarker getPhase() {
        return getCurrentEventOwner();
    }

    /**
     * The turn marker the world stands at (getCurrentEventOwner): the turn advance starts from it,
     * and a nation that joins records it as its last submitted turn.
     */
    public final TurnMarker origin() {
        return getCurrentEventOwner();
    }

    /** The same, under the name the turn info panel reads. */
    public final TurnMarker getMode() {
        return getPhase();
    }

    public final boolean getPieceTotal() {
        for(int i = 0; i < this.alliances.order.size; ++i) {
            if (((Cap)this.alliances.valueAt(i)).enabled) {
                return true;
            }
        }

        return false;
    }

    public final boolean hasFirstFront() {
        return this.findFirstFront() != null;
    }

    @Override
    public final GameLink id() {
        return this.identity;
    }

    @Override
    public final StateKey findStore(UnsignedByte ref) {
        return (StateKey)((ProbingObjectMap) this.players.store).get(ref);
    }

    public final void recalculateVisibility() {
        int nSize = this.nations.order.size;
        int pieceSize = this.pieces.order.size;

        for(int i = 0; i < pieceSize; ++i) {
            Effect origin = (Effect)this.pieces.getAt(i);
            if (origin.fogTracked) {
                PlayerState player = null;
                if (origin.focusable) {
                    player = origin.focusState.getPlayer();
                }

                // True unless some hostile or unrelated nation can currently see this piece.
                boolean unseen = true;
                for(int gPI = 0; gPI < nSize; ++gPI) {
                    PlayerState galaxyPlayer = (PlayerState)this.nations.getAt(gPI);
                    if (!galaxyPlayer.equals(player)) {
                        DiplomaticStance rel = null;
                        if (player != null) {
                            rel = galaxyPlayer.diplomacy.getStance(player);
                        }

                        // A piece stays shown only if no other nation that is hostile, or has no
                        // stance toward an ownerless piece, can see it.
                        if ((rel == null || rel.isHostile) && galaxyPlayer.tradeRoute.canApply(this, origin)) {
                            unseen = false;
                            break;
                        }
                    }
                }

                origin.foreground.visible = unseen;
            }
        }

    }

    @Override
    public final int getCount() {
        return this.texts.order.size;
    }

    public final ListEntry addPact(UnsignedByte ref, KeyedItem item) {
        int i;
        for(i = 0; i < this.pacts.order.size; ++i) {
            if (item.equals(this.getPact(i).nameHolder)) {
                // A duplicate item is rejected before any id or collection is changed.
                ThrowHelper.throwWithMessage(item, "Already exists: ");
                return null;
            }
        }

        // The id is released to the allocator before the pact is stored under it.
        this.pieceIds.release(ref);
        ListEntry pact = new ListEntry();
        pact.key = ref;
        pact.nameHolder = item;
        pact.items = new ObjectList(32, 0);
        pact.item = pact.leagueKey = pact.nameHolder;
        pact.label = pact.id = pact.nameHolder;
        pact.members = pact.items;
        this.pacts.insert(pact);
        return pact;
    }

    @Override
    public final ItemKey findEntry(UnsignedByte ref) {
        return (ItemKey)((ProbingObjectMap) this.commanders.store).get(ref);
    }

    public final CompetitionRequest buildSnapshot(String label) {
        String title = this.modes.getTitle();
        PackProperty kind = this.modes.getKind();
        AlarmKey state = this.modes.getVersion();
        DateTime start = this.modes.getStart();
        DateTime end = this.modes.getEnd();
        long galaxy = this.modes.getDuration();
        String code = this.modes.getCode();
        TimingLimit timing = this.settings.timing;
        long timeLimit = this.countActiveNations();
        // Pact count, minimum and maximum are sent as null rather than 0 when zero.
        Long maxClanMembers = this.countNonEmptyPacts() != 0 ? (long)this.countNonEmptyPacts() : null;
        Long lastTurn = this.minPactValue() != 0 ? (long)this.minPactValue() : null;
        Long firstTurn = this.maxPactValue() != 0 ? (long)this.maxPactValue() : null;
        // Rated is only read from the victory condition when the world is networked; otherwise the
        // listener is not touched.
        boolean rated = this.networked && this.listener.getGoal().isRated();
        boolean betting = this.settings.betting;
        AiDifficulty aiMode = this.settings.aiEnabled ? this.settings.aiDifficulty : null;
        byte[] data;
        try {
            // A digest failure is logged and the snapshot is still built, with a null digest.
            data = WorldSerializer.DIGEST.digest(WorldSerializer.encode(this));
        } catch (Exception e) {
            AppHelpers.logError("Error obtaining world digest.", e);
            data = null;
        }

        // The bit positions here must match the positions given to the digest formatter's flag
        // specs.
        BitSet2 flags = new BitSet2(16, false);
        flags.set(0, this.settings.betting);
        flags.set(1, !this.settings.openBorders);
        TutorialOptions options = this.settings;
        boolean anySetup = (options.setupTotalWar != null && options.setupTotalWar)
            || (options.setupTotalPeace != null && options.setupTotalPeace)
            || (options.setupAllAllies != null && options.setupAllAllies)
            || (options.setupCeasefire != null && options.setupCeasefire);
        flags.set(2, anySetup);
        flags.set(3, !this.settings.happinessOff);
        flags.set(4, this.settings.openBorders && !this.settings.restricted);
        flags.set(5, !this.settings.noDiplomacy);
        flags.set(6, !this.settings.sharedVision);
        flags.set(7, !this.settings.noElections);
        flags.set(8, !this.settings.noProvinceTrading);
        InitialDiplomacy warMode = this.settings.gameMode;
        flags.set(9, warMode != null && warMode == InitialDiplomacy.TOTAL_WAR);
        InitialDiplomacy peaceMode = this.settings.gameMode;
        flags.set(10, peaceMode != null && peaceMode == InitialDiplomacy.TOTAL_PEACE);
        InitialDiplomacy alliesMode = this.settings.gameMode;
        flags.set(11, alliesMode != null && alliesMode == InitialDiplomacy.TOTAL_ALLIES);
        InitialDiplomacy ceasefireMode = this.settings.gameMode;
        flags.set(12, ceasefireMode != null && ceasefireMode != InitialDiplomacy.TOTAL_WAR
            && ceasefireMode != InitialDiplomacy.TOTAL_PEACE && ceasefireMode != InitialDiplomacy.TOTAL_ALLIES);
        flags.set(13, !this.settings.noAssetTrading);
        flags.set(14, this.settings.stackedMove);
        flags.set(15, this.settings.militaryUpkeep);

        CompetitionRequest request = new CompetitionRequest();
        request.title = title;
        request.kind = kind;
        request.state = state;
        request.start = start;
        request.end = end;
        request.duration = galaxy;
        request.code = code;
        request.owner = null;
        request.settings = timing;
        request.adoptAliases();
        request.timeLimit = timeLimit;
        request.maxClanMembers = maxClanMembers;
        request.lastTurn = lastTurn;
        request.firstTurn = firstTurn;
        request.rated = rated;
        request.betting = betting;
        request.aiMode = aiMode;
        request.data = data;
        request.bits = flags;
        request.label = label;
        return request;
    }

    /**
     * The nation is removed from its collection first; then every trace of it is cleared from
     * other nations, provinces, deals and pieces.
     */
    public final void removeNation(PlayerState player) {
        this.nations.put(player.entityRef);
        this.regions.record.getClass();

        int c;
        int i;
        for(i = 0; i < this.nations.order.size; ++i) {
            PlayerState cNation = this.getNation(i);
            cNation.tradeRoute.pending.removeItem(player);
            TransactionLog eventQueue = cNation.eventQueue;

            // After removing an entry the index is stepped back so the next entry is not skipped.
            for(c = 0; c < eventQueue.entries.size; ++c) {
                ResourceKey plEvent = (ResourceKey)eventQueue.entries.get(c);
                if (player.equals(plEvent.primary) || player.equals(plEvent.secondary)) {
                    eventQueue.entries.removeAt(c);
                    --c;
                }
            }

            cNation.diplomacy.remove(player);
        }

        for(i = 0; i < this.regions.size(); ++i) {
            Province region = this.regions.nodeAt(i);
            if (player.equals(region.owner)) {
                region.setOwner(null);
            }
        }

        player.setObserver(null);

        for(i = 0; i < this.deals.order.size; ++i) {
            if (player.equals(((KeyedEntry)this.deals.getAt(i)).parent)) {
                ((KeyedEntry)this.deals.getAt(i)).parent = null;
            }
        }

        for(i = 0; i < this.pieces.order.size; ++i) {
            Effect piece = (Effect)this.pieces.getAt(i);
            if (piece.focusable && player.equals(piece.focusState.getPlayer())) {
                if (piece.selectable) {
                    this.removePieceTree(piece);
                    // removal may drop several pieces, so scan again from the start
                    i = -1;
                } else {
                    piece.focusState.setPlayer(null);
                }
            }
        }

    }

    /**
     * A duplicate id is logged but not rejected; the new piece is still inserted under that id.
     */
    public final Effect newPiece2(UnsignedByte ref, Value schema, Province tile) {
        if (this.findPieceById(ref) != null) {
            Effect piece = this.findPieceById(ref);
            StringBuilder hash = (new StringBuilder("World/Piece ID already exists: ")).append(ref).append(" (Schema=").append(piece.config.toString()).append(", CompOwn=");
            String message = Formatter.concat(piece.focusable ? "Y;" + piece.focusState.getPlayer() : "N", ")", hash);
            AppHelpers.logError("Duplication Bug", new IllegalArgumentException(message));
        }

        this.idGenerator.release(ref);
        Effect piece = Effect.create(ref, schema);
        this.pieces.insert(piece);
        if (piece.focusable && !piece.focusKey.canScrollLeft && tile.isLand()) {
            piece.focusState.setPlayer(tile.owner);
        }

        // If placing the piece on the tile fails, the piece is removed again before the exception
        // is rethrown, so no half-placed piece remains.
        try {
            piece.owner.applyTo(this, tile);
        } catch (Exception e) {
            this.pieces.put(piece.key);
            throw new BitmapRuntimeException("Error during newPiece(tile).", e);
        }

        this.clearPieceIds(piece);
        return piece;
    }

    @Override
    public final TextKey2 findSlot(UnsignedByte ref) {
        return (TextKey2)((ProbingObjectMap) this.texts.store).get(ref);
    }

    public final UnsignedByte nextPieceId(PlayerState owner) {
        int aI = this.getFrontCount() + 1;
        TranslationEntry origin = owner.template;
        UnsignedByte ref = origin.key;
        // The owner's template key position among roads selects the id range; an unknown key gives
        // -1.
        int region = this.roads.order.indexOf(ref, false);
        ref = this.idGenerator.allocate(aI, region);
        return ref;
    }

    @Override
    public final TextKey2 getSlot(int index) {
        return (TextKey2)this.texts.valueAt(index);
    }

    public final UnsignedByte nextFreeId() {
        return this.idGenerator.allocate(this.getFrontCount() + 1, 0);
    }

    /** The turn code takes fresh ids for the records it adds under this name. */
    public final UnsignedByte newId() {
        return nextFreeId();
    }

    /** The nations of the world, as the editor's results panel lists them. */
    public final int size() {
        return getNationCount();
    }

    public final PlayerState get(int index) {
        return getNation(index);
    }

    /** The pacts of the world, as the editor's results panel lists them. */
    public final int count() {
        return getPactCount();
    }

    /**
     * How many pacts the world can hold: each pact is named by its own league (addPact rejects a
     * league already used), so there are at most as many pacts as leagues.
     */
    public final int capacity() {
        return this.trades.order.size;
    }

    /** The league editor attaches an added or edited league to every scenario world by this name. */
    public final void attachRecord(KeyedItem league) {
        putRoute(league);
    }

    public final void putRoute(KeyedItem conquest) {
        KeyedSortedCollection conqueror = this.trades;
        UnsignedByte conqueroredKey = conquest.key;
        // An existing route is updated in place so references to it stay valid; only new keys are
        // inserted.
        if (conqueror.entries.containsKey(conqueroredKey)) {
            KeyedItem conquered = (KeyedItem)((ProbingObjectMap) conqueror.store).get(conquest.key);
            conquered.label = conquest.label;
            conquered.description = conquest.description;
            conquered.sortOrder = conquest.sortOrder;
        } else {
            conqueror.putValue(conquest.key, conquest);
        }

    }

    @Override
    public final LocalizedLabel findStats(UnsignedByte ref) {
        return (LocalizedLabel)((ProbingObjectMap) this.rulers.store).get(ref);
    }

    public final void putRoad(TranslationEntry province2) {
        KeyedSortedCollection province1 = this.roads;
        UnsignedByte province2Key = province2.key;
        // An existing road entry is updated in place so references to it stay valid; only new keys
        // are inserted.
        if (province1.entries.containsKey(province2Key)) {
            TranslationEntry province = (TranslationEntry)((ProbingObjectMap) province1.store).get(province2.key);
            province.name = province2.name;
            province.label = province2.label;
            province.title = province2.title;
            province.index = province2.index;
            province.items = province2.items;
        } else {
            province1.putValue(province2.key, province2);
        }

    }

    @Override
    public final Cap findConfig(UnsignedByte ref) {
        return (Cap)((ProbingObjectMap) this.alliances.store).get(ref);
    }

    /**
     * Rebuilds the fronts so a locked new front is placed before the first unlocked one; locked
     * fronts keep their place, and an unlocked new one goes last.
     */
    public final void insertFront(Value province) {
        KeyedSortedCollection newList = new KeyedSortedCollection(this.fronts.order.size + 1, (byte)1);
        boolean selfFound = false;

        for(int i = 0; i < this.fronts.order.size; ++i) {
            Value selfKey = (Value)this.fronts.valueAt(i);
            if (selfKey.locked) {
                newList.putValue(selfKey.source, selfKey);
            } else if (!selfFound && province.locked) {
                newList.putValue(province.source, province);
                // If the new front shares the source of the one it displaces, the older entry is
                // left out.
                if (!province.source.equals(selfKey.source)) {
                    newList.putValue(selfKey.source, selfKey);
                }

                selfFound = true;
            } else {
                newList.putValue(selfKey.source, selfKey);
            }
        }

        if (!selfFound) {
            newList.putValue(province.source, province);
        }

        this.fronts = newList;
        this.unitTypes = newList;
    }

    @Override
    public final void setDatumAlter(DateTime datum) {
        AppHelpers.logWarning("World.setDatumAlter(...): not used in old system.");
    }

    /**
     * Relabels the connected land and water groups, as rebuildOrder: the unit step (TileAction)
     * calls it after its piece has gone into the capital, as the move into a settlement
     * (ItemMoveAction) does after removing its piece.
     */
    public final void refresh() {
        rebuildOrder();
    }

    public final void rebuildOrder() {
        SpriteStatsCache regions = this.regions;
        int regionSize = regions.size();

        int rI;
        Province region;
        for(rI = 0; rI < regionSize; ++rI) {
            region = regions.nodeAt(rI);
            // Population is reused as the group label and -1 marks provinces not yet labelled.
            region.population = -1;
        }

        if (regions.entries == null) {
            regions.entries = new ObjectList(regionSize / 2, 0);
        } else {
            regions.entries.clear();
        }

        // Number each connected group of provinces that share the same terrain kind.
        rI = 1;

        // Each start province floods its neighbours through the shared stack, labelling unlabelled
        // provinces of the same water type; the counter advances only when something new was
        // labelled.
        for(int initI = 0; initI < regionSize; ++initI) {
            ObjectArrayList stack = regions.entries;
            stack.add(regions.nodeAt(initI));
            boolean wasWater = regions.nodeAt(initI).type.slowed;

            boolean found = false;
            while (stack.size > 0) {
                int provIndex = stack.size - 1;
                Province province = (Province)stack.get(provIndex);
                stack.removeAt(stack.size - 1);
                if (province.population == -1 && province.type.slowed == wasWater) {
                    province.population = (short)rI;

                    for(provIndex = 0; provIndex < province.getNeighborCount(); ++provIndex) {
                        stack.add(province.getNeighbor(provIndex));
                    }

                    found = true;
                }
            }

            if (found) {
                ++rI;
            }
        }

    }

    @Override
    public final String toString() {
        return LogSettings.logger.format(this.name);
    }

    @Override
    public final StateKey getRoot() {
        return (StateKey)this.players.valueAt(0);
    }

    public final void removePact(ListEntry pact) {
        this.pacts.put(pact.key);

        for(int i = 0; i < this.nations.order.size; ++i) {
            if (pact.equals(this.getNation(i).observerSlot)) {
                this.getNation(i).setObserver(null);
            }
        }

    }

    public final void removePieceTree(Effect piece) {
        this.clearPieceIds(piece);
        if (piece.borderEnabled) {
            // Children are removed from the last first, and each removal shrinks the list, so the
            // loop ends when none remain.
            while(piece.clip.stack.size > 0) {
                this.removePieceTree((Effect)piece.clip.stack.get(piece.clip.stack.size - 1));
            }
        }

        piece.owner.release();
        this.pieces.put(piece.key);
    }

    public final void updateRegion(Province province) {
        boolean sharedVision = this.settings.sharedVision;
        boolean teamVision = this.settings.teamVision;
        // The marker is created lazily because vision updates need it as scratch space.
        if (this.marker == null) {
            this.marker = new DualIndexSet(256);
        }

        if (teamVision || sharedVision) {
            if (province.hasGarrison()) {
                this.updateVisibility(province, province.garrison);
            }

            int nI;
            for(nI = 0; nI < province.neighbors.size; ++nI) {
                this.updateVisibility(province, province.getArmy(nI));
            }

            for(nI = 0; nI < province.visibleNeighbors.size; ++nI) {
                this.updateVisibility(province, province.getVisibleNeighbor(nI));
            }
        }

    }

    @Override
    public final int getNationCount() {
        return this.nations.order.size;
    }

    public final int nationCount() {
        return getNationCount();
    }

    /** The players of the world are its nations; callers read them under these names too. */
    public final int playerCount() {
        return getNationCount();
    }

    public final int countNations() {
        return getNationCount();
    }

    public final int countPacts() {
        return getPactCount();
    }

    /**
     * The team size a networked game reserves per team: the member count of the largest pact, 0
     * when the world has no pacts (then the game is set up without teams).
     */
    public final int getReservedSlots() {
        return maxPactValue();
    }

    public final int getPlayerCount() {
        return getNationCount();
    }

    public final PlayerState getPlayer(int index) {
        return getNation(index);
    }

    /** The same as findNationById. */
    public final PlayerState getPlayer(UnsignedByte ref) {
        return findNationById(ref);
    }

    /** The nation with this entity reference in this world (the map renderer re-finds the viewed nation so), as getPlayer. */
    public final PlayerState findPlayer(UnsignedByte ref) {
        return findNationById(ref);
    }

    public final PlayerState getPlayerAt(int index) {
        return getNation(index);
    }

    public final PlayerState player(int index) {
        return getNation(index);
    }

    public final PlayerState playerAt(int index) {
        return getNation(index);
    }

    public final Effect piece(int index) {
        return getPiece(index);
    }

    /** The pieces are effects; callers read them under these names too. */
    public final Effect effect(int index) {
        return getPiece(index);
    }

    public final Effect getEffect(int index) {
        return getPiece(index);
    }

    public final int effectCount() {
        return getPieceCount();
    }

    public final Effect getArmy(int index) {
        return getPiece(index);
    }

    public final int armyCount() {
        return getPieceCount();
    }

    public final Effect findEffect(UnsignedByte ref) {
        return findPieceById(ref);
    }

    public final Effect getEffect(UnsignedByte ref) {
        return findPieceById(ref);
    }

    public final int pieceCount() {
        return getPieceCount();
    }

    /** The pieces under the unit names the recorder reads. */
    public final int getUnitCount() {
        return getPieceCount();
    }

    public final Effect getUnit(int index) {
        return getPiece(index);
    }

    /** The resources other than the root, by index, under the names the panels use. */
    public final StateKey getKey(int index) {
        return getRuler(index);
    }

    public final int getKeyCount() {
        return getRulerCount();
    }

    public final StateKey keyAt(int index) {
        return getRuler(index);
    }

    public final int keyCount() {
        return getRulerCount();
    }

    /**
     * The number of festival profiles (the ResourceEntry2 envoys, as getEnvoyCount): the nation
     * overview builds one icon slot per profile on each settlement card.
     */
    public final int resourceCount() {
        return getEnvoyCount();
    }

    /** The festival profile at the index, in the order resourceCount counts them. */
    public final ResourceEntry2 resourceAt(int index) {
        return (ResourceEntry2) this.envoys.valueAt(index);
    }

    /**
     * The world's estates (Estate), as the finance panel scans them for a producing one before it
     * shows the Production row. No codec or action fills it yet, so it stays empty.
     */
    public final KeyedSortedCollection estates = new KeyedSortedCollection();
    /** The world's industry count, as the finance panel asks it before it adds the Infrastructure row; nothing sets it yet. */
    public int industryCount;

    public final int getIndustryCount() {
        return this.industryCount;
    }

    /** The current turn of the clock. */
    public final long getTurn() {
        return this.clock.turn;
    }

    public final long getCurrentTurn() {
        return getTurn();
    }

    /** A nation by its reference, under the name the unit actions use. */
    public final PlayerState findFaction(UnsignedByte ref) {
        return findNationById(ref);
    }

    /**
     * The first visible resource (food) is the upkeep of the troops, the one the allocations tab
     * and the table layout pass work on; these names read it and whether it exists.
     */
    public final boolean hasUpkeep() {
        return hasFirstFront();
    }

    public final StateKey getUpkeepKey() {
        return findFirstFront();
    }

    public final boolean hasAllocations() {
        return hasFirstFront();
    }

    public final boolean needsTableLayout() {
        return hasFirstFront();
    }

    /** A new piece under the given id, as newPiece2. */
    public final Effect newPiece(UnsignedByte ref, Value schema, Province tile) {
        return newPiece2(ref, schema, tile);
    }

    /** The inventions are the alliance entries (the turn's research offer draws from them). */
    public final boolean hasResearch() {
        return getAllianceCount() > 0;
    }

    /** Research is paid and counted in the root (cash) resource, as the research offer prices it. */
    public final StateKey getResearchCurrency() {
        return getRoot();
    }

    public final StateKey getCurrentState() {
        return getRoot();
    }

    /** The key of the gold row (PlayerState.gold): the root resource. */
    public final StateKey getFirstKey() {
        return getRoot();
    }

    /**
     * How many resources besides the root there are (getRulerCount): the nation panel has its
     * Resources tab when this is above zero, so the advice that opens a later tab counts it (SwitchTask).
     */
    public final int pendingCount() {
        return this.getRulerCount();
    }

    /**
     * Whether the nation panel has its Research tab (getPieceTotal), which stands before the
     * Election tab: the grand ruler advice opens one tab further when it does (SwitchTask).
     */
    public final boolean hasVote() {
        return this.getPieceTotal();
    }

    /** The number of resources, as getResourceCount: the round report lists the nations' stock of each. */
    public final int itemTypeCount() {
        return getResourceCount();
    }

    /** The resource at the index, as getResource, in the order itemTypeCount counts them. */
    public final StateKey itemTypeAt(int index) {
        return getResource(index);
    }
}
