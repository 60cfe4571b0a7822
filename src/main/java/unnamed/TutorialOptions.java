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

    public Boolean extraA;

    public Boolean extraB;

    public AiDifficulty aiDifficulty;

    public Boolean extraD;

    public InitialDiplomacy gameMode;

    public Boolean extraF;

    public Boolean extraG;

    public Boolean extraH;

    public TimingLimit timing;

    public Boolean flagB;

    public Boolean flagC;

    public Boolean flagD;

    public Boolean flagE;

    public Boolean flagF;

    public Boolean flagG;

    public Boolean flagH;

    public Boolean flagI;

    public Boolean flagJ;

    public Boolean flagK;

    public Boolean flagL;

    public Boolean flagM;

    public Boolean flagN;

    public Boolean flagO;

    public Boolean flagP;

    public Boolean primaryEntry;

    public Boolean primaryEntryAlt;

    public Boolean otherEntry;

    public Boolean otherEntryAlt;

    public Boolean flagU;

    public Boolean flagV;

    public Boolean flagW;

    public Boolean flagX;

    public Boolean flagY;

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
