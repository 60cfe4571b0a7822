package unnamed;

/**
 * A row of the pack browser's list (PackBrowserScreen.bundleList, filled in TaskRunner2 kind 22):
 * the pack's record, whether the user owns it, its rating and, for staff, its inventory entry.
 * The row's view is the presenter it is built on (the settings that the theme gives for
 * BalloonSettings.KEY); the browser's sort handlers (ModeHandler kinds 22 to 26) read the
 * record, the title and the rating as SitemapRoot's container, label and score, and its search
 * filter (PackBrowserScreen.applyFilters) reads the record, title and subtitle.
 */
public final class ItemFormatter extends SitemapRoot {
    public final BalloonSettings settings;
    /** The session of the browser that lists the row (its screen's app). */
    public final NetworkComponentsProvider context;
    /** The pack's record, the same as container; its state tells a pending pack. */
    public TrackedObject record;
    /** The pack's title and subtitle, as the search matches them. */
    public String title;
    public String subtitle;
    /** Hears the row's actions; the browser sets it right after binding the row. */
    public ItemBuilder listener;
    /** True when one of the pack's skus is in the user's inventory. */
    public boolean owned;
    /** Passed as null by the browser; kept with the row. */
    public Object extra;
    /** The staff inventory entry of the pack; null when none was listed. */
    public IdentifiedHolder ware;
    /** Whether the row offers its staff actions. */
    public boolean editable;

    public ItemFormatter(BalloonSettings settings, NetworkComponentsProvider context) {
        super(settings);
        this.settings = settings;
        this.context = context;
        settings.download.action = new BaseAction() {
            @Override
            public void perform() {
                listener.open(record);
            }
        };
    }

    /** Binds the row to a pack; the row sorts by the pack's record, title and rating from then on. */
    public final void bind(TrackedObject pack, boolean owned, Object extra, WeightedScore rating, IdentifiedHolder ware, boolean editable) {
        this.container = pack;
        this.record = pack;
        this.title = pack.title;
        this.subtitle = pack.subtitle;
        this.label = pack.title;
        this.score = rating;
        this.owned = owned;
        this.extra = extra;
        this.ware = ware;
        this.editable = editable;
        this.settings.show(pack.title, pack.subtitle);
    }
}
