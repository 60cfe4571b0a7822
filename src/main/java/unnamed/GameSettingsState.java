package unnamed;

/**
 * Mutable settings record encoded by CODEC; three list groups each have an enabled flag, count and
 * limit.
 */
public final class GameSettingsState extends BasePresenter {

   public static final RecordCodec CODEC;
   public FixedList primaryList;
   public boolean primaryEnabled;
   public int primaryCount;
   public RefB primaryRef;
   public int primaryLimit;
   public FixedList secondaryList;
   public boolean secondaryEnabled;
   public int secondaryCount;
   public RefB secondaryRef;
   public int secondaryLimit;
   public FixedList tertiaryList;
   public boolean tertiaryEnabled;
   public int tertiaryCount;
   public int tertiaryLimit;
   public boolean extraEnabled;
   public int firstOption;
   public int secondOption;
   public int thirdOption;
   public int fourthOption;
   public int fifthOption;
   public int mode;
   public boolean dirty;
   public OwnerRecord owner;
   public FixedList ownerList;
   public int x;
   public int y;
   public int z;


   static {
      CODEC = new RecordCodec((byte)10);
   }

   public GameSettingsState(byte kind) {
      super(kind);
   }
}
