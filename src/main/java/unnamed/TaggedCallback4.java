/*
 * Serves many callback roles from one class: kind picks the branch, and payload is cast to the
 * type that branch expects, so a kind paired with the wrong payload fails with a
 * ClassCastException. Remote results arrive through onResult3, which reads a success flag and then
 * either a value or a FormattedException. onError2 forwards transport errors to the same payload's
 * onError for the same kinds. onFilesChosen acts on a picked file for an editor update, a load or
 * a save. run, onResume, onFinish and refresh drive the play screen's turn and undo actions,
 * onToggle completes a screen change, and setLevel answers dialog buttons.
 */
package unnamed;

public final class TaggedCallback4 implements ResultCallback4, Resettable, Callback, TransferListener, Readable, MoveListener, Refreshable5, ItemFilter, BooleanCallback2, SessionStateListener {
    /**
     * Each method reads kind on its own, so one value can stand for different payload types in
     * different methods; 0 is a TaskCallback7 in onResult3 but falls to the default branch
     * elsewhere.
     */
    public final byte kind;
    public final Object payload;

    public TaggedCallback4(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void reset() {
        switch (this.kind) {
        }
    }

    /**
     * Ignores both the item and kind. The answer is only whether the payload's DialogController is
     * visible.
     */
    @Override
    public final boolean test(FlexContainer item) {
        return ((DialogController) this.payload).isVisible();
    }

    /**
     * In every branch, a null or empty array does nothing, and only the first file is used.
     */
    @Override
    public final void onFilesChosen(FileNode[] files) {
        switch (this.kind) {
            case 18:
                // Kind 18: the editor behind the action task's menu command is unbound with
                // bind(null), and an "updating..." toast is shown.
                ActionTask9 actionHandler2 = (ActionTask9) this.payload;
                if (files != null && files.length >= 1) {
                    FileNode fileNode = files[0];
                    MapStateEditor state = (MapStateEditor) ((MenuCommand) actionHandler2.target).context.delegate;
                    MapEditor binding = state.campaign;
                    if (binding != null) {
                        FileNode d = binding.context;
                    }
                    state.bind(null);
                    GdxUtils.toast(Localizer.INSTANCE.get("updating[i18n]: updating") + "...", false);
                    return;
                }
                return;
            case 19:
                if (files != null && files.length >= 1) {
                    FileNode fileNode2 = files[0];
                    // Kind 19: the "loading..." progress label is created first and handed,
                    // together with this object, to SwitchCallback kind 21, so the load's result
                    // code holds the label.
                    Workspace.load(new SwitchCallback(this, Formatter.showProgress(Localizer.logger, "loading[i18n]: loading", new StringBuilder(), "...", false), (byte) 21), fileNode2);
                    return;
                }
                return;
            default:
                // The default branch is the save path: the payload is the MenuCommand whose
                // workspace is saved.
                Workspace component = ((MenuCommand) this.payload).context;
                if (files != null && files.length >= 1) {
                    FileNode fileNode3 = files[0];
                    // The progress label is made before the try so the catch can dismiss it. Only
                    // exceptions thrown while these setup lines run are caught here.
                    TextLabel progress = Formatter.showProgress(Localizer.logger, "saving[i18n]: saving", new StringBuilder(), "...", false);
                    try {
                        ((MapStateEditor) component.session).prepareSave();
                        // prepareSave runs before the scenario data is read. The result chain is
                        // this, then ResultCallback12 kind 8 holding the label and file, then
                        // TaggedCallback2 kind 3, which the SaveTask receives.
                        ResultCallback12 editor = new ResultCallback12(this, progress, fileNode3, (byte) 8);
                        ScenarioMap resources = component.getController().data;
                        ActionDispatcher3 dispatcher = ActionDispatcher3.getInstance();
                        TaggedCallback2 callback = new TaggedCallback2(editor, (byte) 3);
                        SaveTask task = new SaveTask(dispatcher, fileNode3, resources, callback, (byte) 1);
                        GameContext.getInstance().execute(task, SizeLevel.STD);
                        return;
                    } catch (Exception e) {
                        progress.dismiss();
                        GdxUtils.showError(e, null);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void run() {
        // Kind 11 runs the page's map selector; kind 12 and every other kind close the
        // StatePlayHolder's state.
        switch (this.kind) {
            case 11:
                ((ButtonBarPage) this.payload).mapSelector.run();
                return;
            case 12:
                ((StatePlayHolder) this.payload).state.close();
                return;
            default:
                ((StatePlayHolder) this.payload).state.close();
                return;
        }
    }

    @Override
    public final void onToggle(boolean z) {
        // z and kind are ignored. The container's callback is cleared, the root widget is shown,
        // and then the state's reference to that widget is dropped.
        CrossfadeContainer container = UiFactory.app.container;
        container.callback = null;
        container.showChild((Content) ((StateBase) this.payload).context$rootWidget);
        StateBase state = (StateBase) this.payload;
        state.context$rootWidget = null;
        // While the app runs, the stack is trimmed from index 0 until one entry is left; for
        // example, three screens lose the first two. onHide runs on a removed screen only when
        // navigation.state is not 0. When the app is not running, a DispatchTask of kind 14 for
        // the state is submitted instead.
        if (AppUtils.isRunning()) {
            NavigationController navigation = state.owner;
            while (true) {
                ObjectList stack = navigation.screenStack;
                if (stack.size < 2) {
                    break;
                }
                StateBase removed = (StateBase) stack.removeIndex(0);
                if (navigation.state != 0) {
                    removed.onHide();
                }
            }
        } else {
            AppUtils.submitTask(new DispatchTask(state, (byte) 14));
        }
        UiFactory.log("Created/DONE " + ((StateBase) this.payload));
        // The state description is logged only on desktop platforms; a missing platform counts as
        // UNKNOWN and is skipped.
        DeviceInfo platform = GameContext.getInstance().getPlatform();
        if ((platform != null ? (PlatformType) platform.type : PlatformType.UNKNOWN).category == PlatformType2.DESKTOP) {
            UiFactory.log(UiFactory.describeState());
        }
        // The flag is cleared under StateBase.fadeLock, and only then does onShow run.
        synchronized (StateBase.fadeLock) {
            StateBase.fadeInProgress = false;
        }
        // The state is shown once its fade-in ends (at once when there was nothing to fade from).
        ((StateBase) this.payload).onShow();
    }

    /**
     * The template editor's confirm (kind 22, opened by CampaignActionTask kind 2 with that task
     * as payload): the map takes over the submitted header and the editor's selection is shown
     * anew, as after the other campaign edits.
     */
    @Override
    public final void submit(NetworkComponentsProvider template) {
        Workspace workspace = ((CampaignActionTask) this.payload).screen;
        workspace.applyTemplate(template);
        workspace.selection().refresh();
    }

    @Override
    public final void onSessionState(SessionState2 account) {
        // The payload's editor takes the new account, and its screen is invalidated so it is drawn
        // again with it.
        Workspace editor = ((ActionHandler) this.payload).editor;
        editor.setAccount(account);
        editor.getScreen().invalidate();
    }

    @Override
    public final void onPause() {
        BaseTask baseTask = (BaseTask) this.payload;
        // paused is set under the task's own lock, so code that reads it under that lock sees the
        // change.
        synchronized (baseTask.lock) {
            baseTask.paused = true;
        }
    }

    @Override
    public final void onResume() {
        // Phases 0 and 3 do nothing for every kind. Kind 12 ends the turn at once, without the
        // checks below.
        switch (this.kind) {
            case 12:
                StatePlay statePlay = ((StatePlayHolder) this.payload).state;
                if (statePlay.phase != 0 && statePlay.phase != 3) {
                    ((ViewHost) statePlay.game).endTurn();
                    statePlay.refresh();
                    return;
                }
                return;
            default:
                StatePlay statePlay2 = ((StatePlayHolder) this.payload).state;
                if (statePlay2.phase != 0 && statePlay2.phase != 3) {
                    statePlay2.overlay.hide();
                    AppUtils.fireEvent(EventType.CLICK, null);
                    ViewHost controller = (ViewHost) statePlay2.game;
                    ContextStack actions = controller.getRecorder().getActionList();
                    // z becomes true at the first entry, scanning from the last index down, that
                    // is not an effect, marker or info entry.
                    boolean z = false;
                    // Looks for any entry that is not an effect, marker or info entry
                    for (int i = actions.stack.size - 1; i >= 0; i--) {
                        TimedEffect2 entry = actions.peekAt(i);
                        if (!(entry instanceof EffectEntry) && !(entry instanceof MarkerEntry) && !(entry instanceof InfoEntry)) {
                            z = true;
                            break;
                        }
                    }
                    boolean k = statePlay2.hints.isPending();
                    // The turn ends without a dialog when the game is finished, or when end-turn
                    // confirmation is off, such an entry exists and no hint is pending. Only this
                    // path fires TURN_END, after TURN_CHECK.
                    if (controller.isFinished() || (!NavigationController.getInstance().confirmEndturn && z && !k)) {
                        controller.endTurn();
                        statePlay2.refresh();
                        AppUtils.fireEvent(EventType.TURN_CHECK, null);
                        AppUtils.fireEvent(EventType.TURN_END, null);
                        return;
                    }
                    AppUtils.fireEvent(EventType.TURN_CHECK, null);
                    EndTurnDialog dialog = statePlay2.endTurnDialog;
                    // Row choice, worked through: with z and k both true, the first and fourth
                    // rows show and the second and third are hidden. With both false, the first
                    // two show and the last two are hidden.
                    dialog.firstRow.setVisibility(z && !k ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
                    dialog.secondRow.setVisibility(z ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
                    dialog.thirdRow.setVisibility(Visibility.INVISIBLE_GONE);
                    dialog.fourthRow.setVisibility(k ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                    UiFactory.app.showDialog(statePlay2.endTurnDialog);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        // Phase 0 or an empty action list does nothing. Otherwise prepare and commit run before
        // the controller's revert, and refresh runs last. Kind 12 calls revert and skips the
        // overlay and CLICK step. The default branch hides the overlay and fires CLICK whatever
        // the phase, then calls revertAll.
        switch (this.kind) {
            case 12:
                StatePlay statePlay = ((StatePlayHolder) this.payload).state;
                if (statePlay.phase != 0) {
                    ViewHost controller = (ViewHost) statePlay.game;
                    if (controller.getRecorder().getActionList().isNotEmpty()) {
                        statePlay.prepare();
                        statePlay.commit();
                        controller.revert();
                        statePlay.refresh();
                        return;
                    }
                    return;
                }
                return;
            default:
                StatePlay statePlay2 = ((StatePlayHolder) this.payload).state;
                statePlay2.overlay.hide();
                AppUtils.fireEvent(EventType.CLICK, null);
                if (statePlay2.phase != 0) {
                    ViewHost controller2 = (ViewHost) statePlay2.game;
                    if (controller2.getRecorder().getActionList().isNotEmpty()) {
                        statePlay2.prepare();
                        statePlay2.commit();
                        controller2.revertAll();
                        statePlay2.refresh();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void refresh() {
        // Kind 12 does nothing. Other kinds follow onFinish's default branch but call revert
        // rather than revertAll.
        switch (this.kind) {
            case 12:
                return;
            default:
                StatePlay statePlay = ((StatePlayHolder) this.payload).state;
                statePlay.overlay.hide();
                AppUtils.fireEvent(EventType.CLICK, null);
                if (statePlay.phase != 0) {
                    ViewHost controller = (ViewHost) statePlay.game;
                    if (controller.getRecorder().getActionList().isNotEmpty()) {
                        statePlay.prepare();
                        statePlay.commit();
                        controller.revert();
                        statePlay.refresh();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
        }
    }

    @Override
    public final void onError2(Exception exc) {
        // Kinds map to the same payload types as in onResult3: 1 and 27 are both TaggedCallback2,
        // 5 and 8 are both GameListLoader, and the rest are DiscoveryCallbackAdapter. So one
        // object receives both a remote failure and a transport error through onError.
        switch (this.kind) {
            case 0:
                ((TaskCallback7) this.payload).onError(exc);
                return;
            case 1:
                ((TaggedCallback2) this.payload).onError(exc);
                return;
            case 2:
                ((LoadCallback) this.payload).onError(exc);
                return;
            case 3:
                ((QueryResultListener) this.payload).onError(exc);
                return;
            case 4:
                ((Host) this.payload).onError(exc);
                return;
            case 5:
                ((GameListLoader) this.payload).onError(exc);
                return;
            case 6:
                ((ResultCallback12) this.payload).onError(exc);
                return;
            case 7:
                ((TaskCallback) this.payload).onError(exc);
                return;
            case 8:
                ((GameListLoader) this.payload).onError(exc);
                return;
            case 27:
                ((TaggedCallback2) this.payload).onError(exc);
                return;
            case 28:
                ((ErrorCallback) this.payload).onError(exc);
                return;
            default:
                ((DiscoveryCallbackAdapter) this.payload).onError(exc);
                return;
        }
    }

    @Override
    public final void setLevel(int i) {
        switch (this.kind) {
            case 10:
                // The lobby's "start the game early?" question (LobbyButtonAction kind 1): Start
                // (0) has the game's director start the game.
                if (i == 0) {
                    ((DirectorBase) ((LobbyButtonAction) this.payload).owner.provider.context.view).startGame();
                    return;
                }
                return;
            case 22:
                // The join confirmation (ConfirmScreen): Join (0) closes it to the waiting join.
                if (i == 0) {
                    ((ConfirmScreen) this.payload).onClose.run();
                }
                return;
            case 21:
                // The map editor's "Remove Scenario" question (ActionCommand kind 3, whose payload
                // is the scenario panel's workspace): Remove is button 0, Cancel does nothing. The
                // list is refreshed as after the create and copy buttons (CampaignActionTask).
                if (i == 0) {
                    Workspace workspace = (Workspace) ((ActionCommand) this.payload).payload;
                    workspace.deleteFrame();
                    workspace.selection().refresh();
                }
                return;
            default:
                // Default branch (MenuCommand payload): button 0 reloads the editor, invalidates
                // its screen and unchecks every entry of the command's list. Other button values
                // do nothing, as in every branch of setLevel.
                MenuCommand command = (MenuCommand) this.payload;
                Workspace editor = command.context;
                if (i == 0) {
                    editor.reload();
                    editor.getScreen().invalidate();
                    SelectableList list = (CheckList) command.list;
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        list.setSelected(i1, false);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        // Every branch first reads a boolean. true is followed by the result; false is followed by
        // a FormattedException that goes to onError.
        Codec codec = Purchase2.SERIALIZER;
        switch (this.kind) {
            case 0:
                if (reader.readBoolean()) {
                    ((TaskCallback7) this.payload).onSuccess((TimeUnitValue) TimeUnitValue.CODEC.read(reader));
                    return;
                } else {
                    ((TaskCallback7) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            case 1:
                TaggedCallback2 callback = (TaggedCallback2) this.payload;
                if (reader.readBoolean()) {
                    // Kind 1's count comes as a long cast to int, while kinds 2 and 27 read an
                    // int, so the writer must match per kind. A negative count throws
                    // NegativeArraySizeException when the array is created.
                    int readLong = (int) reader.readLong();
                    Region[] regions = new Region[readLong];
                    for (int i = 0; i < readLong; i++) {
                        regions[i] = (Region) Region.CODEC.read(reader);
                    }
                    callback.onSuccess(regions);
                    return;
                }
                callback.onError((Exception) FormattedException.CODEC.read(reader));
                return;
            case 2:
                LoadCallback loadCallback = (LoadCallback) this.payload;
                if (reader.readBoolean()) {
                    int readInt = reader.readInt();
                    Boolean[] flags = new Boolean[readInt];
                    for (int i2 = 0; i2 < readInt; i2++) {
                        flags[i2] = reader.readBoolean();
                    }
                    loadCallback.onSuccess(flags);
                    return;
                }
                loadCallback.onError((Exception) FormattedException.CODEC.read(reader));
                return;
            case 3:
                if (reader.readBoolean()) {
                    ((QueryResultListener) this.payload).onSuccess((QueryResult) QueryResult.CODEC.read(reader));
                    return;
                } else {
                    ((QueryResultListener) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            case 4:
                if (reader.readBoolean()) {
                    ((Host) this.payload).onSuccess(reader.readString());
                    return;
                } else {
                    ((Host) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            case 5:
                // Kinds 5, 6 and 8 carry no value on success; the flag alone triggers onLoad.
                if (reader.readBoolean()) {
                    ((GameListLoader) this.payload).onLoad();
                    return;
                } else {
                    ((GameListLoader) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            case 6:
                if (reader.readBoolean()) {
                    ((ResultCallback12) this.payload).onLoad();
                    return;
                } else {
                    ((ResultCallback12) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            case 7:
                if (reader.readBoolean()) {
                    ((TaskCallback) this.payload).onSuccess((ItemInfoValue) ItemInfoValue.CODEC.read(reader));
                    return;
                } else {
                    ((TaskCallback) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            case 8:
                if (reader.readBoolean()) {
                    ((GameListLoader) this.payload).onLoad();
                    return;
                } else {
                    ((GameListLoader) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            case 27:
                TaggedCallback2 callback2 = (TaggedCallback2) this.payload;
                if (reader.readBoolean()) {
                    int readInt2 = reader.readInt();
                    Purchase2[] handlers = new Purchase2[readInt2];
                    for (int i3 = 0; i3 < readInt2; i3++) {
                        handlers[i3] = (Purchase2) codec.read(reader);
                    }
                    callback2.onSuccess(handlers);
                    return;
                }
                callback2.onError((Exception) FormattedException.CODEC.read(reader));
                return;
            case 28:
                if (reader.readBoolean()) {
                    ((ErrorCallback) this.payload).onSuccess(new Pair(reader.readString(), new Pair(StorePlatform.CODEC.read(reader), reader.readString())));
                    return;
                } else {
                    ((ErrorCallback) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            default:
                if (reader.readBoolean()) {
                    ((DiscoveryCallbackAdapter) this.payload).onSuccess((Purchase2) codec.read(reader));
                    return;
                } else {
                    ((DiscoveryCallbackAdapter) this.payload).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        // Kind 9 treats the payload as a String array, and each part is appended to the builder
        // that concat makes from the text so far and " - ". An empty array gives "". Other kinds
        // use Object's toString.
        switch (this.kind) {
            case 9:
                String str = "";
                String[] parts = (String[]) this.payload;
                for (int i = 0; i < parts.length; i++) {
                    StringBuilder builder = StringBuilderHelper.concat(str, " - ");
                    builder.append(parts[i]);
                    str = builder.toString();
                }
                return str;
            default:
                return super.toString();
        }
    }
}
