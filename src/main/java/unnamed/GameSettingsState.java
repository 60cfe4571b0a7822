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


   static {
      CODEC = new RecordCodec((byte)10);
   }

   /** The name TaggedValueCodec2 reads this record's codec under. */
   public static final RecordCodec settingsStyle = CODEC;

   public GameSettingsState(byte kind) {
      super(kind);
   }
}
