package unnamed;

/**
 * Identity comes from owner only. Two friends with the same owner are equal no matter what their
 * other fields hold.
 */
public final class Friend implements Identifiable, StateHolder {

    public static final TypedCodec3 ID_PROVIDER = new TypedCodec3((byte)3);
    public static final TypedCodec3 BUFFER_CODEC_RAW = ID_PROVIDER;
    public static final TypedCodec3 serializer = ID_PROVIDER;
    public static final SmallInt DEFAULT_FILTER = SmallInt.ZERO;
    public static final SmallInt FILTER_ONE = SmallInt.valueOf(1);
    /** The category of a major event (DEFAULT_FILTER): index 0 of MAJOR_MINOR_OPTIONS, "Major Events". */
    public static final SmallInt MAJOR_EVENT = DEFAULT_FILTER;
    public static final DiscoveryCashierAdapter MAJOR_MINOR_OPTIONS = new DiscoveryCashierAdapter((byte)21, null, new String[]
    {
        "MajorEvents[i18n]: Major Events",
        "MinorEvents[i18n]: Minor Events"
    }, false);

    public SessionState2 profile;
    public MapTexture loader;
    public String title;
    public String note;
    public ImageResource presenceFilter;
    public int index;
    public String caption;
    public boolean flagged;
    public SmallInt filter;
    public StatusRecord status;
    public ScoreRecord score;
    public LinkRecord link;
    public long lastUpdate;
    public long firstSeen;
    public long lastSeen;
    public DateTime startTime;
    public ScheduleExpression timer;
    public Fraction leftTime;
    public DateTime rightTime;
    public MapTexture pageLoader;
    public String text;
    public String nameKey;
    public ImageResource state;
    public int count;
    public String nameLabel;
    public DetailRecord details;
    public GameSettings2 model;
    public BoundsRecord screen;
    public ComparableWrapper5 sorter;
    public Attr holder;
    public DateTime finalTime;
    public final ComparableValueBox owner;
    /** Whether the timer item is open: the events panel shows it only while active and below its limit. Not stored by the codec. */
    public boolean active;
    /** The most entries the timer item takes; the events panel shows it while count is below it. Not stored by the codec. */
    public int limit;

    public Friend(ComparableValueBox owner) {
        this.owner = owner;
    }

    @Override
    public final ImageResource getState() {
        return state;
    }

    @Override
    public final void attach(PictureProxy state) {
        // This replaces the image resource returned by getState.
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Friend)) {
            return false;
        }
        ComparableValueBox other = ((Friend) obj).owner;
        ComparableValueBox ownerId = owner;
        if (ownerId == null) {
            return other == null;
        }
        return ownerId.equals(other);
    }

    @Override
    public final int hashCode() {
        ComparableValueBox ownerId = owner;
        if (ownerId == null) {
            // A null owner hashes to 0, which matches equals treating two null owners as equal.
            return 0;
        }
        return ownerId.hashCode();
    }

    @Override
    public final ComparableValueBox id() {
        return owner;
    }

    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        // The display text is translated per call. A null text is passed through as-is.
        String label = text;
        return LogSettings.logger.translateFor(locale, label);
    }

}
