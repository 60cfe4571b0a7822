package unnamed;

/**
 * One timed event row of the schedule list (ModeDelegatingPanel): the fast or slow tile of the
 * game's span, the event text, the time it next runs and the picture of its state, in a framed
 * row. ExpiryLabelUpdater fills it from the event item.
 */
public final class ExpiryLabel extends CoinsScreenBase {
    /**
     * The key the rows are built under. The provider registered for it with the game strip's
     * tiles builds them; this one, with no tiles, stands in until then, as for EnrollmentPanel.
     */
    public static final ExpiryLabelFactory FACTORY = new ExpiryLabelFactory(null);

    public final TileLayout tiles;

    public final IconView statusLabel;

    public final ExpandableText expandable;

    public final TextWidget2 expiryLabel;

    public final IconView stateView;

    /** The session and event item last shown, as the updater hands them on. */
    public NetworkComponentsProvider host;

    /** The event item shown (the row's own context is its builder's, CoinsScreenBase.context). */
    public IdentifiedItem2 context;

    /** The event text with its {ITER} and {YEAR} filled in, before translation. */
    public String text;

    public final ComponentHandle layout;

    public ExpiryLabel(final Context4 context, final TileLayout tiles) {
        super(context, (byte) 9);
        this.tiles = tiles;
        this.statusLabel = new IconView(null);
        this.expandable = new ExpandableText((String) null);
        this.expiryLabel = new TextWidget2(AppContext.SKIN.newLabelStyle());
        this.stateView = new IconView(null);
        final BoxLayoutPanel row = AppHelpers.createHorizontalBoxSpaced(8);
        row.addChild(AppHelpers.fill(this.statusLabel), false);
        row.addChild(this.expandable, true);
        row.addChild(AppHelpers.tinted(-2130706433, this.expiryLabel), false);
        row.addChild(AppHelpers.fill(this.stateView), false);
        this.layout = AppHelpers.createPaddedBox(AppHelpers.createBorderBox(402653184, row), 2, 2, 1, 1);
    }

    @Override
    public final Content getContent() {
        return this.layout;
    }
}
