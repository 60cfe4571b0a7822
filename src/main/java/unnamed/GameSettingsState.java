package unnamed;

/**
 * Mutable settings record encoded by CODEC; three list groups each have an enabled flag, count and
 * limit.
 */
public final class GameSettingsState extends DelegatingWrapper {

   public static final RecordCodec CODEC;
   public KeyedSortedCollection primaryLabel;
   public boolean primaryEnabled;
   public int primaryValue;
   public Cap primaryOption;
   public int secondaryValue;
   public KeyedSortedCollection secondaryLabel;
   public boolean secondaryEnabled;
   public int secondaryIndex;
   public Cap secondaryOption;
   public int countR;
   public KeyedSortedCollection tertiaryLabel;
   public boolean tertiaryEnabled;
   public int quaternaryValue;
   public int quinaryValue;
   public boolean flagEnabled;
   public int sizeValue;
   public int widthValue;
   public int heightValue;
   public int offsetX;
   public int offsetY;
   public int baseValue;
   public boolean autoSave;
   public TextKey2 sourceModel;
   public KeyedSortedCollection headerLabel;
   public int minValue;
   public int maxValue;
   public int stepValue;

   /*
    * The same values under the names the combat stance panel, the defend and scroll rules read
    * them by; RecordCodec kind 10 sets them with the values they stand for. The defend group is
    * stepValue (its effect), primaryLabel (its resource cost), primaryValue (its action points);
    * the offence group is secondaryValue, secondaryLabel and secondaryIndex; the moves group is
    * countR (moves per turn) and tertiaryLabel (the cost of a full turn of moves).
    */
   /** The defence cost table, as primaryLabel: the defend rule asks the owner to hold it. */
   public KeyedSortedCollection requirements;
   /** The action points defending costs, as primaryValue. */
   public int defenseActionPoints;
   /** The defence a defending unit gains, as stepValue (zero: the unit cannot defend). */
   public int defenseEffect;
   /** The action points the offensive stance costs, as secondaryIndex. */
   public int maxPenalty;
   /** The offence an equipped unit gains, as secondaryValue (zero: the unit cannot attack). */
   public int listing;
   /** The per-turn cost table of moving, as tertiaryLabel: the scroll rule charges it by moves left. */
   public KeyedSortedCollection<StateKey, Integer> costTable;
   /** The moves per turn, as countR: the scroll rule divides the cost table by it. */
   public int scaleFactor;


   static {
      CODEC = new RecordCodec((byte)10);
   }

   /** The name TaggedValueCodec2 reads this record's codec under. */
   public static final RecordCodec settingsStyle = CODEC;

   public GameSettingsState(byte kind) {
      super(kind);
   }

   /** The level a nation needs to see a clipped piece of the type (ObjectVisibilityRule). */
   public int minLevel;
   /** The gold a scroll adds to its owner's pending gold each turn (ScrollRule). */
   public int income;
   /** The bonus a piece of the type adds to the turn's move bonus (TurnProcessor). */
   public int bonus;
   /** The points the owner needs for the resource gate (ResourceGateEffect). */
   public int requiredPoints;
   /** The attrition of a move and of combat, as the unit info panel shows them (zero: none). */
   public int moveAttrition;
   public int combatAttrition;
   /** The modifiers in rain, snow, forest and when hidden, as the unit info panel shows them (zero: row hidden). */
   public int rainModifier;
   public int snowModifier;
   public int forestModifier;
   public int hiddenModifier;
}
