/*
 * Holds one world's rule values as plain public fields and answers the gold-cost lookups for
 * diplomacy. The m* fields form the block that the shared CODEC handles. The named fields and the
 * two cost tables are separate variables, and no method here copies one group into the other, so a
 * value set in one group does not show through the other. Every cost method indexes topicCosts or
 * stanceCosts by an enum constant's ordinal, and each alias method returns exactly what the
 * matching costOf returns. Nothing is synchronized, so threads that share an instance must order
 * their reads and writes themselves.
 */
package unnamed;

/**
 * The world's rule values for diplomacy, morale, growth, weather and war. The fields named m*
 * are the ones that CODEC stores, in its order; the named fields are the values the rules read.
 */
public final class Multipliers {
    /**
     * Static and final, so this one codec object serves every Multipliers instance rather than one
     * per world.
     */
    public static final TypedCodec CODEC = new TypedCodec((byte) 0);

    /**
     * The class has only the implicit constructor, so every stored field starts at its Java
     * default (0, false or null) until something assigns it.
     */
    public int ma;
    public int mb;
    /**
     * The only array in the stored block starts null and this class gives it no length, so
     * indexing it before it is assigned throws NullPointerException.
     */
    public int[] mc;
    public int md;
    public int me;
    public int mf;
    public int mg;
    public int mh;
    public int mi;
    public int mj;
    public int mk;
    public int ml;
    public int mm;
    public int mn;
    public int mo;
    public int mp;
    public int mq;
    public int mr;
    public int ms;
    public int mt;
    public int mu;
    public int mv;
    public int mw;
    public int mx;
    public int my;
    public int mz;
    public int mA;
    public int mB;
    public int mC;
    public int mD;
    public int mE;
    public int mF;
    public int mG;
    public int mH;
    public int mI;
    public int mJ;
    /**
     * Not every stored field is an int: mK is a byte, mS a boolean, and mf2, mg2, mo2 and mp2 are
     * longs, so code that copies these fields must keep each one's width.
     */
    public byte mK;
    public int mL;
    public int mM;
    public int mN;
    public int mO;
    public int mP;
    public int mQ;
    public int mR;
    public boolean mS;
    public int mT;
    public int mU;
    public int mV;
    public int mW;
    public int mX;
    public int mY;
    public int mZ;
    public int ma0;
    public int mb0;
    public int mc0;
    public int md0;
    public int me0;
    public int mf0;
    public int mg0;
    public int mh0;
    public int mi0;
    public int mj0;
    public int mk0;
    public int ml0;
    public int mm0;
    public int mn0;
    public int mo0;
    public int mp0;
    public int mq0;
    public int mr0;
    public int ms0;
    public int mt0;
    public int mu0;
    public int mv0;
    public int mw0;
    public int mx0;
    public int my0;
    public int mz0;
    public int mA0;
    public int mB0;
    public int mC0;
    public int mD0;
    public int mE0;
    public int mF0;
    public int mG0;
    public int mH0;
    public int mI0;
    public int mJ0;
    public int mK0;
    public int mL0;
    public int mM0;
    public int mN0;
    public int mO0;
    public int mP0;
    public int mQ0;
    public int mR0;
    public int mS0;
    public int mT0;
    public int mU0;
    public int mV0;
    public int mW0;
    public int mX0;
    public int mY0;
    public int mZ0;
    public int ma1;
    public int mb1;
    public int mc1;
    public int md1;
    public int me1;
    public int mf1;
    public int mg1;
    public int mh1;
    public int mi1;
    public int mj1;
    public int mk1;
    public int ml1;
    public int mm1;
    public int mn1;
    public int mo1;
    public int mp1;
    public int mq1;
    public int mr1;
    public int ms1;
    public int mt1;
    public int mu1;
    public int mv1;
    public int mw1;
    public int mx1;
    public int my1;
    public int mz1;
    public int mA1;
    public int mB1;
    public int mC1;
    public int mD1;
    public int mE1;
    public int mF1;
    public int mG1;
    public int mH1;
    public int mI1;
    public int mJ1;
    public int mK1;
    public int mL1;
    public int mM1;
    public int mN1;
    public int mO1;
    public int mP1;
    public int mQ1;
    public int mR1;
    public int mS1;
    public int mT1;
    public int mU1;
    public int mV1;
    public int mW1;
    public int mX1;
    public int mY1;
    public int mZ1;
    public int ma2;
    public int mb2;
    public int mc2;
    public int md2;
    public int me2;
    public long mf2;
    public long mg2;
    public int mh2;
    public int mi2;
    public int mj2;
    public int mk2;
    public int ml2;
    public int mm2;
    public int mn2;
    public long mo2;
    public long mp2;
    public int mq2;
    public int mr2;

    /**
     * These named rule fields are distinct from the m* block: assigning any m* field never changes
     * them, and they also read 0 or false until they are set.
     */
    public int minTurn;
    public int turn;
    public int warHappinessPerTurnMin;
    public int warHappinessPerTurnRange;
    public int declareWarCost;
    public int warHappinessPenalty;
    public int warHappinessModifier;
    public int opponentWarHappiness;
    public int allianceBase;
    public int alliancePerLevel;
    public int peaceValue;
    public int protectorValue;
    public int protectedValue;
    public int protectorateValue;
    public int warBase;
    public int warPerEnemy;
    public int warThirdValue;
    public int provinceOwnValue;
    public int provinceOtherValue;
    public int provinceForeignBonus;
    public int claimOwnValue;
    public int claimOtherValue;
    public int baseValue;
    public int scaleFactor;
    public int flatBonus;
    public int stepBonus;
    public int minBonus;
    public boolean active;
    public int bonus;
    public int baseHappiness;
    public int aggressorPerTurn;
    public int aggressorSecondaryPerTurn;
    public int noSettlementPerTurn;
    public int battleWon;
    public int battleLostAggressor;
    public int provinceOwnerChanges;
    public int declareWar;
    public int declareWarEnemies;
    public int declareWarExtras;
    public int declareWarCowardly;
    public int declareWarFarAway;
    public int declareWarOpponent;
    public int enemyCapture;
    public int enemyCaptureYourself;
    public int enemyEliminated;
    public int createAlliance;
    public int createAllianceEnemies;
    public int cancelAlliance;
    public int cancelAllianceOther;
    public int allyWasCaptured;
    public int allyWasEliminated;
    public int becomeProtector;
    public int becomeProtectorate;
    public int cancelRelationWithProtector;
    public int cancelRelationWithProtectorate;
    public int cancelRelationByProtector;
    public int cancelRelationByProtectorate;
    public int protectorWasCaptured;
    public int protectorWasEliminated;
    public int protectorateWasCaptured;
    public int protectorateWasEliminated;
    public int createPeaceTreaty;
    public int cancelPeaceTreaty;
    public int cancelPeaceTreatyOther;
    public int militaryAttritionBase;
    public int militaryAttritionStep;
    public int populationGrowthBase;
    public int populationGrowthStep;
    public int maxHappiness;
    public int moralePerTurn;
    public boolean trackMorale;
    public int baseMorale;
    public int treatyHappiness;
    public int treatyHappinessOpponent;
    public int fullContactHappiness;
    public int fullContactHappinessOpponent;
    public int embassyExchangeHappiness;
    public int embassyExchangeHappinessOpponent;
    public int defensivePactHappiness;
    public int defensivePactHappinessOpponent;
    public int allianceBonus;
    public int protectorBonus;
    public int protectorateBonus;
    public int warBonus;
    public int linkedWarBonus;
    public int warStartMargin;
    public int internalStartMargin;
    public int allianceStartMargin;
    public int ceaseFireStartMargin;
    public int warEndMargin;
    public int internalEndMargin;
    public int allianceEndMargin;
    public int ceaseFireEndMargin;
    public int threshold;
    public int normalCount;
    public int bonusCount;
    public int normalChance;
    public int minDuration;
    public int maxDuration;
    public int sizeMin;
    public int sizeMax;
    public int minStrength;
    public int maxStrength;
    public int extraCount;
    public int bonusChance;
    public int bonusDurMin;
    public int bonusDurMax;
    public int bonusMin;
    public int bonusMax;
    public int bonusRadMin;
    public int bonusRadMax;
    public int allianceCancelOwn;
    public int allianceCancelOther;
    public int militaryAccessCancelOwn;
    public int militaryAccessCancelOther;
    public int defencePactCancelOwn;
    public int defencePactCancelOther;
    public int submissionCancelOwn;
    public int submissionCancelOther;
    public int warCost;
    public int warPrestige;
    public int messageCost;
    public int baseStep;
    public int stepScale;
    public int growthOffset;
    public int growthScale;
    public int growthPower;
    /**
     * The root taken of the nation's unit count in its action point income (TurnProcessor, which
     * refuses a root below 1). No stored rule value is read into it (the codec's fields are the m*
     * ones), so it keeps the plain root 1: the income is growthScale * units^growthPower + growthOffset.
     */
    public int growthRoot = 1;
    public boolean enabled;
    public int factor;
    public int limit;
    public int baseBonus;
    public int bonusScale;
    public int allianceLinked;
    public int protectorBase;
    public int protectorLinked;
    public int protectorateBase;
    public int warLinked;
    public int atWarWeight;
    public int baseScore;
    public int enemyWeight;
    public int noContactWeight;
    public int warActionBonus;

    // The random turn events: a chance (of 10000, of 100 for revolts) and the min/max range of each.
    public boolean revoltsEnabled;
    public int buyAmountMax;
    public int buyAmountMin;
    public int buyOfferChance;
    public int buyPriceMax;
    public int buyPriceMin;
    public int disasterChance;
    public int disasterMax;
    public int disasterMin;
    public int experienceCostMax;
    public int experienceCostMin;
    public int experienceGainMax;
    public int experienceGainMin;
    public int experienceOfferChance;
    public int foodChance;
    public int foodMax;
    public int foodMin;
    public int goldChance;
    public int goldMax;
    public int goldMin;
    public int happinessChance;
    public int happinessCostMax;
    public int happinessCostMin;
    public int happinessGainMax;
    public int happinessGainMin;
    public int happinessMax;
    public int happinessMin;
    public int happinessOfferChance;
    public int moodChance;
    public int moodMax;
    public int moodMin;
    public int researchOfferChance;
    public int researchOfferMax;
    public int researchOfferMin;
    public int revoltChance;
    public int revoltTakeoverChance;
    public int revoltThreshold;
    public int sellAmountMax;
    public int sellAmountMin;
    public int sellOfferChance;
    public int sellPriceMax;
    public int sellPriceMin;
    public int troopCostMax;
    public int troopCostMin;
    public int troopOfferChance;
    public int weatherChance;
    public int weatherMax;
    public int weatherMin;

    // The province and unit rules: the morale below which a province yields and defends nothing,
    // the income per million residents, defence values, morale changes of moves and attacks and
    // the action costs; the region cache reads them as config, rules and costs.
    public int minMorale;
    public int incomeRate;
    public int baseDefense;
    public int defenseCap;
    public int defaultDefense;
    public int moraleThreshold;
    public int moraleGain;
    public int moraleCost;
    public int moraleBonus;
    public int rate;
    public int baseCost;
    public int costStep;
    public int costLimit;
    public int renameActionPointsOwn;
    public int renameActionPointsOther;
    public int renameCostOwn;
    public int renameCostOther;
    public int linkFee;
    /** The income bonus per city size level (SizeLevel2 ordinal); it is the stored table mc. */
    public int[] tierBonus;

    // The gold cost of each diplomatic topic (by ordinal) and of ending each stance (by ordinal).
    public int[] topicCosts = new int[DiplomacyTopic.values().length];
    /**
     * Both tables get one slot per enum constant when an instance is built, and every slot is zero
     * until it is filled. Because the slots are indexed by ordinal, reordering the constants of
     * DiplomacyTopic or DiplomaticStance changes which cost each constant reads.
     */
    public int[] stanceCosts = new int[DiplomaticStance.VALUES.length];

    /**
     * Reads the slot at the topic's ordinal; a topic with ordinal 2 gives topicCosts[2]. Any
     * non-null topic is in range while the table keeps its built length. A null topic throws
     * NullPointerException at ordinal(), and a shorter array assigned to the public field can
     * throw ArrayIndexOutOfBoundsException.
     */
    public int costOf(DiplomacyTopic topic) {
        return topicCosts[topic.ordinal()];
    }

    /**
     * Returns the same value as costOf(topic), so a change to costOf changes this result as well.
     */
    public int getCost(DiplomacyTopic topic) {
        return costOf(topic);
    }

    /**
     * Also returns costOf(topic) directly, so the action cost and the plain cost of a topic cannot
     * differ.
     */
    public int getActionCost(DiplomacyTopic topic) {
        return costOf(topic);
    }

    /**
     * Another alias of costOf(topic) with the same result and the same failure on a null topic.
     */
    public int getCostFor(DiplomacyTopic topic) {
        return costOf(topic);
    }

    /**
     * The offer cost is the topic's table entry, unchanged.
     */
    public int offerCost(DiplomacyTopic topic) {
        return costOf(topic);
    }

    /**
     * Overloads costOf by parameter type, so the static type of the argument picks the table. A
     * bare costOf(null) does not compile because both overloads accept a reference.
     */
    public int costOf(DiplomaticStance stance) {
        return stanceCosts[stance.ordinal()];
    }

    /**
     * The cancel cost of a stance is its entry in stanceCosts, read through costOf.
     */
    public int cancelCost(DiplomaticStance stance) {
        return costOf(stance);
    }

    /**
     * Same result as cancelCost and costOf for the stance.
     */
    public int getCancelCost(DiplomaticStance stance) {
        return costOf(stance);
    }

    /**
     * Despite its name, this returns the stance's cost entry from stanceCosts, the same number
     * cancelCost gives.
     */
    public int getValueFor(DiplomaticStance stance) {
        return costOf(stance);
    }
}
