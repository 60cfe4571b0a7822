/*
 * Builds a screen from a FlexContainer with a MinYCondition of 600, holding a main column and a
 * side scroll pane. The main column stacks a search row, a boxed pair of relations and members
 * rows, and a bounded pane of group tiles. Each row pairs a 12-wide spacer, a tinted translated
 * header and a 140-wide button whose action is a ScheduledAction2 tagged 0, 1 or 2 for this
 * screen. The group tiles and the account list are WidgetBinders whose target is a
 * FriendsScreenLink back to this screen, and getContent hands out the container.
 */
package unnamed;

public final class FriendsScreen extends CoinsScreenBase {
    public static final ComponentFactory3 FACTORY;
    public final ColumnLayout membersRow;
    public final WidgetBinder accountList;
    public final WidgetBinder groupList;
    public final FlexContainer container;
    public final ColumnLayout mainColumn;
    public NetworkComponentsProvider components;
    public final SizedContainer groupPane;
    public MapTexture key;
    public final ColumnLayout relationsRow;

    static {
        FACTORY = new ComponentFactory3((byte) 6);
    }

    public FriendsScreen() {
        // The super call and the local context both use MarkupText.dictionary; the tile node and
        // the account page are later fetched from that context's cache.
        super(MarkupText.dictionary, (byte) 9);
        Context4 context = MarkupText.dictionary;
        Object zeroLayout = FlexContainer.ZERO_LAYOUT;
        ThemeFactory sceneContext = AppContext.INSTANCE;
        InputHandler backdrop = UiUtils.flexStyle(sceneContext, sceneContext);
        MinYCondition minYCondition = new MinYCondition(600);
        FlexContainer container = new FlexContainer(backdrop, 4, minYCondition);
        this.container = container;
        Resources searchResources = AppContext.INSTANCE.buttonResources();
        StringBuilder builder = new StringBuilder();
        String searchText = Formatter.translatedText(LogSettings.current, "Search[i18n]: Search", builder, "...");
        Button searchBtn = new Button(searchResources, searchText, null, null);
        // Search is the only button set to ENABLED_HIGHLIGHTED. Download is set to plain ENABLED,
        // and relations keeps whatever state Button starts with.
        searchBtn.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        // The tags 0, 1 and 2 on the three ScheduledAction2 objects are the only thing that tells
        // the three buttons' actions apart, since all are bound to this same screen.
        searchBtn.action = new ScheduledAction2(this, (byte) 0);
        ExtendedFsView searchRes = AppContext.INSTANCE.getPanelStyle();
        RadialProgressView progress = UiFactory.spacer(12);
        StyleSheet findAUserStyle = AppContext.INSTANCE.labelStyle();
        StringBuilder findAUserBuilder = new StringBuilder();
        String findAUserText = Formatter.translatedText(LogSettings.current, "FindAUser[i18n]: Find a User", findAUserBuilder, ": ");
        TextWidget2 findAUserWidget = new TextWidget2(findAUserStyle, findAUserText);
        // Each header row has the same three parts: the spacer, the header text tinted and wrapped
        // in expand, and the button fixed at width 140.
        Content[] leftSearchContent = new Content[]{progress, UiFactory.expand(UiFactory.tinted(-2130706433, findAUserWidget)), UiFactory.fixedWidth(140, searchBtn)};
        Object columnDefaults = ColumnLayout.DEFAULTS;
        // Unlike the relations and members rows, the search row is not kept in a field; it is
        // wrapped at once in its own decorated panel.
        ColumnLayout leftSearchRow = new ColumnLayout(".-.", leftSearchContent, (byte) 1);
        DecoratedContainer leftSearchBox = new DecoratedContainer(searchRes, leftSearchRow, (byte) 1);
        Resources relationsResources = AppContext.INSTANCE.buttonResources();
        StringBuilder relationsBuilder = new StringBuilder();
        String relationsText = Formatter.translatedText(LogSettings.current, "Relations[i18n]: Relations", relationsBuilder, "...");
        Button relationsBtn = new Button(relationsResources, relationsText, null, null);
        relationsBtn.action = new ScheduledAction2(this, (byte) 1);
        RadialProgressView relationsProgress = UiFactory.spacer(12);
        StyleSheet fbStyle = AppContext.INSTANCE.labelStyle();
        StringBuilder fbBuilder = new StringBuilder();
        String fbHeader = Formatter.translatedText(LogSettings.current, "FriendsAndBlocked[i18n]: Friends & Blocked", fbBuilder, ": ");
        TextWidget2 fbWidget = new TextWidget2(fbStyle, fbHeader);
        Content[] fbContent = new Content[]{relationsProgress, UiFactory.expand(UiFactory.tinted(-2130706433, fbWidget)), UiFactory.fixedWidth(140, relationsBtn)};
        this.relationsRow = new ColumnLayout(".-.", fbContent, (byte) 1);
        Resources downloadResources = AppContext.INSTANCE.buttonResources();
        String downloadText = LogSettings.current.translate("Download[i18n]: Download");
        Button downloadBtn = new Button(downloadResources, downloadText, null, null);
        downloadBtn.setEnabledState(Enabled.ENABLED);
        downloadBtn.action = new ScheduledAction2(this, (byte) 2);
        RadialProgressView memberProgress = UiFactory.spacer(12);
        StyleSheet membersStyle = AppContext.INSTANCE.labelStyle();
        StringBuilder membersBuilder = new StringBuilder();
        String membersHeader = Formatter.translatedText(LogSettings.current, "Members[i18n]: Members", membersBuilder, ": ");
        TextWidget2 membersWidget = new TextWidget2(membersStyle, membersHeader);
        Content[] memberContent = new Content[]{memberProgress, UiFactory.expand(UiFactory.tinted(-2130706433, membersWidget)), UiFactory.fixedWidth(140, downloadBtn)};
        this.membersRow = new ColumnLayout(".-.", memberContent, (byte) 1);
        ImageNode tilesNode = (ImageNode) context.getCachedFont(ImageNode.DEFAULT_SPEC);
        WidgetBinder tilesWidget = new WidgetBinder(tilesNode, (byte) 5);
        // The tile node's listener is a ModalLayoutHelper over the binder that wraps that node, so
        // the node and the binder refer to each other.
        tilesNode.listener = new ModalLayoutHelper(tilesWidget, (byte) 21);
        this.groupList = tilesWidget;
        // groupList and accountList each get their own FriendsScreenLink to this screen rather
        // than a shared one.
        this.groupList.target = new FriendsScreenLink(this);
        RadialProgressView leftTiles = UiFactory.gap(5);
        ThemeFactory tileSceneContext = AppContext.INSTANCE;
        LayoutSpec tileGrid = GameUtils2.scrollLayout(tileSceneContext, tileSceneContext);
        ShapedTextTile tileSection = new ShapedTextTile(tileGrid, this.groupList);
        RadialProgressView rightTiles = UiFactory.gap(5);
        Content[] tileSectionContent = new Content[]{leftTiles, tileSection, rightTiles};
        ColumnLayout tilesRow = new ColumnLayout(".-.", tileSectionContent, (byte) 2);
        Content framedTiles = UiFactory.framed(tilesRow);
        // The tiles row has a gap of 5 on each side, is framed, and is then bounded with 0 and 200
        // to form the group pane.
        this.groupPane = UiFactory.bounded(framedTiles, 0, 200);
        ExtendedFsView centerContainer = AppContext.INSTANCE.getPanelStyle();
        // The relations and members rows share one decorated panel, stacked in a nested two-entry
        // column between the search box and the group pane.
        Content[] verticalStack = new Content[]{leftSearchBox, new DecoratedContainer(centerContainer, new ColumnLayout("..", new Content[]{this.relationsRow, this.membersRow}, (byte) 2), (byte) 1), this.groupPane};
        this.mainColumn = new ColumnLayout("..-", verticalStack, (byte) 2);
        // The main column is added first and the scroll pane second. The flags differ between the
        // two calls: the first is true for the column and false for the pane, and the last is
        // false for the column and true for the pane.
        container.add(this.mainColumn, true, true, false);
        AccountPage accountPage = (AccountPage) context.getCachedFont(AccountPage.pageKey);
        this.accountList = new WidgetBinder(accountPage);
        this.accountList.target = new FriendsScreenLink(this);
        ThemeFactory scrollSceneContext = AppContext.INSTANCE;
        LayoutSpec scrollGrid = GameUtils2.scrollLayout(scrollSceneContext, scrollSceneContext);
        ScrollBar sidePane = new ScrollBar(scrollGrid, (Content) this.accountList);
        container.add(sidePane, false, true, true);
    }

    @Override
    public final Content getContent() {
        return this.container;
    }
}
