package unnamed;

public final class CitySizing extends DelegatingWrapper {
   public static final RecordCodec CODEC = new RecordCodec((byte)14);
   public boolean active;
   public SizeLevel2 largeness;
   /** The largest size (largeness) under the name the rake fee sizes a settlement's capacity by; set with it. */
   public SizeLevel2 size;
   /** The largest size a settlement of this type grows to, as largeness (RecordCodec kind 14 sets both): the turn's growth stops there. */
   public SizeLevel2 maxCivLevel;
   public int residents;
   public int index;
   /** The defence value (index, the percent a defending settlement scales its garrison by) under the name the troop strength reads it by; set with it. */
   public int value;
   public int baseValue;
   public boolean flagD;
   public int maxValue;
   /**
    * The defence rule of the settlement type under the names the combat stance panel shows them
    * by, as the unit kinds' GameSettingsState has them: the action points the defend step
    * (ResourceCarryover) charges a settlement (maxValue) and the defence value that a defending
    * settlement scales its garrison by (index); set with those.
    */
   public int defenseActionPoints;
   public int defenseEffect;
   public ResourceEntry2[] buildings;
   public boolean enabled;
   public int countS;
   public int countT;
   public int countV;
   public Cap ruleSet;
   public int countW;
   public boolean flagW;
   public int limit;
   public KeyedSortedCollection modifier;
   /** The settlement type's one resource table (modifier) under the name the settlement's resource limit (ProvinceState.getLimit) reads it by; set with modifier. */
   public KeyedSortedCollection limits;
   public byte levelByte;
   public KeyedSortedCollection upkeepRate;
   public byte flagByte;
   /**
    * The fixed rule the codec sets after the rule set (RecordCodec kind 14, not stored), in the
    * order of the pillage and abandon rules: the cost table (upkeepRate: 250 of the default
    * store), whether the rule applies (enabled), the action points (levelByte) and the change to
    * happiness (flagByte). The rename panel shows the last two under these names, and the cost
    * table through ProvinceState.getCountOfL; set with levelByte and flagByte.
    */
   public int renameActionPointCost;
   public int renameHappiness;
   public int growthStep;
   public int growthFactor;
   public int countR;
   /**
    * The abandon rule of the settlement type, the last group the codec stores (RecordCodec kind
    * 14): whether a settlement of the type may be abandoned (active, which the abandon order
    * ActiveOrderRule checks), then the action points abandoning costs (countV) and the change to
    * the settlement's happiness (countW), under the names the abandon step (SettlementEffectRule)
    * charges and applies them by; set with countV and countW.
    */
   public int actionPointCost;
   public int moraleBonus;
   /**
    * The pillage rule of the settlement type, the group before the abandon rule (RecordCodec kind
    * 14): after the income percent (growthStep, which ProvinceState.getGrowth takes of the
    * settlement's income) the turns the settlement stays locked (growthFactor), the percent its
    * population changes by (countR), the action points pillaging costs (countS) and the change to
    * its happiness (countT, -20 for data before version 2), under the names the pillage step
    * (ResizeCommand: cost, lockTurns, troopPercent, morale) and the pillage window (actionCost,
    * duration, population, happiness) read them by; set with those.
    */
   public int lockTurns;
   public int duration;
   public int troopPercent;
   public int population;
   public int cost;
   public int actionCost;
   public int morale;
   public int happiness;

   public CitySizing(byte tag) {
      super(tag);
   }

   public static int computeCost(GameWorld world, int level, int size) {
      Multipliers costs = world.regions.costs;
      int baseCost = costs.baseCost;
      // Cost rises by costStep for each full 50 of size above 100. For example size 250, step 10
      // and base 5 give 3*10+5 = 35. Java division truncates toward zero, so sizes from 51 to 149
      // add no steps.
      int cost = (size - 100) / 50 * costs.costStep + baseCost;
      // A positive cost is reduced for levels up to costLimit and is never less than 1. A cost of
      // zero or less is returned as it is.
      if(cost > 0) {
         int costLimit = costs.costLimit;
         if(level <= costLimit) {
            cost -= MathUtil.ratio(costLimit, costLimit - level) * cost / costLimit;
            if(cost >= 1) {
               return cost;
            }
         }

         return 1;
      }

      return cost;
   }

   /**
    * The same computation as computeCost, with the troops as the level and the nation's upkeep
    * percent as the size, under the name a settlement's output (ProvinceState.getOutput) takes it by.
    */
   public static int computeOutput(GameWorld world, int troops, short percent) {
      return computeCost(world, troops, percent);
   }

   /**
    * These are the resident caps for each largeness ordinal. Ordinals above 9 throw.
    */
   public static int maxResidents(SizeLevel2 largeness) {
      switch(largeness.ordinal()) {
      case 0:
         return 9999;
      case 1:
         return 24999;
      case 2:
         return 49999;
      case 3:
         return 74999;
      case 4:
         return 99999;
      case 5:
         return 249999;
      case 6:
         return 499999;
      case 7:
         return 749999;
      case 8:
         return 1000000;
      case 9:
         return 2500000;
      default:
         ThrowHelper.throwWithMessage(largeness, "Largeness not implemented: ");
         return 0;
      }
   }

   public final SizeLevel2 sizeForResidents(int residentCount) {
      for(int i = 0; i < SizeLevel2.ALL_VALUES.length; ++i) {
         SizeLevel2 size = SizeLevel2.ALL_VALUES[i];
         // The first size whose cap holds the count is returned, but never one beyond the current
         // largeness, since reaching that ordinal returns it at once.
         if(size.ordinal() >= this.largeness.ordinal() || residentCount <= maxResidents(size)) {
            return size;
         }
      }

      Errors.throwMessage(Formatter.format(residentCount, "Something went wrong for resident count "));
      return null;
   }

   /** The size level for a population, as sizeForResidents (the map editor sets a settlement's size from its chosen population so). */
   public final SizeLevel2 lookup(int residentCount) {
      return sizeForResidents(residentCount);
   }

   /** The size level that a resident count reaches, as sizeForResidents. */
   public final SizeLevel2 levelFor(int residentCount) {
      return sizeForResidents(residentCount);
   }

   /** The level a nation needs for the style's orders (ActiveOrderRule). */
   public int minLevel;
   /** The level a nation needs to see a titled piece of the style (ObjectVisibilityRule). */
   public int requiredLevel;
}
