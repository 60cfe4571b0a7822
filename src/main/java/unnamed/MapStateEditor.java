package unnamed;

/**
 * State for editing a campaign map.
 */
public final class MapStateEditor extends StateBase {
    /**
     * readOnly is fixed at construction and makes isMapValid always false.
     */
    public final MenuNode host;
    public MapEditor campaign;
    public Workspace renderer;
    public AlignedLayout sidebarPanel;
    public AlignedLayout sidebarText, infoPanel;
    
    public CrossfadeContainer titleLabel, nameLabel, descLabel, timeLabel;
    public SizeLimitedWrapper timeIcon, titleIcon, nameIcon, descIcon;
    public EditorPanel editorPanel;
    public MinimapView minimap;
    public DateTime lastDate;
    public SetupPanel toolbar;
    public final boolean readOnly;
    /** Set by buildUi: the scene of the map, the fixed-width scenario column and the project panel's provider. */
    public SceneRenderer sceneRenderer;
    public Element2 fixedBox;
    public MapEditorPanel projectProvider;
    
    @Override
    public final String toString() { return "StateEdit"; }
    
    public MapStateEditor(MenuNode host, boolean readOnly) {
        super(DisposableCache.get(TileSet.TYPE));
        this.host = host;
        this.readOnly = readOnly;
    }
    
    @Override
    public final void onHide() {
        final ExecBase[] executors = GameContext.current().allProviders;
        for (int i = 0; i < executors.length; i++) {
            executors[i].getClass();
        }
        ClientState.session.getLog().removeListener(this);
        final MapEditor campaign = this.campaign;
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
     * The previous campaign is repainted before being replaced. lastDate keeps a copy of the map's
     * secondaryPlayer so isMapValid can detect later changes.
     */
    public final void setCampaign(MapEditor campaign2) {
        if (campaign != null) {
            final MapEditor editor = campaign;
            editor.repaintMap();
            campaign = null;
        }
        campaign = campaign2;
        DateTime date;
        if (campaign2 != null && (date = campaign2.map.secondaryPlayer) != null) {
            // A new DateTime is made so later changes to the map's value do not alter the
            // snapshot.
            date = new DateTime(date.millis);
        } else {
            date = null;
        }
        lastDate = date;
        
        if (campaign2 != null) {
            titleLabel.showChild(titleIcon);
            sidebarPanel.setContent(createMapView());
            
            final AlignedLayout textPanel = sidebarText;
            final String title = Localizer.logger.translate("Campaign[i18n]: Campaign");
            textPanel.setContent(new ProgressWidget(title));
            
            infoPanel.setContent(createMapView());
        } else {
            // With no campaign every label and panel is emptied, so no view keeps a stale map.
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
        // The maintenance task is submitted before the launcher is queued, so it is in place when
        // the preview loads.
        final MaintenanceTask task = new MaintenanceTask((byte)3);
        GameContext.current().submit(task, SizeLevel.STD);
        GameContext.runLater(new MapEditorLauncher(this, fhi));
    }
    
    /** Whether the map was changed since it was last saved; the same test as isMapValid. */
    public final boolean hasUnsavedChanges() {
        return isMapValid();
    }

    public final boolean isMapValid() {
        // Valid only when editable, a campaign is set, and either no context exists or the date
        // differs from the snapshot. A null lastDate with a non-null context throws here.
        return !readOnly && campaign != null && (campaign.context == null || !lastDate.isSameInstant(campaign.map.secondaryPlayer));
    }
    
    /**
     * Builds a single-player game from the current scenario choice with events off and player 0
     * assigned the chosen nation, then switches to it. Any exception is shown as a popup instead
     * of propagating.
     */
    public final void runTest(MenuNode node, FileNode fhi, AiDifficulty difficulty) {
        try {
            final ScenarioMap map = campaign.map;
            final int choiceIndex = campaign.choiceIndex;
            final Entry scenario = choiceIndex >= 0? map.getScenario(choiceIndex) : null;
            // A negative choiceIndex leaves scenario null, so this and the title lookup throw and
            // end in the popup.
            final PlayerState state = campaign.getCurrentChoice() != null ? campaign.getCurrentChoice() : scenario.parent.playerAt(0);
            final String title = Localizer.logger.translate(scenario.name);
            final TutorialOptions settings = TutorialOptions.fromContext(scenario);
            settings.aiDifficulty = difficulty;
            settings.playEvents = Boolean.FALSE;
            final GameWorld world = GameWorld.create(scenario, title, null, null, settings, new SupremacyGoal());  
            final DateTime now = DateTime.now();
            GameUtil.initialize(world, now, SeededRandom.createRandom());
            final SessionState2 poll = ThemeEntry.createEntry(NodeIndex.ofPlayer(0), 0).node;
            final IdentifiedObjectList list = new IdentifiedObjectList(1L);
            list.add(poll);
            GameUtil.assignNation(world, poll.key, world.findNationById(state.entityRef), null);
            GameUtil.startGame(world, DateTime.now(), false);
            final AccountSet primary = AccountSet.createWithAccounts(world, list);
            final MapModel mapInfo = map.mapInfo;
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
        final Drawable icon = map.mapInfo.appearance.icon;
        if (icon != null) {
            for (int i = 0; i < map.countScenarios(); i++) {
                final Entry scenario = map.getScenario(i);
                final GameWorld game = scenario.parent;
                // The map is drawn 6x6 larger than the 160x120 target and centered, so its edges
                // fall outside the surface and are cropped.
                final int prewidth = 166, preheight = 126;
                final int width = 160, height = 120;
                int scaledWidth = prewidth, scaledHeight;
                // Width-fitted height of at least 114 keeps width 166, otherwise height is fixed
                // at 126 and width follows the aspect ratio.
                if (icon.heightForWidth(prewidth) >= 114) {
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
                
                // Sizes scale with the actual surface width; when it is 320 instead of 160 the
                // unit is 12, border 4 and inset 8.
                final int unitSize = 6*w/width, borderSize = 2*w/width, innerSize = 4*w/width;
                surface.fillRect(0, 0, w, borderSize, -1);
                surface.fillRect(0, h-borderSize, w, borderSize, -1);
                surface.fillRect(0, 0, borderSize, h, -1);
                surface.fillRect(w-borderSize, 0, borderSize, h, -1);
                
                final int boardWidth = w-2*innerSize, boardHeight = h-2*innerSize;
                int horizontalTiles = boardWidth / unitSize;
                // An odd tile count makes the black tiles at both ends line up on the same color.
                if (horizontalTiles % 2 == 0) {
                    horizontalTiles++;
                }
                final float tileWidth = (float) boardWidth / horizontalTiles;
                float x;
                // Every second tile is black, starting at the inset, so the white corners stay
                // clear.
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
                
                // The preview is read back before dispose, and the surface is disposed for every
                // scenario.
                scenario.owner = Region.wrapBitmap(surface.createBuffer(0, 0, w, h), ImageFilter.INT_PIXELY);
                surface.dispose();
            }
        }
    }
    
    public final GameMapView createMapView() {
        final GameMapView view = new GameMapView(campaign, new TaggedHolder((byte) 29, this, campaign, false));
        view.animationQueue.enabled = true;
        return view;
    }
    
    public final boolean verifyMap() {
        final ScenarioMap map = this.campaign.map;
        Document document = null;
        try {
            map.mapInfo.validateMap();
            map.validate();
        } catch (Exception exception) {
            // Any exception from either check becomes the report text.
            document = Document.create(64, exception.toString());
        }
        if (document != null) {
            GdxUtils.showMessageDialog(MessageType.FAILURE, Localizer.logger.translate("MapVerificationError[i18n]: Verification Error"), document, null);
            UiFactory.logWarning("Map Verification Error:\n" + document);
        }
        // True only when both checks passed.
        return document == null;
    }
}
