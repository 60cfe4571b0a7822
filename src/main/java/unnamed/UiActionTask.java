/*
 * Runs one of many small user-interface actions picked by a byte opcode, acting on a target object
 * whose class depends on that opcode. The constructors only store the opcode and the target. run()
 * switches on the opcode, casts the target to the class that case expects, and then closes,
 * refreshes or shows a widget, builds a dialog, or sends a request over the network. Opcode 26
 * goes to sendBundleData, which serialises a bundle record into one packet and reports the reply
 * through a ResultHandler. Any opcode outside 0 to 28 reaches the default branch, which builds a
 * game details window from a Tooltip target and centres it.
 */
package unnamed;

/**
 * A runnable action whose behaviour is fixed when it is built, because both fields are final. The
 * target must be of the class that its opcode's case casts to, or run() throws a
 * ClassCastException.
 */
public final class UiActionTask extends BaseAction {
    /**
     * Picks the branch of run(). Values 0 to 28 each have their own case, and any other value
     * reaches the default branch.
     */
    public final byte opcode;
    /**
     * The object the chosen branch works on. It is cast only inside run(), so a target and opcode
     * that do not match fail when the action runs, not when it is built.
     */
    public final Object target;

    /**
     * Stores the pair as given. No check ties the target's class to the opcode.
     */
    public UiActionTask(Object target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }
    /**
     * Stores the target and the opcode the same way the two-argument constructor does.
     */
    public UiActionTask(Object target, Object extra, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * Sends the bundle chosen in a PromoGeneratorPanel to the server; run() calls it for opcode
     * 26. It first checks that the client is connected and then that the session is logged in.
     * With no connection it prompts for login, and with no login it shows a translated error. When
     * both checks pass it writes one packet: opcode 15, the bundle's factory through SmallInt.tag,
     * the item count, each item behind presence flags, the bundle name and the chosen amount
     * index. It then sends the packet with a CallbackHandler2 that wraps a ResultHandler built
     * around a status label.
     */
    private final void sendBundleData() {
        PromoGeneratorPanel panel = (PromoGeneratorPanel) this.target;
        // When the client is not connected, the whole body is skipped and only
        // GameUtils.promptLogin() runs.
        if (ClientState.current().isConnected()) {
            if (((NetworkInitializer) panel.provider.appContext).session.isLoggedIn()) {
                StringBuilder builder = new StringBuilder();
                // The status label has to exist before the ResultHandler below, because that
                // handler is constructed with it.
                TextLabel status = Formatter.statusWithSuffix(LogSettings.current, "creating[i18n]: creating", builder, "...", false);
                // Read before the packet is built, but written last, after the name, as a plain
                // int.
                int amountIndex = panel.amountSelector.value;
                ((ServiceRegistry) panel.provider.iconProvider).getClass();
                // The panel's selected type index picks one entry from the coin pack array. An
                // index outside that array throws ArrayIndexOutOfBoundsException here. This
                // happens before the try block, so the exception reaches the caller and not the
                // callback.
                BundleRecord bundle = ServiceRegistry.createCoinPacks()[panel.typeSelector.selectedIndex];
                CachedLoader handle = ((NetworkInitializer) panel.provider.appContext).connection;
                // Both outcomes go through this one callback. The catch block below hands write
                // failures to it directly, and the response handler passed to send is built around
                // it.
                ErrorCallback callback = new ResultHandler(status, (byte) 2);
                SmallInt factory = bundle.factory;
                TimedEntry4[] items = bundle.items;
                String name = (String) bundle.name;
                RenderSessionBase connection = (RenderSessionBase) handle.connection;
                // getClass() throws a NullPointerException at this point if the connection is
                // null, before any packet is started.
                connection.getClass();
                try {
                    // Any exception from creating, filling or sending the packet is caught and
                    // passed to callback.onError, so failures come back through the callback
                    // instead of leaving run().
                    PacketWriter writer = connection.newPacket();
                    writer.writeOpcode((byte) 15);
                    SmallInt.tag.write(writer, factory);
                    // The count comes first so the entries that follow can be counted off. Every
                    // slot then writes a presence flag, so null slots still take a position. For
                    // example, items [a, null, c] write 3, then true plus a, then false, then true
                    // plus c.
                    writer.writeInt(items.length);
                    for (int index = 0; index < items.length; index++) {
                        TimedEntry4 item = items[index];
                        if (item != null) {
                            writer.writePresent(true);
                            // Each present item is framed as an object holding an optional source
                            // and a timestamp. beginObject and endObject stay paired around each
                            // item and around each source.
                            writer.beginObject(1);
                            ComparableValueBox ref = item.source;
                            // A null source is written as a single false flag with no object, the
                            // same way a null item is encoded.
                            if (ref != null) {
                                writer.writePresent(true);
                                writer.beginObject(1);
                                // The source's boxed value is cast to AiSetting and written with
                                // that type's codec.
                                AiSetting.codec.write(writer, (AiSetting) ref.value);
                                writer.endObject();
                            } else {
                                writer.writePresent(false);
                            }
                            // The timestamp follows the source whether or not a source was
                            // written, so it is always the last field of an item.
                            writer.writeLong(item.timestamp);
                            writer.endObject();
                        } else {
                            writer.writePresent(false);
                        }
                    }
                    // The name and the amount index close the packet after all items, in this
                    // order.
                    writer.writeString(name);
                    writer.writeInt(amountIndex);
                    // The reply goes to a CallbackHandler2 tagged 9 around the callback. The
                    // method returns straight away and the result arrives later through that
                    // callback.
                    writer.send(new CallbackHandler2(callback, (byte) 9));
                    return;
                } catch (Exception e) {
                    callback.onError(e);
                    return;
                }
            }
            // Connected but not logged in: only an error dialog is shown and nothing is sent.
            Dialogs.showError(LogSettings.current.translate("NotLoggedInETC[i18n]: Not logged in."), null);
            return;
        }
        // Reached only when the client is not connected.
        GameUtils.promptLogin();
    }

    @Override
    public final void run() {
        byte opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            // Builds and opens a "Bundle Setup" dialog for the target's map editor. Each row pairs
            // a translated label with a 120-wide button. Each button gets a DialogOpener on the
            // editor with its own tag from 5 to 12, and that tag alone decides which editor dialog
            // the button opens. Horizontal OrientedPanels separate the groups of rows, and a
            // filler after the last row takes the space left over.
            case 0:
                {
                    CompositeWidget screen = AppHelpers.app;
                    MapEditor editor = ((MapEditorPanel) target).getEditor();
                    // A callback tagged 29 that points back at this task. It is handed to the
                    // World Map toggle's StateUpdateTask.
                    CallbackHandler2 worldMapCallback = new CallbackHandler2(this, (byte) 29);
                    String title = LogSettings.current.translate("BundleSetup[i18n]: Bundle Setup");
                    OptionPanel dialog = new ConfigureDialog(title);
                    BoxLayoutPanel outer = AppHelpers.verticalBox(4);
                    // The outer box is sized to 420 by 200. The rows box goes into it with true,
                    // while each row added later goes in with false.
                    dialog.setContent(AppHelpers.sized(outer, 420, 200));
                    BoxLayoutPanel rows = AppHelpers.verticalBox(16);
                    outer.add(rows, true);
                    StringBuilder builder = new StringBuilder();
                    // Each button label gets its own new StringBuilder; the builders are not
                    // reused.
                    String mapImageBrowseText = Formatter.withSuffix(LogSettings.current, "Browse[i18n]: Browse", builder, "...");
                    Button mapImageButton = new Button(mapImageBrowseText);
                    mapImageButton.action = new DialogOpener(editor, (byte) 5);
                    String mapImageText = LogSettings.current.translate("MapImage[i18n]: Map Image");
                    Element2[] mapImageRow = {AppHelpers.alignLeft(new Label(mapImageText)), AppHelpers.alignLeft(AppHelpers.sized(mapImageButton, 120, 0))};
                    // The first three labelled rows use the column spec "-." with a left-aligned
                    // button. From the Nations row on, the spec is ".-", with a label 180 wide and
                    // a right-aligned button.
                    rows.add(new ColumnLayout("-.", mapImageRow, (byte) 1), false);
                    StringBuilder builder1 = new StringBuilder();
                    String miniMapBrowseText = Formatter.withSuffix(LogSettings.current, "Browse[i18n]: Browse", builder1, "...");
                    Button miniMapButton = new Button(miniMapBrowseText);
                    miniMapButton.action = new DialogOpener(editor, (byte) 6);
                    String miniMapText = LogSettings.current.translate("MiniMap[i18n]: Mini Map");
                    Element2[] miniMapRow = {AppHelpers.alignLeft(new Label(miniMapText)), AppHelpers.alignLeft(AppHelpers.sized(miniMapButton, 120, 0))};
                    rows.add(new ColumnLayout("-.", miniMapRow, (byte) 1), false);
                    PressableButton worldMapCheck = new PressableButton();
                    // The toggle starts from player slot 0's settings.active flag, so it shows the
                    // map's state when the dialog opens. Changes go through a StateUpdateTask
                    // built with the editor, the toggle and the callback.
                    worldMapCheck.toggled = editor.map.getPlayerSlot(0).settings.active;
                    worldMapCheck.listener = new StateUpdateTask(editor, worldMapCheck, worldMapCallback);
                    String worldMapText = LogSettings.current.translate("WorldMap[i18n]: World Map");
                    Element2[] worldMapRow = {AppHelpers.alignLeft(new Label(worldMapText)), AppHelpers.sized(AppHelpers.alignLeft(worldMapCheck), 120, 0)};
                    rows.add(new ColumnLayout("-.", worldMapRow, (byte) 1), false);
                    Orientation horizontal = Orientation.HORIZONTAL;
                    // A divider between the image rows and the export row. One Orientation value
                    // is reused for every divider in this dialog.
                    rows.add(new OrientedPanel(horizontal), false);
                    StringBuilder builder2 = new StringBuilder();
                    String exportText = Formatter.withSuffix(LogSettings.current, "Export[i18n]: Export", builder2, "...");
                    Button exportButton = new Button(exportText);
                    exportButton.action = new DialogOpener(editor, (byte) 7);
                    String exportShapesText = LogSettings.current.translate("ExportShapes[i18n]: Export Shapes");
                    Element2[] exportRow = {AppHelpers.alignLeft(new Label(exportShapesText)), AppHelpers.alignLeft(AppHelpers.sized(exportButton, 120, 0))};
                    rows.add(new ColumnLayout("-.", exportRow, (byte) 1), false);
                    rows.add(new OrientedPanel(horizontal), false);
                    StringBuilder builder3 = new StringBuilder();
                    String nationsSetupText = Formatter.withSuffix(LogSettings.current, "Setup[i18n]: Setup", builder3, "...");
                    Button nationsButton = new Button(nationsSetupText);
                    nationsButton.action = new DialogOpener(editor, (byte) 8);
                    String nationsText = LogSettings.current.translate("Nations[i18n]: Nations");
                    Element2[] nationsRow = {AppHelpers.sized(AppHelpers.alignLeft(new Label(nationsText)), 180, 0), AppHelpers.alignRight(AppHelpers.sized(nationsButton, 120, 0))};
                    rows.add(new ColumnLayout(".-", nationsRow, (byte) 1), false);
                    StringBuilder builder4 = new StringBuilder();
                    String coalitionsSetupText = Formatter.withSuffix(LogSettings.current, "Setup[i18n]: Setup", builder4, "...");
                    Button coalitionsButton = new Button(coalitionsSetupText);
                    coalitionsButton.action = new DialogOpener(editor, (byte) 9);
                    String coalitionsText = LogSettings.current.translate("CoalitionsOptional[i18n]: Coalitions (Optional)");
                    Element2[] coalitionsRow = {AppHelpers.sized(AppHelpers.alignLeft(new Label(coalitionsText)), 180, 0), AppHelpers.alignRight(AppHelpers.sized(coalitionsButton, 120, 0))};
                    rows.add(new ColumnLayout(".-", coalitionsRow, (byte) 1), false);
                    rows.add(new OrientedPanel(horizontal), false);
                    StringBuilder builder5 = new StringBuilder();
                    String parametersSetupText = Formatter.withSuffix(LogSettings.current, "Setup[i18n]: Setup", builder5, "...");
                    Button parametersButton = new Button(parametersSetupText);
                    parametersButton.action = new DialogOpener(editor, (byte) 10);
                    String parametersText = LogSettings.current.translate("Parameters[i18n]: Parameters");
                    Element2[] parametersRow = {AppHelpers.sized(AppHelpers.alignLeft(new Label(parametersText)), 180, 0), AppHelpers.alignRight(AppHelpers.sized(parametersButton, 120, 0))};
                    rows.add(new ColumnLayout(".-", parametersRow, (byte) 1), false);
                    rows.add(new OrientedPanel(horizontal), false);
                    StringBuilder builder6 = new StringBuilder();
                    String musicSetupText = Formatter.withSuffix(LogSettings.current, "Setup[i18n]: Setup", builder6, "...");
                    Button musicButton = new Button(musicSetupText);
                    musicButton.action = new DialogOpener(editor, (byte) 11);
                    String musicText = LogSettings.current.translate("BackgroundMusic[i18n]: Background Music");
                    Element2[] musicRow = {AppHelpers.sized(AppHelpers.alignLeft(new Label(musicText)), 180, 0), AppHelpers.alignRight(AppHelpers.sized(musicButton, 120, 0))};
                    rows.add(new ColumnLayout(".-", musicRow, (byte) 1), false);
                    rows.add(new OrientedPanel(horizontal), false);
                    StringBuilder builder7 = new StringBuilder();
                    String updateText = Formatter.withSuffix(LogSettings.current, "Update[i18n]: Update", builder7, "...");
                    Button offsetButton = new Button(updateText);
                    offsetButton.action = new DialogOpener(editor, (byte) 12);
                    String offsetText = LogSettings.current.translate("CoordinateOffset[i18n]: Coordinate Offset");
                    Element2[] offsetRow = {AppHelpers.sized(AppHelpers.alignLeft(new Label(offsetText)), 180, 0), AppHelpers.alignRight(AppHelpers.sized(offsetButton, 120, 0))};
                    rows.add(new ColumnLayout(".-", offsetRow, (byte) 1), false);
                    // The filler is the only element added to the rows box with true.
                    rows.add(AppHelpers.filler(), true);
                    // The dialog is opened only after every row has been built.
                    screen.openDialog(dialog);
                    return;
                }
            // The target only needs to be Refreshable.
            case 1:
                ((Refreshable) target).refresh();
                return;
            // Dismisses the panel first, then runs its refresher and hides its popup. Each of
            // these two is optional and is skipped when null.
            case 2:
                {
                    ParentPanel view = (ParentPanel) target;
                    view.dismiss();
                    // The panel's refresher hears of the close (the nations dialog applies its checks).
                    if (view.refresher != null) {
                        view.refresher.refresh();
                    }
                    Popup popup = view.popup;
                    if (popup != null) {
                        popup.hide();
                    }
                    return;
                }
            // Activates the given tab button; nothing else changes.
            case 3:
                ((TabButton) target).activate();
                return;
            // Applies the overlay's current selection to its setup dialog before showing it, so
            // the dialog opens with the selection already applied. The screen is cast through
            // CoinsScreenBase to Server to reach its display.
            case 4:
                {
                    MapSelectionOverlay overlay = (MapSelectionOverlay) target;
                    SizedDialog setup = overlay.setupContext;
                    setup.apply(overlay.selection);
                    ((Server) (CoinsScreenBase) overlay.screen).display.show(setup);
                    return;
                }
            // Opcodes 5 to 10 and 12 only close their target. Opcodes 7 and 8 both expect a
            // FestivalDialog and do the same thing.
            case 5:
                ((ZoomView) target).close();
                return;
            case 6:
                ((CloseableWidget) target).close();
                return;
            case 7:
                ((FestivalDialog) target).close();
                return;
            case 8:
                ((FestivalDialog) target).close();
                return;
            case 9:
                ((SizedDialog) target).close();
                return;
            case 10:
                ((UnitDialog) target).close();
                return;
            // Prepares the naming dialog for the panel's current value, and does nothing when
            // there is no current value. An editable value opens the dialog with a name already
            // filled in. A value that is not editable dispatches SessionState.CHANGED and
            // completes the dialog's listener with null, without showing the dialog.
            case 11:
                {
                    RelationPanel panel = (RelationPanel) target;
                    AlterDialog alterDialog = panel.alterDialog;
                    Value value = panel.currentValue;
                    if (value != null) {
                        if (value.editable) {
                            // getClass() throws at this point if no province is selected, before
                            // any name is read.
                            Province province = panel.selectedProvince;
                            province.getClass();
                            // The name is chosen as follows: the province's custom name if it has
                            // one; otherwise the presenter value's translated type name, then " @
                            // ", then the province's string form. For example, a type name that
                            // translates to "Fort" at a province printing as "P1" gives "Fort @
                            // P1".
                            String name = panel.selectedProvince.customName;
                            if (name == null) {
                                DelegatingWrapper presenter = panel.currentValue.presenter;
                                presenter.getClass();
                                String customName = province.customName;
                                if (customName == null) {
                                    String typeName = ((Value) presenter.delegate).typeName;
                                    name = LogSettings.current.translate(typeName) + " @ " + province.toString();
                                } else {
                                    name = customName;
                                }
                            }
                            Object[] args = new Object[1];
                            Value current = panel.currentValue;
                            // The chosen name is passed through translate once more before it
                            // fills the field.
                            String translatedName = LogSettings.current.translate(name);
                            Builder header = alterDialog.header;
                            // The header message is formatted with the current value's typeName as
                            // stored on the value.
                            args[0] = current.typeName;
                            header.setText(Dialogs.format("ChooseANameForTheX[i18n]: Choose a name for the {0}", args));
                            TextAreaField nameField = (TextAreaField) alterDialog.nameField;
                            nameField.setValue(translatedName);
                            int length = translatedName.length();
                            // The field is at least 16 columns wide and grows to fit the name. A
                            // 10-character name gives 16 columns; a 25-character name gives 25.
                            nameField.columns = 16 >= length ? 16 : length;
                            // Layout is requested after the column count changes and before the
                            // dialog is shown.
                            nameField.requestLayout();
                            AppHelpers.app.show(alterDialog);
                        } else {
                            // Not editable: the change is dispatched with the value, and the
                            // listener is completed with null so the flow goes on without the
                            // dialog.
                            UiRoot.dispatch(SessionState.CHANGED, value);
                            ((CompletionListener) alterDialog.listener).complete(null);
                        }
                    }
                    return;
                }
            case 12:
                ((RenameSettlementPanel) target).close();
                return;
            // Only cancels the list screen's loader.
            case 13:
                ((ListScreen) target).loader.cancel();
                return;
            // Refills the card's two player lists and shows the card. Both lists are cleared
            // first, so running this again does not duplicate rows. Players the tracker reports as
            // active go into the first list and the rest into the second. Dead players and the
            // local player are left out. Rows are made non-interactive when the card has no
            // end-turn dialog.
            case 14:
                {
                    PromptCard factory = (PromptCard) ((BallotPanel2) target).owner;
                    ViewHost context = factory.context;
                    GameWorld world = (GameWorld) context.getWorld();
                    PlayStateTracker tracker = world.state.tracker;
                    BoxLayoutPanel activeList = (BoxLayoutPanel) factory.primaryButton;
                    activeList.clear();
                    BoxLayoutPanel inactiveList = (BoxLayoutPanel) factory.secondaryButton;
                    inactiveList.clear();
                    // For example, with four players where player 0 is local and player 2 is dead,
                    // rows are made only for players 1 and 3.
                    for (int index = 0; index < world.playerCount(); index++) {
                        PlayerState player = world.player(index);
                        if (player.alive && !player.equals(tracker.localPlayer)) {
                            ButtonActionHandler2 content = (ButtonActionHandler2) factory.handler;
                            DataSourceRow row = new DataSourceRow(context, content, false);
                            if ((EndTurnDialog) factory.endTurnDialog == null) {
                                row.interactive = false;
                            }
                            // The row is bound after its interactive flag is set and before it is
                            // placed in a list.
                            row.bind(player);
                            if (tracker.isActive(player)) {
                                activeList.add(row, false);
                            } else {
                                inactiveList.add(row, false);
                            }
                        }
                    }
                    AppHelpers.app.show(factory);
                    return;
                }
            // Shows the modifiers panel held by the happiness details panel.
            case 15:
                AppHelpers.app.show((ProgressLabelFactory) ((HappinessDetailsPanel) target).modifiersPanel);
                return;
            // Shows the view carried by the target.
            case 16:
                AppHelpers.app.show(((ShowViewTarget) target).view);
                return;
            // Resets the first panel's model and then rebuilds the second panel, so the rebuild
            // sees the reset model.
            case 17:
                {
                    NationPanelPair pair = (NationPanelPair) target;
                    pair.first.model.reset();
                    pair.second.rebuild();
                    return;
                }
            // Does the same work as opcode 17.
            case 18:
                {
                    NationPanelPair pair = (NationPanelPair) target;
                    pair.first.model.reset();
                    pair.second.rebuild();
                    return;
                }
            case 19:
                ((SelectionListPanel) target).list.select(null);
                return;
            // Leaves a matchmaking pool. When a spinner state is present, a wait begins and the
            // session pair is fetched. A cached pair goes straight to the CallbackDispatcher
            // tagged 17 with no request. Otherwise a request is sent, and its reply or failure
            // passes through a SwitchCallback to that dispatcher. When there is no spinner state,
            // the matchmaking dialog reached through the leave callback's page is dismissed, if
            // one is registered.
            case 20:
                {
                    MatchmakingPoolScreen screen = (MatchmakingPoolScreen) target;
                    // The leave button is disabled before the request so it cannot be pressed again
                    // while waiting.
                    screen.leaveButton.setState(Enabled.DISABLED);
                    // Whether this field is null decides between requesting the session and
                    // dismissing the matchmaking dialog.
                    SessionState client = screen.spinner;
                    if (client != null) {
                        ErrorCallback callback = new CallbackDispatcher(this, (byte) 17);
                        Dialogs.beginWait();
                        Pair cached = client.session;
                        if (cached != null) {
                            callback.onSuccess(cached);
                        } else {
                            RequestChannel connection = (RequestChannel) ((PoolModel) client.delegate).channel;
                            ErrorCallback resultCallback = new SwitchCallback(client, callback, (byte) 0);
                            connection.getClass();
                            // Errors from writing or sending go to resultCallback.onError instead
                            // of being thrown. The request is opcode 33 with no further fields.
                            try {
                                PacketWriter writer = connection.newPacket();
                                writer.writeOpcode((byte) 33);
                                writer.send(new ResponseDispatcher(resultCallback, (byte) 18));
                            } catch (Exception e) {
                                resultCallback.onError(e);
                            }
                        }
                    } else {
                        // The dialog is dismissed only when the page's callback is present.
                        CallbackAdapter entry = (CallbackAdapter) ((SettingsPage) screen.leaveCallback.page).callback;
                        if (entry != null) {
                            ((MatchmakingPanel) entry.data).dialog.dismiss();
                        }
                    }
                    return;
                }
            // Loads the product currently selected on the screen, but only when the holder's owner
            // has a parent holder. A status label, the product and an InventoryHolder tagged 10 on
            // that parent go into a TaskCallback8. That task is scheduled on the network
            // connection's scheduler with Long.MAX_VALUE and the product.
            case 21:
                {
                    ProductSelectionScreen screen = ((ServiceRegistry) target).screen;
                    InventoryHolder holder = screen.holder;
                    MapTexture product = screen.selector.selected();
                    InventoryHolder parent = ((InventoryHolder2) holder.owner).holder;
                    if (parent != null) {
                        AppServices services = ((ShopScreen) ((LoadScreenModel) parent.owner).screen).services;
                        InventoryHolder reloadCallback = new InventoryHolder(parent, (byte) 10);
                        StringBuilder builder = new StringBuilder();
                        StatusMessage status = Formatter.statusWithSuffix(LogSettings.current, "loading[i18n]: loading", builder, "...", false);
                        Listener timer = ((NetworkInitializer) services.network).connection;
                        TaskCallback8 session = new TaskCallback8(services, status, product, reloadCallback, (byte) 4, false);
                        timer.scheduler.schedule(session, Long.MAX_VALUE, product, false);
                    }
                    return;
                }
            // Follows owner links from the target to a prompt card and passes the card's payload,
            // as a PlayerState, to the card's handler. A null parent, task or handler ends the
            // action with no effect.
            case 22:
                {
                    InventoryHolder parent = (InventoryHolder) ((GameScreen2) ((InventoryHolder) target).owner).current;
                    if (parent != null) {
                        BallotTask task = (BallotTask) ((GameScreen2) ((InventoryHolder) parent.owner).owner).current;
                        if (task != null) {
                            PromptCard card = (PromptCard) ((BallotTask) task.owner).owner;
                            PlayerCallback handler = (PlayerCallback) card.handler;
                            if (handler != null) {
                                handler.onPlayer((PlayerState) card.payload);
                            }
                        }
                    }
                    return;
                }
            // When the file chooser's target page has a TaggedTask callback, opens a panel with
            // PopupScreen.showPanelWith for the state's camera folder. The panel gets a
            // DeferredAction7 carrying the state's world and a new TaggedTask tagged 18 on that
            // callback. Without a callback nothing happens.
            case 23:
                {
                    TaggedTask parent = (TaggedTask) ((SettingsPage) ((RemoveContentPanel) target).fileChooser.target).callback;
                    if (parent != null) {
                        TaggedTask callback = new TaggedTask(parent, (byte) 18);
                        MenuScreen3 state = (MenuScreen3) parent.target;
                        FileNode folder = state.camera;
                        PatternList file = state.world;
                        PopupScreen.showPanelWith(new DeferredAction7(callback, file, (byte) 0), folder, false);
                    }
                    return;
                }
            // Does nothing when the card has no handler. Otherwise it dismisses the options
            // display panel and opens a popup over an OptionsDialogModel taken from
            // AppContext.instance. The popup is built around the model before the model's fields
            // are set. The environment comes from the display owner's registry, the wrapper from
            // the card's payload and the product from the options.
            case 24:
                {
                    PromptCard card = (PromptCard) ((PlayerSetupHolder) target).cardRef.card;
                    GameOptionsHolder options = (GameOptionsHolder) card.handler;
                    if (options != null) {
                        Wrapper wrapper = (Wrapper) card.payload;
                        GameDisplayPanel display = (GameDisplayPanel) options.display;
                        display.panel.dismiss();
                        PlatformBase environment = ((ServiceRegistry) display.owner.registry).environment;
                        SkuItem product = (SkuItem) options.product;
                        StyleSheetHolder onDone = new StyleSheetHolder(options, (byte) 5);
                        OptionsDialogModel model = (OptionsDialogModel) AppContext.instance.get(OptionsDialogModel.KEY);
                        PopupScreen popup = new PopupScreen(model, (byte) 21);
                        // Closing is wired back to this popup through a StyleSheetHolder tagged 1,
                        // while the popup's own callback is the StyleSheetHolder tagged 5 on the
                        // options.
                        model.onClose = new StyleSheetHolder(popup, (byte) 1);
                        model.environment = environment;
                        model.wrapper = wrapper;
                        model.product = product;
                        popup.callback = onDone;
                        AppHelpers.app.show(popup);
                    }
                    return;
                }
            // Initialises the product panel's session with a ChatActionHandler tagged 5 that
            // points back at this task.
            case 25:
                ((ProductPanel) target).session.initialize(new ChatActionHandler(this, (byte) 5));
                return;
            // Sends the bundle through sendBundleData, which handles the connection and login
            // checks itself.
            case 26:
                sendBundleData();
                return;
            // Launches the chat panel's page with a ChatActionHandler tagged 7 that points back at
            // this task, passing true.
            case 27:
                PageLauncher.launch(new ChatActionHandler(this, (byte) 7), ((ChatPanel) target).page, true);
                return;
            // Opens a popup made of nested PageCallbacks, a tag 21 callback around a tag 19
            // callback around the screen's current page callback. Nothing opens when the screen
            // has no current callback.
            case 28:
                {
                    PageCallback parent = (PageCallback) ((GameScreen2) ((ReportDialog) target).screenRef.screen).current;
                    if (parent != null) {
                        PageCallback inner = new PageCallback(parent, (byte) 19);
                        PopupScreen.open(new PageCallback(inner, (byte) 21), null, false);
                    }
                    return;
                }
            // Builds the details window for the tooltip's game and centres it on the app. Rows are
            // added to the window's header container in this order: a title section that differs
            // for competition games, a sync section, optional stats and friend widget rows, a join
            // section for competitions only, and a team section when a message feed can be built.
            default:
                {
                    GroupMapHolder nation = ((Tooltip) target).nation;
                    GameHandle handle = nation.getGroup().handle;
                    GameGroup group = nation.getGroup();
                    // The runner supplies the header container that receives every row, the
                    // factory used for every later panel, and the window whose title is set here.
                    ResourceLegendPanel runner = (ResourceLegendPanel) AppContext.instance.get(ResourceLegendPanel.FACTORY);
                    FlexContainer body = runner.header;
                    Context4 factory = (Context4) runner.delegate;
                    // The display name is looked up with the game's key and then translated. The
                    // translated name is used in both the window title and the competition
                    // heading.
                    String rawName = handle.info.displayName(handle.game.getKey());
                    String gameName = LogSettings.current.translate(rawName);
                    boolean competition = handle.info.type.category().isCompetition();
                    OptionPanel window = runner.body;
                    // These locals are assigned in both branches below, so the later sections can
                    // read them whichever branch ran.
                    GroupMapHolder nationRef;
                    CoinsScreenBase screen;
                    GameGroup groupRef;
                    // Competition games get a heading, a description, linked text and a listing of
                    // three buttons. Other games get only a setup panel from the factory.
                    if (competition) {
                        window.title = Dialogs.format("CompetitionX[i18n]: Competition: {0}", gameName);
                        factory.getClass();
                        ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                        TextMeasurer headingFont = AppContext.theme.labelFont();
                        CharSequence heading = TextBuilder.parse("{BOLD}" + gameName + "{/BOLD}");
                        Label headingLabel = new Label(headingFont, heading);
                        Spacer gap = AppHelpers.smallGap(3);
                        TextMeasurer descriptionFont = AppContext.theme.labelFont();
                        String description = handle.info.description;
                        nationRef = nation;
                        String descriptionText = LogSettings.current.translate(description);
                        Element2[] titleParts = {headingLabel, gap, AppHelpers.colored(-2130706433, new Label(descriptionFont, descriptionText))};
                        ColumnLayout titleColumn = new ColumnLayout("...", titleParts, (byte) 2);
                        Spacer spacer = AppHelpers.verticalGap(8);
                        Text text = handle.info.text;
                        Element2[] headerParts = {titleColumn, spacer, AppHelpers.wrap(new LinkedTextView(text))};
                        ComponentHandle header = AppHelpers.padded(new ColumnLayout("-..", headerParts, (byte) 1), 12, 5, 6, 8);
                        body.addRow(new HandlerBox(backdrop, header, (byte) 1), false, false, false);
                        Resources detailsStyle = AppContext.theme.buttonStyle();
                        StringBuilder builder = new StringBuilder();
                        String detailsText = Formatter.withSuffix(LogSettings.current, "Details[i18n]: Details", builder, "...");
                        Button detailsButton = new Button(detailsStyle, detailsText, null, null);
                        // Details and All Players both use a ShowDialogAction on the handle and
                        // differ only in their tags, 0 and 1. All Games uses an ActionTask4 on the
                        // runner instead.
                        detailsButton.action = new ShowDialogAction(handle, (byte) 0);
                        Resources gamesStyle = AppContext.theme.buttonStyle();
                        String gamesText = LogSettings.current.translate("AllGames[i18n]: All Games");
                        Button gamesButton = new Button(gamesStyle, gamesText, null, null);
                        gamesButton.action = new ActionTask4(runner, handle, (byte) 0);
                        Resources playersStyle = AppContext.theme.buttonStyle();
                        String playersText = LogSettings.current.translate("AllPlayers[i18n]: All Players");
                        Button playersButton = new Button(playersStyle, playersText, null, null);
                        playersButton.action = new ShowDialogAction(handle, (byte) 1);
                        ExtendedFsView listingBackdrop = AppContext.theme.getPanelStyle();
                        TextMeasurer competitionFont = AppContext.theme.labelFont();
                        StringBuilder builder1 = new StringBuilder();
                        screen = runner;
                        groupRef = group;
                        String competitionText = Formatter.withSuffix(LogSettings.current, "Competition[i18n]: Competition", builder1, ":");
                        // Each listing row pairs a styled label with a button fixed to width 140.
                        Element2[] competitionParts = {GameUtils2.styled(new Label(competitionFont, competitionText), -2130706433, 12), AppHelpers.width(140, detailsButton)};
                        ColumnLayout competitionRow = new ColumnLayout("-.", competitionParts, (byte) 1);
                        TextMeasurer gameListingFont = AppContext.theme.labelFont();
                        StringBuilder builder2 = new StringBuilder();
                        String gameListingText = Formatter.withSuffix(LogSettings.current, "GameListing[i18n]: Game Listing", builder2, ":");
                        Element2[] gameListingParts = {GameUtils2.styled(new Label(gameListingFont, gameListingText), -2130706433, 12), AppHelpers.width(140, gamesButton)};
                        ColumnLayout gameListingRow = new ColumnLayout("-.", gameListingParts, (byte) 1);
                        TextMeasurer userListingFont = AppContext.theme.labelFont();
                        StringBuilder builder3 = new StringBuilder();
                        String userListingText = Formatter.withSuffix(LogSettings.current, "UserListing[i18n]: User Listing", builder3, ":");
                        Element2[] userListingParts = {GameUtils2.styled(new Label(userListingFont, userListingText), -2130706433, 12), AppHelpers.width(140, playersButton)};
                        Element2[] listingRows = {competitionRow, gameListingRow, new ColumnLayout("-.", userListingParts, (byte) 1)};
                        ColumnLayout listing = new ColumnLayout("...", listingRows, (byte) 2);
                        body.addRow(new HandlerBox(listingBackdrop, listing, (byte) 1), false, false, false);
                    } else {
                        nationRef = nation;
                        screen = runner;
                        groupRef = group;
                        window.title = Dialogs.format("GameX[i18n]: Game: {0}", gameName);
                        factory.getClass();
                        ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                        long version = MultiplayerSetupScreen.lastTickTime;
                        GameSetupPanel setupPanel = (GameSetupPanel) factory.get(GameSetupPanel.KEY);
                        // For other games, the title section wraps the setup panel and the handle
                        // in a MultiplayerSetupScreen.
                        MultiplayerSetupScreen setupTarget = new MultiplayerSetupScreen(setupPanel, handle);
                        body.addRow(new HandlerBox(backdrop, setupTarget, (byte) 1), false, false, false);
                    }
                    // The sync panel is fetched with this key on both paths below.
                    ComponentFactory2 syncKey = ActionSync.CODEC;
                    GameGroup currentGroup;
                    // With a group, the sync section is filled from that group. Without one,
                    // sync.showHandle gets the tooltip's handle instead.
                    if (groupRef != null) {
                        long version = MultiplayerSetupScreen.lastTickTime;
                        ActionSync sync = (ActionSync) factory.get(syncKey);
                        MultiplayerSetupScreen syncTarget = new MultiplayerSetupScreen(sync, (byte) 26);
                        BoxLayoutPanel syncContent = sync.content;
                        ErrorHandler syncFactory = (ErrorHandler) sync.factory;
                        currentGroup = groupRef;
                        GameHandle groupHandle = currentGroup.handle;
                        // Scheduled games can add up to two boxes to the sync content. Other games
                        // only pass the group's handle to showHandle.
                        if (groupHandle.info.type.category().isScheduled()) {
                            sync.group = currentGroup;
                            Listener role = currentGroup.getRole();
                            GameInfo groupInfo = groupHandle.info;
                            // The summary box is shown to admins, or when the game is neither
                            // private nor flagged open. Because && binds tighter than ||, this
                            // reads as admin || (!private && !open).
                            if (AccessRules.isAdmin(role, false) || !groupInfo.type.isPrivate && !groupInfo.options.flags.isOpen()) {
                                BoxLayoutPanel summaryBox = AppHelpers.verticalBox(4);
                                syncFactory.getClass();
                                ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                                syncContent.add(new HandlerBox(backdrop, summaryBox, (byte) 1), false);
                                summaryBox.add(GameViews.summary(currentGroup.summary(false)), false);
                                Listener user = ((AppModel) ClientState.current().appContext).listener;
                                summaryBox.add(AppHelpers.filler(), false);
                            }
                            // The image box is shown to admins, or when the group's owner matches
                            // the info's owner id and the game is not closed; here too && binds
                            // first.
                            if (AccessRules.isAdmin(currentGroup.getRole(), false) || GameUtils.matchesTexture(currentGroup.owner(), groupHandle.info.ownerId) && !groupHandle.info.isClosed) {
                                syncFactory.getClass();
                                ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                                ImageInfo imageInfo = (ImageInfo) syncFactory.get(ImageInfo.KEY);
                                MultiplayerSetupScreen imageTarget = new MultiplayerSetupScreen(imageInfo, (byte) 27);
                                imageInfo.image = null;
                                imageInfo.group = currentGroup;
                                syncContent.add(new HandlerBox(backdrop, imageTarget, (byte) 1), false);
                            }
                        } else {
                            sync.showHandle(groupHandle);
                        }
                        // The sync row is added only after its content has been filled.
                        body.addRow(syncTarget, false, false, false);
                    } else {
                        currentGroup = groupRef;
                        long version = MultiplayerSetupScreen.lastTickTime;
                        ActionSync sync = (ActionSync) factory.get(syncKey);
                        MultiplayerSetupScreen syncTarget = new MultiplayerSetupScreen(sync, (byte) 26);
                        sync.showHandle(handle);
                        body.addRow(syncTarget, false, false, false);
                    }
                    // The stats row and the friend widget row both need a group.
                    if (currentGroup != null) {
                        GameInfo statsInfo = handle.info;
                        // Stats appear when the game is not private, its access is public, or the
                        // handle's role is admin. The friend widget below uses the same rule
                        // without the admin case, so for a private game without public access only
                        // admins see stats and nobody sees the widget.
                        if (!statsInfo.type.isPrivate || statsInfo.access.isPublic() || AccessRules.isAdmin(handle.getRole(), false)) {
                            factory.getClass();
                            Resources analysisStyle = AppContext.theme.buttonStyle();
                            StringBuilder builder = new StringBuilder();
                            String analysisText = Formatter.withSuffix(LogSettings.current, "Analysis[i18n]: Analysis", builder, "...");
                            Button analysisButton = new Button(analysisStyle, analysisText, null, null);
                            // Analysis runs a GroupAnalysisAction tagged 7 on the group.
                            analysisButton.action = new GroupAnalysisAction(currentGroup, (byte) 7);
                            ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                            Spacer spacer = AppHelpers.verticalGap(12);
                            StringBuilder builder1 = new StringBuilder();
                            String statsText = Formatter.withSuffix(LogSettings.current, "PlayerStats[i18n]: Player Stats", builder1, ":");
                            Label statsLabel = new Label(statsText);
                            Element2[] statsParts = {spacer, AppHelpers.colored(-2130706433, AppHelpers.alignLeft(AppHelpers.aligned(statsLabel.getFont(), statsLabel))), AppHelpers.width(140, analysisButton)};
                            Object defaultLayout = ColumnLayout.DEFAULT;
                            ColumnLayout statsRow = new ColumnLayout(".-.", statsParts, (byte) 1);
                            body.addRow(new HandlerBox(backdrop, statsRow, (byte) 1), false, false, false);
                        }
                        GameInfo widgetInfo = handle.info;
                        if (!widgetInfo.type.isPrivate || widgetInfo.access.isPublic()) {
                            factory.getClass();
                            ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                            GameWidget widget = (GameWidget) factory.get(GameWidget.KEY);
                            MultiplayerSetupScreen friendSetup = new MultiplayerSetupScreen(widget, (byte) 24);
                            widget.group = currentGroup;
                            body.addRow(new HandlerBox(backdrop, friendSetup, (byte) 1), false, false, false);
                        }
                    }
                    GameGroup nextGroup;
                    ErrorHandler savedFactory;
                    FlexContainer sections;
                    // Join section, for competitions only. It fills a JoinPanel from the factory
                    // with join and disjoin buttons, progress labels, eight StatusLabel legends, a
                    // status row and a Start Early row. It is then added to the body padded by 12.
                    if (handle.info.type.category().isCompetition()) {
                        factory.getClass();
                        ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                        JoinPanel join = (JoinPanel) factory.get(JoinPanel.TYPE);
                        NetworkComponentsProvider services = ClientState.session;
                        MultiplayerSetupScreen joinTarget = new MultiplayerSetupScreen(join, (byte) 24);
                        Context4 joinFactory = (Context4) join.resolver;
                        join.provider = services;
                        join.gameHandle = handle;
                        // network and handle take the values just stored in provider and
                        // gameHandle, so both pairs hold the same references.
                        join.network = join.provider; join.handle = join.gameHandle;
                        BoxLayoutPanel joinContent = join.layout;
                        // The content is cleared before anything is added, so it holds only the
                        // rows added below.
                        joinContent.clear();
                        joinFactory.getClass();
                        Resources joinStyle = AppContext.theme.buttonStyle();
                        String joinText = LogSettings.current.translate("Join[i18n]: Join");
                        Button joinButton = new Button(joinStyle, joinText, null, null);
                        // Join is the only button here given ENABLED_HIGHLIGHTED.
                        joinButton.setState(Enabled.ENABLED_HIGHLIGHTED);
                        joinButton.action = new StartGameAction(join, handle, (byte) 0);
                        join.joinButton = AppHelpers.createPaddingBox(joinButton, 120, 0);
                        Resources disjoinStyle = AppContext.theme.buttonStyle();
                        String disjoinText = LogSettings.current.translate("Disjoin[i18n]: Disjoin");
                        Button disjoinButton = new Button(disjoinStyle, disjoinText, null, null);
                        disjoinButton.action = new Listener2(join, (byte) 23);
                        join.disjoinButton = AppHelpers.createPaddingBox(disjoinButton, 120, 0);
                        // header and footer point at the same padded boxes as joinButton and
                        // disjoinButton.
                        join.header = join.joinButton; join.footer = join.disjoinButton;
                        join.spacerA = AppHelpers.createEmptyAlignBox();
                        SessionChannel training = (SessionChannel) joinFactory.get(SessionChannel.DEFAULT_SIGNAL);
                        GameRef playerWrapper = new GameRef(handle);
                        nextGroup = currentGroup;
                        join.teamList = new GameOptionsPanel(training, playerWrapper, true, false);
                        TextMeasurer waitingFont = AppContext.theme.labelFont();
                        StringBuilder builder = new StringBuilder();
                        CharSequence waitingText = GameUtils2.localizeAndAppend(LogSettings.current, "Waiting[i18n]: Waiting", builder);
                        join.waitingLabel = new Label(waitingFont, waitingText);
                        TextMeasurer inProgressFont = AppContext.theme.labelFont();
                        StringBuilder builder1 = new StringBuilder();
                        CharSequence inProgressText = GameUtils2.localizeAndAppend(LogSettings.current, "inProgress[i18n]: in Progress", builder1);
                        join.progressLabel = new Label(inProgressFont, inProgressText);
                        TextMeasurer completedFont = AppContext.theme.labelFont();
                        String completedText = LogSettings.current.translate("Completed[i18n]: Completed");
                        join.completedLabel = new Label(completedFont, completedText);
                        TextMeasurer deletedFont = AppContext.theme.labelFont();
                        String deletedText = LogSettings.current.translate("Deleted[i18n]: Deleted");
                        join.deletedLabel = new Label(deletedFont, deletedText);
                        join.statusSpacer = AppHelpers.createEmptyAlignBox();
                        GameUtil detailsKey = AnchoredPanel.KEY;
                        AnchoredPanel notEnrolledDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        // Legend tones: NONE for "not enrolled" and "status n/a"; MODE for
                        // enrolled, advanced and playing; MODE_NEGATIVE for eliminated;
                        // MODE_POSITIVE for winner and finished. Each legend gets its own
                        // AnchoredPanel from the factory.
                        SafetyMode plain = SafetyMode.NONE;
                        savedFactory = factory;
                        String notEnrolledText = LogSettings.current.translate("notEnrolled[i18n]: not enrolled");
                        join.notEnrolledLegend = new StatusLabel(notEnrolledDetails, plain, notEnrolledText);
                        AnchoredPanel unknownDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        String unknownText = LogSettings.current.translate("statusNA[i18n]: status n/a");
                        join.statusNaLegend = new StatusLabel(unknownDetails, plain, unknownText);
                        AnchoredPanel enrolledDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        SafetyMode highlighted = SafetyMode.MODE;
                        String enrolledText = LogSettings.current.translate("enrolled[i18n]: enrolled");
                        join.enrolledLegend = new StatusLabel(enrolledDetails, highlighted, enrolledText);
                        AnchoredPanel advancedDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        String advancedText = LogSettings.current.translate("advanced[i18n]: advanced");
                        join.advancedLegend = new StatusLabel(advancedDetails, highlighted, advancedText);
                        AnchoredPanel eliminatedDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        SafetyMode negative = SafetyMode.MODE_NEGATIVE;
                        FlexContainer bodyRef = body;
                        String eliminatedText = LogSettings.current.translate("eliminated[i18n]: eliminated");
                        join.eliminatedLegend = new StatusLabel(eliminatedDetails, negative, eliminatedText);
                        AnchoredPanel playingDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        StringBuilder builder2 = new StringBuilder();
                        String playingText = Formatter.withSuffix(LogSettings.current, "playing[i18n]: playing", builder2, "...");
                        join.playingLegend = new StatusLabel(playingDetails, highlighted, playingText);
                        AnchoredPanel winnerDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        SafetyMode positive = SafetyMode.MODE_POSITIVE;
                        String winnerText = LogSettings.current.translate("winner[i18n]: winner");
                        join.winnerLegend = new StatusLabel(winnerDetails, positive, winnerText);
                        AnchoredPanel finishedDetails = (AnchoredPanel) joinFactory.get(detailsKey);
                        String finishedText = LogSettings.current.translate("finished[i18n]: finished");
                        join.finishedLegend = new StatusLabel(finishedDetails, positive, finishedText);
                        BoxLayoutPanel statusBox = AppHelpers.horizontalBox(8);
                        joinContent.add(statusBox, false);
                        // Small gaps of 5, 3 and 5 alternate with the two empty align boxes
                        // spacerA and statusSpacer.
                        Element2[] statusParts = {AppHelpers.smallGap(5), join.spacerA, AppHelpers.smallGap(3), join.statusSpacer, AppHelpers.smallGap(5)};
                        Object defaultLayout = ColumnLayout.DEFAULT;
                        statusBox.add(new ColumnLayout(".....", statusParts, (byte) 2), true);
                        // Within this branch the competition test already holds, so the game's
                        // joinable access decides whether the join and disjoin buttons appear.
                        if (handle.info.type.category().isCompetition() && handle.info.access.isJoinable()) {
                            statusBox.add(AppHelpers.verticalGap(10), false);
                            Element2[] buttonParts = {join.joinButton, join.disjoinButton};
                            statusBox.add(AppHelpers.width(140, AppHelpers.expand(new ColumnLayout("--", buttonParts, (byte) 2))), false);
                        }
                        // contentBox is assigned and added in one step, as an empty box between
                        // the status row and the Start Early row.
                        joinContent.add(join.contentBox = AppHelpers.createEmptyAlignBox(), false);
                        Resources startStyle = AppContext.theme.buttonStyle();
                        String startText = LogSettings.current.translate("Start[i18n]: Start");
                        Button startButton = new Button(startStyle, startText, null, null);
                        startButton.action = new StartGameAction(join, handle, (byte) 1);
                        ThemeFactory brush = AppContext.theme;
                        Label lineStyle = UiUtils.separatorStyle(brush, brush);
                        Orientation horizontal = Orientation.HORIZONTAL;
                        OrientedPanel separator = new OrientedPanel(lineStyle, horizontal);
                        TextMeasurer startEarlyFont = AppContext.theme.labelFont();
                        StringBuilder builder3 = new StringBuilder();
                        String startEarlyText = Formatter.withSuffix(LogSettings.current, "StartEarly[i18n]: Start Early", builder3, ": ");
                        Label startEarlyLabel = new Label(startEarlyFont, startEarlyText);
                        Element2[] startParts = {AppHelpers.alignRight(AppHelpers.colored(-2130706433, AppHelpers.aligned(startEarlyLabel.getFont(), startEarlyLabel))), AppHelpers.width(140, startButton)};
                        Element2[] startRows = {separator, new ColumnLayout("-.", startParts, (byte) 1)};
                        // sidebar refers to this same Start Early column.
                        joinContent.add(join.startEarlyRow = new ColumnLayout("..", startRows, (byte) 2), false);
                        join.sidebar = join.startEarlyRow;
                        ComponentHandle padded = AppHelpers.paddedAll(12, joinTarget);
                        HandlerBox joinBox = new HandlerBox(backdrop, padded, (byte) 1);
                        sections = bodyRef;
                        // The join box goes in with add rather than addRow, unlike the other
                        // sections.
                        sections.add(joinBox);
                    } else {
                        nextGroup = currentGroup;
                        sections = body;
                        savedFactory = factory;
                    }
                    // Team section: competitions always build a feed from the handle's fetch task.
                    // Other games build one only when there is a group, using the map view and the
                    // fetch task the group's host keeps under the group's id. Otherwise zone stays
                    // null and no team section is added.
                    boolean competitionGame = handle.info.type.category().isCompetition();
                    PanelKey teamKey = ListPanel.KEY;
                    ErrorHandler teamFactory;
                    ThreadMessageFeed zone;
                    if (competitionGame) {
                        teamFactory = savedFactory;
                        ListPanel team = (ListPanel) teamFactory.get(teamKey);
                        TimedFetchTask style = handle.getFetchTask();
                        zone = new ThreadMessageFeed(team, style);
                    } else {
                        teamFactory = savedFactory;
                        if (nextGroup != null) {
                            MapEditor mapView = nationRef.getMapView();
                            ListPanel team = (ListPanel) teamFactory.get(teamKey);
                            GameGroup lastGroup = nextGroup;
                            PlayRoomController game = lastGroup.handle.host;
                            PlayKey gameId = lastGroup.details.id;
                            TimedFetchTask style = game.fetchTasks.get(gameId);
                            zone = new ThreadMessageFeed(team, style, mapView);
                        } else {
                            zone = null;
                        }
                    }
                    if (zone != null) {
                        ListPanel team = (ListPanel) zone.panel;
                        BoxLayoutPanel teamContent = team.content;
                        BaseContainerView scroll = team.chart;
                        // team.chart is set to null once the wrapper is removed, so a later pass
                        // over the same ListPanel skips this step.
                        if (scroll != null) {
                            // unwrap the scrolled view and put it straight into the content box
                            Content view = scroll.content;
                            scroll.clearContent(null);
                            teamContent.remove(team.chart);
                            team.chart = null;
                            teamContent.add(view, true);
                        }
                        teamFactory.getClass();
                        ExtendedFsView backdrop = AppContext.theme.getPanelStyle();
                        ChartPanel2 catalog = (ChartPanel2) teamFactory.get(ChartPanel2.DEFAULT_STYLE);
                        MultiplayerSetupScreen catalogTarget = new MultiplayerSetupScreen(catalog, null);
                        // The catalog box is padded with 0 and 180. VisibilityToggler receives it
                        // twice, once inside zoneParts and once on its own, together with the
                        // handle and the feed.
                        LayoutWrapper catalogBox = AppHelpers.createPaddingBox(new HandlerBox(backdrop, catalogTarget, (byte) 1), 0, 180);
                        Element2[] zoneParts = {catalogBox, zone};
                        // This row is added with true, true, false, while the other addRow calls
                        // use false, false, false.
                        sections.addRow(new VisibilityToggler(zoneParts, handle, catalogBox, zone), true, true, false);
                    }
                    CompositeWidget app = AppHelpers.app;
                    // Integer division rounds down, so an app 801 by 601 in size centres the
                    // window at 400, 300.
                    screen.showAt(app, app.width / 2, app.height / 2);
                    return;
                }
        }
    }
}
