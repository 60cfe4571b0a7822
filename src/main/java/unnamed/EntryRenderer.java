package unnamed;

/**
 * The detail line of one row of a user's relations tab (ActionCallback kind 1): under the related
 * user's button it shows the evidence behind the row's percentage, the number of matching marks
 * out of the marks compared ("3/7"), as the relation's MatchCounter counts them. The row sets
 * entry after obtaining the view from the context.
 */
public final class EntryRenderer extends CoinsScreenBase {

    /** Builds the view for the context that caches it. */
    public static final GameUtil TYPE = new GameUtil((byte) 22) {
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
                    return new EntryRenderer(connection);
                }
            };
        }
    };

    /** The relation this row shows; null shows an empty line. */
    public MatchCounter entry;
    /** The relation whose counts the label holds, so they are counted once per entry. */
    private MatchCounter shown;
    private final TextWidget2 label;

    public EntryRenderer(Context4 context) {
        super(context, (byte) 9);
        this.label = new TextWidget2("");
    }

    @Override
    public Content getContent() {
        MatchCounter current = this.entry;
        if (current != this.shown) {
            this.shown = current;
            this.label.setText(current == null ? "" : current.count(true) + "/" + current.count(false));
        }
        return this.label;
    }
}
