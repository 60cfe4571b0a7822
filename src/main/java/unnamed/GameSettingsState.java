package unnamed;

/**
 * Mutable settings record encoded by CODEC; three list groups each have an enabled flag, count and
 * limit.
 */
public final class GameSettingsState extends DelegatingWrapper {

   public static final RecordCodec CODEC;
   public KeyedSortedCollection primaryList;
   public boolean primaryEnabled;
   public int primaryCount;
   public Cap primaryRef;
   public int primaryLimit;
   public KeyedSortedCollection secondaryList;
   public boolean secondaryEnabled;
   public int secondaryCount;
   public Cap secondaryRef;
   public int secondaryLimit;
   public KeyedSortedCollection tertiaryList;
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
   public TextKey2 owner;
   public KeyedSortedCollection ownerList;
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
