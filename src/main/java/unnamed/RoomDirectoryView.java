package unnamed;

/**
 * The ratings section of a player's menu (PlayerMenuScreen.buildAccessControls): a panel that shows
 * a loading placeholder until both rating sources have answered (CallbackTask kind 13), then one
 * row per rating category with the player's rating, the number of rated games and the date of the
 * last one; a failed load leaves a single n/a row.
 */
public final class RoomDirectoryView extends CoinsScreenBase {

    /** Builds the view for the context that caches it. */
    public static final GameUtil FACTORY = new GameUtil((byte) 21) {
        @Override
        public ScreenProvider getSettings() {
            final GameUtil type = this;
            return new ScreenProvider() {
                @Override
                public GameUtil getType() {
                    return type;
                }

                @Override
                public DelegatingWrapper create(Context4 connection) {
                    return new RoomDirectoryView(connection);
                }
            };
        }
    };

    /** The rows; holds the placeholder while the ratings load. */
    public final BoxLayoutPanel panel;
    /** The loading label shown until showRatings fills the panel. */
    public final Content placeholder;

    public RoomDirectoryView(Context4 context) {
        super(context, (byte) 9);
        this.panel = AppHelpers.createVerticalBoxSpaced(4);
        this.placeholder = new TextLabel4(Formatter.translateWithSuffix(Localizer.logger, "loading[i18n]: loading", new StringBuilder(), "..."));
        this.panel.add(this.placeholder, true);
    }

    /**
     * Replaces the panel's rows by the ratings: records, counts and dates follow the category order
     * of the response's rating schema, and a count or date may be null for a category with no
     * history. A null response (the load failed) shows n/a.
     */
    public final void showRatings(NetworkComponentsProvider response, IdRecord[] records, Long[] counts, DateTime[] dates) {
        this.panel.clear();
        if (response == null || records == null) {
            this.panel.add(new TextLabel4(LogSettings.logger.translate("na[i18n]: n/a")), false);
            return;
        }
        DiscoveryCashierAdapter categories = ((StatisticsBase) response.executorProvider).store.categories;
        for (int i = 0; i < records.length; i++) {
            IdRecord record = records[i];
            String name = TextMarkup.escape(LogSettings.logger.translate(categories.lookupName(record.category)) + ':');
            String score = record.score != null ? record.score.format(false) : LogSettings.logger.translate("na[i18n]: n/a");
            Long count = counts != null ? counts[i] : null;
            DateTime date = dates != null ? dates[i] : null;
            String games = count != null ? LogSettings.logger.translate("Games[i18n]: Games") + ": " + count : "";
            String last = date != null ? date.format("{MMM} {D}, {YYYY}") : "";
            Content[] cells = {new TextLabel4(name), new TextLabel4(score), new TextLabel4(games), new TextLabel4(last)};
            this.panel.add(new ColumnLayout("-...", cells, (byte) 1), false);
        }
    }

    @Override
    public Content getContent() {
        return this.panel;
    }
}
