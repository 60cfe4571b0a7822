/*
 * Acts as one callback object for many callers. kind, fixed at construction, picks a branch in
 * each method, and payload is cast to whatever type that branch expects, so a mismatched kind and
 * payload fails with ClassCastException when that branch runs. execute3 either opens a settings
 * popup for a bound row or sends command 21 with a progress label. onResult3 and onError2 route a
 * server reply or failure to the payload's own callback, and the onDone family re-enables an
 * editor control. setLevel starts a delete, and onMessage shows statistics.
 */
package unnamed;

public final class TaskHandler implements ResultCallback4, MessageListener2, Resettable, Task2 {
    /**
     * Only read, never changed; different methods test different kind sets, and each switch sends
     * unlisted kinds to its default branch.
     */
    public final byte kind;
    public final Object payload;
    /** The payload, under the name the bundle screens read it by. */
    public final Object target;
    
    public TaskHandler(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = payload;
    }
    
    private final void clearState() {
    }
    
    /**
     * reset does nothing; every field is final, so there is no state to clear.
     */
    @Override
    public final void reset() {
    }
    
    @Override
    public final void execute3() {
        // Kind 23 opens settings for a ware row; any other kind treats payload as an AddGameScreen
        // and sends a creation request.
        switch (this.kind) {
            case 23:
            {
                final DataHolder entry = (DataHolder) ((EntityRowBinder) ((WareInfoPanel) this.payload).wareRoomPanelFrame.rowBinder).context;
                // When the row binder's context is null, kind 23 does nothing.
                if (entry != null) {
                    // A fresh kind 24 handler carries the entry to the popup as its callback; this
                    // handler itself is not passed on.
                    final TaskHandler callback = new TaskHandler((Object) entry, (byte) 24);
                    final SelectionScreen selection = (SelectionScreen) entry.secondary;
                    PopupScreen.showSettings(callback, selection.controller, selection.items, selection.groups, (PlayerRecord) ((EntityRowBinder) entry.owner).boundData);
                    break;
                }
                break;
            }
            default:
            {
                // The kind 25 callback wraps this handler itself, not the screen, and goes to
                // TaggedCallback3 together with the label, player, slots and options.
                final TaskHandler callback = new TaskHandler((Object) this, (byte) 25);
                final AddGameScreen screen = (AddGameScreen) this.payload;
                final NetworkComponentsProvider player = screen.player;
                final IdentifiedItem3[] slots = screen.slots;
                final Group2[] options = screen.options;
                final StringBuilder builder = new StringBuilder();
                // The label is built from the translated "creating" text plus "..."; the
                // StringBuilder starts empty.
                final TextLabel label = Formatter.createTranslatedLabel(LogSettings.logger, "creating[i18n]: creating", builder, "...", false);
                final PoolModel queue = ((NetworkInitializer) player.appContext).logger;
                final UserInfoLoader listener = new TaggedCallback3(label, player, callback, slots, options, (byte) 0);
                // Both the queue and its connection come from the player's app context, so a
                // context that is not a NetworkInitializer fails with ClassCastException here.
                final RenderSessionBase connection = (RenderSessionBase) queue.connection;
                // sends command 21; the reply is routed to the listener
                try {
                    final StreamWrapper request = connection.newRequest();
                    request.writeCommand((byte) 21);
                    request.send(new ResponseDispatcher(listener, (byte) 28));
                }
                catch (Exception e) {
                    // A failure while building or sending the request goes to the listener's
                    // onError, so execute3 itself throws nothing from this block.
                    listener.onError(e);
                }
                break;
            }
        }
    }
    
    public final void onDone() {
        // Both branches cast payload to SettingsPage and its callback to TaskHandler, and a null
        // callback means nothing happens. Kind 18 targets the GameEditorPanel's dialog and every
        // other kind the EventEditorDialog's option group. In each case child 0 is set to
        // ENABLED_HIGHLIGHTED.
        switch (this.kind) {
            case 18:
            {
                final TaskHandler callback = (TaskHandler) ((SettingsPage) this.payload).callback;
                if (callback != null) {
                    ((GameEditorPanel) callback.payload).dialog.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
                    break;
                }
                break;
            }
            default:
            {
                final TaskHandler callback = (TaskHandler) ((SettingsPage) this.payload).callback;
                if (callback != null) {
                    ((EventEditorDialog) callback.payload).optionGroup.setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * refresh, invalidate, update, dismiss and flush all only call onDone, so each of these
     * notifications has exactly the same effect.
     */
    public final void refresh() {
        onDone();
    }
    
    public final void invalidate() {
        onDone();
    }
    
    public final void update() {
        onDone();
    }
    
    public final void dismiss() {
        onDone();
    }
    
    /** The lobby options panel's edits (FlushAction) re-enable the editor window as onDone does. */
    public final void flush() {
        onDone();
    }
    
    @Override
    public final void onError2(final Exception e) {
        // Each case forwards e to the payload cast by kind. Kinds 1 and 6 go to UserInfoLoader and
        // kinds 9, 12 and 13 to TaskRunner2. Kinds 2 and 8 and any unlisted kind go to LoadScreen,
        // and each remaining kind goes to one type of its own.
        switch (this.kind) {
            case 1: {
                ((UserInfoLoader) this.payload).onError(e);
                return;
            }
            case 9: {
                ((TaskRunner2) this.payload).onError(e);
                return;
            }
            // Kind 14 is the only case that reports through onFailure instead of onError.
            case 14: {
                ((TaskCallback4) this.payload).onFailure(e);
                return;
            }
            case 2: {
                ((LoadScreen) this.payload).onError(e);
                return;
            }
            case 13: {
                ((TaskRunner2) this.payload).onError(e);
                return;
            }
            case 4: {
                ((SwitchCallback2) this.payload).onError(e);
                return;
            }
            case 5: {
                ((TaskStep) this.payload).onError(e);
                return;
            }
            case 8: {
                ((LoadScreen) this.payload).onError(e);
                return;
            }
            case 7: {
                ((ResultDispatcher) this.payload).onError(e);
                return;
            }
            case 12: {
                ((TaskRunner2) this.payload).onError(e);
                return;
            }
            case 0: {
                ((ResultCallback12) this.payload).onError(e);
                return;
            }
            case 6: {
                ((UserInfoLoader) this.payload).onError(e);
                return;
            }
            case 15: {
                ((ActionCallback) this.payload).onError(e);
                return;
            }
            case 10: {
                ((GameListLoader) this.payload).onError(e);
                return;
            }
            default: {
                ((LoadScreen) this.payload).onError(e);
                return;
            }
            case 3: {
                ((TaskCallback5) this.payload).onError(e);
                return;
            }
            case 11: {
                ((CallbackDispatcher) this.payload).onError(e);
                return;
            }
        }
    }
    
    @Override
    public final void setLevel(final int level) {
        // payload here must be a CommandHandler whose target is the GameEditorPanel; the cast runs
        // before the level test, so it applies even when level is not 0.
        final GameEditorPanel panel = (GameEditorPanel) ((CommandHandler) this.payload).target;
        // Only level 0 starts a delete; any other level returns with no effect.
        if (level == 0) {
            try {
                final PlayerRecord record = panel.editorPanel.getRecord();
                // A kind 16 TaskCallbackImpl gets this handler, the "deleting..." label and the
                // record, and is submitted under record.key.
                final TextLabel label = GdxUtils.createMarkupLabel(LogSettings.logger.translate("deleting[i18n]: deleting") + "...", false);
                ((NetworkInitializer) panel.session.appContext).logger.submit(new TaskCallbackImpl(this, label, record, (byte) 16), record.key);
            }
            catch (Exception ex) {
                // Any exception from reading the record or submitting the task ends here as a
                // popup; setLevel itself does not throw it.
                GdxUtils.showThrowablePopup(ex, null);
            }
        }
    }
    
    @Override
    public final void onResult3(final TagAwareReader reader) {
        // Every case reads a success flag first, then either the kind's result or an error read by
        // FormattedException.ERROR_TYPE_A, so the reader must be positioned at the flag. Kinds 4
        // and 14 call execute and onSuccess, and kinds 1, 6, 7, 11 and 15 pass a decoded value to
        // onResult. Every other kind calls onLoad.
        switch (this.kind) {
            case 12: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (TaskRunner2) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 9: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (TaskRunner2) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 13: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (TaskRunner2) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 3: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (TaskCallback5) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 10: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (GameListLoader) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 1: {
                final boolean success = reader.readBoolean();
                final UserInfoLoader listener = (UserInfoLoader) this.payload;
                if (success) {
                    // Java evaluates arguments left to right, so the first string read becomes the
                    // pair's first item: a stream of true, "a", "b" gives Pair("a", "b").
                    listener.onResult(new Pair(reader.readString(), reader.readString()));
                    return;
                }
                listener.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 6: {
                final boolean success = reader.readBoolean();
                final UserInfoLoader listener = (UserInfoLoader) this.payload;
                if (success) {
                    // Kinds 6 and 15 decode a single boolean as the result.
                    listener.onResult(reader.readBoolean());
                    return;
                }
                listener.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 8: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (LoadScreen) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 0: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (ResultCallback12) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 15: {
                final boolean success = reader.readBoolean();
                final UserInfoLoader listener = (ActionCallback) this.payload;
                if (success) {
                    listener.onResult(reader.readBoolean());
                    return;
                }
                listener.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 5: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (TaskStep) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 7: {
                final boolean success = reader.readBoolean();
                final UserInfoLoader listener = (ResultDispatcher) this.payload;
                if (success) {
                    // Kind 7 decodes its result with ComparableKey7.ORDERING, kind 11 below with
                    // MapTexture.CODEC.
                    listener.onResult((ComparableKey7) ComparableKey7.ORDERING.read(reader));
                    return;
                }
                listener.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 2: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (LoadScreen) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 4: {
                final boolean success = reader.readBoolean();
                final SwitchCallback2 callback = (SwitchCallback2) this.payload;
                if (success) {
                    callback.execute();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            case 11: {
                final boolean success = reader.readBoolean();
                final UserInfoLoader listener = (CallbackDispatcher) this.payload;
                if (success) {
                    listener.onResult((MapTexture) MapTexture.CODEC.read(reader));
                    return;
                }
                listener.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            // Kinds with no case here, such as 16 or 23, are handled as a LoadScreen payload.
            default: {
                final boolean success = reader.readBoolean();
                final LoadScreen callback = (LoadScreen) this.payload;
                if (success) {
                    callback.onLoad();
                    return;
                }
                callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
            // Kind 14 uses onSuccess and onFailure, matching its branch in onError2.
            case 14: {
                final boolean success = reader.readBoolean();
                final TaskCallback4 callback = (TaskCallback4) this.payload;
                if (success) {
                    callback.onSuccess();
                    return;
                }
                callback.onFailure((Exception) FormattedException.ERROR_TYPE_A.read(reader));
                return;
            }
        }
    }
    
    @Override
    public final void onMessage(final String text) {
        // text is not used; payload must be a StatisticsBase.
        final StatisticsBase statistics = (StatisticsBase) this.payload;
        final StatisticsScreen screen = (StatisticsScreen) MarkupText.dictionary.getCachedFont(StatisticsScreen.RENDERER);
        // The screen comes from a lookup keyed by StatisticsScreen.RENDERER, and its data field is
        // overwritten here before each render.
        screen.data = statistics;
        final CompositeWidget app = AppHelpers.app;
        // Integer division gives the app's centre, e.g. a width of 801 and a height of 600 give
        // 400 and 300.
        screen.render(app, app.width / 2, app.height / 2);
    }
}
