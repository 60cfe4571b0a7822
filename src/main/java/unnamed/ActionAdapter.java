/*
 * Routes callbacks from many listener interfaces to one target object, choosing the action by the
 * byte type given at construction. Each method casts target to the class its type case expects, so
 * a type paired with the wrong target fails with a ClassCastException at the first call that
 * reaches it. Several entry points forward to one another: refresh runs perform for types 4 and 9,
 * onChange runs perform2 for types 17 and 23 and onClose otherwise, onComplete2 runs onComplete,
 * and onKeyTyped and applyStyle pass straight to onCharTyped and onKeyEvent. The keyboard and
 * close handlers read a nested ActionAdapter from a ConfigPanel2's payload and act on that
 * adapter's target instead of their own.
 */
package unnamed;

public class ActionAdapter implements Resettable, Refreshable5, Callback2, Callback5, CloseListener, InputCallback, Measurable, Task2, ChangeListener2 {
    /**
     * The object every action reads from; its class depends on type and on which method is called,
     * and the adapter never replaces it.
     */
    public final Object target;
    /**
     * Picks the branch in the methods that switch on it; setState, onCancel, the key handlers,
     * onKeyRemapped and execute3 ignore it and assume one target class.
     */
    public final byte type;

    public ActionAdapter(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    private final void noOp() {}

    @Override
    public final void reset() {
        // Only type 3 acts, completing the callback held by the AgentHost's pool session; every
        // other type returns with no effect.
        int i = this.type;
        switch (i) {
            case 3:
                ((Callback2) ((AgentHost) this.target).pool.session.callback).onComplete2();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onComplete() {
        int i = this.type;
        Object obj = this.target;
        // Type 2 reads the callback straight from a PopupScreen target; any other type treats
        // target as an ActionTask3 and reaches the PopupScreen through its task's payment target.
        // A null callback makes either branch a no-op.
        switch (i) {
            case 2:
                Callback2 listener = (Callback2) ((PopupScreen) obj).callback;
                if (listener != null) {
                    listener.onComplete2();
                    return;
                }
                return;
            default:
                Listener3 listener2 = (Listener3) ((PopupScreen) ((ActionTask3) obj).task.payment.target).callback;
                if (listener2 != null) {
                    listener2.onComplete2();
                    return;
                }
                return;
        }
    }

    /**
     * Refresh is the close step under another name, as CloseListener runs it; an option panel runs
     * it as its refresher when it is closed, and for the panels of types 4 (products) and 9 (pay
     * with coins) the close step is perform.
     */
    @Override
    public final void refresh() {
        switch (this.type) {
            case 4:
            case 9:
                perform();
                return;
            default:
                // Other types keep the interface's own refresh.
                CloseListener.super.refresh();
        }
    }

    /**
     * A button's return to its normal look, as Callback5 calls it; like the other button actions,
     * the adapter acts only in setState and perform.
     */
    @Override
    public final void update() {
    }

    /** The completion as the screens and the daemon also name it. */
    public final void onComplete2() {
        onComplete();
    }

    @Override
    public final void onCancel() {
        // Ignores type: target must be an ActionTask3, and the cancel goes to the same Listener3
        // that the default branch of onComplete completes, skipped when it is null.
        Listener3 listener = (Listener3) ((PopupScreen) ((ActionTask3) this.target).task.payment.target).callback;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public final void setState(boolean visible, boolean charsChanged) {
        // Ignores type: target must be an AvatarPanel, and nothing happens at all when visible is
        // true.
        AvatarPanel dialog = (AvatarPanel) this.target;
        if (!visible) {
            // Hidden with charsChanged set shows a prompt and returns; the mapped key and label
            // are left untouched in that case.
            if (charsChanged) {
                Object emptyState = RenderState.EMPTY;
                // A context with default effects, zero insets and zero sizes; it backs the
                // RenderState handed to the DelegatingInput below.
                DrawContext batch = new DrawContext(AbstractEffect.DEFAULT_EFFECT, AbstractEffect.DEFAULT_EFFECT, NoOpListener3.INSTANCE, Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), BoxSize.NONE);
                RenderState paper = new RenderState(batch);
                ScreenRenderer renderer = new DelegatingInput(this, paper);
                StyleSheet spinnerSkin = ActionHandler.skin.defaultStyle();
                StringBuilder sb = new StringBuilder("-- ");
                // The title wraps the localized Push Key text between the "-- " already in sb and
                // the " --" suffix.
                String title = Formatter.wrapLocalized(Localizer.instance, "PushKey[i18n]: Push Key", sb, " --");
                Context4 context = ClientContext.current;
                String customLabelFont = ActionHandler.colorize(-16732433, title);
                renderer.setContent(UiFactory.pad(new Label(spinnerSkin, customLabelFont), 0, 0, -25, 25));
                // The prompt goes onto the panel's own stage, so it lives as long as that stage
                // shows it.
                dialog.stage.show(renderer);
                return;
            }
            // Hidden without a char change drops a stored mappedKey and refreshes the panel, but
            // only when a key was set, so a repeated hide does not refresh again; the key label is
            // cleared either way.
            if (dialog.mappedKey != null) {
                dialog.mappedKey = null;
                dialog.refresh();
            }
            dialog.keyLabel.setText(null);
        }
    }

    @Override
    public final void perform() {
        byte b = this.type;
        Object obj = this.target;
        // Type 4 invokes the ProductSelectionScreen's callback; type 9 completes the Listener3 on
        // the PopupScreen behind a PayWithCoinsDialog's payment; every other type treats target as
        // a RefundDialog.
        switch (b) {
            case 4:
                ((ProductSelectionScreen) obj).callback.invoke();
                return;
            case 9:
                Listener3 listener = (Listener3) ((PopupScreen) ((PayWithCoinsDialog) obj).payment.target).callback;
                if (listener != null) {
                    listener.onComplete2();
                    return;
                }
                return;
            default:
                // The default chain runs RefundDialog, its result handler's PopupScreen, that
                // popup's DisjoinPromptAction, then the owner's PageLauncher payload, and cancels
                // that Tickable; a null callback or a null payload ends the call quietly.
                DisjoinPromptAction listener2 = (DisjoinPromptAction) ((PopupScreen) ((RefundDialog) obj).resultHandler.target).callback;
                if (listener2 != null) {
                    Tickable mode = (Tickable) ((PageLauncher) listener2.owner.payloadHolder.target).payload;
                    if (mode != null) {
                        mode.onCancel();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void onClose() {
        if (this.type == 2) {
            // The product list's popup (PopupScreen.showLevelList): its window closes.
            ((ProductSelectionScreen) ((PopupScreen) this.target).getRenderer()).productsView.close();
            return;
        }
        // Other types expect a ConfigPanel2 target whose payload, when set, is another
        // ActionAdapter aimed at a ConnectionListAction; that action's button gets state 0 with
        // the ENABLED_HIGHLIGHTED look.
        ActionAdapter adapter = (ActionAdapter) ((ConfigPanel2) this.target).payload;
        if (adapter != null) {
            ((ConnectionListAction) adapter.target).button.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
        }
    }

    public final void onCharTyped(ActionRecorder event, char character) {
        // Ignores type: the ConfigPanel2 target's payload is taken as an ActionAdapter over a
        // KeyboardScreen, and the character goes to that screen's DelegatingInputView, followed by
        // requestLayout; with no payload the character is dropped.
        ActionAdapter adapter = (ActionAdapter) ((ConfigPanel2) this.target).payload;
        if (adapter != null) {
            KeyboardScreen screen = (KeyboardScreen) adapter.target;
            DelegatingInputView view = screen.mouseListener;
            view.forwardKeyDown(event, character);
            view.requestLayout();
        }
    }

    public final void onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean isPressed) {
        // Same path as onCharTyped, for presses and releases, with the key code and pressed flag
        // passed through unchanged.
        ActionAdapter adapter = (ActionAdapter) ((ConfigPanel2) this.target).payload;
        if (adapter != null) {
            KeyboardScreen screen = (KeyboardScreen) adapter.target;
            DelegatingInputView view = screen.mouseListener;
            view.forwardKeyDownWithState(event, keyCode, isPressed);
            view.requestLayout();
        }
    }

    /** The key-typed event as the on-screen keyboard keys send it. */
    public final void onKeyTyped(ActionRecorder event, char character) {
        onCharTyped(event, character);
    }

    /** The key press or release as the on-screen keyboard keys send it. */
    public final void applyStyle(ActionRecorder event, KeyCode keyCode, boolean isPressed) {
        onKeyEvent(event, keyCode, isPressed);
    }

    @Override
    public final int getMinSize() {
        // Two sizes chosen by the application's height: 600 or more gives 160 and anything lower
        // gives 130, e.g. 720 gives 160 and 480 gives 130; measureWith uses this value.
        if (UiFactory.app.height >= 600) {
            return 160;
        }
        return 130;
    }

    public final void onKeyRemapped(KeyCode key) {
        // Ignores type: the payload is a DeferredAction7 whose first item is the GameSettings and
        // whose second is a ConfigPanel2 whose content is the AvatarPanel holding the key being
        // remapped.
        DeferredAction7 entry = (DeferredAction7) ((ConfigPanel2) this.target).payload;
        if (entry != null) {
            GameSettings view = (GameSettings) entry.first;
            KeyCode current = ((AvatarPanel) ((ConfigPanel2) entry.second).content).inputKey;
            // The effective binding of current is the key findByKey returns for it, or current
            // itself when there is none.
            KeyCode mapped = (KeyCode) view.keyboardMapping.findByKey(current);
            // Nothing changes when key is already the effective binding, compared by reference;
            // e.g. current A bound to B and key B leaves the map and skips the refresh.
            if (key != (mapped == null ? current : mapped)) {
                java.util.Map<Object, Object> keyMap = view.keyboardMapping.entries;
                // With current null nothing is removed or stored, yet the settings still refresh.
                if (current != null) {
                    keyMap.remove(current);
                    // A binding to null or back to current itself is kept as no entry, which the
                    // lookup above reads as current; e.g. A bound to B with key C leaves A mapped
                    // to C, while key A just removes the entry.
                    if (key != null && key != current) {
                        keyMap.put(current, key);
                    }
                }
                view.refresh();
            }
        }
    }

    @Override
    public final void onFilesSelected(FileNode[] files) {
        byte b = this.type;
        AppLocale language = null;
        Object obj = this.target;
        // Type 19 gathers translation and model data for export into a chosen directory; every
        // other type uploads a selected messages bundle.
        switch (b) {
            case 19:
                TranslationAdminPanel dialog = ((ToolbarAction2) obj).session;
                // A null or empty selection does nothing.
                if (files != null && files.length >= 1) {
                    // The output is the directory of the first selected file, and its path must
                    // end in "txt/" or a failure message is shown instead.
                    FileNode file = files[0].directory();
                    if (file.path().endsWith("txt/")) {
                        StringBuilder sb = new StringBuilder();
                        TextLabel startAction = Formatter.startStatus(Localizer.logger, "downloading[i18n]: downloading", sb, "...", false);
                        // One slot per model entry plus one: slot 0 asks with a null language,
                        // slot i with the language of entry i - 1; e.g. 3 entries give 4 requests.
                        ValueHolder4[] sourceArr = new ValueHolder4[((int) dialog.modelHandle.entryCount()) + 1];
                        AsyncLoader2 pipeline = AsyncLoader2.create();
                        for (int i = 0; i < sourceArr.length; i++) {
                            ValueHolder4 resultSource = new ValueHolder4();
                            sourceArr[i] = resultSource;
                            RemoteDataSource helper = dialog.modelHandle;
                            ProgressCallback listener = pipeline.callbackFor(resultSource);
                            Language code = i == 0 ? null : dialog.modelHandle.getEntry(i - 1).language();
                            CachedLoader service = helper.getLoader();
                            MarkerValue key = helper.cacheKey;
                            RequestChannel channel = (RequestChannel) service.connection;
                            try {
                                // Each request writes opcode 61, then the model's cache key, then
                                // the slot's language, and is sent with a ResponseHandler of kind
                                // 6 reporting to that slot's pipeline callback.
                                channel.setTimeout(180000L);
                                StreamWrapper request = channel.newRequest();
                                request.writeOpcode((byte) 61);
                                MarkerValue.PARSER.write(request, key);
                                Language.CODEC.write(request, code);
                                request.send(new ResponseHandler(listener, (byte) 6));
                            } catch (Exception e1) {
                                // A failure while building or sending goes to that slot's own
                                // callback instead of escaping the loop, so later slots are still
                                // requested.
                                listener.onFailure(e1);
                            }
                        }
                        // Six more holders are filled by fetches over the range 0 to
                        // Long.MAX_VALUE: queue items, pool items and history, mark items, and
                        // cash items and history, each with its own pipeline callback.
                        ValueHolder4 songRes = new ValueHolder4();
                        ValueHolder4 videoRes = new ValueHolder4();
                        ValueHolder4 documentRes = new ValueHolder4();
                        AppModel gameData = (AppModel) dialog.actionQueue.appContext;
                        LairGameLinks detailsData = gameData.queue;
                        ProgressCallback kg = pipeline.callbackFor(songRes);
                        detailsData.items.fetch(new TaskCallback((byte) 21, detailsData, kg, false), 0L, Long.MAX_VALUE, false);
                        AppModel levelData = (AppModel) dialog.actionQueue.appContext;
                        PoolModel songData = ((NetworkInitializer) levelData).poolLoader;
                        ProgressCallback kg2 = pipeline.callbackFor(videoRes);
                        songData.items.fetch(kg2, 0L, Long.MAX_VALUE, true);
                        AppModel songData2 = (AppModel) dialog.actionQueue.appContext;
                        PoolModel songData3 = ((NetworkInitializer) songData2).poolLoader;
                        ProgressCallback kg3 = pipeline.callbackFor(documentRes);
                        songData3.history.fetch(kg3, 0L, Long.MAX_VALUE, false);
                        ValueHolder4 videoData = new ValueHolder4();
                        AppModel levelData2 = (AppModel) dialog.actionQueue.appContext;
                        MarkOperation videoData2 = ((NetworkInitializer) levelData2).markManager;
                        ProgressCallback kg4 = pipeline.callbackFor(videoData);
                        videoData2.items.fetch(kg4, 0L, Long.MAX_VALUE, true);
                        ValueHolder4 cashRes = new ValueHolder4();
                        ValueHolder4 documentRes2 = new ValueHolder4();
                        CashModel cashData = ((NetworkInitializer) dialog.actionQueue.appContext).cashManager;
                        ProgressCallback kg5 = pipeline.callbackFor(cashRes);
                        cashData.items.fetch(kg5, 0L, Long.MAX_VALUE, false);
                        CashModel cashData2 = ((NetworkInitializer) dialog.actionQueue.appContext).cashManager;
                        ProgressCallback kg6 = pipeline.callbackFor(documentRes2);
                        cashData2.history.fetch(kg6, 0L, Long.MAX_VALUE, false);
                        // ExportTask receives the status, the per-language holders, the six model
                        // holders and the output directory through whenDone.
                        pipeline.whenDone(new ExportTask(this, startAction, sourceArr, songRes, videoRes, documentRes, videoData, cashRes, documentRes2, file));
                    }
                    else {
                        GdxUtils.showMessage(MessageType.FAILURE, "Wrong Directory", "The output folder needs to end in \".../txt/*\".");
                    }
                }
                return;
            default:
                // The first selected file must be a messages bundle, or a failure message is
                // shown.
                if (files != null && files.length >= 1) {
                    FileNode file2 = files[0];
                    if (MessageBundle.isBundle(file2)) {
                        if (MessageBundle.isBundle(file2)) {
                            String fileName = file2.getName();
                            // The locale sits between a 10-character prefix and an 11-character
                            // suffix, e.g. msg_bundle_de.properties yields "_de"; its first
                            // character is dropped to parse "de", and an empty middle leaves
                            // language null.
                            String localeString = fileName.substring(10, fileName.length() - 11);
                            if (!"".equals(localeString)) {
                                language = AppLocale.parse(localeString.substring(1));
                            }
                            StringBuilder sb2 = new StringBuilder();
                            StatusMessage startAction2 = Formatter.startStatus(Localizer.instance, "uploading[i18n]: uploading", sb2, "...", false);
                            // The upload result goes to a ResultDispatcher of kind 19 carrying the
                            // parsed language and the status; the file is read through HexCodec.
                            ResultDispatcher callback = new ResultDispatcher(this, language, startAction2, (byte) 19, false);
                            DataLoader.loadWithHandler(new DeferredCallback(callback, (byte) 0), file2, HexCodec.INSTANCE);
                        }
                        else {
                            Log3.error("Not a messages bundle. Check with prop(...) first.");
                        }
                    }
                    else {
                        GdxUtils.showMessage(MessageType.FAILURE, "Wrong File", "You have selected the wrong file, please make sure you select a {BOLD}msg_bundle*.properties{/BOLD} file.");
                    }
                }
                return;
        }
    }

    @Override
    public final void setLevel(int option) {
        int i = this.type;
        Object obj = this.target;
        // Type 3 ignores option and completes the AgentHost session callback as reset does; other
        // types expect a ButtonBinding over a ConnectionListAction and delete its selected saved
        // connection only when option is 0.
        switch (i) {
            case 3:
                ((Callback2) ((AgentHost) obj).pool.session.callback).onComplete2();
                return;
            default:
                ConnectionListAction toolbar = (ConnectionListAction) ((ButtonBinding) obj).action;
                if (option == 0) {
                    // Any exception from reading the selection, showing the status or starting the
                    // delete goes to handleError with no extra context.
                    try {
                        SavedConnection connection = toolbar.list.selected();
                        StatusMessage status = GdxUtils.showStatus(Localizer.instance.get("deleting[i18n]: deleting") + "...", false);
                        ((AppModel) toolbar.context.model).store.delete(new DeleteTask(this, status, connection), connection.id);
                    } catch (Exception e) {
                        GdxUtils.handleError(e, null);
                    }
                }
                return;
        }
    }

    @Override
    public final void onDismiss() {}

    /**
     * A select box's change, as SelectBox tells its listener and its popup controller: the delay
     * picker (type 17) and the filter panel's selector (type 23) run perform2, the others close.
     */
    @Override
    public final void onChange() {
        switch (this.type) {
            case 17:
            case 23:
                perform2();
                return;
            default:
                onClose();
        }
    }

    @Override
    public final void perform2() {
        byte b = this.type;
        Object obj = this.target;
        // Type 17 forwards to the DelayPicker's option list when it has one; every other type
        // applies the FilterPanel's filter.
        switch (b) {
            case 17:
                CloseListener listener = ((DelayPicker) obj).optionList;
                if (listener != null) {
                    listener.perform2();
                    return;
                }
                return;
            default:
                ((FilterPanel) obj).applyFilter();
                return;
        }
    }

    @Override
    public final void execute3() {
        // Ignores type: the InfoPanel target leads through its settings panel to an
        // ActionHandler11, and when that exists the level select opens with a ModeratorTask of
        // kind 0 over it, its task's target and its settings panel's connection.
        ActionHandler11 editorListener = (ActionHandler11) ((SettingsPanel) ((InfoPanel) this.target).settings.panel).handler;
        if (editorListener != null) {
            PopupScreen.showLevelSelect(new ModeratorTask(editorListener, (byte) 0), ((MapViewTask) editorListener.task).target, ((SettingsPanel) editorListener.settingsPanel).connection);
        }
    }

    @Override
    public final int measureWith(AutoSizedPanel dimension) {
        // An empty panel measures 0; otherwise its content is measured against getMinSize, so the
        // result follows the 600 height threshold.
        Content l = dimension.content;
        if (l == null) {
            return 0;
        }
        return l.measure(getMinSize());
    }
}
