package unnamed;

/**
 * The view that the runtime stats section of a player's menu wraps (PlayerMenuScreen.buildRuntimeStats,
 * shown for peers and units while NetworkInitializer.statsService exists): the player menu's context
 * caches one, and PlayerListView forwards to it for the player of the menu. Its rows are a vertical
 * box that starts empty; nothing in the tree fills it yet.
 */
public final class RuntimeStatsView extends CoinsScreenBase {

    /** Builds the view for the context that caches it (Context4.getCachedFont). */
    public static final GameUtil FACTORY = new GameUtil((byte) 24) {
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
                    return new RuntimeStatsView(connection);
                }
            };
        }
    };

    /** The rows of the section. */
    public final BoxLayoutPanel panel;

    public RuntimeStatsView(Context4 context) {
        super(context, (byte) 9);
        this.panel = AppHelpers.createVerticalBoxSpaced(4);
    }

    @Override
    public Content getContent() {
        return this.panel;
    }
}
