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
    /**
     * The event's sponsor link (SettingsPage readEvent refuses it without a sponsor name); it is
     * stored as note, the link of the second (sponsor) block, which the codec lays out as the first:
     * loader, name (nameKey), info (nameLabel), picture, color (count), link (note).
     */
    public String link;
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
    /** The event runs (the editor's Live box); stored as flagged, see exposeEventFields. The events panel shows it only while active. */
    public boolean active;
    /** The most entries the timer item takes; the events panel shows it while count is below it. Not stored by the codec. */
    public int limit;

    /*
     * The scheduled event's names (SettingsPage readEvent / setEvent; the event editor's Apply
     * result is this record, written by serializer, ResultDispatcher kind 8): exposeEventFields
     * sets them from the stored fields, adoptEventFields puts them back. text is the name that
     * holds {ITER}/{YEAR} and lastSeen the iteration (ExpiryLabelUpdater), caption the info, state
     * the picture, title the event's own link (the editor's Link row, read and set as title), model
     * the form and screen the rule (MultiListener2); the rest follow the stored order (see each field).
     */
    /** owner: the event's key. */
    public ComparableValueBox id;
    /** filter: the category (MAJOR_EVENT or minor, MAJOR_MINOR_OPTIONS). */
    public SmallInt category;
    /** text and caption: name and info (the two strings the translation export takes). */
    public String name;
    public String info;
    /** state: the picture. */
    public ImageResource pict;
    /** index: the color, the int after the picture as in the other editable records. */
    public int color;
    /** nameKey: the sponsor's name, the name of the second block. */
    public String sponsor;
    /** holder: the room's key (a room's id is an Attr). */
    public Attr roomId;
    /** sorter: the ware's key (a ware's id is a ComparableWrapper5). */
    public ComparableWrapper5 wareId;
    /** model: the form of the event's games. */
    public GameSettings2 form;
    /** screen: the rule of the event's games. */
    public GameOptionsValidator rule;
    /** timer: the schedule. */
    public ScheduleExpression schedule;
    /** firstSeen, lastSeen and lastUpdate: prep time, start and end iteration, in the order readEvent sets them. */
    public long prepTime;
    public long startIteration;
    public long endIteration;
    /** rightTime and finalTime: created and updated, as the quick-join entry stores its two last times. */
    public DateTime created;
    public DateTime updated;

    /** Sets the event editor's names from the stored fields. */
    public final void exposeEventFields() {
        this.id = this.owner;
        this.active = this.flagged;
        this.category = this.filter;
        this.name = this.text;
        this.info = this.caption;
        this.pict = this.state;
        this.color = this.index;
        this.link = this.note;
        this.sponsor = this.nameKey;
        this.roomId = this.holder;
        this.wareId = this.sorter;
        this.form = this.model;
        this.rule = this.screen;
        this.schedule = this.timer;
        this.prepTime = this.firstSeen;
        this.startIteration = this.lastSeen;
        this.endIteration = this.lastUpdate;
        this.created = this.rightTime;
        this.updated = this.finalTime;
    }

    /** Puts the event editor's names back into the stored fields; a plain rule is stored as a BoundsRecord. */
    public final void adoptEventFields() {
        this.flagged = this.active;
        this.filter = this.category;
        this.text = this.name;
        this.caption = this.info;
        this.state = this.pict;
        this.index = this.color;
        this.note = this.link;
        this.nameKey = this.sponsor;
        this.holder = this.roomId;
        this.sorter = this.wareId;
        this.model = this.form;
        GameOptionsValidator rule = this.rule;
        if (rule == null || rule instanceof BoundsRecord) {
            this.screen = (BoundsRecord) rule;
        } else {
            BoundsRecord bounds = new BoundsRecord();
            bounds.requirements = rule.requirements;
            bounds.rules = rule.rules;
            bounds.sponsorship = rule.sponsorship;
            bounds.items = rule.items;
            bounds.reporter = rule.reporter;
            bounds.details = rule.reporter;
            this.screen = bounds;
        }
        this.timer = this.schedule;
        this.firstSeen = this.prepTime;
        this.lastSeen = this.startIteration;
        this.lastUpdate = this.endIteration;
        this.rightTime = this.created;
        this.finalTime = this.updated;
    }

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
