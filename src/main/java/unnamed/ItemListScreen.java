package unnamed;

public final class ItemListScreen extends CoinsScreenBase {
    public static final ChannelOp TYPE = new ChannelOp((byte) 26);
    public final BoxLayoutPanel list = UiFactory.createVerticalBoxSpaced(4);
    public final BoxLayoutPanel inner = UiFactory.createVerticalBoxSpaced(32);
    /** The top block of entries (inner), under the name that the dashboard clears it by (its loading label stands in the footer). */
    public final BoxLayoutPanel header = inner;
    /**
     * list holds inner first with false, then footer with true.
     */
    public final BoxLayoutPanel footer;
    /** The context the screen was built in (what the constructor hands to super), typed as the entry builders look styles up in it. */
    public final Context4 context = MarkupText.dictionary;

    public ItemListScreen() {
        super(MarkupText.dictionary, (byte) 9);
        this.list.addChild(inner, false);
        footer = UiFactory.createVerticalBoxSpaced(32);
        this.list.addChild(footer, true);
    }

    @Override
    public final Content getContent() {
        return this.list;
    }

    /**
     * Adds the optional extra entry first, then one row with a separator for each entry; an empty
     * entries array adds only the extra.
     */
    public final void addEntries(NetworkInitializer initializer, CallbackDispatcher2[] entries, CachedLoader extra) {
        // The rows take the place of the loading label that the dashboard shows in the footer.
        this.footer.clear();
        IconLinkResolver context = this.context;
        ScreenFactory style = LogReviewPanel.DEFAULT_STYLE;

        if (extra != null) {
            this.inner.addChild(UiFactory.createLeftPaddingBox(8, new MultiplayerSetupScreen((LogReviewPanel) context.getCachedFont(style), extra)), false);
            this.inner.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.THEME, AppContext.THEME), Orientation.HORIZONTAL), false);
        }

        for (int i = 0; i < entries.length; ++i) {
            CallbackDispatcher2 entry = entries[i];
            this.inner.addChild(UiFactory.createLeftPaddingBox(8, new MultiplayerSetupScreen((LogReviewPanel) context.getCachedFont(style), entry)), false);
            this.inner.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.THEME, AppContext.THEME), Orientation.HORIZONTAL), false);
        }

        // Starts a repeating callback for these entries with the numbers 15000 and 10; each call
        // to addEntries schedules another one.
        RepeatingCallback.schedule(new SourceRenderer(initializer), new Host(this, entries, (byte) 29), 15000L, 10L);
    }
}
