/*
 * Lays out the investigation view: a header with an explanation and a legend of sample markers,
 * then a scrollable content box that the constructor leaves empty. Each legend row puts ChessPanel
 * samples, each a short text drawn in a RelationMode, and a caption into a
 * GameDisplayOptionsPanel. All three Content accessors return rootPanel, so the screen shows a
 * single tree. result, graphPanel and dataSource stay null through construction.
 */
package unnamed;

public final class InvestigationScreen extends BaseScreen2 {

    /**
     * Set by the field initializer before the constructor body runs, so it already exists when the
     * constructor starts adding children.
     */
    public final BoxLayoutPanel rootPanel = AppHelpers.createVerticalBoxSpaced(4);
    /**
     * The vertical box wrapped by the scroll bar at the bottom of rootPanel; it has no children
     * when the constructor ends.
     */
    public final BoxLayoutPanel contentBox;
    public final TextLabel4 table;
    /**
     * A text view for the translated "n/a" text, built with the font cached in iconCache under
     * MessageView.KEY.
     */
    public final MultiplayerSetupScreen placeholder;
    /** The investigation result that the screen shows, as the loader last set it. */
    public GroupMerger result;
    public final static PartFactory TEXT_STYLE = new PartFactory((byte) 28);
    public NetworkComponentsProvider graphPanel;
    public ModeratorTask dataSource;

    @Override
    public final Content getRootPanel() {
        return rootPanel;
    }

    /** Its content, as the investigation panel's field shows it (EmailField): the root panel. */
    @Override
    public final Content getContent() {
        return rootPanel;
    }

    /** The view that a crossfading container shows for the screen (BaseScreen2.init): its root panel. */
    @Override
    public final Content createView() {
        return rootPanel;
    }

    public InvestigationScreen(IconLinkResolver iconCache) {
        // iconCache supplies the AnchoredPanel every sample is drawn with as well as the
        // placeholder's font; the superclass gets it with kind 9.
        super(iconCache, (byte) 9);

        BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced(32);
        // root is padded, given a thick separator and made rootPanel's first child before any
        // header row is added to it.
        Content paddedTop = AppHelpers.createPaddedBox(root, 5, 5, 4, 0);
        Content separatedTop = AppHelpers.createThickSeparator(paddedTop);
        rootPanel.addChild(separatedTop, false);

        ThemeFactory theme = AppContext.theme;

        // rootPanel's second child: a horizontal OrientedPanel around a theme-built scroll;
        // nothing is put into it here.
        OrientedPanel orientedContainer = new OrientedPanel(UiUtils.createScroll(theme, theme), Orientation.HORIZONTAL);
        rootPanel.addChild(orientedContainer, false);

        Object linkBoxDefault = LinkBox.DEFAULT_ACTION;
        // The explanation is translated through LogSettings.texts and wrapped by
        // Document.create(64, ...), then placed on the same colour box used behind each caption.
        LinkBox descriptionBox = new LinkBox(AppContext.theme.createTextBlockView(),
            Document.create(64,
                LogSettings.texts.get("The investigation tool outputs relations between players also looking at IDs & IPs. The oldest accounts are listed first. Please read the admin guide first before you start disabling innocent players.")),
            0
        );
        root.addChild(AppHelpers.createColorBox(-2130706433, descriptionBox), false);
        root.addChild(AppHelpers.createVerticalSpacer(8), false);

        AnchoredPanel instrumentFactory;
        ComponentHandle cs;
        Defaults2 names = AnchoredPanel.DEFAULT_ALIGNMENT;

        // Each sample looks up the AnchoredPanel from iconCache again with the same key, then goes
        // into a fixed-width box of 20 and a four-sided box of 1. This first row shows R and + in
        // MODE, + in NONE, and s, b, - and x in MODE_NEGATIVE.
        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        AccountMode deletedState = AccountMode.DELETED;
        ComponentHandle auto = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE, String.valueOf('R'))));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        cs = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE, String.valueOf('+'))));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        ComponentHandle r = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.NONE, String.valueOf('+'))));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        ComponentHandle avatar = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE, String.valueOf('s'))));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        ComponentHandle state = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE, String.valueOf('b'))));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        ComponentHandle selectLabel = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE, String.valueOf('-'))));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        ComponentHandle iDs = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE, String.valueOf('x'))));
        String caption = LogSettings.texts.get("status & verification");
        RadialProgressView spacer = AppHelpers.createHorizontalSpacer(5);
        ThemeFactory theme2 = AppContext.theme;
            Content lbl = new TextWidget2(theme2.labelStyle(), caption);
        Object optionsPanelDefault = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
        Content[] optionRow = { auto, cs, r, avatar, state, selectLabel, iDs, spacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, lbl)) };
        // The pattern has one character per child: nine here, for seven samples, the spacer and
        // the caption. Later rows keep that match with 4, 4, 6, 6, 5 and 2 characters, and every
        // row except the last has '-' in the caption's place.
        GameDisplayOptionsPanel optionsPanel = new GameDisplayOptionsPanel("........-", optionRow, (byte)1);
        root.addChild(optionsPanel, false);

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        // The warning-flag row shows F in NONE and then in MODE_NEGATIVE_PART.
        cs = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.NONE, "F")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        auto = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE_PART, "F")));
        String spamText = LogSettings.texts.get("warning flags (abuse, manner & spam)");
        spacer = AppHelpers.createHorizontalSpacer(5);
        ThemeFactory spamTheming = AppContext.theme;
            Content spamBox = new TextWidget2(spamTheming.labelStyle(), spamText);
        Content[] childItems = { cs, auto, spacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, spamBox)) };
        optionsPanel = new GameDisplayOptionsPanel("...-", childItems, (byte)1);
        root.addChild(optionsPanel, false);
        root.addChild(AppHelpers.createVerticalSpacer(5), false);

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        // The purchase row shows $ in NONE and then in MODE_POSITIVE.
        cs = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.NONE, "$")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        auto = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_POSITIVE, "$")));
        caption = LogSettings.texts.get("shows purchases");
        spacer = AppHelpers.createHorizontalSpacer(5);
        ThemeFactory purchaseTheming = AppContext.theme;
        Content purchaseBox = new TextWidget2(purchaseTheming.labelStyle(), caption);
            Content cell = AppHelpers.createColorBox(-2130706433, purchaseBox);
        Content[] purchaseRow = { cs, auto, spacer, AppHelpers.createLeftMiddleBox(cell) };
        optionsPanel = new GameDisplayOptionsPanel("...-", purchaseRow, (byte)1);
        root.addChild(optionsPanel, false);

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        // The teaming row shows L in NONE, then C, T and Y in MODE_POSITIVE.
        cs = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.NONE, "L")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        auto = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_POSITIVE, "C")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        r = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_POSITIVE, "T")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        avatar = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_POSITIVE, "Y")));
        caption = LogSettings.texts.get("lone, clan, teaming or both");
        spacer = AppHelpers.createHorizontalSpacer(5);
        ThemeFactory teamingTheming = AppContext.theme;
            Content labeledBox = new TextWidget2(teamingTheming.labelStyle(), caption);
        Content[] teamingRow = { cs, auto, r, avatar, spacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, labeledBox)) };
        // String.format(".....%s", "-") gives ".....-", the same form as the literal patterns.
        optionsPanel = new GameDisplayOptionsPanel(String.format(".....%s", "-"), teamingRow, (byte)1);
        root.addChild(optionsPanel, false);
        root.addChild(AppHelpers.createVerticalSpacer(5), false);

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        // The shared-games row shows 0 in NONE, # in MODE, L in MODE_NEGATIVE_PART and H in
        // MODE_NEGATIVE.
        cs = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.NONE, "0")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        auto = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE, "#")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        r = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE_PART, "L")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        avatar = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(20, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE, "H")));
        caption = LogSettings.texts.get("shared games status");
        spacer = AppHelpers.createHorizontalSpacer(5);
        ThemeFactory gamesTheming = AppContext.theme;
            Content metricsBox = new TextWidget2(gamesTheming.labelStyle(), caption);
        Content[] childTypeList = { cs, auto, r, avatar, spacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, metricsBox)) };
        optionsPanel = new GameDisplayOptionsPanel(String.format(".....%s", "-"), childTypeList, (byte)1);
        root.addChild(optionsPanel, false);

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        // These samples show two letters, so their boxes are 30 wide instead of 20. The three show
        // XX in NONE, MODE_NEGATIVE_PART and MODE_NEGATIVE.
        cs = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(30, new ChessPanel(instrumentFactory, RelationMode.NONE, "XX")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        auto = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(30, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE_PART, "XX")));

        instrumentFactory = (AnchoredPanel) iconCache.lookup(names);
        r = AppHelpers.createFourSidedBox(1, AppHelpers.createFixedWidthBox(30, new ChessPanel(instrumentFactory, RelationMode.MODE_NEGATIVE, "XX")));
        caption = LogSettings.texts.get("country code & if IP or ID match");
        spacer = AppHelpers.createHorizontalSpacer(5);
        ThemeFactory countriesTheming = AppContext.theme;
            Content nameLabel = new TextWidget2(countriesTheming.labelStyle(), caption);
        childTypeList = new Content[] { cs, auto, r, spacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, nameLabel)) };
        optionsPanel = new GameDisplayOptionsPanel(String.format("....%s", "-"), childTypeList, (byte)1);
        root.addChild(optionsPanel, false);
        root.addChild(AppHelpers.createVerticalSpacer(8), false);

        StringBuilder spreadsheetBuilder = new StringBuilder();
        // The button label comes from StringHelpers.appendTranslated with "..." as its suffix
        // argument.
        String spreadsheetText = StringHelpers.appendTranslated(LogSettings.texts, "Spreadsheet[i18n]: Spreadsheet", spreadsheetBuilder, "...");
        ExpandableText button = new TargetSelectButton(this, AppContext.theme.expandableTextStyle(), spreadsheetText);
        // The button's listener is a kind-4 ModeratorTask bound to this screen; the dataSource
        // field is a separate slot and is not set here.
        button.listener = new ModeratorTask(this, (byte) 4);

        ThemeFactory exportTheming = AppContext.theme;
        StringBuilder exportBuilder = new StringBuilder();
        String exportText = StringHelpers.appendTranslated(LogSettings.texts, "ExportRawData[i18n]: Export Raw Data", exportBuilder, ": ");
            Content exportLabel = new TextWidget2(exportTheming.labelStyle(), exportText);
            cell = AppHelpers.createColorBox(-2130706433, exportLabel);
        Content[] rawRow = { cell, button };
            // The last header row holds just the export caption and the button, so its pattern is
            // ".." with no '-'.
            optionsPanel = new GameDisplayOptionsPanel("..", rawRow, (byte)1);
        root.addChild(optionsPanel, false);
        root.addChild(AppHelpers.createVerticalSpacer(5), false);
        contentBox = AppHelpers.createVerticalBoxSpaced(4);

            TextLabel4 table = new TextLabel4(UiUtils.createSpacer(AppContext.theme, AppContext.theme));
        this.table = table;

        long width = MultiplayerSetupScreen.DEFAULT_VALUE;
        this.placeholder = new MultiplayerSetupScreen((MessageView)iconCache.getCachedFont(MessageView.KEY), LogSettings.texts.get("na[i18n]: n/a"));

        // The scroll bar pairs a theme-built scroll area with contentBox. Its reversed flag is set
        // before it becomes rootPanel's third and last child, the only one added with true.
        ScrollArea proceedScrollPane = GameUtils2.createScrollArea(AppContext.theme, AppContext.theme);
        ScrollBar proceedScrollbar = new ScrollBar((EditorCallback) proceedScrollPane, (Content) contentBox);
        proceedScrollbar.reversed = Boolean.TRUE;
        rootPanel.addChild(proceedScrollbar, true);
    }

}
