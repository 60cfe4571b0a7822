/*
 * Builds a screen whose content is one vertical box holding, in this order, the ChoiceLayout
 * state, a top-right group with an icon over a split layout above listItem, and three tabs. The
 * constructor resolves each panel from the Context4 it is given. Every panel except listItem is
 * wrapped in the same (0, 0, 5, 0) padded box, and each panel's owner, listener or renderer fields
 * point at this screen's theme. updateTeamState later drives the list panel's selection and which
 * index of state is selected.
 */
package unnamed;

public final class GameScreen3 extends ThemedScreen {

    public static final ElementFactory5 STYLE_SET = new ElementFactory5((byte) 11);

    public final MultiplayerSetupScreen listItem;

    public final ComponentHandle listView;

    public final ChildLayoutPanel container = UiFactory.createVerticalBoxSized(2);

    public final ModeTask2 firstTab;

    public final ModeTask2 secondTab;

    public final ModeTask2 thirdTab;

    public MapTexture selectedFaction;

    public ScreenController controller;

    /** The app session (theme), under the name the tab labels read it by. */
    public final NetworkComponentsProvider locale = this.theme;

    /** The handler that the profile panel controller installs for this screen. */
    public ActionHandler6 actionHandler;

    /**
     * The session whose link handler opens the links of this screen's mailbox (CommandRouter kind 1),
     * as NotificationsScreen.overlay does for the news feed (kind 2).
     */
    public Session linkTarget;

    public final ConfigPanel2 mapItem;

    public final ComponentHandle mapView;

    public final GameOptionsPanel chatItem;

    public final ComponentHandle chatView;

    public final SettingsPage leftPanel;

    public final ComponentHandle leftView;

    public final SettingsPage infoItem;

    public final ComponentHandle infoView;

    public final MultiplayerSetupScreen worldPanel;

    public final ComponentHandle worldView;

    public final GameOptionsPanel listPanel;

    /**
     * updateTeamState selects index 0 or 2 of this layout.
     */
    public final ChoiceLayout state = new ChoiceLayout(AppContext.themeFactory.getCanvasLayer(), 8);

    public GameScreen3(Context4 f, GridLayoutBuilder render2d) {
        super(f);

        container.addChild(state);
        final MapCache mapCache;
        worldPanel = new MultiplayerSetupScreen(mapCache = (MapCache) f.resolve(MapCache.DEFAULT_CACHE), (byte) 10);
        // Like the owner, listener and renderer fields set further down, the cache's owner is this
        // screen's theme.
        mapCache.owner = theme;
        worldView = UiFactory.createPaddedBox(worldPanel, 0, 0, 5, 0);
        final BufferedView2 bufferedView;
        final SettingsPage settingsPage = new SettingsPage(bufferedView = (BufferedView2) f.resolve(BufferedView2.ITEM_TYPE));
        // The view's overlay wraps the very page built around that view, so the overlay and
        // leftPanel refer to one object.
        bufferedView.overlay = new ChatActionHandler(settingsPage, (byte) 15);
        leftPanel = settingsPage;
        // leftPanel and, later, mapItem each get their own StateHolder3 wrapping this screen
        // rather than the theme.
        leftPanel.callback = new StateHolder3(this);
        bufferedView.owner = theme;
        leftView = UiFactory.createPaddedBox(leftPanel, 0, 0, 5, 0);
        final SelectionPanel2 listController;
        listPanel = new GameOptionsPanel(listController = (SelectionPanel2) f.getCachedFont(SelectionPanel2.FACTORY));
        listController.listener = theme;
        listView = UiFactory.createPaddedBox(listPanel, 0, 0, 5, 0);
        final FriendsScreen socialPanel;
        chatItem = new GameOptionsPanel(socialPanel = (FriendsScreen) f.getCachedFont(FriendsScreen.FACTORY));
        socialPanel.components = theme;
        ((AccountPage) socialPanel.accountList.content).container = theme;
        ((ImageNode) socialPanel.groupList.content).bounds = theme;
        chatView = UiFactory.createPaddedBox(chatItem, 0, 0, 5, 0);
        final CoinsScreen coinsScreen;
        final ConfigPanel2 configPanel = new ConfigPanel2(coinsScreen = (CoinsScreen) f.getCachedFont(CoinsScreen.controllerType), (byte) 9);
        // listController, resolved for the list panel, gets its data source only here, once
        // configPanel exists to be wrapped in the ModeratorTask.
        listController.dataSource = new ModeratorTask(configPanel, (byte) 11);
        mapItem = configPanel;
        coinsScreen.coins = theme;
        ((MapPanel) listController.configPanel.content).renderer = theme;
        final TextEntryScreen body = (TextEntryScreen) listController.rightState.content;
        body.pointerHandler = theme;
        ((BasePanel) body.configPanel.content).context = theme;
        mapItem.payload = new StateHolder3(this);
        mapView = UiFactory.createPaddedBox(mapItem, 0, 0, 5, 0);
        final SearchPanel searchPanel;
        infoItem = new SettingsPage(searchPanel = (SearchPanel) f.resolve(SearchPanel.CODEC));
        searchPanel.owner = theme;
        ((GameScreen2) searchPanel.userList.content).renderer = theme;
        infoView = UiFactory.createPaddedBox(infoItem, 0, 0, 5, 0);
        final ComponentHolder holder;
        final MultiplayerSetupScreen setupScreen = new MultiplayerSetupScreen(holder = (ComponentHolder) f.resolve(ComponentHolder.TYPE), (byte) 15);
        {
            // The holder's renderer, not setupScreen, receives the new ConfigPanel2 in its chart
            // model; that panel's payload wraps a DispatchTask on the holder.
            final MultiplayerSetupScreen renderer2 = holder.renderer;
            final Context4 holderResolver = (Context4) holder.delegate;
            final DispatchTask leaveAction = new DispatchTask(holder, (byte) 29);
            ConfigPanel2 localizedLabel = new ConfigPanel2((RotatingButtonScreen) holderResolver.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.INFO);
            localizedLabel.payload = new ActionTask5(leaveAction, (byte) 0);
            ((ChartPanel) renderer2.content).model.addItem(localizedLabel);
            // listItem is the only resolved panel placed directly in the container, inside the
            // top-right group built below.
            listItem = setupScreen;
            holder.listener = theme;
            ((ChartPanel) renderer2.content).delegate = theme;
        }
        final SplitLayout splitComponent = new SplitLayout(render2d.host, 170, 184, 185, 202, 32, 63, false, (byte) 0);
        // The nesting reads from the inside out. The icon over the split layout is padded by (-5,
        // -5, 3, -3) and passed to createFilledBox with 50 and 31. The result is boxed left-top
        // and stacked vertically above listItem. That stack is padded by (0, 80, -37, 0) and boxed
        // right-top.
        container.addChild
                (UiFactory.createRightTopBox
                        (UiFactory.createPaddedBox
                                (UiFactory.createVerticalBoxOf
                                        (UiFactory.createLeftTopBox
                                                (UiFactory.createFilledBox
                                                        (UiFactory.createPaddedBox
                                                                (new IconView(splitComponent), -5, -5, 3, -3), 50, 31)), listItem), 0, 80, -37, 0)));
        // The three tabs differ only in their ModeTask2 mode byte (0, 1, 2). Each gets its own
        // text placer, top alignment and a vertical margin of 6, in that order after the top-right
        // group.
        firstTab = new ModeTask2(this, GameUtils2.createTextPlacer(AppContext.themeFactory, AppContext.themeFactory), (byte) 0);
        container.addChild(firstTab);
        firstTab.verticalAlign = VerticalAlign2.TOP;
        firstTab.verticalMargin = 6;
        secondTab = new ModeTask2(this, GameUtils2.createTextPlacer(AppContext.themeFactory, AppContext.themeFactory), (byte) 1);
        container.addChild(secondTab);
        secondTab.verticalAlign = VerticalAlign2.TOP;
        secondTab.verticalMargin = 6;
        thirdTab = new ModeTask2(this, GameUtils2.createTextPlacer(AppContext.themeFactory, AppContext.themeFactory), (byte) 2);
        container.addChild(thirdTab);
        thirdTab.verticalAlign = VerticalAlign2.TOP;
        thirdTab.verticalMargin = 6;
    }

    @Override
    public final Content getContent() {
        return container;
    }

    /**
     * The list panel's selection is set even when kind is null; only a non-null kind also changes
     * state.
     */
    public final void updateTeamState(ComparableKey2 kind) {
        ((SelectionPanel2) listPanel.content).setSelection(kind, true);
        if (kind != null) {
            // Index 2 is chosen when selectedFaction equals CREW_WARNING or CREW_END or has kind
            // CLAN; otherwise index 0 is chosen. selectedFaction must be set whenever kind is
            // non-null, because getKind is called on it when neither equals test matches.
            final boolean b = AccessRules.CREW_WARNING.equals(selectedFaction) ||
                    AccessRules.CREW_END.equals(selectedFaction) || selectedFaction.getKind() == UserType.CLAN;
            if (b) state.setSelectedIndex(2);
            else state.setSelectedIndex(0);
        }
    }
}
