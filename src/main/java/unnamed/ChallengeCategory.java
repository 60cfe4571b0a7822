package unnamed;

public final class ChallengeCategory implements Identifiable {

    public static final ByteCodec2 SERIALIZER = new ByteCodec2((byte) 27);
    public static final ByteCodec2 CODEC = SERIALIZER;

    /**
     * Both icons are shared references to the Friend filters.
     */
    public static final SmallInt LEFT_ICON = Friend.DEFAULT_FILTER;
    public static final SmallInt RIGHT_ICON = Friend.FILTER_ONE;
    public static final DiscoveryCashierAdapter CATEGORY_GENERAL = new DiscoveryCashierAdapter((byte) 21, "general[i18n]: general", new String[]{
            "MajorWin[i18n]: Major Win",
            "MinorWin[i18n]: Minor Win"
    }, false);
    public static final DiscoveryCashierAdapter GENERAL = CATEGORY_GENERAL;
    /** The category values that CATEGORY_GENERAL names: 0 is a major win, 1 a minor win. */
    public static final SmallInt MAJOR = LEFT_ICON;
    public static final SmallInt MINOR = RIGHT_ICON;
    /**
     * The key is the identity returned by id(); all the other fields can be changed.
     */
    public final SortedKey key;
    public LiveMode owner;
    public MapTexture[] tiers;
    public String title;
    public Category icon;
    public ComparableValueBox navigation;
    public ColorSetting color;
    public ScoreValue amount;
    public PackProperty listener;
    public boolean active;
    /** The id of the entry that owns the category, as the offer rows look their owner up. */
    public ComparableValueBox ownerId;
    /** When the challenge was played, as the result rows show it. */
    public DateTime date;
    /**
     * The player of the victory record, as the victory list collects the players to look up
     * (SwitchCallback kind 25); the same records go on to CallbackTask2 kind 15.
     */
    public PlayerId player;

    public ChallengeCategory(SortedKey key) {
        this.key = key;
    }

    @Override
    public ComparableValueBox id() {
        return key;
    }

}
