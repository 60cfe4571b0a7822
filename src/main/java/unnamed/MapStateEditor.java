/*
 * Runs the map editor as a screen state: buildUi assembles a fixed-width scenario column, a scene
 * view, three empty side slots, four sliding label containers and a menu bar, over a root box that
 * also holds the network player-setup screen. Two Workspace objects drive it, renderer for the
 * menu bar and a second one for the scenario column, and each names this state as its session and
 * delegate. setCampaign swaps the edited MapEditor, snapshots its date for isMapValid and fills or
 * empties the side slots, so buildUi must have run before it. runTest, verifyMap and
 * renderNationIcons read the current campaign and need one set.
 */
package unnamed;

import java.util.Objects;

/**
 * State for editing a campaign map.
 */
public final class MapStateEditor extends StateBase {
    public final MenuNode host;
    /**
     * The map being edited, or null; change it through setCampaign, which also repaints the old
     * map, resets lastDate and refills the side slots.
     */
    public MapEditor campaign;
    public Workspace renderer;
    public AlignedLayout sidebarPanel;
    public AlignedLayout sidebarText, infoPanel;
    
    /**
     * Four sliding containers built in buildUi with 500 ms slides; titleLabel shows the scenario
     * column once a campaign is set, and setCampaign(null) empties all four.
     */
    public CrossfadeContainer titleLabel, nameLabel, descLabel, timeLabel;
    /**
     * Contents of the scenario column and of the project, stats and setup panels, cast to
     * SizeLimitedWrapper in buildUi; any other content type there fails with ClassCastException.
     */
    public SizeLimitedWrapper timeIcon, titleIcon, nameIcon, descIcon;
    public EditorPanel editorPanel;
    public GameMapView minimap;
    /**
     * Copy of the map's secondaryPlayer time taken in setCampaign; null when there is no campaign
     * or the map has no such time.
     */
    public DateTime lastDate;
    public SetupPanel toolbar;
    /**
     * When true, isMapValid and hasUnsavedChanges always answer false.
     */
    public final boolean readOnly;
    /** Set by buildUi: the scene of the map, the fixed-width scenario column and the project panel's provider. */
    public SceneViewPanel sceneRenderer;
    public Element2 fixedBox;
    public MapEditorPanel projectProvider;
    /** The same panel as projectProvider, under the name the map's drag handler reads it by. */
    public MapEditorPanel mapView;
    
    @Override
    public final String toString() { return "StateEdit"; }
    
    public MapStateEditor(MenuNode host, boolean readOnly) {
        // The TileSet fetched here becomes the state's context; buildUi reads it back through the
        // scenario workspace's session to get the six tiles and the nine-patch image.
        super(DisposableCache.get(TileSet.TYPE));
        this.host = host;
        this.readOnly = readOnly;
    }
    
    /**
     * Builds the full widget tree of the editor and returns the root.
     */
    @Override
    public Element2 buildUi ()
    {
        // Root of the returned tree: the session panel first, then the network player-setup screen
        // below it.
        final ChildLayoutPanel rootWidget = UiFactory.createVerticalBoxSized(4);

        final MapStateEditor session = this;

        final SessionPanel sessionPanel = new SessionPanel(session);
        final Easing easing = Easing.POPPER_LIM;
        // The scene view comes from the registry by key and is cast to SceneView2; the three side
        // slots built next start empty with INVISIBLE_GONE visibility, and setCampaign later puts
        // content into them.
        session.sceneRenderer = new SceneViewPanel((SceneView2) AppContext.registry.find(SceneView2.KEY));
        (session.sidebarPanel = UiFactory.createEmptyAlignBox()).setVisibility(Visibility.INVISIBLE_GONE);
        (session.sidebarText = UiFactory.createEmptyAlignBox()).setVisibility(Visibility.INVISIBLE_GONE);
        (session.infoPanel = UiFactory.createEmptyAlignBox()).setVisibility(Visibility.INVISIBLE_GONE);

        session.renderer = new Workspace((byte) 5);

        // The scenario panel gets its own workspace, separate from the one used by the menu bar.
        final Workspace menuWorkspace2 = new Workspace((byte) 5);

        // The casts to MapStateEditor further down read this session back, so it has to be set
        // before any tile is fetched.
        menuWorkspace2.session = session;
        menuWorkspace2.delegate = session;
        final BoxLayoutPanel enclosingBox = UiFactory.createVerticalBoxSpaced(8);
        // Five glyph icons, plus and minus at 12 pixels and three more at 16, all built with the
        // same colour value; each button below gets one directly and a tinted copy as its default
        // drawable.
        final ScaledImageDrawable createSymbol = new ScaledImageDrawable(UiFactory.createGlyphShape('+', 12.0f, 12.0f),
                -3092272);
        final ScaledImageDrawable createSymbol2 = new ScaledImageDrawable(UiFactory.createGlyphShape('-', 12.0f, 12.0f),
                -3092272);
        final ScaledImageDrawable createSymbol3 = new ScaledImageDrawable(
                UiFactory.createGlyphShape('\u0010', 16.0f, 16.0f), -3092272);
        final ScaledImageDrawable createSymbol4 = new ScaledImageDrawable(
                UiFactory.createGlyphShape('\u270f', 16.0f, 16.0f), -3092272);
        final ScaledImageDrawable scaledImageDrawable = new ScaledImageDrawable(
                UiFactory.createGlyphShape('\u23f5', 16.0f, 16.0f), -3092272);
        // Only the play icon has its tint flag set.
        scaledImageDrawable.tint = Boolean.TRUE;

        final StyledNode styledNode = new StyledNode(menuWorkspace2);

        // The status label and both mode labels read the scenario workspace; modeLabel (byte 0)
        // sits in the second header row and modeLabel2 (byte 1) in the top row.
        final StatusTextUpdater label = new StatusTextUpdater(menuWorkspace2);
        final TextUpdater modeLabel = new TextUpdater(menuWorkspace2, (byte) 0);

        final TextUpdater modeLabel2 = new TextUpdater(menuWorkspace2, (byte) 1);
        final Button button = new Button(AppContext.current.getResources(), null, createSymbol4, null);
        // The header button runs task kind 2 on the scenario workspace; menuEntry below shows the
        // same createSymbol4 icon but runs kind 1.
        button.action = new CampaignActionTask(menuWorkspace2, (byte) 2);

        // Tiles 0 to 5 are each paired with an OffsetWrapper over the same tile, all built with
        // the same int argument.
        final ImageDrawable tile = ((TileSet) ((MapStateEditor) menuWorkspace2.session).context).getTile(0);
        final OffsetWrapper offsetWrapper = new OffsetWrapper(tile, 0xFF000000);

        final ImageDrawable tile2 = ((TileSet) ((MapStateEditor) menuWorkspace2.session).context).getTile(1);
        final OffsetWrapper offsetWrapper2 = new OffsetWrapper(tile2, 0xFF000000);
        final ImageDrawable tile3 = ((TileSet) ((MapStateEditor) menuWorkspace2.session).context).getTile(2);
        final OffsetWrapper offsetWrapper3 = new OffsetWrapper(tile3, 0xFF000000);
        final ImageDrawable tile4 = ((TileSet) ((MapStateEditor) menuWorkspace2.session).context).getTile(3);
        final OffsetWrapper offsetWrapper4 = new OffsetWrapper(tile4, 0xFF000000);
        final ImageDrawable tile5 = ((TileSet) ((MapStateEditor) menuWorkspace2.session).context).getTile(4);
        final OffsetWrapper offsetWrapper5 = new OffsetWrapper(tile5, 0xFF000000);
        final ImageDrawable tile6 = ((TileSet) ((MapStateEditor) menuWorkspace2.session).context).getTile(5);
        final OffsetWrapper offsetWrapper6 = new OffsetWrapper(tile6, 0xFF000000);
        // Four lists of initial capacity 128 handed to the scenario list panel; the first is also
        // passed to the selection action.
        final ObjectList<Object> list = new ObjectList<Object>(128, 0);
        final ObjectList<Object> list2 = new ObjectList<Object>(128, 0);
        final ObjectList<Object> list3 = new ObjectList<Object>(128, 0);
        final ObjectList<Object> list4 = new ObjectList<Object>(128, 0);
        // The tiles go in as 0, 1, 5, 3, 4, 2, each followed by its wrapper; the constructor's
        // parameter order decides which tile lands in which slot, so reordering here moves them.
        final ScenarioListPanel scenarioListPanel = new ScenarioListPanel(menuWorkspace2, list, list2, list3, list4,
                tile, offsetWrapper, tile2, offsetWrapper2, tile6, offsetWrapper6, tile4, offsetWrapper4, tile5,
                offsetWrapper5, tile3, offsetWrapper3);

        // Model changes in the list go to a PackHandler of kind 23, selections to a
        // ChoiceSelectionAction over the first list.
        scenarioListPanel.modelListener = new PackHandler(menuWorkspace2, (byte) 23);
        scenarioListPanel.selectionAction = new ChoiceSelectionAction(menuWorkspace2, scenarioListPanel, list);

        final Button button2 = new Button();
        button2.setDrawableForAllStates(createSymbol);

        button2.setDefaultDrawable(GameUtils.wrapWithTint(createSymbol));
        // Create runs task kind 3 on the scenario workspace; delete, copy and play below are
        // ModeButtons with modes 0, 1 and 2, while create stays a plain Button.
        button2.action = new CampaignActionTask(menuWorkspace2, (byte) 3);

        final Button button3 = new ModeButton(menuWorkspace2, (byte) 0);

        button3.setDrawableForAllStates(createSymbol2);

        button3.setDefaultDrawable(GameUtils.wrapWithTint(createSymbol2));
        // Delete and play use ActionCommand with the widget they act on: the scenario list panel
        // with kind 3 here, the difficulty box with kind 4 for play.
        button3.action = new ActionCommand(menuWorkspace2, scenarioListPanel, (byte) 3);

        final Button button4 = new ModeButton(menuWorkspace2, (byte) 1);

        button4.setDrawableForAllStates(createSymbol3);

        button4.setDefaultDrawable(GameUtils.wrapWithTint(createSymbol3));
        button4.action = new CampaignActionTask(menuWorkspace2, (byte) 0);

        final MenuEntry menuEntry = new MenuEntry(menuWorkspace2, scenarioListPanel);

        menuEntry.setDrawableForAllStates(createSymbol4);

        menuEntry.setDefaultDrawable(GameUtils.wrapWithTint(createSymbol4));
        menuEntry.action = new CampaignActionTask(menuWorkspace2, (byte) 1);
        // The box is created with room for one more than the number of difficulty values, and the
        // loop then adds exactly one item per value, labelled with its toString.
        final int n = AiDifficulty.VALUES.length + 1;

        final DifficultyBox difficultyBox = new DifficultyBox(menuWorkspace2, n);
        int n2 = 0;
        while (true)
        {
            final AiDifficulty[] values = AiDifficulty.VALUES;
            if (n2 >= values.length)
            {
                break;
            }
            difficultyBox.addItemWithActions(values[n2].toString(), null, null);
            ++n2;
        }
        // Preselects by NORMAL's ordinal used as an item index; this lands on NORMAL only while
        // the loop above adds items in ordinal order starting at index 0.
        difficultyBox.setSelectedIndex(AiDifficulty.NORMAL.ordinal());
        final Button button5 = new ModeButton(menuWorkspace2, (byte) 2);
        button5.setDrawableForAllStates(scaledImageDrawable);
        button5.setDefaultDrawable(GameUtils.wrapWithTint(scaledImageDrawable));
        button5.action = new ActionCommand(menuWorkspace2, difficultyBox, (byte) 4);
        // The header's top row: a 40 by 40 styled node inside a slider, and modeLabel2 centred on
        // a colour box.
        final Element2[] children = {
                UiFactory.createFourSidedBox(2,
                        new SliderPanel(1073741824, UiFactory.createFourSidedBox(2, UiFactory.createFilledBox(styledNode, 40, 40)))),
                UiFactory.createCenterMiddleBox(UiFactory.createColorBox(-2130706433, modeLabel2)) };
        final Object defaultOptionType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
        final GameDisplayOptionsPanel gameDisplayOptionsPanel = new GameDisplayOptionsPanel("-.", children, (byte) 2);

        final Element2[] children2 = {
                UiFactory.createPaddedBox(
                        UiFactory.createLeftMiddleBox(UiFactory.createMarginBox(label.getCount(), label)), 4, 4, 0, 0),
                button };

        final Element2[] children3 = { new GameDisplayOptionsPanel("-.", children2, (byte) 1),
                UiFactory.createLeftMiddleBox(UiFactory.createLeftPaddingBox(4, UiFactory.createColorBox(-2130706433,
                        UiFactory.createMarginBox(modeLabel.getCount(), modeLabel)))) };

        final Element2[] children4 = { gameDisplayOptionsPanel,
                new GameDisplayOptionsPanel("-.", children3, (byte) 2) };
        // The column stacks, top to bottom: the two header rows, a horizontal OrientedPanel, the
        // create, delete and copy row with a spacer before copy, a 2-pixel spacer, the scrolled
        // scenario list, and the edit, difficulty and play row.
        enclosingBox.addChild(new GameDisplayOptionsPanel(".-", children4, (byte) 1), false);
        enclosingBox.addChild(new OrientedPanel(Orientation.HORIZONTAL), false);

        final String localize = Localizer.logger.localize("ScenarioCreateTIP[i18n]: Create a new Scenario.");

        // Each icon button sits in a 46 by 46 box behind a hover tip; the difficulty box gets a
        // tip but no fixed-size box.
        final SizedContainer bound = UiFactory.createFilledBox(new HoverTextNode(button2, localize), 46, 46);
        final String localize2 = Localizer.logger.localize("ScenarioDeleteTIP[i18n]: Remove the Scenario.");
        final SizedContainer bound2 = UiFactory.createFilledBox(new HoverTextNode(button3, localize2), 46, 46);
        final RadialProgressView emptySpacer = UiFactory.createEmptySpacer();
        final String localize3 = Localizer.logger.localize("ScenarioCopyTIP[i18n]: Copy the Scenario.");
        final Element2[] children8 = { bound, bound2, emptySpacer,
                UiFactory.createFilledBox(new HoverTextNode(button4, localize3), 46, 46) };
        enclosingBox.addChild(new GameDisplayOptionsPanel("..-.", children8, (byte) 1), false);
        enclosingBox.addChild(UiFactory.createVerticalSpacer(2), false);
        enclosingBox.addChild(UiFactory.createThickSeparator(new ScrollBar(scenarioListPanel)), true);

        final String localize4 = Localizer.logger.localize("EditorEditSelectionTIP[i18n]: Edit the Selection.");
        final SizedContainer bound4 = UiFactory.createFilledBox(new HoverTextNode(menuEntry, localize4), 46, 46);
        final String localize5 = Localizer.logger.localize("AIDifficultyTIP[i18n]: AI Difficulty.");
        final HoverTextNode hoverTextNode = new HoverTextNode(difficultyBox, localize5);
        final String localize6 = Localizer.logger.localize("EditorPlaySelectionTIP[i18n]: Play the Selection.");
        final Element2[] children9 = { bound4, hoverTextNode,
                UiFactory.createFilledBox(new HoverTextNode(button5, localize6), 46, 46) };
        enclosingBox.addChild(new GameDisplayOptionsPanel(".-.", children9, (byte) 1), false);

        final Object schema = ResourceHolder.SCHEMA;
        final Insets2 bottomRight = Insets2.of(2, 21, 3, 1);
        final BoxSize size = BoxSize.ofFirst(0, 0);
        // Background of the column: a nine-patch cut from the TileSet's primary image inside a
        // StyledPanel, and the whole column is then fixed at 270 pixels wide.
        final NinePatchPainter ninePatchPainter = new NinePatchPainter(
                ((TileSet) ((MapStateEditor) menuWorkspace2.session).context).primary, 0, 4, 6, 60, 0, 25, 27, 52);
        final StyledPanel styledPanel = new StyledPanel(bottomRight, size, ninePatchPainter);
        final ResourceHolder resourceHolder = new ResourceHolder(styledPanel);
        final Element2 fixedWidthBox = UiFactory.createFixedWidthBox(270,
                new DecoratedContainer(resourceHolder, enclosingBox, (byte) 0));
        session.fixedBox = fixedWidthBox;
        // the scenario list, which the first panel shows while a map is open (setCampaign)
        session.titleIcon = (SizeLimitedWrapper) fixedWidthBox;

        final CompassDirection north = CompassDirection.NORTH;
        // The title slide covers 270, the width of the scenario column; the name, description and
        // time slides cover 180.
        final SlideTransition create = SlideTransition.create(500L, easing, 270);
        session.titleLabel = new CrossfadeContainer(create);
        final TaggedHandler handler = new TaggedHandler(session, (byte) 2);
        // One MapEditorPanel serves as both projectProvider and mapView, and this state is its
        // delegate, as it is for the stats and setup panels built next.
        final MapEditorPanel projectProvider = new MapEditorPanel(handler);
        session.projectProvider = projectProvider;
        session.mapView = projectProvider;
        projectProvider.delegate = session;
        session.nameIcon = (SizeLimitedWrapper) projectProvider.getContent();
        final SlideTransition create2 = SlideTransition.create(500L, easing, 180);
        session.nameLabel = new CrossfadeContainer(create2);
        final MapStatsPanel statsPanel = new MapStatsPanel((byte) 5);
        statsPanel.delegate = session;
        session.descIcon = (SizeLimitedWrapper) statsPanel.getContent();
        final SlideTransition create3 = SlideTransition.create(500L, easing, 180);
        session.descLabel = new CrossfadeContainer(create3);
        final SetupPanel setupPanel = new SetupPanel((byte) 5);
        session.toolbar = setupPanel;
        setupPanel.delegate = session;
        session.timeIcon = (SizeLimitedWrapper) setupPanel.getContent();
        final SlideTransition create4 = SlideTransition.create(500L, easing, 180);
        session.timeLabel = new CrossfadeContainer(create4);

        sessionPanel.addChild(session.sceneRenderer);
        // Each side slot is padded on the left by the column's height less 25, as read at this
        // point in the build.
        sessionPanel.addChild(UiFactory.createLeftPaddingBox(session.fixedBox.getHeight() - 25, session.sidebarPanel));
        sessionPanel.addChild(UiFactory.createLeftPaddingBox(session.fixedBox.getHeight() - 25, session.sidebarText));
        sessionPanel.addChild(UiFactory.createLeftPaddingBox(session.fixedBox.getHeight() - 25, session.infoPanel));
        final RadialProgressView createVerticalSpacer = UiFactory.createVerticalSpacer(45);
        final AlignedLayout leftFillYBox = UiFactory.createLeftFillYBox(session.titleLabel);
        // A 255-pixel spacer sits before the name, description and time containers; that group
        // goes under the title container with a right padding of -12, after a 45-pixel vertical
        // spacer.
        final Element2[] children10 = {
                UiFactory.createHorizontalSpacer(255),
                UiFactory.createVerticalBoxOf(UiFactory.createLeftFillYBox(session.nameLabel),
                        UiFactory.createLeftFillYBox(session.descLabel),
                        UiFactory.createLeftFillYBox(session.timeLabel)) };
        final Element2[] children11 = { createVerticalSpacer,
                UiFactory.createVerticalBoxOf(leftFillYBox,
                        UiFactory.createRightPaddingBoxAt(-12, new GameDisplayOptionsPanel(".-", children10, (byte) 1))) };
        sessionPanel.addChild(UiFactory.createLeftFillYBox(new GameDisplayOptionsPanel(".-", children11, (byte) 2)));
        final Workspace menuWorkspace4 = session.renderer;
        menuWorkspace4.session = session;
        // The same state is the delegate through which DelegatingWrapper.getBoardState reads the campaign.
        menuWorkspace4.delegate = session;
        // The menu bar is bound to session.renderer, the workspace built first, not to the
        // scenario panel's workspace.
        final SceneView menuBar = new RouteKeyHandler(menuWorkspace4);
        // Menu bar root holding File, Edit, Tool and Help, then a trailing separator; each top
        // item is an ActionItem whose entries sit in a MenuModel handed over with setParent.
        final MenuModel refCountedHolder = new MenuModel(8);
        menuBar.setContent(refCountedHolder);

        final String localize7 = Localizer.logger.localize("MenuBarFile[i18n]: File");
        final ActionItem parent = new ActionItem(localize7, null);
        final MenuModel parent2 = new MenuModel(10);

        final String format = Formatter.format(Localizer.logger, "New[i18n]: New", new StringBuilder(), "...");
        final ActionItem actionItem = new ActionItem(format, (char) 9733);
        // MenuCommand bytes pick the action run on the menu workspace: 7 New, 8 Open, 9 Close, 10
        // Save, 11 Save As, 1 Upload, 2 Settings, 3 Exit, 0 Simulate, 4 Verify Map, 5 Map Bundle,
        // 6 Binary; changing a byte changes which command an item runs.
        actionItem.setAction(new MenuCommand(menuWorkspace4, (byte) 7), null);
        parent2.add(actionItem);

        final String format2 = Formatter.format(Localizer.logger, "Open[i18n]: Open", new StringBuilder(), "...");
        final ActionItem actionItem2 = new ActionItem(format2, null);
        actionItem2.setAction(new MenuCommand(menuWorkspace4, (byte) 8), null);
        parent2.add(actionItem2);

        parent2.addSeparator();
        final String localize8 = Localizer.logger.localize("Close[i18n]: Close");
        final ActionItem actionItem3 = new SaveCommand(menuWorkspace4, localize8, (byte) 5);
        actionItem3.setAction(new MenuCommand(menuWorkspace4, (byte) 9), null);
        parent2.add(actionItem3);
        final SaveCommand saveCommand = new SaveCommand(menuWorkspace4);
        // Save is the only item here bound to a key shortcut.
        saveCommand.setAction(new MenuCommand(menuWorkspace4, (byte) 10), KeyShortcut.SAVE_KEY);
        parent2.add(saveCommand);

        final String format3 = Formatter.format(Localizer.logger, "SaveAs[i18n]: Save As", new StringBuilder(), "...");
        final SaveCommand saveCommand2 = new SaveCommand(menuWorkspace4, format3, (byte) 7);
        saveCommand2.setAction(new MenuCommand(menuWorkspace4, (byte) 11), null);
        parent2.add(saveCommand2);

        final String format4 = Formatter.format(Localizer.logger, "Upload[i18n]: Upload", new StringBuilder(), "...");
        final SaveCommand saveCommand3 = new SaveCommand(menuWorkspace4, format4, (byte) 1);
        saveCommand3.setAction(new MenuCommand(menuWorkspace4, (byte) 1), null);
        parent2.add(saveCommand3);

        final String format5 = Formatter.format(Localizer.logger, "UploadBatch[i18n]: Upload Batch",
                new StringBuilder(), "...");
        final TaggedTreeNode taggedTreeNode = new TaggedTreeNode(format5, null, (byte) 1);
        // Upload Batch dispatches ModeDispatcher2 kind 5 without a workspace, as Animator (9) and
        // Chess (10) do; Batch Update (8) and Manual (11) pass the menu workspace.
        taggedTreeNode.setAction(new ModeDispatcher2((byte) 5), null);
        parent2.add(taggedTreeNode);

        parent2.addSeparator();
        final String format6 = Formatter.format(Localizer.logger, "Settings[i18n]: Settings", new StringBuilder(), "...");
        final ActionItem actionItem4 = new ActionItem(format6, (char) 9776);
        actionItem4.setAction(new MenuCommand(menuWorkspace4, (byte) 2), null);
        parent2.add(actionItem4);

        parent2.addSeparator();
        final String localize9 = Localizer.logger.localize("Exit[i18n]: Exit");
        final ActionItem actionItem5 = new ActionItem(localize9, (char) 27);
        actionItem5.setAction(new MenuCommand(menuWorkspace4, (byte) 3), null);
        parent2.add(actionItem5);
        parent.setParent(parent2);
        refCountedHolder.add(parent);

        // The Edit menu holds one Scenario entry whose own submenu holds Simulate.
        final MenuModel parent3 = new MenuModel(10);

        final String localize10 = Localizer.logger.localize("Scenario[i18n]: Scenario");
        final SaveCommand saveCommand4 = new SaveCommand(menuWorkspace4, localize10, (byte) 0);

        final MenuModel parent4 = new MenuModel(8);

        final String format7 = Formatter.format(Localizer.logger, "Simulate[i18n]: Simulate", new StringBuilder(), "...");
        final ActionItem actionItem6 = new ActionItem(format7, null);
        actionItem6.setAction(new MenuCommand(menuWorkspace4, (byte) 0), null);
        parent4.add(actionItem6);
        saveCommand4.setParent(parent4);
        parent3.add(saveCommand4);

        final String localize11 = Localizer.logger.localize("MenuBarEdit[i18n]: Edit");
        final ActionItem parent5 = new ActionItem(localize11, null);
        parent5.setParent(parent3);
        refCountedHolder.add(parent5);

        final String localize12 = Localizer.logger.localize("MenuBarTool[i18n]: Tool");
        final ActionItem parent6 = new ActionItem(localize12, null);

        final MenuModel parent7 = new MenuModel(10);

        // Tool holds Verify Map, an Update submenu with Map Bundle, Batch Update and Binary, then
        // Animator and a Games submenu with Chess, with separators between the groups.
        final String localize13 = Localizer.logger.localize("VerifyMap[i18n]: Verify Map");
        final SaveCommand saveCommand5 = new SaveCommand(menuWorkspace4, localize13, (byte) 2);
        saveCommand5.setAction(new MenuCommand(menuWorkspace4, (byte) 4), null);
        parent7.add(saveCommand5);

        final String localize14 = Localizer.logger.localize("Update[i18n]: Update");
        final SaveCommand saveCommand6 = new SaveCommand(menuWorkspace4, localize14, (byte) 3);

        final MenuModel parent8 = new MenuModel(4);

        final String format8 = Formatter.format(Localizer.logger, "MapBundle[i18n]: Map Bundle", new StringBuilder(),
                "...");
        final SaveCommand saveCommand7 = new SaveCommand(menuWorkspace4, format8);
        saveCommand7.setAction(new MenuCommand(menuWorkspace4, (byte) 5), null);
        parent8.add(saveCommand7);
        parent8.addSeparator();
        final String format9 = Formatter.format(Localizer.logger, "BatchUpdate[i18n]: Batch Update", new StringBuilder(),
                "...");
        final TaggedTreeNode taggedTreeNode2 = new TaggedTreeNode(format9, null, (byte) 2);
        taggedTreeNode2.setAction(new ModeDispatcher2(menuWorkspace4, (byte) 8), null);
        parent8.add(taggedTreeNode2);

        final String format10 = Formatter.format(Localizer.logger, "Binary[i18n]: Binary", new StringBuilder(), "...");
        final TaggedTreeNode taggedTreeNode3 = new TaggedTreeNode(menuWorkspace4, format10);
        taggedTreeNode3.setAction(new MenuCommand(menuWorkspace4, (byte) 6), null);
        parent8.add(taggedTreeNode3);
        saveCommand6.setParent(parent8);
        parent7.add(saveCommand6);
        parent7.addSeparator();

        final String localize15 = Localizer.logger.localize("Animator[i18n]: Animator");
        final ActionItem actionItem7 = new ActionItem(localize15, null);
        actionItem7.setAction(new ModeDispatcher2((byte) 9), null);
        parent7.add(actionItem7);
        parent7.addSeparator();

        final String localize16 = Localizer.logger.localize("Games[i18n]: Games");
        final ActionItem parent9 = new ActionItem(localize16, null);

        final MenuModel parent10 = new MenuModel(10);

        final String localize17 = Localizer.logger.localize("Chess[i18n]: Chess");
        final ActionItem actionItem8 = new ActionItem(localize17, null);
        actionItem8.setAction(new ModeDispatcher2((byte) 10), null);
        parent10.add(actionItem8);
        parent9.setParent(parent10);
        parent7.add(parent9);
        parent6.setParent(parent7);
        refCountedHolder.add(parent6);

        final String localize18 = Localizer.logger.localize("MenuBarHelp[i18n]: Help");
        final ActionItem parent11 = new ActionItem(localize18, null);

        final MenuModel parent12 = new MenuModel(10);

        final String localize19 = Localizer.logger.localize("Manual[i18n]: Manual");
        final ActionItem actionItem9 = new ActionItem(localize19, (char) 2);
        actionItem9.setAction(new ModeDispatcher2(menuWorkspace4, (byte) 11), null);
        parent12.add(actionItem9);
        parent11.setParent(parent12);
        refCountedHolder.add(parent11);
        refCountedHolder.addSeparator();

        final StyleSheet styleSheet = AppContext.current.getStyleSheet();
        // The background colour is set on the sheet before DynamicLabel is built with it.
        styleSheet.backgroundColor = -8355712;
        final DynamicLabel labelFocusHandler = new DynamicLabel(menuWorkspace4, styleSheet, (byte) 1);
        // DynamicLabel goes into the menu bar's selected slot, left-aligned and padded.
        menuBar.setSelected(UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(labelFocusHandler, 12, 0, 1, 0)));
        sessionPanel.addChild(UiFactory.createFillXTopBox(menuBar));
        rootWidget.addChild(sessionPanel);
        // The network setup screen is initialized with this state and added under the session
        // panel; onHide removes this state from it.
        final PlayerSetupScreen createPlayerSetup = ClientState.session.getNetworkState();
        createPlayerSetup.initialize(this, true, false, false);
        rootWidget.addChild(createPlayerSetup);

        // requireNonNull on each provider makes buildUi throw NullPointerException, before the
        // tree is returned, if any provider slot is null.
        final ExecBase[] execBases = ClientSession.getCurrent().allProviders;
        for (int i = 0; i < execBases.length; ++i)
        {
            Objects.requireNonNull(execBases[i]);
        }
        return rootWidget;
    }

    @Override
    public final void onHide() {
        // Each executor is dereferenced through getClass, so a null slot throws
        // NullPointerException before the panel is removed.
        final ExecBase[] executors = GameContext.current().allProviders;
        for (int i = 0; i < executors.length; i++) {
            executors[i].getClass();
        }
        // Removes this state from the network setup screen that buildUi initialized with it.
        ClientState.session.getNetworkState().removePanel(this);
        final MapEditor campaign = this.campaign;
        // An open map is repainted on hide; it stays set as the campaign.
        if (campaign != null) {
            final MapEditor editor = this.campaign;
            editor.repaintMap();
        }
    }

    @Override
    public final void onPause() {
        
    }

    @Override
    public final void onResume() {
    
    }
    
    /**
     * The same as setCampaign, under the name the bundle-update file choice (TaggedCallback4 kind
     * 18) lets the edited map go by before the update.
     */
    public final void bind(MapEditor campaign) {
        setCampaign(campaign);
    }

    public final void setCampaign(MapEditor campaign2) {
        // The outgoing map is repainted and dropped before the new one is stored; campaign must
        // hold the new map before createMapView runs below, since that method reads it.
        if (campaign != null) {
            final MapEditor editor = campaign;
            editor.repaintMap();
            campaign = null;
        }
        campaign = campaign2;
        DateTime date;
        // A fresh DateTime is made from the map's millis, so the snapshot is a separate object
        // from the map's own; no campaign, or no time on the map, leaves lastDate null.
        if (campaign2 != null && (date = campaign2.map.secondaryPlayer) != null) {
            date = new DateTime(date.millis);
        } else {
            date = null;
        }
        lastDate = date;
        
        if (campaign2 != null) {
            // The two map slots each get their own GameMapView from createMapView, both over the
            // new campaign; the text slot gets a progress widget with the translated Campaign
            // title.
            titleLabel.showChild(titleIcon);
            sidebarPanel.setContent(createMapView());
            
            final AlignedLayout textPanel = sidebarText;
            final String title = Localizer.instance.translate("Campaign[i18n]: Campaign");
            textPanel.setContent(new ProgressWidget(title));
            
            infoPanel.setContent(createMapView());
        } else {
            // With no campaign all four label containers and all three side slots are emptied.
            titleLabel.setContent(null);
            nameLabel.setContent(null);
            descLabel.setContent(null);
            timeLabel.setContent(null);
            sidebarPanel.setContent(null);
            sidebarText.setContent(null);
            infoPanel.setContent(null);
        }
    }
    
    public final void loadPreview(FileNode fhi) {
        // A maintenance task of kind 3 is submitted first, then the launcher holding this state
        // and the file is queued with runLater.
        final MaintenanceTask task = new MaintenanceTask((byte)3);
        GameContext.current().submit(task, SizeLevel.STD);
        GameContext.runLater(new MapEditorLauncher(this, fhi));
    }
    
    /** Opens this editor over the current state, then loads the given map file if there is one; the same as loadPreview. */
    public final void apply(FileNode file) {
        loadPreview(file);
    }
    
    /** Whether the map was changed since it was last saved; the same test as isMapValid. */
    public final boolean hasUnsavedChanges() {
        return isMapValid();
    }

    public final boolean isMapValid() {
        // Valid only when editable, a campaign is set, and either no context exists or the date
        // differs from the snapshot. A null lastDate matches only a map that still has no date.
        return !readOnly && campaign != null && (campaign.context == null || !(lastDate == null ? campaign.map.secondaryPlayer == null : lastDate.isSameInstant(campaign.map.secondaryPlayer)));
    }
    
    public final void runTest(MenuNode node, FileNode fhi, AiDifficulty difficulty) {
        try {
            // Any exception from here to pushState lands in the catch, which shows it in a popup;
            // no state is pushed then.
            final ScenarioMap map = campaign.map;
            final int choiceIndex = campaign.choiceIndex;
            final Entry scenario = choiceIndex >= 0? map.getScenario(choiceIndex) : null;
            // The player is the campaign's current choice when there is one, else the first player
            // of the scenario's world.
            final PlayerState state = campaign.getCurrentChoice() != null ? campaign.getCurrentChoice() : scenario.parent.playerAt(0);
            final String title = Localizer.instance.translate(scenario.name);
            final TutorialOptions settings = TutorialOptions.fromContext(scenario);
            // The test game uses the difficulty passed in and has playEvents switched off, on top
            // of the scenario's own tutorial options.
            settings.aiDifficulty = difficulty;
            settings.playEvents = Boolean.FALSE;
            final GameWorld world = GameWorld.create(scenario, title, null, null, settings, new SupremacyGoal());  
            final DateTime now = DateTime.now();
            GameUtil.initialize(world, now, SeededRandom.createRandom());
            // A single local player at index 0 is created and put into a list built with 1L, then
            // assigned the nation whose id matches the chosen player's entityRef.
            final SessionState2 poll = ThemeEntry.createEntry(NodeIndex.ofPlayer(0), 0).node;
            final IdentifiedObjectList list = new IdentifiedObjectList(1L);
            list.add(poll);
            GameUtil.assignNation(world, poll.key, world.findNationById(state.entityRef), null);
            GameUtil.startGame(world, DateTime.now(), false);
            final AccountSet primary = AccountSet.createWithAccounts(world, list);
            final MapModel mapInfo = map.mapInfo;
            // mapInfo is retained before SinglePlayerGame takes it; the new StatePlay carries the
            // menu node and file passed to runTest.
            mapInfo.retain();
            final StatePlay session = new StatePlay(new SinglePlayerGame(mapInfo, primary, null), null, node, fhi);
            pushState(session);
        } catch (Exception exception) {
            GdxUtils.showThrowablePopup(exception, null);
        }
    }
    
    /**
     * Renders a preview image with a checkered border for each scenario of the map.
     */
    public final void renderNationIcons() {
        final ScenarioMap map = campaign.map;
        // Nothing is rendered when the map has no center tile; otherwise every scenario gets a
        // preview drawn on a 160 by 120 surface and stored in its owner field.
        final Drawable icon = map.mapInfo.host.centerTile;
        if (icon != null) {
            for (int i = 0; i < map.countScenarios(); i++) {
                final Entry scenario = map.getScenario(i);
                final GameWorld game = scenario.parent;
                final int prewidth = 166, preheight = 126;
                final int width = 160, height = 120;
                int scaledWidth = prewidth, scaledHeight;
                // Width-fitted height of at least the 120-pixel target keeps width 166, otherwise
                // height is fixed at 126 and width follows the aspect ratio.
                if (icon.heightForWidth(prewidth) >= height) {
                    scaledHeight = icon.heightForWidth(prewidth);
                } else {
                    scaledHeight = preheight;
                    scaledWidth = icon.widthForHeight(preheight);
                }
                final DelegatingSurface surface = GameContext.current().createSurface(width, height, FilterMode.SMOOTH);
                surface.translate(-(scaledWidth-width)/2f, -(scaledHeight-height)/2f);
                final int h = surface.height, w = surface.width;
                AppUtils.drawMapTile(surface, map.mapInfo, game, scaledWidth, scaledHeight, Layout2.NATION, null, null, null, null, null, null);
                surface.flush();
                
                // Sizes scale with the surface: at w 160 the unit is 6, the white border 2 and the
                // inset 4; at w 320 they are 12, 4 and 8.
                final int unitSize = 6*w/width, borderSize = 2*w/width, innerSize = 4*w/width;
                surface.fillRect(0, 0, w, borderSize, -1);
                surface.fillRect(0, h-borderSize, w, borderSize, -1);
                surface.fillRect(0, 0, borderSize, h, -1);
                surface.fillRect(w-borderSize, 0, borderSize, h, -1);
                
                final int boardWidth = w-2*innerSize, boardHeight = h-2*innerSize;
                // Tile counts are forced odd so the black marks, drawn on every second tile from
                // the first, fill both ends of each run. At 160 by 120: 152 / 6 = 25 tiles of 6.08
                // across, 13 black; 112 / 6 = 18, raised to 19 tiles of about 5.89 down, 10 black.
                int horizontalTiles = boardWidth / unitSize;
                if (horizontalTiles % 2 == 0) {
                    horizontalTiles++;
                }
                final float tileWidth = (float) boardWidth / horizontalTiles;
                float x;
                for (int j = 0; j < horizontalTiles; j += 2) {
                    x = j * tileWidth + innerSize;
                    surface.fillRect(x, 0, tileWidth, borderSize, -16777216);
                    surface.fillRect(x, h - borderSize, tileWidth, borderSize, -16777216);
                }
                
                int verticalTiles = boardHeight / unitSize;
                if (verticalTiles % 2 == 0) {
                    verticalTiles++;
                }
                final float tileHeight = (float) boardHeight / verticalTiles;
                float y;
                for (int j = 0; j < verticalTiles; j += 2) {
                    y = j * tileHeight + innerSize;
                    surface.fillRect(0, y, borderSize, tileHeight, -16777216);
                    surface.fillRect(w - borderSize, y, borderSize, tileHeight, -16777216);
                }
                
                // The image is taken from the surface before it is disposed; it replaces the
                // scenario's previous owner image.
                scenario.owner = ImageResource.wrapBitmap(surface.createBuffer(0, 0, w, h), ImageFilter.INT_PIXELY);
                surface.dispose();
            }
        }
    }
    
    /**
     * Opens a map that a load or a create read from a bundle file (Workspace.load answers with a
     * FileResult, the map and the file it came from): the editor edits it from then on, under that
     * file, so a save writes it back there. The load callbacks hand it over as the record that they
     * add to the editor's list of loaded records.
     */
    public final void openLoaded(Record loaded) {
        // setCampaign then repaints any map already open and takes a new date snapshot from the
        // loaded map; a record that is not a FileResult fails at this cast.
        final FileResult result = (FileResult) loaded;
        setCampaign(new MapEditor(result.data(), result.file()));
    }

    /** Renders the scenario previews into the map, so that the saved map carries them. */
    public final void prepareSave() {
        renderNationIcons();
    }
    
    /** The same as prepareSave: the test-play command renders the previews first. */
    public final void prepare() {
        prepareSave();
    }

    /** The same as verifyMap: the test-play command opens the game only for a map that passes. */
    public final boolean isReady() {
        return verifyMap();
    }

    public final GameMapView createMapView() {
        // Each call builds a new view over the current campaign with a kind-29 TaggedHolder that
        // also holds this state; animation is switched on before the view is returned.
        final GameMapView view = new GameMapView(campaign, new TaggedHolder((byte) 29, this, campaign, false));
        view.animationQueue.enabled = true;
        return view;
    }
    
    public final boolean verifyMap() {
        final ScenarioMap map = this.campaign.map;
        Document document = null;
        // Map info is checked before the map; the first exception stops both checks, and its
        // toString becomes the report built with Document.create.
        try {
            map.mapInfo.validateMap();
            map.validate();
        } catch (Exception exception) {
            document = Document.create(64, exception.toString());
        }
        if (document != null) {
            // A failure is shown in a dialog and logged as a warning; only a map that passed both
            // checks returns true.
            GdxUtils.showMessageDialog(MessageType.FAILURE, Localizer.instance.translate("MapVerificationError[i18n]: Verification Error"), document, null);
            UiFactory.logWarning("Map Verification Error:\n" + document);
        }
        return document == null;
    }
}
