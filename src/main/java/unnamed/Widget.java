package unnamed;

public final class Widget extends DelegatingWrapper {
   public static final RecordCodec CODEC = new RecordCodec((byte)20);
   public int[] slotKeys;
   public StateKey parent;
   public Cap[] slotCaps;
   public KeyedSortedCollection[] slotTables;
   public int count;
   public ItemKey style;
   public int id;
   public int offsetX;
   public int offsetY;
   public int first;
   public int second;
   public int third;
   public int fourth;
   public int extent;
   /** The four values the codec stores after the style, and the four after the level slots. */
   public int extraX;
   public int extraY;
   public int extraZ;
   public int extraI;
   public int countM;
   public int countN;
   public int countO;
   public int countP;
   /**
    * The resource (parent), the per-level bonus percents (slotKeys), tables (slotTables) and
    * required caps (slotCaps) under the names the upgrade, cost and layout code read; the codec sets them with
    * the fields they mirror.
    */
   public StateKey key;
   public StateKey owner;
   public StateKey slot;
   public int[] bonuses;
   public KeyedSortedCollection[] bonusTables;
   /** The per-level upgrade cost tables (slotTables) under the names the enhance step and the move check read them by; set with bonusTables. */
   public KeyedSortedCollection[] tiers;
   public KeyedSortedCollection[] requirements;
   public Cap[] caps;
   /**
    * The climate range the building works in, read as the four values after the style: the
    * temperature from extraX to extraY and the groundwater from extraZ to extraI. The upgrade
    * code compares a region's level and grade with them under the other names.
    */
   public int minTemp;
   public int maxTemp;
   public int minWater;
   public int maxWater;
   public int minLevel;
   public int maxLevel;
   public int minGrade;
   public int maxGrade;
   /**
    * The four values the codec stores after the level slots (countM..countP): the percent of its
    * base yield the building still gives outside its grade range (countM), and its pillage rule in
    * the settlement type's order (CitySizing): the percent of the base yield the pillager is paid
    * (countN), the turns the building stays pillaged (countO) and the action points pillaging
    * costs (countP), under the names the yield (UpgradeProperty), the pillage step (ResizeCommand:
    * scale, maxStacks, margin) and the pillage window (incomePercent, duration, actionCost) read
    * them by; set with those.
    */
   public int penaltyPercent;
   public int scale;
   public int incomePercent;
   public int maxStacks;
   public int duration;
   public int margin;
   public int actionCost;

   /**
    * A plain data holder. The kind byte only goes to the base class, and every field is left for
    * callers to fill.
    */
   public Widget(byte kind) {
      super(kind);
   }

   /** Non-zero when the upgrade of this kind is free while the property holds no stacks (UpgradeProperty.isFree); no codec sets it yet. */
   public int enabled;
}
