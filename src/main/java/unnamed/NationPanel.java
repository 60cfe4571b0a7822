/*
 * Builds one screen panel of action buttons and two tile-info panels, plus a main and a side
 * layout, all wired to one ActionSink. The constructor creates every control once. Each action
 * button is a BoardPanel whose NationAction or SettlementAction holds this panel, the sink and a
 * byte code, and it is wrapped in a HoverTextNode with localized text; some are also wrapped by
 * ActionHandler.wrapAction with a Tags value. resetControls runs last in the constructor and again
 * through reset and hideAll. It clears the title and info panels, resets the nav bar, config panel
 * and child container, and hides the panel.
 */
package unnamed;

public final class NationPanel extends Wrapper {
    public Province selectedProvince;
    public Effect leftEffect;
    public Effect rightEffect;
    /**
     * Also handed to the city TileInfoPanel built near the end of the constructor.
     */
    public final ViewHost host;
    /**
     * Shown through the PanelContentView added first in the constructor, and cleared by
     * resetControls.
     */
    public final ChildContainer childContainer;
    public final NavBar navBar;
    /**
     * Starts with no content and, unlike the other button icons, is kept as a field so it stays
     * reachable after construction.
     */
    public final MarginWrapper viewNationIcon;
    public final Wrapper viewNationHandle;
    public final HoverTextNode moveToPositionNode;
    public final Wrapper moveToPositionHandle;
    public final Wrapper viewSettlementHandle;
    public final DecoratedPanel panelConfig;
    public final HoverTextNode buildNode;
    public final HoverTextNode settleNode;
    public final Element2 disbandElement;
    public final Element2 enhanceElement;
    public final Element2 healElement;
    public final Element2 addWallsElement;
    public final Element2 addDefensesElement;
    public final HoverTextNode addOffensesNode;
    public final HoverTextNode pillageNode;
    public final Element2 messageElement;
    public final HoverTextNode cancelRelationNode;
    public final Element2 declareWarElement;
    public final HoverTextNode tradeNode;
    public final Element2 createElement;
    public final Element2 inspectElement;
    public final RootLayout rootPanel;
    public final LayoutWrapper mainPanelWrapper;
    public final RootLayout fallbackPanel;
    public final TileInfoPanel tileInfo;
    public final DefaultPanel tilePanel;
    public final TileInfoPanel cityInfo;
    public final DefaultPanel cityPanel;
    /**
     * The panel itself, under the name that its panel buttons' action (UiActionTask codes 17 and
     * 18, through NationPanelPair.first) clears it by before the sink fills it in again.
     */
    public final NationPanel model = this;

    public NationPanel(final ViewHost host, final ActionSink callbacks) {
        // Java requires the super call first, so the style step that must come before creating the
        // handler lives in createHandler rather than in this body.
        super(createHandler(), null, 0, 0, 0, 0);
        this.host = host;
        this.childContainer = new ChildContainer(16);
        // Added before any button exists, so this is the first content view this panel receives.
        this.addContentView(new PanelContentView(this, this.childContainer));
        this.navBar = new NavBar(this, (byte)0);
        this.viewNationIcon = new MarginWrapper(null, 10, 11, 10, 11);
        final Button viewNationButton = new BoardPanel(null, this.viewNationIcon);
        // NationAction codes in this panel run 0 to 13 for the action row and 14 to 16 for these
        // navigation buttons, each used once; SettlementAction has its own 0 to 2.
        viewNationButton.action = new NationAction(this, callbacks, (byte)14);
        final HoverTextNode viewNationNode = new HoverTextNode(viewNationButton, StringUtil.localizedWithSuffix(Localizer.logger, "ViewNation[i18n]: View Nation", new StringBuilder(), "..."));
        this.viewNationHandle = new Wrapper(3, 2, 0, ActionHandler.wrapAction(Tags.VIEW_NATION, viewNationNode));
        final Button moveButton = new BoardPanel(null, new MarginWrapper(new ImageDrawable(0, 0, 30, 32, ModMusicAssets.ACTION_ICONS), 5, 4, 5, 0));
        // The active icon comes from another cell of the same ACTION_ICONS sheet, with the same 30
        // by 32 size and margins, so only the image changes when active.
        moveButton.setActiveIcon(new MarginWrapper(new ImageDrawable(306, 0, 30, 32, ModMusicAssets.ACTION_ICONS), 5, 4, 5, 0));
        moveButton.action = new NationAction(this, callbacks, (byte)15);
        this.moveToPositionNode = new HoverTextNode(moveButton, StringUtil.localizedWithSuffix(Localizer.logger, "MoveToPositionEngageAsNeeded[i18n]: Move to Position/Engage as Needed", new StringBuilder(), "..."));
        this.moveToPositionHandle = new Wrapper(2, 1, 0, ActionHandler.wrapAction(Tags.MOVE_TO_POSITION, this.moveToPositionNode));
        final Button viewSettlementButton = new BoardPanel(null, new ImageDrawable(69, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        viewSettlementButton.action = new NationAction(this, callbacks, (byte)16);
        final HoverTextNode viewSettlementNode = new HoverTextNode(viewSettlementButton, StringUtil.localizedWithSuffix(Localizer.logger, "ViewSettlement[i18n]: View Settlement", new StringBuilder(), "..."));
        this.viewSettlementHandle = new Wrapper(3, 2, 0, ActionHandler.wrapAction(Tags.VIEW_SETTLEMENT, viewSettlementNode));
        // Reset by resetControls together with navBar and childContainer.
        this.panelConfig = new DecoratedPanel(16, (byte)1);
        // Build and Settle use text labels instead of icons, and a SettlementAction rather than a
        // NationAction.
        final Button buildButton = new BoardPanel("Build", null);
        buildButton.action = new SettlementAction(this, callbacks, (byte)0);
        this.buildNode = new HoverTextNode(buildButton, StringUtil.localizedWithSuffix(Localizer.logger, "Build[i18n]: Build", new StringBuilder(), "..."));
        final Button settleButton = new BoardPanel("Settle", null);
        settleButton.action = new SettlementAction(this, callbacks, (byte)1);
        this.settleNode = new HoverTextNode(settleButton, StringUtil.localizedWithSuffix(Localizer.logger, "Settle[i18n]: Settle", new StringBuilder(), "..."));
        final Button changeHostButton = new BoardPanel(null, new ImageDrawable(273, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        changeHostButton.action = new SettlementAction(this, callbacks, (byte)2);
        new HoverTextNode(changeHostButton, StringUtil.localizedWithSuffix(Localizer.logger, "ChangeHost[i18n]: Change Host", new StringBuilder(), "..."));
        final Button disbandButton = new BoardPanel(null, new ImageDrawable(137, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        disbandButton.action = new NationAction(this, callbacks, (byte)0);
        // Fields typed Element2 keep the tagged wrapper from ActionHandler.wrapAction, while
        // HoverTextNode fields keep the untagged node, so code placing a control must use whatever
        // the field holds.
        this.disbandElement = ActionHandler.wrapAction(Tags.DISBAND, new HoverTextNode(disbandButton, StringUtil.localizedWithSuffix(Localizer.logger, "Disband[i18n]: Disband", new StringBuilder(), "...")));
        final Button enhanceButton = new BoardPanel(null, new ImageDrawable(205, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        enhanceButton.action = new NationAction(this, callbacks, (byte)1);
        this.enhanceElement = ActionHandler.wrapAction(Tags.ENHANCE, new HoverTextNode(enhanceButton, StringUtil.localizedWithSuffix(Localizer.logger, "Enhance[i18n]: Enhance", new StringBuilder(), "...")));
        final Button healButton = new BoardPanel(null, new ImageDrawable(443, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        healButton.action = new NationAction(this, callbacks, (byte)2);
        this.healElement = ActionHandler.wrapAction(Tags.HEAL_REPAIR, new HoverTextNode(healButton, StringUtil.localizedWithSuffix(Localizer.logger, "HealRepair[i18n]: Heal/Repair", new StringBuilder(), "...")));
        // Walls and defenses share fortificationIcon, so only their action codes 3 and 4, their
        // texts and their tags tell them apart.
        final Button addWallsButton = new BoardPanel(null, IconFactory.fortificationIcon());
        addWallsButton.action = new NationAction(this, callbacks, (byte)3);
        this.addWallsElement = ActionHandler.wrapAction(Tags.ADD_WALLS, new HoverTextNode(addWallsButton, StringUtil.localizedWithSuffix(Localizer.logger, "AddWalls[i18n]: Add Walls", new StringBuilder(), "...")));
        final Button addDefensesButton = new BoardPanel(null, IconFactory.fortificationIcon());
        addDefensesButton.action = new NationAction(this, callbacks, (byte)4);
        this.addDefensesElement = ActionHandler.wrapAction(Tags.ADD_DEFENSES, new HoverTextNode(addDefensesButton, StringUtil.localizedWithSuffix(Localizer.logger, "AddDefenses[i18n]: Add Defenses", new StringBuilder(), "...")));
        final Button addOffensesButton = new BoardPanel(null, new ImageDrawable(409, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        addOffensesButton.action = new NationAction(this, callbacks, (byte)5);
        this.addOffensesNode = new HoverTextNode(addOffensesButton, StringUtil.localizedWithSuffix(Localizer.logger, "AddOffenses[i18n]: Add Offenses", new StringBuilder(), "..."));
        // Reuses the icon cell at 137 that disband uses; only action code 6 and the text differ.
        final Button destroyButton = new BoardPanel(null, new ImageDrawable(137, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        destroyButton.action = new NationAction(this, callbacks, (byte)6);
        new HoverTextNode(destroyButton, StringUtil.localizedWithSuffix(Localizer.logger, "Destroy[i18n]: Destroy", new StringBuilder(), "..."));
        final Button pillageButton = new BoardPanel(null, new ImageDrawable(659, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        pillageButton.action = new NationAction(this, callbacks, (byte)7);
        this.pillageNode = new HoverTextNode(pillageButton, StringUtil.localizedWithSuffix(Localizer.logger, "Pillage[i18n]: Pillage", new StringBuilder(), "..."));
        final Button messageButton = new BoardPanel(null, new ImageDrawable(30, 0, 38, 32, ModMusicAssets.ACTION_ICONS));
        messageButton.action = new NationAction(this, callbacks, (byte)8);
        this.messageElement = ActionHandler.wrapAction(Tags.MESSAGE, new HoverTextNode(messageButton, StringUtil.localizedWithSuffix(Localizer.logger, "Message[i18n]: Message", new StringBuilder(), "...")));
        final Button cancelRelationButton = new BoardPanel(null, new ImageDrawable(340, 0, 34, 32, ModMusicAssets.ACTION_ICONS));
        cancelRelationButton.action = new NationAction(this, callbacks, (byte)9);
        this.cancelRelationNode = new HoverTextNode(cancelRelationButton, StringUtil.localizedWithSuffix(Localizer.logger, "CancelRelation[i18n]: Cancel Relation", new StringBuilder(), "..."));
        final Button declareWarButton = new BoardPanel(null, new ImageDrawable(375, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        declareWarButton.action = new NationAction(this, callbacks, (byte)10);
        this.declareWarElement = ActionHandler.wrapAction(Tags.DECLARE_WAR, new HoverTextNode(declareWarButton, StringUtil.localizedWithSuffix(Localizer.logger, "DeclareWar[i18n]: Declare War", new StringBuilder(), "...")));
        final Button tradeButton = new BoardPanel(null, new ImageDrawable(511, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        tradeButton.action = new NationAction(this, callbacks, (byte)11);
        this.tradeNode = new HoverTextNode(tradeButton, StringUtil.localizedWithSuffix(Localizer.logger, "TradeAProvince[i18n]: Trade a Province", new StringBuilder(), "..."));
        final Button createButton = new BoardPanel(null, new ImageDrawable(103, 0, 32, 32, ModMusicAssets.ACTION_ICONS));
        createButton.action = new NationAction(this, callbacks, (byte)12);
        this.createElement = ActionHandler.wrapAction(Tags.CREATE, new HoverTextNode(createButton, StringUtil.localizedWithSuffix(Localizer.logger, "Create[i18n]: Create", new StringBuilder(), "...")));
        final Button inspectButton = new BoardPanel(null, IconFactory.inspectIcon());
        inspectButton.action = new NationAction(this, callbacks, (byte)13);
        this.inspectElement = ActionHandler.wrapAction(Tags.INSPECT, new HoverTextNode(inspectButton, StringUtil.localizedWithSuffix(Localizer.logger, "Inspect[i18n]: Inspect", new StringBuilder(), "...")));
        // Each layout button gets its own NationPanelPair: this one feeds the main layout's
        // button, and another is made below for the side layout.
        final NationPanelPair mainPanelAction = new NationPanelPair(this, callbacks);
        // The main layout is painted by a NinePatchPainter over PANEL_BACKGROUND; the side layout
        // below uses SIDE_PANEL_BACKGROUND directly, with one inset of 1 instead of all zeros.
        final RootLayout root = new RootLayout(new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 0, 0), Dimension.of(0, 0), new NinePatchPainter(ModMusicAssets.PANEL_BACKGROUND, 0, 13, 20, 68, 0, 54, 57, 71))));
        final ChildLayoutPanel content = new ChildLayoutPanel();
        // The main layout's content receives, in this order, the panel button, the title label and
        // the list holder.
        root.addContentView(content);
        // the button sheet holds three frames side by side
        final int frameStep = ModMusicAssets.BUTTON_SHEET.getWidth() / 3;
        // For example, a sheet 96 pixels wide gives frameStep 32, so the frames start at 0, 32 and
        // 64 (frameStep << 1). Integer division drops any remainder pixels.
        final int frameSpan = ModMusicAssets.BUTTON_SHEET.getHeight();
        // The six drawable slots come in three pairs that take frames 0, 1 and 2 of the sheet;
        // only the third pair uses Dimension.ofEdge(0, 2) instead of (0, 0).
        final Button mainPanelButton = new Button(new Resources(new LabelLayout(Insets2.of(5, 5, 7, 10), Dimension.of(0, 0), IntOption.of(3), ActionHandler.COLORS.buttonGrabListener(), null, null, LabelPosition.TEXT_L_VIEW_L,
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(0, 0, frameStep, frameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(0, 0, frameStep, frameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(frameStep, 0, frameStep, frameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(frameStep, 0, frameStep, frameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 2), new MarginWrapper(new ImageDrawable(frameStep << 1, 0, frameStep, frameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 2), new MarginWrapper(new ImageDrawable(frameStep << 1, 0, frameStep, frameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                0, null, null)), null, null, null);
        mainPanelButton.action = new UiActionTask(mainPanelAction, (byte)17);
        // The main and the side layout buttons carry the same PANEL_BUTTON tag.
        content.add(UiFactory.layoutForMainPanel(ActionHandler.wrapAction(Tags.PANEL_BUTTON, mainPanelButton)));
        final TextStyle titleStyle = TextStyle.create();
        titleStyle.setColor(1862270976);
        final CachedTextLayout titleFont = CachedTextLayout.wrap(ModMusicAssets.TITLE_FONT, titleStyle);
        // The title is drawn in TITLE_FONT through a CachedTextLayout, with the color set just
        // above and Justification.CENTRED.
        final Label titleLabel = new Label(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), titleFont, -1341650, Justification.CENTRED, Justification.POPULAR, false)));
        // resetControls casts this label back to Label to clear it, so assigning any other type
        // here would make that cast fail.
        root.label = titleLabel;
        content.add(UiFactory.withPadding(titleLabel, 0, 39, 31, 0));
        // Added to the layout empty; the list that holds the two info panels is put inside it
        // further down.
        final Wrapper listHolder = new Wrapper(ActionHandler.COLORS.newCard(), null, 7, 35, 55, 9);
        content.add(listHolder);
        this.rootPanel = root;
        // As in createHandler, the shared style is applied to NoOpListener2.POOL before a
        // NoOpListener2 is constructed.
        ActionHandler.COLORS.style(NoOpListener2.POOL);
        // rootPanel is wrapped here rather than added to this panel directly.
        this.mainPanelWrapper = new LayoutWrapper(new NoOpListener2(), this.rootPanel, 236, 100);
        final NationPanelPair sidePanelAction = new NationPanelPair(this, callbacks);
        final RootLayout side = new RootLayout(new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 1, 0), Dimension.of(0, 0), ModMusicAssets.SIDE_PANEL_BACKGROUND)));
        // Recomputed from the same sheet, so it always equals frameStep; the side button repeats
        // the main button's frame layout.
        final int sideFrameStep = ModMusicAssets.BUTTON_SHEET.getWidth() / 3;
        final int sideFrameSpan = ModMusicAssets.BUTTON_SHEET.getHeight();
        final Button sidePanelButton = new Button(new Resources(new LabelLayout(Insets2.of(5, 5, 7, 10), Dimension.of(0, 0), IntOption.of(3), ActionHandler.COLORS.buttonGrabListener(), null, null, LabelPosition.TEXT_L_VIEW_L,
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(0, 0, sideFrameStep, sideFrameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(0, 0, sideFrameStep, sideFrameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(sideFrameStep, 0, sideFrameStep, sideFrameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 0), new MarginWrapper(new ImageDrawable(sideFrameStep, 0, sideFrameStep, sideFrameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 2), new MarginWrapper(new ImageDrawable(sideFrameStep << 1, 0, sideFrameStep, sideFrameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                -16777216, Dimension.ofEdge(0, 2), new MarginWrapper(new ImageDrawable(sideFrameStep << 1, 0, sideFrameStep, sideFrameSpan, ModMusicAssets.BUTTON_SHEET), 6, 6, 4, 6),
                0, null, null)), null, null, null);
        // Code 18 sets the side button apart from the main button's 17, while both go through
        // NationPanelPair objects that hold this panel and the sink.
        sidePanelButton.action = new UiActionTask(sidePanelAction, (byte)18);
        side.addContentView(UiFactory.layoutForSidePanel(ActionHandler.wrapAction(Tags.PANEL_BUTTON, sidePanelButton)));
        // The side layout is only stored here and is not added to this panel's content.
        this.fallbackPanel = side;
        final BoxLayoutPanel list = UiFactory.newDefaultList();
        listHolder.addContentView(list);
        // The tile panel's info is built without the host and the city panel's info with it; both
        // start hidden after resetControls.
        this.tileInfo = new TileInfoPanel(true);
        this.tilePanel = new DefaultPanel(this.tileInfo);
        // Each info panel is capped at 194 in width, and Integer.MAX_VALUE leaves the height
        // unbounded.
        list.addChild(UiFactory.withMaxSize(this.tilePanel, 194, Integer.MAX_VALUE), false);
        this.cityInfo = new TileInfoPanel(host, true);
        this.cityPanel = new DefaultPanel(this.cityInfo);
        list.addChild(UiFactory.withMaxSize(this.cityPanel, 194, Integer.MAX_VALUE), false);
        // Must run last: it touches rootPanel's label, both info panels, navBar, panelConfig and
        // childContainer, which would all still be null earlier, and it leaves the new panel
        // hidden.
        this.resetControls();
    }

    // The handler style is looked up before the handler itself is created.
    private static EmptyHandler createHandler() {
        ActionHandler.COLORS.style(EmptyHandler.STYLE);
        return new EmptyHandler();
    }

    /**
     * Returns the panel to its empty, hidden state; of the two layouts it touches only the main
     * layout's title text.
     */
    public final void resetControls() {
        ((Label)this.rootPanel.label).setText(null);
        // Passing null clears each info panel before its wrapper is hidden with INVISIBLE_GONE.
        this.tileInfo.updateCity(null);
        this.tilePanel.setVisibility(Visibility.INVISIBLE_GONE);
        this.cityInfo.updateTile(null);
        this.cityPanel.setVisibility(Visibility.INVISIBLE_GONE);
        this.navBar.reset();
        this.panelConfig.reset();
        this.childContainer.reset();
        // The whole panel is hidden last, after every part inside it has been cleared.
        this.setVisibility(Visibility.INVISIBLE_GONE);
    }

    /** As resetControls, under the name that the panel buttons' action clears the panel by. */
    public final void reset() {
        this.resetControls();
    }

    /**
     * Dispatches CLOSE_PANEL with a null payload before clearing, so handlers of that tag run
     * while the panel still holds its contents; then it resets and hides the panel.
     */
    public final void hideAll() {
        ActionHandler.dispatchAction(Tags.CLOSE_PANEL, null);
        this.resetControls();
    }
}
