package unnamed;

/**
 * The awards an account was given (its award tributes), as EntityRowBinder kind 6 fetches them:
 * the panel shows its loading label while the tributes and then their awards load, and setStatus
 * puts one row per tribute whose award is known, with the award's picture, its name and the date
 * the tribute was last given. The rows follow OrderComparator's tribute order (the most recently
 * seen award first, tributes of unknown awards last). A failed load (CallbackDispatcher kind 19)
 * hands in no lists and shows n/a.
 */
public final class ScoresPanel extends CoinsScreenBase {

    /** The rows; holds the loading label while the tributes load. */
    public final BoxLayoutPanel panel;
    /** The loading label shown between setLoading(true) and setLoading(false). */
    public final Content placeholder;

    public ScoresPanel(Context4 context) {
        super(context, (byte) 9);
        this.panel = AppHelpers.createVerticalBoxSpaced(4);
        this.placeholder = new TextLabel4(Formatter.translateWithSuffix(Localizer.logger, "loading[i18n]: loading", new StringBuilder(), "..."));
    }

    /** Shows the loading label in place of the rows, or takes it out again. */
    public final void setLoading(boolean loading) {
        this.panel.clear();
        if (loading) {
            this.panel.add(this.placeholder, true);
        }
    }

    /**
     * Replaces the rows by the tributes (EntityHandle, each naming its award by session) and the
     * awards they name (FriendEntry, looked up by id). Null lists (the load failed) show n/a.
     */
    public final void setStatus(IdentifiedObjectList tributes, IdentifiedObjectList awards) {
        this.panel.clear();
        if (tributes == null || awards == null) {
            this.panel.add(new TextLabel4(LogSettings.logger.translate("na[i18n]: n/a")), false);
            return;
        }
        tributes.items.sort(new OrderComparator(awards, (byte) 2));
        for (long i = 0; i < tributes.items.size; i++) {
            EntityHandle tribute = (EntityHandle) tributes.get(i);
            FriendEntry award = tribute != null ? (FriendEntry) awards.findById(tribute.session) : null;
            if (award == null) {
                continue;
            }
            ImageView image = new ImageView();
            image.setImage(award.colorScheme);
            String name = award.displayName != null ? award.displayName : "";
            String last = tribute.lastItem != null ? tribute.lastItem.format("{MMM} {D}, {YYYY}") : "";
            Content[] cells = {image, new TextLabel4(name), new TextLabel4(last)};
            this.panel.add(new ColumnLayout(".-.", cells, (byte) 1), false);
        }
    }

    @Override
    public Content getContent() {
        return this.panel;
    }
}
