package unnamed;

public final class Workspace extends DelegatingWrapper implements FrameEditorController {
    /** The editor state that built this workspace (MapStateEditor.buildUi sets it). */
    public StateBase session;
    /** The account a session answer set (TaggedCallback4.onSessionState); null until set. */
    public SessionState2 account;
    /**
     * The message draft whose page's profile TaskRunner2 kind 21 requests; null until set.
     */
    public Object buttonBar;
    /** The item selected in the editor, whose label the status text shows; null while none is. */
    public EditorItem selectedItem;

    /** Sets the account a session answer brought. */
    public void setAccount(SessionState2 account) {
        this.account = account;
    }

    public Workspace(byte type) {
        super(type);
    }

    public MapEditor getEditor() {
        return getController();
    }

    /** The campaign that the editor state of this workspace edits. */
    public MapEditor getController() {
        return ((MapStateEditor) this.session).campaign;
    }

    /** The edited campaign as the save commands and the play button read it: its file and map. */
    public MapEditor getProject() {
        return getController();
    }

    public MapEditor getDocument() {
        return getController();
    }

    /** The editor's current choice (its mode and index), which the scenario actions edit and refresh. */
    public MapEditor selection() {
        return getController();
    }

    public MapEditor getCurrentSelection() {
        return getController();
    }

    /** The edited campaign, under the names the menu commands and the scenario list use. */
    public MapEditor getSelectedEditor() {
        return getController();
    }

    /** The edited campaign, under the names that the style node and the frame-list drop handler read it by; null while none is open. */
    public MapEditor getSelected() {
        return getController();
    }

    public MapEditor getView() {
        return getController();
    }

    public void moveFrame(int indexA, int indexB) {
        ObjectList scenarios = getController().data.scenarios;
        // Removing first shifts later indices, so indexB refers to a position in the list without
        // the moved element.
        scenarios.insert(indexB, scenarios.removeAt(indexA));
    }

    public void createScenario() {
        ScenarioMap w = getController().data;
        // The name takes the owner's current value before next() advances it, so the name and the
        // new ID may differ.
        String name = "Scenario " + UnsignedByte.of(w.scenarioOwner.counter).value;

        UnsignedByte scenarioId = w.scenarioOwner.next(1, 0);
        MapTexture atlas = w.mapData.atlas;
        GameWorld gd = (GameWorld) GameWorld.loader.load(w.mapData.worldData);

        Entry scenario = new Entry();
        scenario.source = scenarioId;
        scenario.kind = atlas;
        scenario.name = name;
        scenario.label = "Scenario description...";
        scenario.owner = null;
        scenario.parent = gd;
        // The world key comes from the new scenario ID, so no two scenarios share a world key.
        gd.worldKey = GameUtils.toKey(scenarioId.value);
        w.scenarios.add(scenario);
    }

    public void duplicateFrame() {
        int index = getController().getSelectedIndex();
        ScenarioMap w = getController().data;
        Entry base = getController().data.getScenario(index);
        UnsignedByte scenarioId = w.scenarioOwner.next(1, 0);
        MapTexture atlas = w.mapData.atlas;

        // The copy keeps the description and a fresh load of the world, but gets a new ID and the
        // map's atlas instead of the base's atlas.
        String name = Texts.join(base.name, " (copy)", new StringBuilder());
        String description = base.label;
        GameWorld gd = (GameWorld) GameWorld.loader.load(base.parent);

        Entry scenario = new Entry();
        scenario.source = scenarioId;
        scenario.kind = atlas;
        scenario.name = name;
        scenario.label = description;
        scenario.owner = null;
        scenario.parent = gd;
        gd.worldKey = GameUtils.toKey(scenarioId.value);
        w.scenarios.add(scenario);
    }

    /** The selected scenario of the edited map; null when the choice is not a scenario. */
    public Entry getSelectedFrame() {
        MapEditor editor = getController();
        int index = editor.getSelectedIndex();
        return index >= 0 ? editor.data.getScenario(index) : null;
    }

    public int getFrameCount() {
        return getController().data.countScenarios();
    }

    /** The scenario list's copy button (CampaignActionTask mode 0): the selected scenario is duplicated. */
    public void applyChanges() {
        duplicateFrame();
    }

    /** The scenario list's create button (CampaignActionTask's last mode): a new scenario is added. */
    public void discardChanges() {
        createScenario();
    }

    public void deleteFrame() {
        int index = getController().getSelectedIndex();
        // The selected index is not adjusted after removal and may point past the end.
        getController().data.scenarios.removeAt(index);
    }

    public boolean isFrameVisible(int index) {
        return getController().data.getScenario(index).parent.networked;
    }

    public String getFrameName(int index) {
        return getController().data.getScenario(index).name;
    }

    /**
     * Each property is cast to its type; a value of another type throws a ClassCastException.
     */
    public void applyFrameProps(int index, FrameProps state) {
        getController().data.getScenario(index).name = (String) state.name;
        getController().data.getScenario(index).label = (String) state.description;
        getController().data.getScenario(index).parent.networked = (Boolean) state.playable;
    }

    public FrameProps getFrameState(int index) {
        return new FrameProps(getController().data.getScenario(index).source, getController().data.getScenario(index).name,
            getController().data.getScenario(index).label, null, getController().data.getScenario(
            index).parent.networked);
    }

    public void applyProjectState(ProjectState state) {
        getController().data.mapData.title = (String) state.title;
        getController().data.mapData.description = (String) state.description;
        getController().data.mapData.style = (Region) state.style;
        // Settings and alarm key go through setters, while the other fields are assigned directly.
        getController().data.setSettings((PackProperty) state.settings);
        getController().data.setAlarmKey((AlarmKey) state.alarmKey);

        // Every scenario uses the map's atlas.
        ScenarioMap w = getController().data;
        MapTexture base = (MapTexture) state.atlas;
        w.mapData.atlas = base;

        // The atlas is pushed to every scenario so none keeps the previous one.
        for(int i = 0; i < w.scenarios.size; i++)
            w.scenarios.get(i).kind = base;

        getController().data.pictures = (ImageResource[]) state.regions;
    }

    public void confirmDiscardChanges(JobBase next) {
        if(((MapStateEditor) session).hasUnsavedChanges()) {
            GdxUtils.showMessage(MessageType.INQUIRY, LogSettings.current.get("MapEditorUnsavedChanges[i18n]: Unsaved Changes"),
                LogSettings.current.get("MapEditorUnsavedChangesReallyContinueETC[i18n]: You have unsaved changes. Are you sure you want to continue?"),
                new ActionHandler(next, (byte) 0),
                new CharSequence[]{LogSettings.current.get("Continue[i18n]: Continue"), LogSettings.current.get("Cancel[i18n]: Cancel")});
        } else {
            // Without unsaved changes the next step runs at once, with no prompt.
            next.proceed();
        }
    }

    /** Dispatches the given bundle, or reports an error to the callback when there is none. */
    public static void load(ErrorCallback worker, FileNode file) {
        ActionDispatcher3 dispatcher = ActionDispatcher3.instance();
        TaskCallback task = new TaskCallback((byte) 8, worker, file, false);

        if(file != null) {
            dispatcher.dispatch(2, null, task, file, true, false);
        } else {
            // The error goes through the same callback that a dispatch would use, so the caller
            // handles both cases in one place.
            task.logError(new LocalizedException2("Bundle not found.", null));
        }
    }

    public TaggedHolder createPreviewParams() {
        // Preview parameters use 80 for all four dimensions and a cache starting at 0 with a
        // capacity of 4096.
        PanelState params = PanelState.of(80, 80, 80, 80);
        CacheEntry2 info = params.cache;
        info.timestamp = 0;
        info.count = 4096;
        info.enabled = true;

        FileNode file = getController().context;
        return new TaggedHolder(params, file, (byte) 27);
    }

    public void saveWithProgress() {
        FileNode file = ((MapStateEditor) session).campaign.context;
        TextLabel dialog = Texts.progress(LogSettings.current, "saving[i18n]: saving", new StringBuilder(), "...", false);

        // A failure while preparing or submitting hides the progress dialog before reporting, so
        // it does not stay open.
        try {
            ((MapStateEditor) session).prepareSave();

            ResultCallback12 task = new ResultCallback12(this, dialog, file, (byte) 7);
            ScenarioMap w = getController().data;
            ActionDispatcher3 dispatcher = ActionDispatcher3.instance();
            TaggedCallback2 adapter = new TaggedCallback2(task, (byte) 3);
            SaveTask update = new SaveTask(dispatcher, file, w, adapter, (byte) 1);
            // The save itself runs as a submitted task; errors raised inside it are not caught
            // here.
            ClientSession.get().submit(update, SizeLevel.STD);
        } catch(Exception e) {
            dialog.hide();

            GdxUtils.handleException(e, null);
        }
    }

    public ProjectState getProjectState() {
        return new ProjectState(getController().data.mapData.title,
            getController().data.mapData.description, getController().data.mapData.style, getController().data.key,
            getController().data.bundle, getController().data.mapData.atlas, getController().data.pictures);
    }

    /**
     * The template header that the template editor (EditTemplateDialog, opened by
     * CampaignActionTask kinds 1 and 2) starts from, in the dialog's order: title, description,
     * icon, pack, version, user and screenshots. They are the map's values that getProjectState
     * reads: the pack and version are the map's key and bundle (TextUpdater shows them), the
     * screenshots its pictures. The icon is the map's icon image (MapData.icon, which an upload
     * needs), as the dialog shows an image there ("Icon @ WxHpx").
     */
    public NetworkComponentsProvider entries() {
        ScenarioMap data = getController().data;
        return new NetworkComponentsProvider(data.mapData.title, data.mapData.description, data.mapData.icon, data.key,
            data.bundle, data.mapData.atlas, data.pictures);
    }

    /**
     * Takes over a header that the template editor submitted (MoveListener.submit): its values
     * go to the map as applyProjectState sets them, in the same order; the style stays the map's,
     * and the icon image becomes the map's icon (entries reads it from there).
     */
    public void applyTemplate(NetworkComponentsProvider template) {
        applyProjectState(new ProjectState(template.iconProvider, template.appContext, getController().data.mapData.style,
            template.ioProvider, template.networkService, template.executorProvider, template.serviceProvider));
        getController().data.mapData.icon = (ImageResource) template.screenFactory;
    }

    /**
     * The image spec and folder that the template editor's icon and screenshot fields load from:
     * the spec (first) is the 80 by 80 preview with a cache of 4096 from 0 (createPreviewParams),
     * the folder (second) is the edited map's file, as the dialog reads them (theme.first and
     * theme.second).
     */
    public TaggedHolder selectedEntry() {
        return createPreviewParams();
    }

    public Region getSelectedStyle() {
        return getController().data.mapData.style;
    }

    public EditorItem getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * Reads the edited map again from its file and opens it (the reload question of MenuCommand,
     * TaggedCallback4 kind 20), through the same load as the open command (Workspace.load).
     */
    public void reload() {
        FileNode file = getController().context;
        TextLabel progress = Formatter.showProgress(Localizer.logger, "loading[i18n]: loading", new StringBuilder(), "...", false);
        load(new ReloadCallback((MapStateEditor) session, progress), file);
    }
}
