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

    public Boolean rankLimited;

    public Boolean depthLimited;

    public Boolean rewardsEnabled;

    public Boolean moraleBonus;

    public Boolean moraleBonusEnabled;

    public Boolean moraleGain;

    public Boolean moraleGrowth;

    public Boolean netIoBinary;

    public Boolean offsetEnabled;

    public Boolean propagateWars;

    public Boolean keepLevels;

    public Boolean limitedView;

    public Boolean hidden;

    public Boolean strict;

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

    public Boolean protectorsEnabled;

    public Boolean strictCosts;

    public Boolean strictRules;

    public Boolean moraleEnabled;

    public Boolean transportAllowed;

    public Boolean establishAllowed;

    public Boolean linkFees;

    public Boolean annexCreatesProtector;

    public Boolean annexEndsWars;

    public Boolean typedPiecesEligible;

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
