package unnamed;

public final class EnrollmentPanel extends CoinsScreenBase {
    public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 0);

    public ItemIdentity root;

    public final PoolPanel pool;

    public final ExpandableText display;

    public final ChessPanel enrolledLabel;

    public final ChessPanel notEnrolledLabel;

    public final TextWidget2 indicator;

    public final GameOptionsPanel dialog;

    public final ConfigPanel2 button;

    public MultiListener2 actions;

    public final TileLayout settings;

    public final ComponentHandle layout;

    /*
     * The row's parts under the names the event list reads them by when it fills a row
     * (ModeDelegatingPanel): the head mark, the title, the status text, the open control and the
     * play button.
     */
    public final IconView statusIcon;

    public final ExpandableText titleLabel;

    public final TextWidget2 stateLabel;

    public final GameOptionsPanel openView;

    public final ConfigPanel2 actionButton;

    /**
     * The two labels of the row's lower line under the names the event list toggles them by: the
     * first ("enrolled") shows when the entry has a result, the second ("not enrolled") when it has
     * only an attempt, neither when it has nothing.
     */
    public final ChessPanel resultView;

    public final ChessPanel sessionView;

    /** The pass and fail marks the event list puts in the head mark for a graded attempt; no provider hands them in yet. */
    public IconSet icons;

    /**
     * Builds the enrolment row: a framed block holding the header, status and enrolled labels,
     * then an 8-pixel gap and the icon button on the right.
     */
    public EnrollmentPanel(final IconLinkResolver context, final TileLayout settings) {
        super(context, (byte) 9);
        this.settings = settings;
        final BoxLayoutPanel start = AppHelpers.createHorizontalBoxSpaced(8);
        this.layout = AppHelpers.createPaddedBox(AppHelpers.createBorderBox(402653184, start), 2, 2, 1, 1);
        this.pool = new PoolPanel();
        final Object defaultListener = ExpandableText.DEFAULT_LISTENER;
        final TextCellRenderer displayStyle = AppContext.SKIN.createTextRenderer();
        displayStyle.setColor(-4144960);
        this.display = new ExpandableText(displayStyle, null, null);
        // The display, the dialog and the button each get their own listener bound to this panel.
        this.display.listener = new StatusReporter(this);
        final Defaults2 labelKey = AnchoredPanel.DEFAULT_ALIGNMENT;
        // Both labels are created; which one shows is decided elsewhere.
        this.enrolledLabel = new ChessPanel((AnchoredPanel) context.getCachedFont(labelKey), SafetyMode.MODE, LogSettings.logger.translate("enrolled[i18n]: enrolled"));
        this.notEnrolledLabel = new ChessPanel((AnchoredPanel) context.getCachedFont(labelKey), SafetyMode.NONE, LogSettings.logger.translate("notEnrolled[i18n]: not enrolled"));
        this.indicator = new TextWidget2(AppContext.SKIN.newLabelStyle());
        this.dialog = new GameOptionsPanel((SessionChannel) context.getCachedFont(SessionChannel.DEFAULT_SIGNAL), new StatusReporter(this), true, false);
        this.button = new ConfigPanel2((RotatingButtonScreen) context.getCachedFont(RotatingButtonScreen.FACTORY), null);
        this.button.payload = new StatusReporter(this);
        final Content[] headerItems = {AppHelpers.indent(20, AppHelpers.fill(this.pool)), AppHelpers.dock(this.display)};
        final Object defaultGroup = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
        // Each character of a layout spec string pairs with one item in its array in order, so
        // lengths must match: ".-" has two items, "..." three.
        final GameDisplayOptionsPanel header = new GameDisplayOptionsPanel(".-", headerItems, (byte) 1);
        final Spacer headerGap = AppHelpers.strut(4);
        final Content[] statusItems = {AppHelpers.spacer(20), AppHelpers.tinted(-2130706433, this.indicator), AppHelpers.tinted(-2130706433, this.dialog)};
        final GameDisplayOptionsPanel status = new GameDisplayOptionsPanel("...", statusItems, (byte) 1);
        final Spacer statusGap = AppHelpers.spacer(10);
        final Content[] labels = {this.enrolledLabel, this.notEnrolledLabel};
        final Content[] details = {status, statusGap, new GameDisplayOptionsPanel("--", labels, (byte) 1)};
        final Content[] rows = {header, headerGap, new GameDisplayOptionsPanel("-.-", details, (byte) 1)};
        // The spec block is added with true and the spacer and button with false, so only the
        // block takes the remaining width.
        start.addChild(AppHelpers.framed(new GameDisplayOptionsPanel("...", rows, (byte) 2)), true);
        start.addChild(AppHelpers.spacer(8), false);
        start.addChild(AppHelpers.fill(this.button), false);
        this.statusIcon = this.pool;
        this.titleLabel = this.display;
        this.stateLabel = this.indicator;
        this.openView = this.dialog;
        this.actionButton = this.button;
        this.resultView = this.enrolledLabel;
        this.sessionView = this.notEnrolledLabel;
    }

    @Override
    public final Content getContent() {
        return this.layout;
    }
}
