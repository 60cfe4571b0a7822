package unnamed;

/**
 * Confirmation screen with a scrolling body, then a horizontal scrollbar, then a bar holding the
 * headline and the Erase button.
 */
public final class DeleteAccountScreen extends BaseScreen2 {

    public static final StageFactory2 STYLE_CONSTANT = new StageFactory2((byte) 20);
    public Session session;
    public Resettable2 state;
    public final ColumnLayout rootLayout;
    public final PanelStyleBox scrollState = new PanelStyleBox(AppContext.theme.panelStyle());
    /** Shows the collected-data document in the scrolling body. */
    public final LinkBox linkBox = new LinkBox(AppContext.theme.getLinkStyle());
    /** The services the erase request goes through, set by the screen that opens this one. */
    public NetworkComponentsProvider provider;
    /** The host that links this screen to its email field. */
    public ActionDispatcher5 dialogHost;

    public DeleteAccountScreen(Context4 sessionId) {
        super(sessionId, (byte) 9);
        scrollState.addChild(linkBox, true);

        Resources eraseLabel = AppContext.theme.buttonStyle();
        Button eraseBtn = new Button(eraseLabel, Formatter.translate(Localizer.current, "Erase[i18n]: Erase", new StringBuilder(), "..."), null, null);
        eraseBtn.action = new DeferredAction5(this, (byte) 4);
        ThemeFactory context = AppContext.theme;
        Layout layout = Builder.createLayout(context, context);
        // Puts 8 pixels of padding on each side of the scroll content.
        final ComponentHandle list = UiFactory.createFourSidedBox(8, scrollState);
        final ScrollBar scroll = new ScrollBar(layout, list);
        ThemeFactory scrollbarStyle = AppContext.theme;
        Label scrollbarTheme = BrushFactory.createScroll(scrollbarStyle, scrollbarStyle);
        OrientedPanel hScrollbar = new OrientedPanel(scrollbarTheme, Orientation.HORIZONTAL);

        // The tint is an ARGB colour passed as a signed int.
        Element2 headline = UiFactory.fillWidth(UiFactory.tint(-2130706433, new Label5(AppContext.theme.headlineFont(), Formatter.translate(Localizer.logger, "PermanentlyDeleteAccount[i18n]: Permanently Delete Account", new StringBuilder(), ":"))));

        Element2 gap = UiFactory.spacer(8);

        // The layout strings match the child arrays one character per child.
        ColumnLayout bar = new ColumnLayout(".-.", new Element2[] {gap, headline, UiFactory.withSize(eraseBtn, 140, 0)}, (byte) 1);

        rootLayout = new ColumnLayout("-..", new Element2[] {scroll, hScrollbar, UiFactory.wrap(bar)}, (byte) 2);
    }

    @Override
    public final Content getContent() {
        return rootLayout;
    }

    /** A side-panel screen shows its content; this screen's is the one getContent gives. */
    @Override
    public final Content createView() {
        return this.rootLayout;
    }
}
