/*
 * One object serves as the callback for many screens: the constructor stores a target and a kind,
 * and each callback casts target to the type its screen hands in. onComplete2, onCancel, setLevel
 * and onMessage switch on kind, while the other callbacks ignore it. stop() and the kind-14
 * branches work as a pair: when joining costs coins, stop() shows a confirmation whose listener is
 * a new MultiListener2 of kind 14 wrapping this one, so the kind-14 branches reach the
 * ActionHandler5 through two target hops. Several callbacks write a request on a connection stream
 * and route the reply, or any write error, to a task object.
 */
package unnamed;

public final class MultiListener2 implements Task4, Callback5, MessageListener2, Listener3, StartStopListener, Resettable, StringConsumer, Tickable, ValueListener {

    /**
     * Picks the branch in the switching callbacks; kind 14 means target is another MultiListener2
     * whose own target is the ActionHandler5.
     */
    public final byte kind;
    public final Object target;
    /** The same object as target, under the name the event screens read their model by. */
    public final Object value;

    public MultiListener2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = target;
    }

    private void noop() {}

    private void idle() {}

    private void pass() {}

    @Override
    public void reset() {}

    @Override
    public void execute() {
        // The dialog's owner action is an ActionTask5 holding this listener; the panel content,
        // modal flag, style and landscape flag are copied from the MapScreen2 target's
        // cameraScope, dirty, panel and visible fields.
        ActionTask5 action = new ActionTask5(this, (byte) 29);
        MapScreen2 owner = (MapScreen2) this.target;
        FileNode content = owner.cameraScope;
        boolean modal = owner.dirty;
        ImageConverter style = owner.panel;
        boolean dismissible = owner.visible;
        DialogController options = new DialogController();
        options.owner = action;
        options.holder = style;
        options.landscape = dismissible;
        PopupScreen.showPanelWith(options, content, modal);
    }

    @Override
    public void onComplete2() {
        switch (this.kind) {
            // Both branches end at the same ActionHandler5's listener; kind 14 first steps through
            // the wrapping listener built in stop().
            case 14:
                ((ActionHandler5)((MultiListener2)this.target).target).listener.getClass();
                break;
            default:
                ((ActionHandler5)this.target).listener.getClass();
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            // Kind 14 refreshes the wrapped ActionHandler5, the same call stop() makes directly
            // when no coins are due.
            case 14:
                ((ActionHandler5)((MultiListener2)this.target).target).refresh();
                break;
            
            // Otherwise target is a JoinPanel: a GameListLoader showing the translated
            // "disjoining..." text is built, and a request with message byte 7 is written to the
            // host's connection carrying the game state's key and then the host room's key.
            default:
                StringBuilder builder = new StringBuilder();
                String disjoiningText = Formatter.format(LogSettings.logger, "disjoining[i18n]: disjoining", builder, "...");
                TextLabel disjoiningTitle = GdxUtils.createMarkupLabel(LogSettings.logger.translate(disjoiningText), false);
                JoinPanel gameScreen = (JoinPanel)this.target;
                GameHandle handle = gameScreen.handle;
                ComparableValueBox hostKey = handle.host.roomInfo.key;
                ComparableValueBox currentKey = handle.state.key;
                PlayRoomController host = handle.host;
                GameListLoader disjoiningTask = new GameListLoader(this, disjoiningTitle, (byte) 22);
                // checkOpen runs before the host's connection is used.
                host.checkOpen();
                ChildBinding manager = (ChildBinding) host.connection;
                SwitchCallback2 request = new SwitchCallback2(host, hostKey, currentKey, disjoiningTask, (byte)9, false);
                manager.getClass();
                try {
                    StreamWrapper stream = manager.openFlushWriter();
                    stream.writeByte((byte)7);
                    // Each key is written as a presence flag; when present it is followed by
                    // smallint 1, the TimeUuid value and an end marker, and when null only false
                    // is written. The current key goes first and the host key second on the
                    // stream, the reverse of their order in the SwitchCallback2 arguments.
                    if (currentKey != null) {
                        stream.writeBoolean(true);
                        stream.writeSmallInt(1);
                        TimeUuid.typeToken.write(stream, (TimeUuid)currentKey.value);
                        stream.writeEnd();
                    } else {
                        stream.writeBoolean(false);
                    }
                    if (hostKey != null) {
                        stream.writeBoolean(true);
                        stream.writeSmallInt(1);
                        TimeUuid.typeToken.write(stream, (TimeUuid)hostKey.value);
                        stream.writeEnd();
                    } else {
                        stream.writeBoolean(false);
                    }
                    // The reply is routed through a ResponseDispatcher with code 7 to the
                    // SwitchCallback2, which holds disjoiningTask.
                    stream.closeWith(new ResponseDispatcher(request, (byte)7));
                }
                catch (Exception ex) {
                    // A failure while writing goes to the same request's onError, so a failed
                    // write reaches the callback that a reply would.
                    request.onError(ex);
                }
        }
    }

    @Override
    public void stop() {
        ActionHandler5 actionHandler = (ActionHandler5)this.target;
        // A nonzero coin count needs confirmation first; the confirm listener wraps this object as
        // kind 14.
        // The bet is the game's coin entry fee: its sponsorship cart's total for the coin product
        // (the "Entry Fee" rows of the setup's betting box; 0 when the game has none).
        long coinCost = actionHandler.state.state.state.sponsorship.amountFor(PurchaseRecord2.DEFAULT_PRODUCT);
        // Example: an entry fee of 50 coins shows the coin popup with 50 and a kind-14 wrapper of
        // this listener; a fee of 0 skips the popup and refreshes right away.
        if (coinCost != 0L) {
            PopupScreen.showCoins(MarkupText.toCharSequence(LogSettings.logger.translate("JoiningGameCostETC[i18n]: You need to {TINT:ff11beff}bet coins{/TINT} in order to join the game. Please confirm if you would like to continue.")), coinCost, new MultiListener2(this, (byte)14));
        } else {
            actionHandler.refresh();
        }
    }

    @Override
    public void update() {}

    @Override
    public void setLevel(int level) {
        // Every branch acts only for level 0; any other level leaves state unchanged.
        switch (this.kind) {
            case 19:
                if (level == 0) {
                    // Kind 19 follows the RedoTurnDialog's redo action to its TaggedCallback4
                    // payload and, when that is present, calls redo on the game view reached
                    // through the menu task's owner.
                    TaggedCallback4 awardAction = (TaggedCallback4)((PageLauncher)((RedoTurnDialog)this.target).redoAction.target).payload;
                    if (awardAction != null) {
                        ((ViewHost)((MenuActionTask2)awardAction.payload).owner.context.play.game).redo();
                    }
                }
                break;

            case 22:
                DeleteGameScreen deleteGameScreen = (DeleteGameScreen)this.target;
                if (level == 0) {
                    StringBuilder deleteBuilder = new StringBuilder();
                    TextLabel deletingLabel = Formatter.formatWithFlag(LogSettings.logger, "deleting[i18n]: deleting", deleteBuilder, "...", false);

                    ModeTask3 deleteTask;
                    // A game with a last active time is deleted by writing message byte 4 with its
                    // key (flag, smallint 1, TimeUuid, end marker) and routing the reply with code
                    // 12 to a mode-0 ModeTask3; otherwise the owner's sendMessage is used with a
                    // mode-1 task and the game key.
                    if (deleteGameScreen.game.lastActiveTime.isSet()) {
                        deleteTask = new ModeTask3(this, deletingLabel, (byte)0);
                        ComparableValueBox gameId = deleteGameScreen.game.key;
                        ChildBinding deleteConnection = (ChildBinding) deleteGameScreen.owner.connection;
                        deleteConnection.getClass();
                        try {
                            StreamWrapper deleteOutStream = deleteConnection.openFlushWriter();
                            deleteOutStream.writeByte((byte)4);
                            if (gameId != null) {
                                deleteOutStream.writeBoolean(true);
                                deleteOutStream.writeSmallInt(1);
                                TimeUuid.typeToken.write(deleteOutStream, (TimeUuid)gameId.value);
                                deleteOutStream.writeEnd();
                            } else {
                                deleteOutStream.writeBoolean(false);
                            }
                            deleteOutStream.closeWith(new ResponseDispatcher(deleteTask, (byte)12));
                        }
                        catch (Exception ex) {
                            // A write failure is passed to the delete task's onError.
                            deleteTask.onError(ex);
                        }
                    } else {
                        deleteTask = new ModeTask3(this, deletingLabel, (byte)1);
                        deleteGameScreen.owner.sendMessage(deleteTask, deleteGameScreen.game.key, true);
                    }
                }
                break;

            default:
                StartGameAction startAction = (StartGameAction)this.target;
                JoinPanel gameScreen1 = startAction.owner;
                if (level == 0) {
                    // Default kind: the JoinPanel's header, sidebar and footer are disabled before
                    // the controller starts initializing with a GameListLoader of kind 20 showing
                    // the translated "initializing..." text.
                    gameScreen1.header.setEnabledStateRecursive(Enabled.DISABLED);
                    gameScreen1.sidebar.setEnabledStateRecursive(Enabled.DISABLED);
                    gameScreen1.footer.setEnabledStateRecursive(Enabled.DISABLED);

                    StringBuilder initBuilder = new StringBuilder();
                    String initText = Formatter.format(LogSettings.logger, "initializing[i18n]: initializing", initBuilder, "...");
                    TextLabel actionLabel = GdxUtils.createMarkupLabel(LogSettings.logger.translate(initText), false);
                    startAction.controller.initialize(new GameListLoader(this, actionLabel, (byte) 20));
                }
                break;
        }
    }

    @Override
    public void accept(String s) {
        // Disables the header and footer only, not the sidebar as setLevel's default branch does,
        // then builds a task from the given string and the panel's network and game handle and
        // submits it to the GameContext singleton.
        StartGameAction actionHandler = (StartGameAction)this.target;
        JoinPanel gameScreen = actionHandler.owner;
        gameScreen.header.setEnabledStateRecursive(Enabled.DISABLED);
        gameScreen.footer.setEnabledStateRecursive(Enabled.DISABLED);

        MultiActionCallback disconnectingLabel = new MultiActionCallback(gameScreen, s, (byte)20);
        NetworkComponentsProvider network = gameScreen.network;
        GameHandle gameHandle = gameScreen.handle;
        ImageWorkerTask startGameTask = new ImageWorkerTask(network, gameHandle, disconnectingLabel, (byte) 17, false);
        GameContext.getInstance().submit(startGameTask);
    }

    @Override
    public void onMessage(String message) {
        switch (this.kind) {
            case 6:
                // Kind 6 fills the shared cached EventInfoPanel from the room's quest:
                // parentScreen is cleared first, a present quest copies its challenge fields and
                // controller mode, and a null quest resets visibility. The dialog is then rendered
                // at half the app's width and height; a 1280×720 app gives (640, 360).
                RoomScreen roomScreen = (RoomScreen)this.target;
                LairGameLinks gameLinks = ((NetworkInitializer)roomScreen.room.app).queue;
                IdentifiedItem2 quest = roomScreen.item;
                String map = roomScreen.title;

                EventInfoPanel dialog = (EventInfoPanel)MarkupText.dictionary.getCachedFont(EventInfoPanel.LOGGER);
                GameSetupPanel dialogWidget = (GameSetupPanel)dialog.toolbar.content;
                dialogWidget.parentScreen = null;
                if (quest != null) {
                    Friend challenge = quest.label;
                    dialogWidget.updateFromGame(gameLinks, false, AccessRules.UNIT_START, null, map, challenge.caption, challenge.state, challenge.title, challenge.model, challenge.screen, quest.controller.mode);
                } else {
                    dialogWidget.resetVisibility();
                }
                dialog.render(AppHelpers.app, AppHelpers.app.width / 2, AppHelpers.app.height / 2);
                break;

            default:
                // Otherwise target is a CompetitionRequest: the cached LoadingScreen2 receives the
                // session's pack source and a PanelWrapper of the request's kind before rendering
                // at the same centre point.
                PackDataSource packSource = ((NetworkInitializer)ClientState.session.appContext).packSource;
                PackProperty property = ((CompetitionRequest)this.target).kind;
                PanelWrapper features = new PanelWrapper(property, null);
                LoadingScreen2 gameScreenLoader = (LoadingScreen2)MarkupText.dictionary.getCachedFont(LoadingScreen2.FACTORY);
                gameScreenLoader.model = packSource;
                gameScreenLoader.request = features;
                gameScreenLoader.render(AppHelpers.app, AppHelpers.app.width / 2, AppHelpers.app.height / 2);
        }
    }

    @Override
    public void onValueChanged(boolean value) {
        // True marks the round session active and swaps the executor panel out (INVISIBLE_GONE)
        // for the handler panel; the early return keeps the off branch from running.
        DownloadQueue queue = (DownloadQueue)this.target;
        RoundStatusWidget gameAnimationLayer1 = (RoundStatusWidget)queue.sessions;
        if (value) {
            gameAnimationLayer1.session.active = true;
            ((ConfigPanel2)queue.executorProvider).setVisibility(Visibility.INVISIBLE_GONE);
            ((ConfigPanel2)queue.handlerProvider).setVisibility(Visibility.VISIBLE);
            return;
        }
        // False unlinks the widget's session from its view link and stops the cashier service.
        gameAnimationLayer1.viewLink.unlink(gameAnimationLayer1.session);
        ((ServiceRegistry)((NetworkComponentsProvider)queue.downloads).iconProvider).cashier.stop();
    }

    /**
     * Does nothing when the EventHolder has no event. Otherwise the list panel gets the response's
     * items, a translated "No games found." label is appended when the item count is zero or less,
     * the component matching the scene config id takes filter.key, and for JOINED access the
     * queue's infoTime is set to Long.MIN_VALUE.
     */
    public final void onGamesLoaded(ProgressTracker2 filter){
        EventBuilder gameListResponse = ((EventHolder)this.target).event;
        if(gameListResponse!=null) {
            GameListScreen gameListScreen = (GameListScreen) gameListResponse.autoMetadata;
            BoxLayoutPanel gameListView = gameListScreen.listPanel;
            gameListView.setItems((ListScreenState) gameListResponse.code);
            if (gameListView.items.count <= 0) {
                gameListView.addChild(AppHelpers.createButtonLabel(LogSettings.logger.translate("NoGamesFoundETC[i18n]: No games found.")), false);
            }
            ((Component) gameListResponse.payload).find(((ItemStore) gameListResponse.transportName).scene.config.id).setValue(filter.key);
            if ((GroupAccess) gameListResponse.eventMillis == GroupAccess.JOINED) {
                ((NetworkInitializer) ((NetworkComponentsProvider) gameListResponse.uptimeMillis).appContext).queue.infoTime = Long.MIN_VALUE;
            }

        }

    }

    /**
     * Looks up the update handler stored as payload on the help handler's ConfigPanel2 and applies
     * it to the scene with the tracker and entry; with no event or no handler nothing happens.
     */
    public final void onUpdate(ProgressTracker2 tracker,IdentifiedEntry entry){
        EventBuilder sessionListResponse = ((EventHolder)this.target).event;
        if(sessionListResponse!=null) {
            GameListScreen gameListScreen = (GameListScreen)sessionListResponse.autoMetadata;
            ItemStore gameItem = ((ItemStore)sessionListResponse.transportName);
            RankingHelpHandler configPanel = gameListScreen.helpHandler;
            PlayRoomController scene = gameItem.scene;
            UpdateHandler updateHandler = (UpdateHandler)((ConfigPanel2)configPanel.target).payload;
            if(updateHandler!=null) {
                updateHandler.apply(scene, tracker, entry);
            }


        }
    }
    /**
     * The session a round widget's view link is open with: the ranking help's toggle opens the
     * link with the round's session (RankingHelpHandler), the round toggle's off state unlinks
     * it (onValueChanged); null while the link is not open.
     */
    public ProgressTracker2 openSession;

    /**
     * Replaces any session already stored.
     */
    public final void open(ProgressTracker2 session) {
        this.openSession = session;
    }

    public final void unlink(ProgressTracker2 session) {
        // Compares by reference, so unlinking a session that is no longer the open one leaves the
        // newer session in place.
        if (this.openSession == session) {
            this.openSession = null;
        }
    }

    /**
     * A round widget's view link (RoundStatusWidget.viewLink, whose target is an EventHolder)
     * passes a clicked or updated round entry of its session to the game list's update handler,
     * as onUpdate does for the list: nothing happens while the game-list response is not there
     * or the list has no handler.
     */
    public final void dispatchEvent(ProgressTracker2 tracker, IdentifiedEntry entry){
        EventBuilder response = ((EventHolder)this.target).event;
        if(response!=null) {
            GameListScreen gameListScreen = (GameListScreen)response.autoMetadata;
            PlayRoomController scene = ((ItemStore)response.transportName).scene;
            UpdateHandler updateHandler = (UpdateHandler)((ConfigPanel2)gameListScreen.helpHandler.target).payload;
            if(updateHandler!=null) {
                updateHandler.apply(scene, tracker, entry);
            }
        }
    }

    @Override
    public final void setState(boolean loadingFlag,boolean showStatus){
        // Acts only when loadingFlag is false and the panel content's payload is a non-null
        // ModeratorTask.
        if(!loadingFlag){
            ModeratorTask payload = (ModeratorTask)((ConfigPanel2)((PanelHolder)this.target).panel.content).payload;
            if(payload!=null){
                MessageDeleteScreen screen = (MessageDeleteScreen)payload.owner;
                DelegatingView2 anchor = screen.contentView;
                // showStatus true shows a loading message with a GameListLoader of kind 13; false
                // opens the pending dialog's message view as a context menu at half the anchor's
                // depth and half its baseline, e.g. depth 200 and baseline 80 give (100, 40).
                if(showStatus){
                    StringBuilder builder = new StringBuilder();
                    TextLabel label =  Formatter.formatWithFlag(LogSettings.logger,"loading[i18n]: loading",builder,"...",false);
                    GameListLoader task = new GameListLoader(payload,label,(byte)13);
                    screen.pendingDialog.messageView.show(task,null);
                }else{
                    AppHelpers.showContextMenu(anchor,anchor.getDepth()/2,anchor.getBaseline()/2,screen.pendingDialog.messageView,null);
                }
            }
        }
    }

}
