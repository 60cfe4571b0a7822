package unnamed;

/**
 * The avatar form (AvatarSource) that ComponentFactory7 kind 6 builds for AvatarSource.KEY, on
 * which the avatar editor's mode-3 picker works (ConfigPanel2 setRoomInfo fills the fields,
 * buildGameSettings reads them). The code shows the fields but not the form's layout, so the form
 * is built the way the trophy editor builds its twin form (ObjectPropertiesPanel): a vertical stack
 * of caption and control rows, each control 360 wide, with the same widgets for the same kinds of
 * field; the captions are the field names ("Name", "Info" and "Icon" as buildGameSettings names
 * them); layout values are the trophy editor's (plainest). The parts view (PartsPanel) and the
 * image panel holder (M) are built nowhere in the code and stay unset.
 */
public final class RestoringScreen extends AvatarSource {
    public final BoxLayoutPanel formPanel = AppHelpers.createVerticalBoxSpaced(16);

    public RestoringScreen(Context4 context, byte kind) {
        super(context, kind);

        LabelPanel idPanel = AppContext.INSTANCE.newLabelPanel();
        TextBuffer id = new TextBuffer(idPanel);
        // The id is shown for reference only, as the trophy editor's id row.
        id.setEnabledState(Enabled.DISABLED);
        this.idField = id;
        addRow("ID[i18n]: ID", id);

        this.enabledToggle = new PressableButton(UiUtils.createBox(AppContext.INSTANCE, AppContext.INSTANCE));
        addRow("Enabled[i18n]: Enabled", AppHelpers.createLeftMiddleBox(this.enabledToggle));

        this.delayPicker = new DelayPicker((NodeView) context.resolve(NodeView.TYPE));
        addRow("Delay[i18n]: Delay", this.delayPicker);

        this.nameInput = new MultiplayerSetupScreen((ChartPanel2) context.resolve(ChartPanel2.DEFAULT_STYLE));
        addRow("Name[i18n]: Name", this.nameInput);

        this.infoInput = new MultiplayerSetupScreen((ChartPanel2) context.resolve(ChartPanel2.DEFAULT_STYLE), (Object) null);
        // Several lines, as the trophy editor's description row (110 extra height).
        Content infoBox = AppHelpers.createPaddingBox(AppHelpers.createFixedWidthBox(360, this.infoInput), 0, 110);
        TextWidget2 infoCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Info[i18n]: Info", new StringBuilder(), ": "));
        Content[] infoRow = {GameUtils2.createIdentity(infoCaption, infoCaption), infoBox};
        this.formPanel.addChild(new GameDisplayOptionsPanel("-.", infoRow, (byte) 1), false);

        // The icon picker is the trophy editor's: 40 by 40 previews, 256 cached for 4800 ms, read
        // from the "pict" folder of the client's storage path.
        PanelState iconOptions = PanelState.of(40, 40, 40, 40);
        iconOptions.timeoutMillis = 4800L;
        iconOptions.cache.count = 256;
        iconOptions.cache.enabled = true;
        this.pictureButton = new ConfigPanel2((MapScreen2) context.resolve(MapScreen2.FACTORY), iconOptions, true);
        this.pictureButton.setSource(((GameSettings) ClientState.session.screenFactory).storagePaths.child("pict"));
        addRow("Icon[i18n]: Icon", AppHelpers.createLeftMiddleBox(this.pictureButton));

        this.colorBinder = new WidgetBinder((MapScreen) context.resolve(MapScreen.FACTORY), 0);
        addRow("Color[i18n]: Color", AppHelpers.createLeftMiddleBox(this.colorBinder));

        LabelPanel mottoPanel = AppContext.INSTANCE.newLabelPanel();
        this.mottoField = new TextBuffer(mottoPanel);
        addRow("Motto[i18n]: Motto", this.mottoField);

        // A spinner as the trophy editor's gain row (steps -10, -1, +1, +10), from level 0.
        this.levelBox = new BoxLayoutView(new ChartLayout(AppContext.INSTANCE));
        this.levelBox.setAlign(0);
        this.levelBox.setValue(0);
        this.levelBox.setStep(0);
        this.levelBox.insertItemBefore(-1, "<");
        this.levelBox.insertItemBefore(-10, "<<");
        this.levelBox.insertItemAfter(1, ">");
        this.levelBox.insertItemAfter(10, ">>");
        addRow("Level[i18n]: Level", this.levelBox);
    }

    /** A caption and a control of width 360 in one row, as the trophy editor lays its rows out. */
    private void addRow(String caption, Content control) {
        TextWidget2 label = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, caption, new StringBuilder(), ": "));
        Content[] row = {GameUtils2.createIdentity(label, label), AppHelpers.createFixedWidthBox(360, control)};
        this.formPanel.addChild(new GameDisplayOptionsPanel("-.", row, (byte) 1), false);
    }

    @Override
    public final Content getContent() {
        return this.formPanel;
    }

    /**
     * The parts and addons of the parts view merged into one assembly of the first part's type and
     * style (Assembly.addAssembly refuses any of another type or style).
     */
    @Override
    public final Assembly buildAssembly() {
        Assembly[] parts = ((PartsModel) ((PartsPanel) this.partsView.owner).modelView.owner).parts;
        Assembly assembly = new Assembly();
        assembly.type = parts[0].type;
        assembly.style = parts[0].style;
        assembly.layers = new ObjectList(16, 0);
        for (int i = 0; i < parts.length; i++) {
            assembly.addAssembly(parts[i]);
        }
        return assembly;
    }
}
