package unnamed;

public final class EditorMenuBar extends CoinsScreenBase {
    public static final WidgetFactory3 DEFAULT_STYLE;
    public final SceneView contentPanel;
    public ActionHandler fileChooser;
    public TaskDispatcher listener;
    /**
     * The page dispatcher again (the same object as listener, whose owner is the editor page),
     * under the name the editor's close step walks the owning pages by; set with listener.
     */
    public TaskDispatcher popups;

    public EditorMenuBar(IconLinkResolver assets) {
        super(assets, (byte) 9);
        boolean isCoins = GdxUtils.assetManager.current.game.equals(GameCatalog.gfxGame);

        final SceneView contentPanel = new SceneView();
        final MenuModel rootGroup = new MenuModel(8);
        contentPanel.setContent(rootGroup);

        final String fileLabel = LogSettings.logger.translate("MenuBarFile[i18n]: File");
        final ActionItem fileMenu = new ActionItem(fileLabel, null);
        MenuModel fileMenuItems = new MenuModel(10);

        final String newLabel = LogSettings.logger.translate("New[i18n]: New") + "...";
        ActionItem newItem = new ActionItem(newLabel, null);
        newItem.setAction(new ActionRunner3(this, (byte) 4), null);
        fileMenuItems.add(newItem);

        final String openLabel = LogSettings.logger.translate("Open[i18n]: Open") + "...";
        ActionItem openItem = new ActionItem(openLabel, null);
        openItem.setAction(new ActionRunner3(this, (byte) 11), null);
        fileMenuItems.add(openItem);

        fileMenuItems.addSeparator();
        final String closeLabel = LogSettings.logger.translate("Close[i18n]: Close");
        ActionItem closeItem = new MenuActionItem(this, closeLabel, (byte) 18, false);
        closeItem.setAction(new ActionRunner3(this, (byte) 20), null);
        fileMenuItems.add(closeItem);

        ActionItem closeAllItem = new MenuActionItem(this);
        closeAllItem.setAction(new ActionDispatcher6(this, (byte) 3), KeyShortcut.SAVE_KEY_PLACEHOLDER);
        fileMenuItems.add(closeAllItem);

        final String saveAsLabel = LogSettings.logger.translate("SaveAs[i18n]: Save As") + "...";
        ActionItem saveAsItem = new MenuActionItem(this, saveAsLabel, (byte) 24, false);
        saveAsItem.setAction(new ActionDispatcher6(this, (byte) 9), null);
        fileMenuItems.add(saveAsItem);

        fileMenuItems.addSeparator();
        final String importLabel = LogSettings.logger.translate("Import[i18n]: Import") + "...";
        ActionItem importItem = new MenuActionItem(this, importLabel, (byte) 0, false);
        importItem.setAction(new ActionDispatcher6(this, (byte) 10), null);
        fileMenuItems.add(importItem);

        final String exportLabel = LogSettings.logger.translate("Export[i18n]: Export");
        ActionItem exportItem = new MenuActionItem(this, exportLabel, (byte) 1, false);
        MenuModel exportSubItems = new MenuModel(10);

        final String exportToonTextData = GdxUtils.formatText("ExportX[i18n]: Export {0}", ".".concat(ToonFile.HEADER.extension));
        ActionItem exportToonItem = new MenuActionItem(this, exportToonTextData, (byte) 2, false);
        exportToonItem.setAction(new ActionRunner3(this, (byte) 0), null);
        exportSubItems.add(exportToonItem);

        final String exportVideoTextData = GdxUtils.formatText("ExportX[i18n]: Export {0}", ".".concat(VideoClip.FORMAT.extension));
        ActionItem exportVideoItem = new MenuActionItem(this, exportVideoTextData,
                (byte) 3, false);
        exportVideoItem.setAction(new ActionRunner3(this, (byte) 1), null);
        exportSubItems.add(exportVideoItem);

        final String exportMovieTextData = GdxUtils.formatText("ExportX[i18n]: Export {0}", ".".concat(Movie.movieType.extension));
        ActionItem exportMovieDesktopItem = new MenuActionItem(this,
                exportMovieTextData, (byte) 4, false);
        exportMovieDesktopItem.setAction(new ActionRunner3(this, (byte) 2), null);
        exportSubItems.add(exportMovieDesktopItem);

        final String exportImageTextData  = GdxUtils.formatText("ExportX[i18n]: Export {0}", ".".concat(ImageResource.IMAGE_MIME_TYPE.extension));
        ActionItem exportImageItem = new MenuActionItem(this, exportImageTextData,
                (byte) 5, false);
        exportImageItem.setAction(new ActionRunner3(this, (byte) 3), null);
        exportSubItems.add(exportImageItem);

        exportSubItems.addSeparator();
        final String exportPngTextData = GdxUtils.formatText("ExportX[i18n]: Export {0}",
                TextUtils2.formatExtension(PngEncoder.pngSignature.extension));
        ActionItem exportAllPngItem = new MenuActionItem(this, exportPngTextData,
                (byte) 6, false);
        exportAllPngItem.setAction(new ActionRunner3(this, (byte) 5), null);
        exportSubItems.add(exportAllPngItem);

        final String exportPngSelTextData = GdxUtils.formatText("ExportX[i18n]: Export {0}",
                TextUtils2.formatExtension(PngEncoder.pngSignature.extension)) + " -- " + LogSettings.logger.translate("SelectedFrame[i18n]: Selected Frame");
        ActionItem exportSelPngItem = new MenuActionItem(this, exportPngSelTextData,
                (byte) 7, false);
        exportSelPngItem.setAction(new ActionRunner3(this, (byte) 6), null);
        exportSubItems.add(exportSelPngItem);

        exportSubItems.addSeparator();
        final String exportMP4TextData = LogSettings.logger.translate("ExportMP4Movie[i18n]: Export MP4 (Movie)");
        ActionItem exportMP4DesktopItem = new MenuActionItem(this, exportMP4TextData,
                (byte) 8, false);
        exportMP4DesktopItem.setAction(new ActionRunner3(this, (byte) 7), null);
        exportSubItems.add(exportMP4DesktopItem);
        final String exportMP4FPSTextData = LogSettings.logger.translate("ExportMP4MovieWithFPS[i18n]: Export MP4 (Movie) /w FPS");
        ActionItem exportMP4DesktopFPSItem = new MenuActionItem(this, exportMP4FPSTextData,
                (byte) 9, false);
        MenuModel exportMP4DesktopFPSSubItems = new MenuModel(10);
        ActionItem exportMP4FPS10DesktopItem = new ActionItem("10 FPS", null);
        exportMP4FPS10DesktopItem.setAction(new ActionRunner3(this, (byte) 8), null);
        exportMP4DesktopFPSSubItems.add(exportMP4FPS10DesktopItem);
        ActionItem exportMP4FPS20DesktopItem = new ActionItem("20 FPS", null);
        exportMP4FPS20DesktopItem.setAction(new ActionRunner3(this, (byte) 9), null);
        exportMP4DesktopFPSSubItems.add(exportMP4FPS20DesktopItem);
        ActionItem exportMP4FPS24DesktopItem = new ActionItem("24 FPS", null);
        exportMP4FPS24DesktopItem.setAction(new ActionRunner3(this, (byte) 10), null);
        exportMP4DesktopFPSSubItems.add(exportMP4FPS24DesktopItem);
        ActionItem exportMP4FPS25DesktopItem = new ActionItem("25 FPS", null);
        exportMP4FPS25DesktopItem.setAction(new ActionRunner3(this, (byte) 12), null);
        exportMP4DesktopFPSSubItems.add(exportMP4FPS25DesktopItem);
        ActionItem exportMP4FPS30DesktopItem = new ActionItem("30 FPS", null);
        exportMP4FPS30DesktopItem.setAction(new ActionRunner3(this, (byte) 13), null);
        exportMP4DesktopFPSSubItems.add(exportMP4FPS30DesktopItem);
        ActionItem exportMP4FPS60DesktopItem = new ActionItem("60 FPS", null);
        exportMP4FPS60DesktopItem.setAction(new ActionRunner3(this, (byte) 14), null);
        exportMP4DesktopFPSSubItems.add(exportMP4FPS60DesktopItem);
        exportMP4DesktopFPSItem.setSubmenu(exportMP4DesktopFPSSubItems);
        exportSubItems.add(exportMP4DesktopFPSItem);

        final String exportGIFTextData = LogSettings.logger.translate("ExportGIFAnimation[i18n]: Export GIF Animation");
        ActionItem exportGifDesktopItem = new MenuActionItem(this, exportGIFTextData,
                (byte) 10, false);
        exportGifDesktopItem.setAction(new ActionRunner3(this, (byte) 15), null);
        exportSubItems.add(exportGifDesktopItem);

        final String exportRawPNGTextData = LogSettings.logger.translate("ExportRawDataInclPNG[i18n]: Export Raw Data (incl. PNG)");
        ActionItem exportToonPNGItem = new MenuActionItem(this, exportRawPNGTextData,
                (byte) 11, false);
        exportToonPNGItem.setAction(new ActionRunner3(this, (byte) 16), null);
        exportSubItems.add(exportToonPNGItem);

        exportItem.setSubmenu(exportSubItems);
        fileMenuItems.add(exportItem);

        fileMenuItems.addSeparator();
        final String settingsLabel = LogSettings.logger.translate("Settings[i18n]: Settings") + "...";
        ActionItem settingsItem = new ActionItem(settingsLabel, '\u2630');
        settingsItem.setAction(new ActionRunner3(this, (byte) 17), null);
        fileMenuItems.add(settingsItem);

        fileMenuItems.addSeparator();
        final String quitLabel = LogSettings.logger.translate("Exit[i18n]: Exit");
        ActionItem exitItem = new ActionItem(quitLabel, '\u001b');
        exitItem.setAction(new ActionRunner3(this, (byte) 18), null);
        fileMenuItems.add(exitItem);

        fileMenu.setSubmenu(fileMenuItems);
        rootGroup.add(fileMenu);
        final String editLabel = LogSettings.logger.translate("MenuBarEdit[i18n]: Edit");
        final ActionItem editMenu = new ActionItem(editLabel, null);
        MenuModel editMenuItems = new MenuModel(10);

        final String undoLabel = LogSettings.logger.translate("Undo[i18n]: Undo");
        ActionItem undoItem = new MenuActionItem(this, undoLabel, (byte) 12);
        undoItem.setAction(new ActionRunner3(this, (byte) 19), KeyShortcut.UNDO_KEY);
        editMenuItems.add(undoItem);

        final String redoLabel = LogSettings.logger.translate("Redo[i18n]: Redo");
        ActionItem redoItem = new MenuActionItem(this, redoLabel, (byte) 13);
        redoItem.setAction(new ActionRunner3(this, (byte) 21), KeyShortcut.REDO_KEY);
        editMenuItems.add(redoItem);

        editMenuItems.addSeparator();
        final String copyLabel = LogSettings.logger.translate("Copy[i18n]: Copy");
        ActionItem copyItem = new MenuActionItem(this, copyLabel, (byte) 14);
        copyItem.setAction(new ActionRunner3(this, (byte) 22), KeyShortcut.COPY_KEY);
        editMenuItems.add(copyItem);
        final String copyCanvasLabel = LogSettings.logger.translate("Copy Canvas[i18n]: Copy Canvas");
        ActionItem copyCanvasItem = new MenuActionItem(this, copyCanvasLabel, (byte) 15, false);
        copyCanvasItem.setAction(new ActionRunner3(this, (byte) 23), KeyShortcut.COPY_ALL_KEY);
        editMenuItems.add(copyCanvasItem);

        final String pasteLabel = LogSettings.logger.translate("Paste[i18n]: Paste");
        ActionItem pasteItem = new MenuActionItem(this, pasteLabel, (byte) 16, false);
        pasteItem.setAction(new ActionRunner3(this, (byte) 24), KeyShortcut.PASTE_KEY);
        editMenuItems.add(pasteItem);
        editMenu.setSubmenu(editMenuItems);
        rootGroup.add(editMenu);

        final String toolLabel = LogSettings.logger.translate("MenuBarTool[i18n]: Tool");
        final ActionItem toolMenu = new ActionItem(toolLabel, null);
        MenuModel toolMenuItems = new MenuModel(10);

        final String imageToolLabel = LogSettings.logger.translate("Image[i18n]: Image");
        ActionItem imageToolItem = new MenuActionItem(this, imageToolLabel,
                (byte) 17, false);
        MenuModel imageToolMenuItems = new MenuModel(10);
        final String resizeCanvasToolLabel = LogSettings.logger.translate("ResizeCanvas[i18n]: Resize Canvas") + "...";
        ActionItem resizeCanvasToolItem = new ActionItem(resizeCanvasToolLabel, null);
        resizeCanvasToolItem.setAction(new ActionRunner3(this, (byte) 25), null);
        imageToolMenuItems.add(resizeCanvasToolItem);
        final String resizeContentToolLabel = LogSettings.logger.translate("ResizeContent[i18n]: Resize Content") + "...";
        ActionItem resizeContentToolItem = new ActionItem(resizeContentToolLabel, null);
        resizeContentToolItem.setAction(new ActionRunner3(this, (byte) 26), null);
        imageToolMenuItems.add(resizeContentToolItem);
        final String offsetContentToolLabel = LogSettings.logger.translate("OffsetContent[i18n]: Offset Content") + "...";
        ActionItem offsetContentToolItem = new ActionItem(offsetContentToolLabel, null);
        offsetContentToolItem.setAction(new ActionRunner3(this, (byte) 27), null);
        imageToolMenuItems.add(offsetContentToolItem);
        imageToolMenuItems.addSeparator();
        final String flipHorToolLabel = LogSettings.logger.translate("FlipHorizontally[i18n]: Flip Horizontally");
        ActionItem flipHorToolItem = new ActionItem(flipHorToolLabel, null);
        flipHorToolItem.setAction(new ActionRunner3(this, (byte) 28), null);
        imageToolMenuItems.add(flipHorToolItem);
        final String flipVertToolLabel = LogSettings.logger.translate("FlipVertically[i18n]: Flip Vertically");
        ActionItem flipVertToolItem = new ActionItem(flipVertToolLabel, null);
        flipVertToolItem.setAction(new ActionRunner3(this, (byte) 29), null);
        imageToolMenuItems.add(flipVertToolItem);
        imageToolItem.setSubmenu(imageToolMenuItems);
        toolMenuItems.add(imageToolItem);

        final String timelineToolLabel = LogSettings.logger.translate("Timeline[i18n]: Timeline");
        ActionItem timelineToolItem = new MenuActionItem(this, timelineToolLabel,
                (byte) 19, false);
        MenuModel timelineToolMenuItems = new MenuModel(10);
        final String insertToolLabel = LogSettings.logger.translate("Insert[i18n]: Insert") + "...";
        ActionItem insertToolItem = new ActionItem(insertToolLabel, null);
        insertToolItem.setAction(new ActionDispatcher6(this, (byte) 0), null);
        timelineToolMenuItems.add(insertToolItem);
        final String removeToolLabel = LogSettings.logger.translate("CutFrames[i18n]: Cut Frames") + "...";
        ActionItem removeToolItem = new ActionItem(removeToolLabel, null);
        removeToolItem.setAction(new ActionDispatcher6(this, (byte) 1), null);
        timelineToolMenuItems.add(removeToolItem);
        timelineToolItem.setSubmenu(timelineToolMenuItems);
        toolMenuItems.add(timelineToolItem);
        final String coloringToolLabel = LogSettings.logger.translate("Coloring[i18n]: Coloring") + "...";
        ActionItem coloringToolItem = new MenuActionItem(this, coloringToolLabel,
                (byte) 20);
        coloringToolItem.setAction(new ActionDispatcher6(this, (byte) 2), null);
        toolMenuItems.add(coloringToolItem);
        toolMenuItems.addSeparator();

        final String optimizeToolLabel = LogSettings.logger.translate("Optimize[i18n]: Optimize") + "...";
        ActionItem optimizeToolItem = new MenuActionItem(this, optimizeToolLabel,
                (byte) 21, false);
        optimizeToolItem.setAction(new ActionDispatcher6(this, (byte) 4), null);
        toolMenuItems.add(optimizeToolItem);

        final String inspectToolLabel = LogSettings.logger.translate("Inspect[i18n]: Inspect");
        ActionItem inspectToolItem = new MenuActionItem(this, inspectToolLabel,
                (byte) 22, false);
        MenuModel inspectToolMenuItems = new MenuModel(10);
        final String texturePackerLabel = LogSettings.logger.translate("TextureAtlasWithEnhancement[i18n]: Texture Atlas with Enhancement") + "...";
        ActionItem texturePackerToolItem = new ActionItem(texturePackerLabel, null);
        texturePackerToolItem.setAction(new ActionDispatcher6(this, (byte) 5), null);
        inspectToolMenuItems.add(texturePackerToolItem);
        final String textureAtlasLabel = LogSettings.logger.translate("TextureAtlas[i18n]: Texture Atlas") + "...";
        ActionItem textureAtlasToolItem = new ActionItem(textureAtlasLabel, null);
        textureAtlasToolItem.setAction(new ActionDispatcher6(this, (byte) 6), null);
        inspectToolMenuItems.add(textureAtlasToolItem);
        inspectToolItem.setSubmenu(inspectToolMenuItems);
        toolMenuItems.add(inspectToolItem);

        final String displayToolLabel = LogSettings.logger.translate("Display[i18n]: Display");
        ActionItem displayToolItem = new ActionItem(displayToolLabel, null);
        MenuModel displayToolMenuItems = new MenuModel(10);
        final String crossHairToolLabel = LogSettings.logger.translate("ShowCenterCrosshair[i18n]: Show Center-Crosshair");
        ActionItem crossHairToolItem = new BooleanPreference(crossHairToolLabel, null);
        crossHairToolItem.setAction(new ModeHandler((byte) 3), null);
        displayToolMenuItems.add(crossHairToolItem);
        final String drawMouseLabel = LogSettings.logger.translate("ShowMouseCrosshair[i18n]: Show Mouse Crosshair");
        ActionItem drawMouseCrosshairItem = new TaggedTreeNode(drawMouseLabel, null, (byte) 5);
        drawMouseCrosshairItem.setAction(new ModeHandler((byte) 4), null);
        displayToolMenuItems.add(drawMouseCrosshairItem);
        displayToolItem.setSubmenu(displayToolMenuItems);
        toolMenuItems.add(displayToolItem);
        toolMenuItems.addSeparator();

        final String utilitiesToolLabel = LogSettings.logger.translate("Utilities[i18n]: Utilities");
        ActionItem utilitiesToolItem = new ActionItem(utilitiesToolLabel, null);
        MenuModel utilitiesToolMenuItems = new MenuModel(10);
        final String avatarMakerLabel = LogSettings.logger.translate("AvatarMaker[i18n]: Avatar Maker") + "...";
        ActionItem avatarMakerItem = new FlagItem(avatarMakerLabel, isCoins);
        avatarMakerItem.setAction(new ActionDispatcher6(this, (byte) 7), null);
        utilitiesToolMenuItems.add(avatarMakerItem);
        final String fontGeneratorLabel = LogSettings.logger.translate("FontGenerator[i18n]: Font Generator");
        ActionItem fontGeneratorItem = new TaggedTreeNode(fontGeneratorLabel, null, (byte) 6);
        fontGeneratorItem.setAction(new ModeHandler((byte) 5), null);
        utilitiesToolMenuItems.add(fontGeneratorItem);
        utilitiesToolItem.setSubmenu(utilitiesToolMenuItems);
        toolMenuItems.add(utilitiesToolItem);
        toolMenuItems.addSeparator();

        final String gamesToolLabel = LogSettings.logger.translate("Games[i18n]: Games");
        ActionItem gamesToolItem = new ActionItem(gamesToolLabel, null);
        MenuModel games = new MenuModel(10);
        final String chessGameLabel = LogSettings.logger.translate("Chess[i18n]: Chess");
        ActionItem chessGameItem = new ActionItem(chessGameLabel, null);
        chessGameItem.setAction(new ModeHandler((byte) 6), null);
        games.add(chessGameItem);
        gamesToolItem.setSubmenu(games);
        toolMenuItems.add(gamesToolItem);

        toolMenu.setSubmenu(toolMenuItems);
        rootGroup.add(toolMenu);

        // Help menu
        MenuModel helpMenuItems = new MenuModel(10);
        final String helpLabel = LogSettings.logger.translate("MenuBarHelp[i18n]: Help");
        ActionItem helpMenuItem = new ActionItem(helpLabel, null);
        final String manualLabel = LogSettings.logger.translate("Manual[i18n]: Manual");
        ActionItem manualItem = new ActionItem(manualLabel, '\u0002');
        manualItem.setAction(new JsonWriter2(isCoins), null);
        helpMenuItems.add(manualItem);
        helpMenuItem.setSubmenu(helpMenuItems);
        rootGroup.add(helpMenuItem);

        if (isCoins) {
            helpMenuItems.addSeparator();
            final String historyLabel = LogSettings.logger.translate("History[i18n]: History");
            ActionItem historyItem = new ActionItem(historyLabel, null);
            historyItem.setAction(new ModeHandler((byte) 7), null);
            helpMenuItems.add(historyItem);
            final String systemLabel = LogSettings.logger.translate("System[i18n]: System");
            ActionItem systemItem = new ActionItem(systemLabel, null);
            systemItem.setAction(new ModeHandler((byte) 8), null);
            helpMenuItems.add(systemItem);
            helpMenuItems.addSeparator();
            final String aboutLabel = LogSettings.logger.translate("About[i18n]: About");
            ActionItem aboutItem = new ActionItem(aboutLabel, 'i');
            aboutItem.setAction(new ModeHandler((byte) 9), null);
            helpMenuItems.add(aboutItem);
        }

        rootGroup.addSeparator();

        final LabelStyle labelStyle = AppContext.instance.createLabelStyle();
        labelStyle.setColor(-3092272);
        ExpandableText tvfpsLabel = new ExpandableText(labelStyle, "TEX", null);
        tvfpsLabel.listener = new ActionDispatcher6(this, (byte) 8);

        SizeLimitedWrapper rightContent = UiFactory.sized(20,
                new ColumnLayout("..",
                        new Content[]{
                                tvfpsLabel,
                                new ImageSizeLabel(this, AppContext.instance.createFont()),
                        },
                        (byte) 1
                ));

        final StatusTextUpdater leftStatus = new StatusTextUpdater(this, AppContext.instance.createFont(), (byte) 1);
        final RadialProgressView progressView = UiFactory.radialProgress(8);
        final StatusTextUpdater rightStatus = new StatusTextUpdater(this, AppContext.instance.createFont(), (byte) 2);
        AlignedLayout fullContent = UiFactory.wrap(UiFactory.padded(new ColumnLayout("....",
                new Content[]{
                        leftStatus,
                        progressView,
                        rightStatus,
                        new VisibilityBinding(this, rightContent, rightContent, (byte) 0)}, (byte) 1), 0, 12,
                1, 0));
        contentPanel.setSelected(fullContent);
        this.contentPanel = contentPanel;
    }

    @Override
    public final Content getContent() {
        return contentPanel;
    }

    static {
        DEFAULT_STYLE = new WidgetFactory3((byte) 10);
    }

    /** The same panel factory, under the names other screens use. */
    public static final WidgetFactory3 KEY = DEFAULT_STYLE;
}
