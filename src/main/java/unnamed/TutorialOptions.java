package unnamed;

public final class TutorialOptions {

    public static final TypedRecordSerializer LOOKUP = new TypedRecordSerializer((byte) 21);

    public static TutorialOptions fromContext(Entry entry) {
        // Reads the options held by the entry's parent and passes them through LOOKUP; a null
        // parent throws before LOOKUP runs.
        TutorialOptions navigationItem = entry.parent.settings;
        return (TutorialOptions) LOOKUP.apply(navigationItem);
    }

    public static TutorialOptions forEntry(Entry entry) {
        return fromContext(entry);
    }

    /** A copy of the scenario's own options, as the AI runner starts a game from a scenario entry. */
    public static TutorialOptions forScenario(Entry entry) {
        return fromContext(entry);
    }

    /** Stored by LOOKUP (TypedRecordSerializer 21): Assign Neutral Provinces (the setup screen's assignNeutralProvinces); codec version 11, TRUE before. */
    public Boolean extraA;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Resources Randomized (resourcesRandomized). */
    public Boolean extraB;

    /** Stored by LOOKUP (TypedRecordSerializer 21): The map's default AI difficulty (defaultAiDifficulty). */
    public AiDifficulty aiDifficulty;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Custom game: set by the create-game action (customGame). */
    public Boolean extraD;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Starting diplomacy; null for none. */
    public InitialDiplomacy gameMode;

    /** Stored by LOOKUP (TypedRecordSerializer 21): AI plays the unused nations, else they are removed (aiEnabled). */
    public Boolean extraF;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Random Start (randomStart). */
    public Boolean extraG;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Handicaps (handicapsDefault). */
    public Boolean extraH;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Turn timing. */
    public TimingLimit timing;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Action Points limited (actionPoints). */
    public Boolean flagB;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Fog of War (fogOfWar). */
    public Boolean flagC;

    /** Stored by LOOKUP (TypedRecordSerializer 21): The spare option of the setup screen (spareOption). */
    public Boolean flagD;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Commando Unit (commandoUnit). */
    public Boolean flagE;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Commando Unit - Capture (commandoCapture); version 5, TRUE before. */
    public Boolean flagF;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Watch Towers (watchTowers); version 14, FALSE before. */
    public Boolean flagG;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Diplomacy (diplomacy); version 6, TRUE before. */
    public Boolean flagH;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Diplomacy - Strict (diplomacyStrict); version 10, TRUE before. */
    public Boolean flagI;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Protectorates (protectorates); version 15, TRUE before. */
    public Boolean flagJ;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Trading Assets (tradingAssets); version 13, TRUE before. */
    public Boolean flagK;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Trading Provinces (tradingProvinces); version 8, TRUE before. */
    public Boolean flagL;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Elections (elections); version 2, TRUE before. */
    public Boolean flagM;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Festivals (festivals); version 3, TRUE before. */
    public Boolean flagN;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Pillaging (pillaging); version 7, TRUE before. */
    public Boolean flagO;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Abandoning (abandoning); version 7, TRUE before. */
    public Boolean flagP;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Open Travel - Friendly. */
    public Boolean primaryEntry;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Open Travel - Friendly Ruler. */
    public Boolean primaryEntryAlt;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Open Travel - Other. */
    public Boolean otherEntry;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Open Travel - Other Ruler. */
    public Boolean otherEntryAlt;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Open Travel Penalty; version 9, TRUE before. */
    public Boolean flagU;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Distant Ship Travel (distantShipTravel). */
    public Boolean flagV;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Random Inquiries (randomInquiries). */
    public Boolean flagW;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Random Incidents (randomIncidents). */
    public Boolean flagX;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Happiness (happiness); off fixes happiness at 100%. */
    public Boolean flagY;

    /** Stored by LOOKUP (TypedRecordSerializer 21): Upkeep Adjustable (upkeepAdjustable); version 4, TRUE before. */
    public Boolean flagZ;

    // The names below are the ones the setup screens, the map-options panel and the game rules
    // use for the slots that LOOKUP stores. Each one stands for the slot named in its comment:
    // syncAliases gives all of them the slot's value after LOOKUP reads (and so after every
    // copy), and syncCodecFields hands a value a caller set under one of them back to the slot
    // before LOOKUP writes.

    /** flagB: Action Points limited, as the map-options panel reads it. */
    public Boolean actionPoints;

    /** flagB, as the game rules read it. */
    public Boolean actionPointsEnabled;

    /** flagB, as the start-game action sets it. */
    public Boolean actionPointsLimited;

    /** flagB, as the move and build panels read it. */
    public Boolean useActionPoints;

    /** flagC: Fog of War, as the map-options panel reads it (fogEnabled is the setup screens' name). */
    public Boolean fogOfWar;

    /** flagD: the spare option. */
    public Boolean spareOption;

    /** flagD, as the start-game action sets it. */
    public Boolean optionN;

    /** flagE: Commando Unit. */
    public Boolean commandoUnit;

    /** flagE, as the in-game options dialog reads it. */
    public Boolean commandoRuler;

    /** flagE, as the start-game action sets it. */
    public Boolean optionO;

    /** flagF: Commando Unit - Capture. */
    public Boolean commandoCapture;

    /** flagF, as the start-game action sets it. */
    public Boolean optionP;

    /** flagG: Watch Towers. */
    public Boolean watchTowers;

    /** flagG, as the start-game action sets it. */
    public Boolean optionQ;

    /** flagH: Diplomacy. */
    public Boolean diplomacy;

    /** flagH, as the start-game action sets it. */
    public Boolean optionR;

    /** flagI: Diplomacy - Strict. */
    public Boolean diplomacyStrict;

    /** flagI, as the start-game action sets it. */
    public Boolean optionS;

    /** flagJ: Protectorates. */
    public Boolean protectorates;

    /** flagJ, as the diplomacy rules read it: submit demands and offers. */
    public Boolean submitEnabled;

    /** flagJ, as the diplomacy message panel reads it. */
    public Boolean vassalageEnabled;

    /** flagJ, as the start-game action sets it. */
    public Boolean optionT;

    /** flagK: Trading Assets. */
    public Boolean tradingAssets;

    /** flagK, as the diplomacy rules read it: support offers and resource trades. */
    public Boolean supportAndTradeEnabled;

    /** flagK, as the diplomacy message panel reads it. */
    public Boolean tradeEnabled;

    /** flagK, as the start-game action sets it. */
    public Boolean optionU;

    /** flagL: Trading Provinces. */
    public Boolean tradingProvinces;

    /** flagL, as the diplomacy rules read it: province offers and calls. */
    public Boolean placeEnabled;

    /** flagL, as the start-game action sets it. */
    public Boolean optionV;

    /** flagM: Elections. */
    public Boolean elections;

    /** flagM, as the start-game action sets it. */
    public Boolean optionW;

    /** flagN: Festivals. */
    public Boolean festivals;

    /** flagN, as the start-game action sets it. */
    public Boolean optionX;

    /** flagO: Pillaging. */
    public Boolean pillaging;

    /** flagO, as the start-game action sets it. */
    public Boolean optionY;

    /** flagP: Abandoning. */
    public Boolean abandoning;

    /** flagP, as the start-game action sets it. */
    public Boolean optionZ;

    /** flagV: Distant Ship Travel. */
    public Boolean distantShipTravel;

    /** flagW: Random Inquiries, as the start-game action sets it. */
    public Boolean optionF0;

    /** flagX: Random Incidents. */
    public Boolean randomIncidents;

    /** flagX, as the start-game action sets it. */
    public Boolean optionG0;

    /** flagY: Happiness, as the map-options panel and the settlement rules read it. */
    public Boolean happiness;

    /** flagY, as the diplomacy and inquiry dialogs read it. */
    public Boolean happinessEnabled;
    /** Action points (flagB), as the combat stance panel shows the action point row by it. */
    public Boolean value;
    /** Action point costs (flagB), as a build button checks the pending gold by it. */
    public Boolean flag;
    /** Elections (flagM), as the nation panel shows its Election tab by it. */
    public Boolean scalingEnabled;
    /** Festivals (flagN), as the nation panel shows its festival rows by it. */
    public Boolean scalingPercent;
    /** Happiness (flagY), as the budget panel shows its governors row by it. */
    public Boolean renderCandy;
    /** Adjustable upkeep (flagZ), as the budget panel shows its third bar and income choice by it. */
    public Boolean renderFps;

    /** flagY, as the start-game action sets it. */
    public Boolean optionH0;

    /** flagZ: Upkeep Adjustable. */
    public Boolean upkeepAdjustable;

    /** flagZ, as the start-game action sets it. */
    public Boolean optionI0;

    /** extraA: Assign Neutral Provinces. */
    public Boolean assignNeutralProvinces;

    /** extraA, as the start-game action sets it. */
    public Boolean gameSettingsY;

    /** extraB: Resources Randomized. */
    public Boolean resourcesRandomized;

    /** extraB, as the start-game action sets it. */
    public Boolean gameSettingsZ;

    /** aiDifficulty as the map's default, read by the map-options panel; never written back. */
    public AiDifficulty defaultAiDifficulty;

    /** extraD: custom game. */
    public Boolean customGame;

    /** extraF, as the kick and quit orders read it: AI players take over the slots left. */
    public Boolean aiFillsSlots;

    /** extraG: Random Start. */
    public Boolean randomStart;

    /** extraG, as the start-game action sets it. */
    public Boolean optionJ;

    /** extraH: Handicaps. */
    public Boolean handicapsDefault;

    /** extraH, as the start-game action sets it. */
    public Boolean optionK;

    /** Whether the player may take back moves; the tutorial turns it off. Not stored by LOOKUP. */
    public Boolean allowUndo;

    /**
     * The AI runner's settings for a balancing run, in which the AI drives every nation: the run
     * is a simulation, shows no hints and leaves no nation to manual control. Not stored by
     * LOOKUP, and not copied by mergeFrom.
     */
    public Boolean simulation;
    public Boolean showHints;
    public Boolean manualControl;

    /** The map's World Map flag, as the map editor's checkbox sets it on every player slot. Not stored by LOOKUP. */
    public boolean active;

    /** flagV: Distant Ship Travel, as the path finder reads it (ships may stay on water links and use the longer step tables). */
    public Boolean variantRules;

    /** Whether every piece is visible to every nation: the case when Fog of War (flagC) is off. */
    public boolean revealAll() {
        return !Boolean.TRUE.equals(this.flagC);
    }

    /** The turn limit of the timing, as the turn-limit rule, the victory check and the rules panel read it; set with the other names. */
    public TurnRules rules = new TurnRules(null);

    /** The war rules (war weariness), as the diplomacy message panel reads them. Not stored by LOOKUP. */
    public WarSettings war;

    /** Not stored by LOOKUP: a spectator's game takes no orders from the map. */
    public boolean spectator;

    /** Not stored by LOOKUP: the game is shown read-only in the lobby. */
    public boolean readOnly;

    /** Not stored by LOOKUP: the finance panel shows the population statistics. */
    public boolean statistics;

    /** Not stored by LOOKUP: the world takes the given random generator (a new game's start seeds it so). */
    public boolean useSeed = true;

    /** Not stored by LOOKUP: the round report shows each nation's money. */
    public boolean showExtra;

    /** Not stored by LOOKUP: research only up to the player's research points. */
    public boolean limitedResearch;

    /** Not stored by LOOKUP: limited diplomacy topics may be raised. */
    public boolean limitedTopicsEnabled;

    /** Not stored by LOOKUP: renaming charges gold. */
    public boolean chargeGold;

    /** Not stored by LOOKUP: a renamed settlement rises a level. */
    public boolean raiseLevel;

    /** Not stored by LOOKUP: the nation panel shows the detailed mood ring. */
    public boolean detailedMood;

    /** Not stored by LOOKUP: units with an owner must reach the score to pass a resource gate. */
    public boolean scoreCheck;

    /** Not stored by LOOKUP: this side decides the linked fields of an entity. */
    public boolean authoritative;

    /** Not stored by LOOKUP: a single-player game assigns account i to nation i at start. */
    public boolean autoStart;

    /** Not stored by LOOKUP: diplomacy responses resolve without asking. */
    public boolean autoResolve;

    public boolean isAutoResolve() {
        return this.autoResolve;
    }

    /** The last turn of the timing (turnInfo; none: Long.MAX_VALUE, unlimited), under both names its readers use. */
    public static final class TurnRules {
        public final WareSpec.TurnLimit turnLimit;
        public final WareSpec.TurnLimit timeLimit;

        public TurnRules(TimingLimit timing) {
            this.turnLimit = new WareSpec.TurnLimit(timing != null && timing.turnInfo != null ? timing.turnInfo.tickNumber : Long.MAX_VALUE);
            this.timeLimit = this.turnLimit;
        }
    }

    /** The options of the entry's map, as fromContext reads them. */
    public static TutorialOptions from(Entry entry) {
        return fromContext(entry);
    }

    /** After LOOKUP reads: every other name of a slot takes the slot's value. */
    public void syncAliases() {
        this.actionPoints = this.actionPointsEnabled = this.actionPointsLimited = this.useActionPoints = this.flagB;
        this.costsEnabled = this.chargeCosts = this.deductCost = this.deductCosts = this.payCosts = this.offerCostsEnabled = this.strictCosts = this.flagB;
        this.fogOfWar = this.fogEnabled = this.flagC;
        this.spareOption = this.optionN = this.flagD;
        this.commandoUnit = this.commandoRuler = this.optionO = this.flagE;
        this.commandoCapture = this.annexCreatesProtector = this.optionP = this.flagF;
        this.watchTowers = this.optionQ = this.flagG;
        this.diplomacy = this.diplomacyEnabled = this.optionR = this.flagH;
        this.diplomacyStrict = this.optionS = this.flagI;
        this.protectorates = this.submitEnabled = this.vassalageEnabled = this.optionT = this.flagJ;
        this.tradingAssets = this.supportAndTradeEnabled = this.tradeEnabled = this.optionU = this.flagK;
        this.tradingProvinces = this.placeEnabled = this.optionV = this.flagL;
        this.elections = this.optionW = this.flagM;
        this.festivals = this.optionX = this.flagN;
        this.pillaging = this.optionY = this.flagO;
        this.abandoning = this.optionZ = this.flagP;
        this.distantShipTravel = this.flagV;
        this.variantRules = this.flagV;
        this.optionF0 = this.flagW;
        this.randomIncidents = this.optionG0 = this.flagX;
        this.happiness = this.happinessEnabled = this.optionH0 = this.flagY;
        this.upkeepAdjustable = this.optionI0 = this.flagZ;
        this.assignNeutralProvinces = this.gameSettingsY = this.extraA;
        this.resourcesRandomized = this.gameSettingsZ = this.extraB;
        this.defaultAiDifficulty = this.aiDifficulty;
        this.customGame = this.extraD;
        this.aiEnabled = this.aiFillsSlots = this.extraF;
        this.randomStart = this.optionJ = this.extraG;
        this.handicapsDefault = this.optionK = this.extraH;
        this.value = this.flag = this.flagB;
        this.scalingEnabled = this.flagM;
        this.scalingPercent = this.flagN;
        this.renderCandy = this.flagY;
        this.renderFps = this.flagZ;
        this.keepLevels = this.flagZ;
        this.moraleGrowth = this.moraleBonusEnabled = this.moraleEnabled = this.flagY;
        this.protectorsEnabled = this.propagateWars = this.flagI;
        this.checkLevels = this.flagB;
        this.travelAqua = this.flagV;
        this.netIoBinary = this.betting = this.extraG;
        // The names GameWorld.create copies (in the codec's order) and the world's vision and
        // digest read; a "no"/"Off" name holds the option itself (its digest bit reads "no ..."
        // when the option is off).
        this.sharedVision = this.flagC;
        this.teamVision = this.flagD;
        this.openBorders = this.flagE;
        this.restricted = this.flagF;
        this.stackedMove = this.flagG;
        this.noDiplomacy = this.flagH;
        this.noAssetTrading = this.flagK;
        this.noProvinceTrading = this.flagL;
        this.noElections = this.flagM;
        this.happinessOff = this.flagY;
        this.militaryUpkeep = this.flagZ;
        this.rules = new TurnRules(this.timing);
    }

    /**
     * Before LOOKUP writes: a value that a caller set under another name of a slot, and that
     * differs from the slot, becomes the slot's value; then every name takes it again.
     */
    public void syncCodecFields() {
        // The later names hand a changed value on to a name of the same slot that the picks below read.
        this.actionPoints = carry(this.flagB, this.value, this.actionPoints);
        this.actionPoints = carry(this.flagB, this.flag, this.actionPoints);
        this.elections = carry(this.flagM, this.scalingEnabled, this.elections);
        this.festivals = carry(this.flagN, this.scalingPercent, this.festivals);
        this.happiness = carry(this.flagY, this.renderCandy, this.happiness);
        this.upkeepAdjustable = carry(this.flagZ, this.renderFps, this.upkeepAdjustable);
        this.actionPoints = carry(this.flagB, this.checkLevels, this.actionPoints);
        this.distantShipTravel = carry(this.flagV, this.travelAqua, this.distantShipTravel);
        this.randomStart = carry(this.extraG, this.netIoBinary, this.randomStart);
        this.randomStart = carry(this.extraG, this.betting, this.randomStart);
        this.fogOfWar = carry(this.flagC, this.sharedVision, this.fogOfWar);
        this.spareOption = carry(this.flagD, this.teamVision, this.spareOption);
        this.commandoUnit = carry(this.flagE, this.openBorders, this.commandoUnit);
        this.commandoCapture = carry(this.flagF, this.restricted, this.commandoCapture);
        this.watchTowers = carry(this.flagG, this.stackedMove, this.watchTowers);
        this.diplomacy = carry(this.flagH, this.noDiplomacy, this.diplomacy);
        this.tradingAssets = carry(this.flagK, this.noAssetTrading, this.tradingAssets);
        this.tradingProvinces = carry(this.flagL, this.noProvinceTrading, this.tradingProvinces);
        this.elections = carry(this.flagM, this.noElections, this.elections);
        this.happiness = carry(this.flagY, this.happinessOff, this.happiness);
        this.upkeepAdjustable = carry(this.flagZ, this.militaryUpkeep, this.upkeepAdjustable);
        this.flagB = pick(this.flagB, this.actionPoints, this.actionPointsEnabled, this.actionPointsLimited, this.useActionPoints,
                this.costsEnabled, this.chargeCosts, this.deductCost, this.deductCosts, this.payCosts, this.offerCostsEnabled, this.strictCosts);
        this.flagC = pick(this.flagC, this.fogOfWar, this.fogEnabled);
        this.flagD = pick(this.flagD, this.spareOption, this.optionN);
        this.flagE = pick(this.flagE, this.commandoUnit, this.commandoRuler, this.optionO);
        this.flagF = pick(this.flagF, this.commandoCapture, this.annexCreatesProtector, this.optionP);
        this.flagG = pick(this.flagG, this.watchTowers, this.optionQ);
        this.flagH = pick(this.flagH, this.diplomacy, this.diplomacyEnabled, this.optionR);
        this.flagI = pick(this.flagI, this.diplomacyStrict, this.optionS);
        this.flagJ = pick(this.flagJ, this.protectorates, this.submitEnabled, this.vassalageEnabled, this.optionT);
        this.flagK = pick(this.flagK, this.tradingAssets, this.supportAndTradeEnabled, this.tradeEnabled, this.optionU);
        this.flagL = pick(this.flagL, this.tradingProvinces, this.placeEnabled, this.optionV);
        this.flagM = pick(this.flagM, this.elections, this.optionW);
        this.flagN = pick(this.flagN, this.festivals, this.optionX);
        this.flagO = pick(this.flagO, this.pillaging, this.optionY);
        this.flagP = pick(this.flagP, this.abandoning, this.optionZ);
        this.flagV = pick(this.flagV, this.distantShipTravel);
        this.flagW = pick(this.flagW, this.optionF0);
        this.flagX = pick(this.flagX, this.randomIncidents, this.optionG0);
        this.flagY = pick(this.flagY, this.happiness, this.happinessEnabled, this.optionH0);
        this.flagZ = pick(this.flagZ, this.upkeepAdjustable, this.optionI0);
        this.extraA = pick(this.extraA, this.assignNeutralProvinces, this.gameSettingsY);
        this.extraB = pick(this.extraB, this.resourcesRandomized, this.gameSettingsZ);
        this.extraD = pick(this.extraD, this.customGame);
        this.extraF = pick(this.extraF, this.aiEnabled, this.aiFillsSlots);
        this.extraG = pick(this.extraG, this.randomStart, this.optionJ);
        this.extraH = pick(this.extraH, this.handicapsDefault, this.optionK);
        syncAliases();
    }

    /**
     * Copies into these options every slot that the given options hold (non-null), under all its
     * names, as a world takes the options chosen for it; null slots keep the value here.
     */
    public void mergeFrom(TutorialOptions chosen) {
        chosen.syncCodecFields();
        syncCodecFields();
        if (chosen.timing != null) this.timing = chosen.timing;
        if (chosen.aiDifficulty != null) this.aiDifficulty = chosen.aiDifficulty;
        if (chosen.gameMode != null) this.gameMode = chosen.gameMode;
        if (chosen.flagB != null) this.flagB = chosen.flagB;
        if (chosen.flagC != null) this.flagC = chosen.flagC;
        if (chosen.flagD != null) this.flagD = chosen.flagD;
        if (chosen.flagE != null) this.flagE = chosen.flagE;
        if (chosen.flagF != null) this.flagF = chosen.flagF;
        if (chosen.flagG != null) this.flagG = chosen.flagG;
        if (chosen.flagH != null) this.flagH = chosen.flagH;
        if (chosen.flagI != null) this.flagI = chosen.flagI;
        if (chosen.flagJ != null) this.flagJ = chosen.flagJ;
        if (chosen.flagK != null) this.flagK = chosen.flagK;
        if (chosen.flagL != null) this.flagL = chosen.flagL;
        if (chosen.flagM != null) this.flagM = chosen.flagM;
        if (chosen.flagN != null) this.flagN = chosen.flagN;
        if (chosen.flagO != null) this.flagO = chosen.flagO;
        if (chosen.flagP != null) this.flagP = chosen.flagP;
        if (chosen.primaryEntry != null) this.primaryEntry = chosen.primaryEntry;
        if (chosen.primaryEntryAlt != null) this.primaryEntryAlt = chosen.primaryEntryAlt;
        if (chosen.otherEntry != null) this.otherEntry = chosen.otherEntry;
        if (chosen.otherEntryAlt != null) this.otherEntryAlt = chosen.otherEntryAlt;
        if (chosen.flagU != null) this.flagU = chosen.flagU;
        if (chosen.flagV != null) this.flagV = chosen.flagV;
        if (chosen.flagW != null) this.flagW = chosen.flagW;
        if (chosen.flagX != null) this.flagX = chosen.flagX;
        if (chosen.flagY != null) this.flagY = chosen.flagY;
        if (chosen.flagZ != null) this.flagZ = chosen.flagZ;
        if (chosen.extraA != null) this.extraA = chosen.extraA;
        if (chosen.extraB != null) this.extraB = chosen.extraB;
        if (chosen.extraD != null) this.extraD = chosen.extraD;
        if (chosen.extraF != null) this.extraF = chosen.extraF;
        if (chosen.extraG != null) this.extraG = chosen.extraG;
        if (chosen.extraH != null) this.extraH = chosen.extraH;
        if (chosen.allowUndo != null) this.allowUndo = chosen.allowUndo;
        syncAliases();
    }

    /** The name's value when a caller set it apart from the slot, else the current value of the other name. */
    private static Boolean carry(Boolean slot, Boolean name, Boolean current) {
        return name != null && !name.equals(slot) ? name : current;
    }

    private static Boolean pick(Boolean slot, Boolean... names) {
        Boolean value = slot;
        for (Boolean name : names) {
            if (name != null && !name.equals(slot)) {
                value = name;
            }
        }
        return value;
    }

    public Boolean teamVision;

    public Boolean sharedVision;

    public Boolean fogEnabled;

    public Boolean openBorders;

    public Boolean restricted;

    public Boolean stackedMove;

    public Boolean noDiplomacy;

    public Boolean noTrade;

    public Boolean happinessOff;

    public Boolean militaryUpkeep;

    public Boolean aiEnabled;

    /** extraG (Random Start), as the world's digest sets its "random" bit by it. */
    public Boolean betting;

    public Boolean lockedTerritory;

    public Boolean autoAlliance;

    public Boolean privateChat;

    public Boolean setupTotalWar;

    public Boolean setupTotalPeace;

    public Boolean setupAllAllies;

    public Boolean setupCeasefire;

    public Boolean noElections;

    public Boolean noProvinceTrading;

    public Boolean noAssetTrading;

    public Boolean alliedStart;

    public Boolean neutralStart;

    public Boolean peaceStart;

    public Boolean fixedSeed;

    public Boolean monarchy;

    public Boolean nationalDebt;

    public Boolean noPiracy;

    public Boolean openTravel;

    public Boolean tradeOpen;

    public Boolean enabled;

    public Boolean costsEnabled;

    public Boolean chargeCosts;

    public Boolean deductCost;

    public Boolean deductCosts;

    public Boolean payCosts;

    public Boolean offerCostsEnabled;

    public Boolean diplomacyEnabled;

    public Boolean effectsEnabled;

    public Boolean enforceMinimums;

    public Boolean ordersEnabled;

    /** Not stored by LOOKUP: a move needs the nation's rank to reach the kind's required rank (MoveAction). */
    public boolean rankLimited;

    /** Not stored by LOOKUP: a placement on a front needs the node's depth to reach the rule's minimum (ConditionalEffectRule). */
    public boolean depthLimited;

    public Boolean rewardsEnabled;

    public Boolean moraleBonus;

    /** flagY (Happiness), as a nation's influence changes the happiness of its settlements. */
    public Boolean moraleBonusEnabled;

    public Boolean moraleGain;

    /**
     * flagY (Happiness), as the turn end grows each settlement's happiness; off, it is set to 100%
     * ("If disabled, happiness is fixed at 100% and all related functionality disabled").
     */
    public Boolean moraleGrowth;

    /** extraG (Random Start), as the map hides the human nations' names and the selected nation's provinces during setup. */
    public Boolean netIoBinary;

    public Boolean offsetEnabled;

    /**
     * flagI (Diplomacy - Strict: protectorates follow the diplomatic rules of the protector), as a
     * new protectorate's wars with the protector's other protectorates end.
     */
    public Boolean propagateWars;

    /**
     * flagZ (Upkeep Adjustable), as the turn end reads it: where upkeep is not adjustable, each
     * nation's upkeep level (defenseSlot, the third bar of the budget panel, which exists only
     * under flagZ) goes back to 100% every turn.
     */
    public Boolean keepLevels;

    public Boolean limitedView;

    public Boolean hidden;

    public Boolean strict;

    /** flagV (Distant Ship Travel), as a move walks its path tile by tile instead of going straight to the last tile. */
    public Boolean travelAqua;

    public Boolean unlockAll;

    public Boolean applyGold;

    public Boolean autoTarget;

    public Boolean lockDifficulty;

    public Boolean lockMap;

    public Boolean lockNations;

    public Boolean flagOne;

    public Boolean flagTwo;


    public Boolean limitByTurn;

    public Boolean goldEnabled;

    public Boolean vertical;

    /** flagI (Diplomacy - Strict), as a war between two protectorates of the same protector is blocked. */
    public Boolean protectorsEnabled;

    public Boolean strictCosts;

    public Boolean strictRules;

    /** flagY (Happiness), as a conquest raises and a marching army lowers a settlement's happiness. */
    public Boolean moraleEnabled;

    public Boolean transportAllowed;

    public Boolean establishAllowed;

    public Boolean linkFees;

    public Boolean annexCreatesProtector;

    public Boolean annexEndsWars;

    public Boolean typedPiecesEligible;

    /** flagB (Action Points), as ObjectVisibilityRule gates its step, whose ResourceCarryover charges the points. */
    public Boolean checkLevels;

    public Boolean playEvents;

    public boolean allFlagsOn() {
        // True only when the four entry flags are all set and true; any null among them
        // gives false.
        return this.primaryEntry != null && this.primaryEntry == true &&
                this.primaryEntryAlt != null && this.primaryEntryAlt == true &&
                this.otherEntry != null && this.otherEntry == true &&
                this.otherEntryAlt != null && this.otherEntryAlt == true;
    }


    public boolean allFlagsOff() {
        // True only when all four are set and false, so a mix, or any null, makes both this and
        // allFlagsOn false.
        return this.primaryEntry != null && this.primaryEntry == false &&
                this.primaryEntryAlt != null && this.primaryEntryAlt == false &&
                this.otherEntry != null && this.otherEntry == false &&
                this.otherEntryAlt != null && this.otherEntryAlt == false;
    }

    /**
     * The single value that stood for the four entry flags before they were stored apart: true
     * when all are on, false when all are off, and null for a mix.
     */
    public Boolean computeFlagB() {
        return allFlagsOn() ? Boolean.TRUE : allFlagsOff() ? Boolean.FALSE : null;
    }

    public boolean ignoresBorders() {
        // Borders stop no one when every entry flag, both stances and both variants, is on.
        return allFlagsOn();
    }

    public boolean bordersClosed() {
        return allFlagsOff();
    }
}
