/*
 * Dispatches the outcome of many unrelated asynchronous requests through one callback object,
 * where the byte kind picks the branch in onResult2, onError and onProgress3 and decides what
 * handler and owner are cast to. The kinds cover, among others, decoding a downloaded image,
 * caching clan lookups, opening plays and games, polling pack sizes, stamping lock checks and
 * building the game or competition dialog. Several kinds chain into each other: kind 9 starts a
 * game fetch answered by a kind 14 instance that holds it in a ChainHolder, and kind 16 hands
 * itself to a kind 15 instance as owner, so the later step can reset the first step's label. State
 * is shared through the owner objects, whose poll times, caches and pending-callback maps are
 * updated here, some under the owner's own lock.
 */
package unnamed;

/**
 * Each instance is tied to one kind at construction, and the casts of handler and owner in every
 * branch assume the objects the creating code passed for that kind, so a wrong pairing would throw
 * a ClassCastException at the first cast of a non-null object.
 */
public final class SwitchCallback extends UserInfoLoader implements Callback2 {
    /**
     * Branch selector: onError and onResult2 each have cases 0 to 28 and send every other value,
     * negative bytes included, to their default; onProgress3 reacts only to 11.
     */
    public final byte kind;
    /**
     * Per-kind collaborator: for kinds 9, 16, 17, 19, 20, 21 and 27 it is the TextLabel reset when
     * the flow ends, otherwise the callback or data that receives or shapes the outcome, such as a
     * CallbackDispatcher, an ErrorCallback, a cache key or a Pair.
     */
    public final Object handler;
    /**
     * Object whose state the kind updates or whose callback it forwards to; for nested kinds it is
     * reached through chains of holder fields, for example kind 15's owner is the kind 16
     * SwitchCallback that created it.
     */
    public final Object owner;
    /** The handler, under the name that CallbackTask2 kinds 3 and 15 read it by. */
    public final Object target;
    /** The client node of the session, which the template creation request goes through (a ClientNode; DiscoveryCashierAdapter.onData). */
    public Object node;

    /**
     * The boolean argument is neither stored nor read.
     */
    public SwitchCallback(byte kind, Object handler, Object owner, boolean unused) {
        this.kind = kind;
        this.handler = handler;
        this.owner = owner;
        // Both constructors set target to the same object as handler.
        this.target = handler;
    }

    /**
     * Same fields as the other constructor, with owner before handler: kind 9 passes its
     * PlayRoomController as owner and a ChainHolder as handler when it creates its kind 14
     * successor.
     */
    public SwitchCallback(Object owner, Object handler, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
        this.target = handler;
    }

    /**
     * Routes a failure by kind: many kinds forward the exception to the callback their onResult2
     * branch reports success to, the UI-flow kinds reset the TextLabel of the step that started
     * the request and show an error popup, and a few only log and adjust a timestamp. The error
     * argument is null when onResult2 kind 7 calls in here, and that kind forwards its stored
     * handler exception instead.
     */
    @Override
    public final void onError(Exception error) {
        // index is only advanced by the kind 24 loop.
        final byte kind = this.kind;
        int index = 0;
        switch (kind) {
            // Kind 0 reports to the CallbackDispatcher handler that kind 0's onResult2 sends the
            // session pair to.
            case 0:
                ((CallbackDispatcher) this.handler).logError(error);
                return;
            // Kind 1 errors, including exceptions thrown while decoding in onResult2, reach the
            // ResultDispatcher owner.
            case 1:
                ((ResultDispatcher) this.owner).logError(error);
                return;
            // Kind 2 failures are only logged: nothing is put into the owner's lookupResults and
            // no callback is told.
            case 2:
                UiFactory.logWarning("Error loading user's clan information (we ignore).", error);
                return;
            case 3:
                ((ErrorCallback) this.handler).logError(error);
                return;
            // Kind 4 walks owner.second to the TaskCallback7 and its callback, the same receiver
            // kind 4's onResult2 gives the PurchaseRequester to.
            case 4:
                ((UserInfoLoader) ((TaskCallback7) ((TaskCallback) this.owner).second).callback).logError(error);
                return;
            // Kind 5 reports to owner.first, as its onResult2 branch does.
            case 5:
                ((ErrorCallback) ((TaskCallback) this.owner).first).logError(error);
                return;
            case 6:
                ((ContentCallback) this.handler).logError(error);
                return;
            // Kind 7 ignores the error argument and forwards the Exception held as handler to the
            // callback of the ResultDispatcher owner; onResult2 kind 7 calls onError(null) when
            // its Boolean result is true, so this path runs with a null argument.
            case 7:
                ((CallbackDispatcher) ((ResultDispatcher) this.owner).callback).logError((Exception) this.handler);
                return;
            case 8:
                ((ContentCallback) this.handler).logError(error);
                return;
            // Kind 9 clears its own label before the popup; a failure in its kind 14 successor
            // resets the same label through the ChainHolder.
            case 9: {
                ((TextLabel) this.handler).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
            // Kind 10 schedules the next pack-size poll from the current clock: with packSize
            // still below zero, for example -1, a failure at time T sets nextPollAt to T + 60000,
            // one minute; once a size is known it waits until T + 300000, five minutes. The
            // success path with no task map uses 1800000 instead.
            case 10: {
                UiFactory.logError("Error polling pack size (total).", error);
                final PackDataSource source = (PackDataSource) this.owner;
                // retry sooner while the pack size is still unknown
                source.nextPollAt = BaseClock.currentMillis() + (source.packSize < 0L ? 60000L : 300000L);
                return;
            }
            // Kind 11 failures go to the PictureProxy's pending requests, as do exceptions raised
            // in its onResult2 branch.
            case 11:
                ((PictureProxy) this.owner).failPending(error);
                return;
            case 12:
                ((ErrorCallback) this.handler).logError(error);
                return;
            // Kind 13 logs and then forwards to the callback of the ResultDispatcher stored as
            // owner of the TaskCallback7 owner.
            case 13:
                UiFactory.logError("Error querying echelon/ranking users.", error);
                ((UserInfoLoader) ((ResultDispatcher) ((TaskCallback7) this.owner).owner).callback).logError(error);
                return;
            // Kind 14's handler is the ChainHolder wrapping the kind 9 callback, whose handler is
            // the TextLabel to reset.
            case 14: {
                ((TextLabel) ((ChainHolder) this.handler).callback.handler).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
            // Kind 15's owner is the kind 16 callback that created it, and the label reset is that
            // callback's handler.
            case 15: {
                ((TextLabel) ((SwitchCallback) this.owner).handler).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
            case 16: {
                ((TextLabel) this.handler).reset();
                UiFactory.logError("Error opening play.", error);
                Dialogs.showErrorPopup(error, null);
                return;
            }
            case 17: {
                ((TextLabel) this.handler).reset();
                UiFactory.logError("Error opening game.", error);
                Dialogs.showErrorPopup(error, null);
                return;
            }
            // Kind 18 falls back to showBootClip with no clip, so a player panel is still
            // installed and visibleAfter gets no extra delay.
            case 18:
                UiFactory.logWarning("Error loading boot clip.", error);
                showBootClip(null);
                return;
            case 19: {
                ((TextLabel) this.handler).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
            case 20: {
                ((TextLabel) this.handler).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
            case 21: {
                ((TextLabel) this.handler).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
            // Kind 22 stamps lastLockCheck on failure too, as its success path does, so the check
            // time moves on either way.
            case 22:
                UiFactory.logWarning("Error retrieving lock.", error);
                ((LockSession) this.owner).lastLockCheck = BaseClock.currentMillis();
                return;
            case 23:
                ((Callback4) this.owner).logError(error);
                return;
            // Kind 24 takes the waiting list for the handler key out of recordCache while holding
            // cacheLock, then notifies outside the lock; onResult2 kind 24 removes the same entry
            // under the same lock, so a given list is taken by only one of the two paths.
            case 24: {
                ObjectList callbacks;
                synchronized (((Listener) this.owner).cacheLock) {
                    callbacks = (ObjectList) ((Listener) this.owner).recordCache.remove((MapTexture) this.handler);
                }
                // remove returns null when no list is stored for the key, and then nobody is
                // notified.
                if (callbacks != null) {
                    for (; index < callbacks.size; index++) {
                        ((ErrorCallback) callbacks.get(index)).logError(error);
                    }
                }
                return;
            }
            // Kind 25 logs, then forwards to the UserInfoLoader owner.
            case 25:
                UiFactory.logError("Error polling victories.", error);
                ((UserInfoLoader) this.owner).logError(error);
                return;
            case 26:
                ((FetchResultHandler) this.handler).logError(error);
                return;
            case 27: {
                ((TextLabel) this.handler).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
            // Kind 28 reaches the MatchmakingPoolScreen through the TimerStateUpdater owner and
            // replaces its progress labels with the translated connection error.
            case 28: {
                UiFactory.logWarning("Error obtaining game data.", error);
                final MatchmakingPoolScreen si = ((TimerStateUpdater) this.owner).host;
                final TextWidget2 progress = si.warningLabel;
                final Visibility hidden = Visibility.INVISIBLE_GONE;
                progress.setVisibility(hidden);
                si.preparingLabel.setVisibility(hidden);
                // The preparing and connected labels are hidden and the error-coloured status
                // label shows the failure, so the screen shows only the connection failure.
                si.statusLabel.setText(Localizer.logger.translate("ErrorConnectingToTheGameETC[i18n]: Error connecting to the game."));
                si.statusLabel.setVisibility(Visibility.VISIBLE);
                // A DispatchTask of kind 23 holding this callback is posted to the GameContext
                // rather than run inline.
                final DispatchTask dispatchTask = new DispatchTask(this, (byte) 23, false);
                GameContext.get().postRunnable(dispatchTask);
                return;
            }
            // The default expects a TaskCallback8 owner whose arg2 is the label, matching the
            // default branch of onResult2.
            default: {
                ((TextLabel) ((TaskCallback8) this.owner).arg2).reset();
                Dialogs.showErrorPopup(error, null);
                return;
            }
        }
    }

    /**
     * Only kind 11 forwards progress, to each ProgressListener registered on the PictureProxy
     * owner; other kinds ignore it.
     */
    @Override
    public void onProgress3(float progress) {
        switch (this.kind) {
            default: break;
            case 11: {
                final PictureProxy loader = (PictureProxy) this.owner;
                ProgressListener[] listeners;
                // Listeners are taken as an array under the loader lock and called after it is
                // released, so no listener runs while the lock is held.
                synchronized (loader.lock) {
                    listeners = (ProgressListener[]) loader.listeners.toArray(ProgressListener.class);
                }
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].onProgress(progress);
                }
                return;
            }
        }
    }
    
    /**
     * Delivers a successful result whose type depends on kind; each branch casts it before use, so
     * the producer for a kind must supply that type. Kinds such as 2, 4, 5, 14, 16, 17 and 24 test
     * the result for null and take a separate path.
     */
    @Override
    public void onResult2(Object result) {
        switch (this.kind) {
            // As in onError, any kind not listed falls here and expects a TaskCallback8 owner of kind
            // 1, holding user, label, key and result handler.
            default: {
                // Builds the award adjustment dialog: the request's arg1 becomes the panel, arg3
                // the controller key, the handler list the accounts and the result list the
                // matches, and the PanelDialog built around it passes its outcome to the request's
                // owner.
                final IdentifiedObjectList matches = (IdentifiedObjectList) result;
                final TaskCallback8 request = (TaskCallback8) this.owner;
                ((TextLabel) request.arg2).reset();
                final AdjustAwardsDialog picker = (AdjustAwardsDialog) Views.registry.create(AdjustAwardsDialog.KEY);
                final PanelDialog visualizer = new PanelDialog(picker, (byte) 5);
                picker.listener = new DispatchTask4(visualizer, (byte) 24);
                picker.panel = (NetworkComponentsProvider) request.arg1;
                final MapTexture key = (MapTexture) request.arg3;
                final IdentifiedObjectList templates = (IdentifiedObjectList) this.handler;
                final TextBuffer field = picker.countField;
                picker.controller = key;
                picker.accounts = templates;
                picker.results = matches;
                final SelectBox entry = picker.awardField;
                entry.clear();
                // One award entry per template item in list order, with the translated display
                // name and a 20 by 20 icon from the item's colour scheme; the int counter is
                // compared as a long against items.size.
                int i = 0;
                while (true) {
                    final long index = i;
                    if (index >= templates.items.size) {
                        break;
                    }
                    final FriendEntry listRow = (FriendEntry) templates.get(index);
                    final String instant = listRow.displayName;
                    final String translate = Localizer.instance.translate(instant);
                    final ImageResource x = listRow.colorScheme;
                    final SizeBoundsWrapper y = new SizeBoundsWrapper(20, 20, x);
                    entry.addItem(translate, y, y);
                    i++;
                }
                // The count field opens empty and disabled, and element 0 of the dialog is
                // disabled as well.
                field.setText("");
                final Enabled disabled = Enabled.DISABLED;
                field.setState(disabled);
                picker.dialog.setState(0, disabled);
                visualizer.resultHandler = request.owner;
                UiFactory.app.show(visualizer);
                return;
            }
            case 0: {
                final AbstractFlagged selection = (AbstractFlagged) result;
                final SessionState holder = (SessionState) this.owner;
                // Only a play selection (a TypedRecord) replaces the stored pair; any other selection reports the
                // pair already held, which may still be null.
                if (selection instanceof TypedRecord) {
                    final TypedRecord play = (TypedRecord) selection;
                    final Attr realm = play.ownerRef;
                    final PlayKey playKey = play.valueRef;
                    holder.session = new Pair(realm, playKey);
                }
                ((CallbackDispatcher) this.handler).onSuccess(holder.session);
                return;
            }
            // Kind 9 turns the chosen play key into a game fetch on the controller behind the
            // owner's delegate; its label is not reset here but by the kind 14 branches that end
            // the flow with an error or with the competition dialog.
            case 9: {
                final PlayKey realmKey1 = (PlayKey) result;
                final PlayRoomController lC = (PlayRoomController) ((DiscoveryCashierAdapter) this.owner).delegate;
                // The ChainHolder keeps this kind 9 callback so kind 14 can later reset its label
                // and reach its owner.
                final ChainHolder callback = new ChainHolder(this);
                final SwitchCallback fetchCallback = new SwitchCallback(lC, callback, (byte) 14);
                lC.gameService.fetchGame(fetchCallback, realmKey1, false);
                return;
            }
            // Kind 16 takes one of three paths: a missing handle or state resets the label and
            // reports the game as gone, a competition resets the label and opens it directly with
            // a SearchTask of kind 0, and any other play is loaded first with a kind 15 callback.
            case 16: {
                final GameHandle play = (GameHandle) result;
                final TextLabel other = (TextLabel) this.handler;
                if (play != null) {
                    final ProgressTracker2 listing = play.state;
                    if (listing != null) {
                        if (listing.config.get().isCompetition()) {
                            other.reset();
                            final GameAddress address = play.state.address;
                            final GameRef ref = new GameRef(play);
                            GameLauncher.open(new SearchTask(ref, (byte) 0), App.session, address.groupId, address.gameId, play);
                            return;
                        }
                        // this becomes the kind 15 owner, so the label stays until kind 15 resets
                        // it on success or error.
                        play.load(new SwitchCallback(this, play, (byte) 15));
                        return;
                    }
                }
                other.reset();
                UiFactory.logInfo("Error opening play (play-adapter or so was 'null'). Probably already removed.");
                Dialogs.showMessagePopup(Localizer.instance.translate("CannotFindTheGameDeletedETC[i18n]: Cannot find the game. It possibly was already deleted."), null);
                return;
            }
            case 18: {
                showBootClip((VideoClip) result);
                return;
            }
            // Kind 1 decodes the result bytes; a non-null bitmap is stored in the ValueHolder3
            // handler before the owner hears of it, and an unrecognised format is reported as a
            // LocalizedException.
            case 1: {
                final UserInfoLoader dh = (ResultDispatcher) this.owner;
                try {
                    final BitmapBase a = BitmapBase.decode((byte[]) result, true);
                    if (a != null) {
                        ((ValueHolder3) this.handler).value = a;
                        dh.onSuccess(a);
                    }
                    else {
                        final LocalizedException targetException = new LocalizedException("FileTypeNotRecognizedETC[i18n]: File type not recognized.", null);
                        dh.logError(targetException);
                    }
                }
                catch (Exception ex2) {
                    // The try also covers the owner calls, so an exception from onSuccess or
                    // logError also reaches onError, which for kind 1 passes it to the same owner.
                    this.onError(ex2);
                }
                return;
            }
            // Kind 20 resets the label, then reaches the MenuCommand through owner.second, two
            // TaggedCallback4 payloads and an ActionTask9 target to open the loaded record.
            case 20: {
                final Record k = (Record) result;
                ((TextLabel) this.handler).reset();
                ((MenuCommand) ((ActionTask9) ((TaggedCallback4) ((TaggedCallback4) ((TaggedHolder) this.owner).second).payload).payload).target).model.openLoaded(k);
                return;
            }
            // Kind 21 does the same through a single TaggedCallback4 owner.
            case 21: {
                final Record d = (Record) result;
                ((TextLabel) this.handler).reset();
                ((MenuCommand) ((ActionTask9) ((TaggedCallback4) this.owner).payload).target).model.openLoaded(d);
                return;
            }
            // Kind 27 resets the label and, only while App.session is set, opens a Template Setup
            // window for the loaded TemplateInfo; with no session the label reset is all that
            // happens. The CallbackAdapter of kind 26 pairs this callback with the template and is
            // handed to the form's DiscoveryCashierAdapter of kind 25.
            case 27: {
                final TemplateInfo object = (TemplateInfo) result;
                ((TextLabel) this.handler).reset();
                final CallbackAdapter actionListener2 = new CallbackAdapter(this, object, (byte) 26);
                if (App.session != null) {
                    final String title = Localizer.instance.translate("TemplateSetup[i18n]: Template Setup");
                    final OptionPanel window = new OptionPanel(title);
                    final Object defaults = FormPanel.DEFAULT;
                    final FormStyle style = Styles.form;
                    final FormPanel form = new FormPanel(16, style);
                    form.init();
                    // The spec starts with empty text, enabled and visible, and every other
                    // property null; four field types are then added in the order text, number,
                    // choice, toggle.
                    final FormSpec spec = new FormSpec();
                    spec.id = null;
                    spec.label = null;
                    spec.text = "";
                    spec.hint = null;
                    spec.tooltip = null;
                    spec.icon = null;
                    spec.format = null;
                    spec.validator = null;
                    spec.listener = null;
                    spec.enabled = true;
                    spec.visible = true;
                    spec.minValue = null;
                    spec.maxValue = null;
                    spec.defaultValue = null;
                    spec.options = null;
                    spec.unit = null;
                    spec.prefix = null;
                    spec.suffix = null;
                    spec.group = null;
                    spec.parent = null;
                    spec.dependsOn = null;
                    spec.style = null;
                    spec.width = null;
                    spec.height = null;
                    spec.layout = null;
                    spec.data = null;
                    spec.extra = null;
                    spec.onChange = null;
                    spec.onFocus = null;
                    spec.onBlur = null;
                    spec.tag = null;
                    spec.addField(TextFieldType.INSTANCE);
                    spec.addField(NumberFieldType.INSTANCE);
                    spec.addField(ChoiceFieldType.INSTANCE);
                    spec.addField(ToggleFieldType.INSTANCE);
                    UiFactory.buildForm(form, spec, new DiscoveryCashierAdapter((byte) 25, window, actionListener2, false));
                    window.setContent(UiFactory.bounded(new ScrollView(form), 10, Integer.MAX_VALUE));
                    UiFactory.app.open(window);
                }
                return;
            }
            case 28: {
                applyGameInfo(result);
                return;
            }
            // Kind 26 records the fetch on the TimedFetchTask owner, marking it loaded and zeroing
            // backoff, before the handler is told, so the handler already sees the updated task.
            case 26: {
                final FetchResult fX = (FetchResult) result;
                final TimedFetchTask timedFetchTask = (TimedFetchTask) this.owner;
                timedFetchTask.loaded = true;
                timedFetchTask.result = fX;
                timedFetchTask.backoff = 0L;
                ((FetchResultHandler) this.handler).onSuccess(fX);
                return;
            }
            // Kind 23 stores the result string as the path of the pending value's ServiceKey,
            // creating that key from the user key's marker, language and text and the current time
            // when none exists yet, then completes the Callback4 owner.
            case 23: {
                final String stringExt = (String) result;
                final PendingValue pendingValue = (PendingValue) this.handler;
                final TextSource nodeKey = pendingValue.userKey;
                ServiceKey value = pendingValue.current;
                if (value == null) {
                    value = ServiceKey.create(nodeKey.getMarker(), nodeKey.getLanguage(), nodeKey.getText(), DateTime.now());
                    pendingValue.current = value;
                }
                value.path = stringExt;
                ((Callback4) this.owner).complete();
                return;
            }
            // Kind 11 installs the loaded image as the proxy's delegate under its lock. With a
            // non-zero refCount the image is drawn with the TagInfo handler after the lock is
            // released; with refCount 0 it is not drawn and is kept only when keepDelegate is set.
            // For example refCount 0 and keepDelegate false leaves delegate null, yet pending
            // requests are still completed.
            case 11: {
                final ImageResource region = (ImageResource) result;
                try {
                    boolean attach;
                    synchronized (((PictureProxy) this.owner).lock) {
                        final PictureProxy loader = (PictureProxy) this.owner;
                        loader.delegate = region;
                        if (loader.refCount != 0) {
                            attach = true;
                        } else {
                            if (!loader.keepDelegate) {
                                loader.delegate = null;
                            }
                            attach = false;
                        }
                    }
                    // A null image is stored but never drawn.
                    if (attach && region != null) {
                        region.drawWith(null, (TagInfo) this.handler);
                    }
                    ((PictureProxy) this.owner).completePending();
                } catch (Exception e) {
                    ((PictureProxy) this.owner).failPending(e);
                }
                return;
            }
            // Kind 22 stamps lastLockCheck unconditionally, but applies the key only when it
            // equals the key of the subscriber's source; a null source key leaves everything else
            // untouched.
            case 22: {
                final EntityKey num = (EntityKey) result;
                final PendingValue pendingValue2 = (PendingValue) this.handler;
                final LockSession lockSession = (LockSession) this.owner;
                lockSession.lastLockCheck = BaseClock.currentMillis();
                final LockSubscriber topicSubscriber = lockSession.subscriber;
                if (topicSubscriber.source.getKey() != null && topicSubscriber.source.getKey().equals(num)) {
                    pendingValue2.setKey(num);
                    // The clock is read once here and reused for lastUsed.millis below.
                    final long currentMillis = BaseClock.currentMillis();
                    final TextSource nodeKey2 = pendingValue2.userKey;
                    ServiceKey entry = pendingValue2.current;
                    if (entry == null) {
                        entry = ServiceKey.create(nodeKey2.getMarker(), nodeKey2.getLanguage(), nodeKey2.getText(), DateTime.now());
                        pendingValue2.current = entry;
                    }
                    // A fresh lastUsed is set only when the key has a language; with a null
                    // language the method warns and returns before any time is recorded.
                    if (entry.lastUsed == null) {
                        final DateTime lock = DateTime.now();
                        if (entry.key.getLanguage() == null) {
                            LogUtil.warn("Default locale ('null') cannot be locked.");
                            return;
                        }
                        entry.lastUsed = lock;
                    }
                    pendingValue2.current.lastUsed.millis = currentMillis;
                }
                return;
            }
            // Kind 15 is the second step of kind 16: with the loaded PurchaseRequester it resets
            // the first step's label and opens the game through a SearchTask of kind 1 around a
            // TaggedHolder of kind 24 carrying this and the result.
            case 15: {                
                final PurchaseRequester ka = (PurchaseRequester) result;
                ((TextLabel) ((SwitchCallback) this.owner).handler).reset();
                final GameHandle session = (GameHandle) this.handler;
                final GameAddress k2 = session.state.address;
                final TaggedHolder callback = new TaggedHolder((byte) 24, this, ka, false);
                GameLauncher.open(new SearchTask(callback, (byte) 1), App.session, k2.groupId, k2.gameId, session);
                return;
            }
            // Kind 25 collects each distinct non-null player of the challenge list in first-seen
            // order, so A, null, A, B gives A, B, and loads them all through the MarkOperation
            // handler with a kind 15 CallbackTask2 that keeps the original list.
            case 25: {
                final IdentifiedObjectList list = (IdentifiedObjectList) result;
                final long count = list.items.size;
                final ObjectList p2 = new ObjectList((int) count);
                for (long n = 0L; n < list.items.size; ++n) {
                    final PlayerId w = ((ChallengeCategory) list.get(n)).player;
                    if (w != null && !p2.contains(w)) {
                        p2.add(w);
                    }
                }
                ((MarkOperation) this.handler).loadAll(new CallbackTask2(this, list, (byte) 15), p2);
                return;
            }
            case 7: {
                final Boolean b0 = (Boolean) result;
                final ResultDispatcher callbackDispatcher = (ResultDispatcher) this.owner;
                // A true result goes to onError(null), which forwards the exception held as
                // handler; false removes the owner's context from the subscriber's entries and
                // reports the same exception wrapped with a Topic not found message.
                if (b0) {
                    this.onError(null);
                    return;
                }
                ((TopicSubscriber) callbackDispatcher.subject).entries.remove(callbackDispatcher.context);
                ((CallbackDispatcher) callbackDispatcher.callback).logError(LocalizedException.wrap((Exception) this.handler, "TopicNotFound[i18n]: Topic not found.", null));
                return;
            }
            // Kind 13 passes the ranked pairs along with this callback in a CallbackTask2 of kind
            // 3, using the TaskCallback7's data as the buffer of users to load.
            case 13: {
                final Pair[] array3 = (Pair[]) result;
                final TaskCallback7 voteTask7 = (TaskCallback7) this.owner;
                // the ranked users' clan records, in the order of the users: the rank manager's user manager loads them
                ((Router) ((ResultDispatcher) voteTask7.owner).context).self().loadTeams(new CallbackTask2(this, array3, (byte) 3), (LoBuffer) voteTask7.data);
                return;
            }
            // Kind 5 reports a null tracker as game not found; otherwise the tracker and the
            // controller handler are joined into a GameHandle for owner.first.
            case 5: {
                final ProgressTracker2 ka2 = (ProgressTracker2) result;
                final ErrorCallback callback2 = (ErrorCallback) ((TaskCallback) this.owner).first;
                if (ka2 == null) {
                    callback2.logError(new LocalizedException("TheGameCouldNotBeFoundETC[i18n]: The game could not be found.", null));
                    return;
                }
                final PlayRoomController ka3 = (PlayRoomController) this.handler;
                callback2.onSuccess(new GameHandle(ka3, ka2));
                return;
            }
            // Kind 4 builds a PurchaseRequester from a GameHandle of the controller in owner.first
            // and the tracker handler, plus the returned entry; a null entry is reported as an
            // error to the same receiver.
            case 4: {
                final IdentifiedEntry ie = (IdentifiedEntry) result;
                final TaskCallback callbackTask2 = (TaskCallback) this.owner;
                final TaskCallback7 taskCallback7 = (TaskCallback7) callbackTask2.second;
                if (ie != null) {
                    final UserInfoLoader za2 = (UserInfoLoader) taskCallback7.callback;
                    final PlayRoomController c3 = (PlayRoomController) callbackTask2.first;
                    final ProgressTracker2 widget = (ProgressTracker2) this.handler;
                    final GameHandle session2 = new GameHandle(c3, widget);
                    za2.onSuccess(new PurchaseRequester(session2, ie));
                    return;
                }
                ((UserInfoLoader) taskCallback7.callback).logError(new LocalizedException("Game info returned was 'null'.", null));
                return;
            }
            // Kind 3 caches the component on the LairGameLinks owner; infoTime is refreshed only
            // when it is not Long.MIN_VALUE, so a stored Long.MIN_VALUE is left unchanged.
            case 3: {
                final Component array4 = (Component) result;
                final LairGameLinks searchTask2 = (LairGameLinks) this.owner;
                searchTask2.info = array4;
                if (searchTask2.infoTime != Long.MIN_VALUE) {
                    searchTask2.infoTime = Clock.currentMillis();
                }
                ((ErrorCallback) this.handler).onSuccess(array4);
                return;
            }
            // Kind 19 resets the label and opens the record on the MapEditorLauncher's screen.
            case 19: {
                final Record o4 = (Record) result;
                ((TextLabel) this.handler).reset();
                ((MapEditorLauncher) this.owner).screen.openLoaded(o4);
                return;
            }
            // Kind 17 resets the label first in every case, then opens the game only when the
            // requester, its config and its parent's state are all present, through a
            // GameActionTask of kind 2 around a TaggedHolder of kind 25; otherwise the game is
            // reported as gone.
            case 17: {
                final PurchaseRequester q2 = (PurchaseRequester) result;
                ((TextLabel) this.handler).reset();
                if (q2 != null && q2.config != null) {
                    final GameHandle a2 = q2.parent;
                    final ProgressTracker2 listing = a2.state;
                    if (listing != null) {
                        final TaggedHolder local31 = new TaggedHolder((byte) 25, this, q2, false);
                        final GameActionTask v = new GameActionTask(local31, (byte) 2);
                        final NetworkComponentsProvider user = App.session;
                        final GameAddress k3 = listing.address;
                        GameLauncher.open(v, user, k3.groupId, k3.gameId, a2);
                        return;
                    }
                }
                UiFactory.logInfo("Error opening game (game-adapter or so was 'null'). Probably already removed.");
                Dialogs.showMessagePopup(Localizer.instance.translate("CannotFindTheGameDeletedETC[i18n]: Cannot find the game. It possibly was already deleted."), null);
                return;
            }
            // Kind 10 stores the new pack size on the owner. Without a task map the next poll is
            // set 1800000 ms, thirty minutes, ahead; with one, the current packs are written
            // through the owner's task context and the reply goes to a TaskCallback8 of kind 0.
            case 10: {
                final Long submit = (Long) result;
                ((PackDataSource) this.owner).packSize = submit;
                final PackTaskMap snapshot = (PackTaskMap) this.handler;
                if (snapshot != null) {
                    ObjectList dbList2;
                    // Entries are copied while holding the map's lock, so the size and the entries
                    // read belong to one state of the map.
                    synchronized (snapshot.lock) {
                        final long capacity = snapshot.size();
                        dbList2 = new ObjectList((int) capacity);
                        final int count = snapshot.size();
                        for (int i = 0; i < count; ++i) {
                            final PackTask task = snapshot.entryAt(i).value;
                            final PackProperty pack = task.getPack();
                            final ToggleState3 state = task.getState();
                            dbList2.add(new PackEntry(pack, state));
                        }
                    }
                    final long packCount = dbList2.store.size;
                    final ObjectList dbList3 = new ObjectList((int) packCount);
                    // Takes the value of each PackEntry's holder, in entry order, as the pack list
                    // that is written and handed to the reply callback.
                    for (long n2 = 0L; n2 < dbList2.store.size; ++n2) {
                        dbList3.add((PackProperty) ((PackEntry) dbList2.get(n2)).holder.value);
                    }
                    final PackDataSource source = (PackDataSource) this.owner;
                    final UserInfoLoader dispatchTask4 = new TaskCallback8(this, dbList2, dbList3, submit, (byte) 0);
                    final RenderSessionBase g3 = source.taskContext;
                    try {
                        // Message layout: opcode 11, the pack count as a long, then per pack a
                        // presence flag followed, when true, by a block with its TimeUuid, and a
                        // final false. Packs p1 and null give 11, 2, true, block(p1), false,
                        // false.
                        final PacketWriter w2 = g3.newWriter();
                        w2.writeOpcode((byte) 11);
                        w2.writeLong(dbList3.store.size);
                        for (long n3 = 0L; n3 < dbList3.store.size; ++n3) {
                            final PackProperty n4 = (PackProperty) dbList3.get(n3);
                            if (n4 != null) {
                                w2.writeBoolean(true);
                                w2.beginBlock(1);
                                TimeUuid.CODEC.write(w2, (TimeUuid) n4.value);
                                w2.endBlock();
                            }
                            else {
                                w2.writeBoolean(false);
                            }
                        }
                        w2.writeBoolean(false);
                        w2.send(new TaggedHolder((byte) 3, g3, dispatchTask4, false));
                    }
                    catch (Exception ex3) {
                        // A failure while writing or sending goes to the same TaskCallback8 that
                        // would have handled the reply.
                        dispatchTask4.logError(ex3);
                    }
                    return;
                }
                ((PackDataSource) this.owner).nextPollAt = BaseClock.currentMillis() + 1800000L;
                return;
            }
            // Kind 12 accepts only a list of exactly one non-null entry; an empty list, two
            // entries or a null entry all give the Error loading match failure.
            case 12: {
                final IdentifiedObjectList list2 = (IdentifiedObjectList) result;
                final ErrorCallback errorCallback = (ErrorCallback) this.handler;
                if (list2.items.size != 1L || list2.get(0L) == null) {
                    errorCallback.logError(new LocalizedException("ErrorLoadingPlayersListETC[i18n]: Error loading match.", null));
                    return;
                }
                final GameHandle q3 = (GameHandle) this.owner;
                final IdentifiedEntry info = (IdentifiedEntry) list2.get(0L);
                errorCallback.onSuccess(new PurchaseRequester(q3, info));
                return;
            }
            // Kind 2 caches a found node in the owner's lookupResults under the handler key; a
            // null result changes nothing.
            case 2: {
                final SessionState2 node = (SessionState2) result;
                if (node != null) {
                    ((GameSession) this.owner).lookupResults.put((MapTexture) this.handler, node);
                }
                return;
            }
            // Kind 24 merges the loaded node into the clan cache when one exists: a node already
            // cached for the key is updated in place with copyFrom, its key dropped from
            // teamFilter, and that cached instance is what gets stored and delivered rather than
            // the new one.
            case 24: {
                SessionState2 node = (SessionState2) result;
                if (node != null) {
                    final ExpiringCache i2 = ((Listener) this.owner).clanCache;
                    if (i2 != null) {
                        final SessionState2 treeNode = (SessionState2) i2.get(node.key);
                        if (treeNode != null) {
                            treeNode.copyFrom(node);
                            ((Listener) this.owner).teamFilter.remove(node.key);
                            node = treeNode;
                        }
                        ((Listener) this.owner).clanCache.put(node.key, node);
                    }
                }
                // Each waiting callback then gets the node, which is null when nothing was loaded.
                ObjectList list6;
                synchronized (((Listener) this.owner).cacheLock) {
                    list6 = (ObjectList) ((Listener) this.owner).recordCache.remove((MapTexture) this.handler);
                }
                if (list6 != null) {
                    for (int n5 = 0; n5 < list6.size; ++n5) {
                        ((ErrorCallback) list6.get(n5)).onSuccess(node);
                    }
                }
                return;
            }
            // Kinds 8 and 6 both fetch the topic for the result key, differing only in the
            // SwitchableTask kind, 10 or 9, that carries this callback onward.
            case 8: {
                final ComparableWrapper int1 = (ComparableWrapper) result;
                ((TopicSubscriber) this.owner).fetchTopic(new SwitchableTask((byte) 10, this, int1, false), false);
                return;
            }
            case 6: {
                final ComparableWrapper iv = (ComparableWrapper) result;
                ((TopicSubscriber) this.owner).fetchTopic(new SwitchableTask((byte) 9, this, iv, false), false);
                return;
            }
            // Kind 14 ends the kind 9 flow: a null listing resets the kind 9 label and shows game
            // not found; a competition resets it and shows the game dialog; any other game is
            // loaded with a CallbackDispatcher of kind 10 and the label is left as it is.
            case 14: {
                final ProgressTracker2 listing = (ProgressTracker2) result;
                final PlayRoomController lC2 = (PlayRoomController) this.owner;
                final SwitchCallback a3 = ((ChainHolder) this.handler).callback;
                if (listing == null) {
                    final LocalizedException ex6 = new LocalizedException("TheGameCouldNotBeFoundETC[i18n]: The game could not be found.", null);
                    ((TextLabel) a3.handler).reset();
                    Dialogs.showErrorPopup(ex6, null);
                }
                else if (listing.config.get().isCompetition()) {
                    final GameHandle session4 = new GameHandle(lC2, listing);
                    ((TextLabel) a3.handler).reset();
                    // The dialog is a ResourceLegendPanel whose dashboard receives, in order, the
                    // header or setup section, the summary, and for competitions the join panel
                    // and the status feed.
                    final ResourceLegendPanel a5 = (ResourceLegendPanel) MarkupText.dictionary.getCachedFont(ResourceLegendPanel.FACTORY);
                    final ComponentFactory3 statusKey = ListPanel.TYPE;
                    final ComponentFactory2 summaryKey = ActionSync.CODEC;
                    final FlexContainer c5 = a5.dashboard;
                    final Context4 b2 = (Context4) a5.resolver;
                    final String gameName = session4.state.resolveName(session4.host.getContext());
                    final String title = Localizer.instance.translate(gameName);
                    final boolean competition = session4.state.config.get().isCompetition();
                    final OptionPanel frame = a5.body;
                    ResourceLegendPanel dialog;
                    // For a competition the header shows the bold title, the translated
                    // description and the thumbnail, followed by link rows for Details, All Games
                    // and All Players; otherwise the dashboard gets a game setup screen for the
                    // handle.
                    if (competition) {
                        frame.title = Dialogs.format("CompetitionX[i18n]: Competition: {0}", title);
                        final ExtendedFsView panelStyle = AppContext.current.getPanelStyle();
                        final LabelStyle titleStyle = AppContext.current.labelStyle();
                        final CharSequence boldTitle = RichText.parse("{BOLD}" + title + "{/BOLD}");
                        final TextWidget2 titleLabel = new TextWidget2(titleStyle, boldTitle);
                        final Spacer titleGap = UiFactory.spacer(3);
                        final LabelStyle descriptionStyle = AppContext.current.labelStyle();
                        final String description = session4.state.title;
                        final String descriptionText = Localizer.instance.translate(description);
                        final Content[] texts = {titleLabel, titleGap, UiFactory.tint(-2130706433, new TextWidget2(descriptionStyle, descriptionText))};
                        final GameDisplayOptionsPanel textColumn = new GameDisplayOptionsPanel("...", texts, (byte) 2);
                        final Spacer iconGap = UiFactory.strut(8);
                        final ImageResource icon = session4.state.thumbnail;
                        final Content[] header = {textColumn, iconGap, UiFactory.boxed(new IconView(icon))};
                        final LayoutPanel padded = UiFactory.pad(new GameDisplayOptionsPanel("-..", header, (byte) 1), 12, 5, 6, 8);
                        c5.addEntry(new DecoratedContainer(panelStyle, padded, (byte) 1), false, false, false);
                        final Resources detailsStyle = AppContext.current.buttonStyle();
                        final StringBuilder builder = new StringBuilder();
                        final String detailsText = TextUtil.translateWithSuffix(Localizer.instance, "Details[i18n]: Details", builder, "...");
                        final Button details = new Button(detailsStyle, detailsText, null, null);
                        details.action = new ShowDialogAction(session4, (byte) 0);
                        final Resources gamesStyle = AppContext.current.buttonStyle();
                        final String allGamesText = Localizer.instance.translate("AllGames[i18n]: All Games");
                        final Button allGames = new Button(gamesStyle, allGamesText, null, null);
                        allGames.action = new ActionTask4(a5, session4, (byte) 0);
                        final Resources playersStyle = AppContext.current.buttonStyle();
                        final String allPlayersText = Localizer.instance.translate("AllPlayers[i18n]: All Players");
                        final Button allPlayers = new Button(playersStyle, allPlayersText, null, null);
                        allPlayers.action = new ShowDialogAction(session4, (byte) 1);
                        final ExtendedFsView linksPanelStyle = AppContext.current.getPanelStyle();
                        final LabelStyle competitionStyle = AppContext.current.labelStyle();
                        final StringBuilder builder1 = new StringBuilder();
                        dialog = a5;
                        final String competitionText = TextUtil.translateWithSuffix(Localizer.instance, "Competition[i18n]: Competition", builder1, ":");
                        final Content[] competitionRow = {GameUtils2.styled(new TextWidget2(competitionStyle, competitionText), -2130706433, 12), UiFactory.minWidth(140, details)};
                        final GameDisplayOptionsPanel row1 = new GameDisplayOptionsPanel("-.", competitionRow, (byte) 1);
                        final LabelStyle gameListingStyle = AppContext.current.labelStyle();
                        final StringBuilder builder2 = new StringBuilder();
                        final String gameListingText = TextUtil.translateWithSuffix(Localizer.instance, "GameListing[i18n]: Game Listing", builder2, ":");
                        final Content[] gameListingRow = {GameUtils2.styled(new TextWidget2(gameListingStyle, gameListingText), -2130706433, 12), UiFactory.minWidth(140, allGames)};
                        final GameDisplayOptionsPanel row2 = new GameDisplayOptionsPanel("-.", gameListingRow, (byte) 1);
                        final LabelStyle userListingStyle = AppContext.current.labelStyle();
                        final StringBuilder builder3 = new StringBuilder();
                        final String userListingText = TextUtil.translateWithSuffix(Localizer.instance, "UserListing[i18n]: User Listing", builder3, ":");
                        final Content[] userListingRow = {GameUtils2.styled(new TextWidget2(userListingStyle, userListingText), -2130706433, 12), UiFactory.minWidth(140, allPlayers)};
                        final Content[] rows = {row1, row2, new GameDisplayOptionsPanel("-.", userListingRow, (byte) 1)};
                        final GameDisplayOptionsPanel links = new GameDisplayOptionsPanel("...", rows, (byte) 2);
                        c5.addEntry(new DecoratedContainer(linksPanelStyle, links, (byte) 1), false, false, false);
                    } else {
                        dialog = a5;
                        frame.title = Dialogs.format("GameX[i18n]: Game: {0}", title);
                        final ExtendedFsView panelStyle = AppContext.current.getPanelStyle();
                        final long typeId = ViewHost.TYPE_ID;
                        final GameSetupPanel gameView = (GameSetupPanel) b2.getCachedFont(GameSetupPanel.DEFAULT_LAYOUT);
                        final MultiplayerSetupScreen host = new MultiplayerSetupScreen(gameView, session4);
                        c5.addEntry(new DecoratedContainer(panelStyle, host, (byte) 1), false, false, false);
                    }
                    final long summaryTypeId = ViewHost.TYPE_ID;
                    // The summary is refreshed with the handle before being added, whatever the
                    // game type.
                    final ActionSync summary = (ActionSync) b2.getCachedFont(summaryKey);
                    final MultiplayerSetupScreen summaryHost = new MultiplayerSetupScreen(summary, (byte) 26);
                    summary.refresh(session4);
                    c5.addEntry(summaryHost, false, false, false);
                    if (session4.state.config.get().isCompetition()) {
                        final ExtendedFsView panelStyle = AppContext.current.getPanelStyle();
                        // The join panel is built only for competitions, field by field: join and
                        // disjoin buttons, team list, status labels, legends and a Start Early
                        // row.
                        final JoinPanel joinView = (JoinPanel) b2.getCachedFont(JoinPanel.TYPE);
                        final NetworkComponentsProvider user = App.session;
                        final MultiplayerSetupScreen joinHost = new MultiplayerSetupScreen(joinView, (byte) 24);
                        final Context4 joinFactory = (Context4) joinView.resolver;
                        joinView.provider = user;
                        joinView.gameHandle = session4;
                        joinView.network = joinView.provider; joinView.handle = joinView.gameHandle;
                        final BoxLayoutPanel container = joinView.layout;
                        container.clear();
                        final Resources joinStyle = AppContext.current.buttonStyle();
                        final String joinText = Localizer.instance.translate("Join[i18n]: Join");
                        final Button join = new Button(joinStyle, joinText, null, null);
                        join.setState(Enabled.ENABLED_HIGHLIGHTED);
                        join.action = new StartGameAction(joinView, session4, (byte) 0);
                        joinView.joinButton = UiFactory.createPaddingBox(join, 120, 0);
                        final Resources disjoinStyle = AppContext.current.buttonStyle();
                        final String disjoinText = Localizer.instance.translate("Disjoin[i18n]: Disjoin");
                        final Button disjoin = new Button(disjoinStyle, disjoinText, null, null);
                        disjoin.action = new Listener2(joinView, (byte) 23);
                        joinView.disjoinButton = UiFactory.createPaddingBox(disjoin, 120, 0);
                        joinView.header = joinView.joinButton; joinView.footer = joinView.disjoinButton;
                        joinView.spacerA = UiFactory.createEmptyAlignBox();
                        final SessionChannel progressModel = (SessionChannel) joinFactory.getCachedFont(SessionChannel.DEFAULT_SIGNAL);
                        final GameRef sessionRef = new GameRef(session4);
                        joinView.teamList = new GameOptionsPanel(progressModel, sessionRef, true, false);
                        final LabelStyle waitingStyle = AppContext.current.labelStyle();
                        final StringBuilder waitingBuilder = new StringBuilder();
                        final CharSequence waitingText = GameUtils2.localizeAndAppend(Localizer.logger, "Waiting[i18n]: Waiting", waitingBuilder);
                        joinView.waitingLabel = new TextWidget2(waitingStyle, waitingText);
                        final LabelStyle inProgressStyle = AppContext.current.labelStyle();
                        final StringBuilder inProgressBuilder = new StringBuilder();
                        final CharSequence inProgressText = GameUtils2.localizeAndAppend(Localizer.logger, "inProgress[i18n]: in Progress", inProgressBuilder);
                        joinView.progressLabel = new TextWidget2(inProgressStyle, inProgressText);
                        final LabelStyle completedStyle = AppContext.current.labelStyle();
                        final String completedText = Localizer.instance.translate("Completed[i18n]: Completed");
                        joinView.completedLabel = new TextWidget2(completedStyle, completedText);
                        final LabelStyle deletedStyle = AppContext.current.labelStyle();
                        final String deletedText = Localizer.instance.translate("Deleted[i18n]: Deleted");
                        joinView.deletedLabel = new TextWidget2(deletedStyle, deletedText);
                        joinView.statusSpacer = UiFactory.createEmptyAlignBox();
                        // Eight legends share the AnchoredPanel key, each with its own lookup: not
                        // enrolled and status n/a use NONE, enrolled, advanced and playing use
                        // MODE, eliminated uses MODE_NEGATIVE, winner and finished use
                        // MODE_POSITIVE.
                        final Defaults2 tagKey = AnchoredPanel.KEY;
                        final AnchoredPanel notEnrolledView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final SafetyMode none = SafetyMode.NONE;
                        final String notEnrolledText = Localizer.instance.translate("notEnrolled[i18n]: not enrolled");
                        joinView.notEnrolledLegend = new ChessPanel(notEnrolledView, none, notEnrolledText);
                        final AnchoredPanel statusNaView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final String statusNaText = Localizer.instance.translate("statusNA[i18n]: status n/a");
                        joinView.statusNaLegend = new ChessPanel(statusNaView, none, statusNaText);
                        final AnchoredPanel enrolledView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final SafetyMode mode = SafetyMode.MODE;
                        final String enrolledText = Localizer.instance.translate("enrolled[i18n]: enrolled");
                        joinView.enrolledLegend = new ChessPanel(enrolledView, mode, enrolledText);
                        final AnchoredPanel advancedView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final String advancedText = Localizer.instance.translate("advanced[i18n]: advanced");
                        joinView.advancedLegend = new ChessPanel(advancedView, mode, advancedText);
                        final AnchoredPanel eliminatedView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final SafetyMode negative = SafetyMode.MODE_NEGATIVE;
                        final String eliminatedText = Localizer.instance.translate("eliminated[i18n]: eliminated");
                        joinView.eliminatedLegend = new ChessPanel(eliminatedView, negative, eliminatedText);
                        final AnchoredPanel playingView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final StringBuilder playingBuilder = new StringBuilder();
                        final String playingText = TextUtil.translateWithSuffix(Localizer.instance, "playing[i18n]: playing", playingBuilder, "...");
                        joinView.playingLegend = new ChessPanel(playingView, mode, playingText);
                        final AnchoredPanel winnerView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final SafetyMode positive = SafetyMode.MODE_POSITIVE;
                        final String winnerText = Localizer.instance.translate("winner[i18n]: winner");
                        joinView.winnerLegend = new ChessPanel(winnerView, positive, winnerText);
                        final AnchoredPanel finishedView = (AnchoredPanel) joinFactory.getCachedFont(tagKey);
                        final String finishedText = Localizer.instance.translate("finished[i18n]: finished");
                        joinView.finishedLegend = new ChessPanel(finishedView, positive, finishedText);
                        final BoxLayoutPanel column = UiFactory.column(8);
                        container.add(column, false);
                        final Content[] statusRows = {UiFactory.spacer(5), joinView.spacerA, UiFactory.spacer(3), joinView.statusSpacer, UiFactory.spacer(5)};
                        column.add(new GameDisplayOptionsPanel(".....", statusRows, (byte) 2), true);
                        // The join and disjoin buttons are placed only while registration is open;
                        // they are created either way.
                        if (session4.state.config.get().isCompetition() && session4.state.registration.isOpen()) {
                            column.add(UiFactory.strut(10), false);
                            final Content[] buttons = {joinView.joinButton, joinView.disjoinButton};
                            column.add(UiFactory.minWidth(140, UiFactory.center(new GameDisplayOptionsPanel("--", buttons, (byte) 2))), false);
                        }
                        container.add(joinView.contentBox = UiFactory.createEmptyAlignBox(), false);
                        final Resources startStyle = AppContext.current.buttonStyle();
                        final String startText = Localizer.instance.translate("Start[i18n]: Start");
                        final Button start = new Button(startStyle, startText, null, null);
                        start.action = new StartGameAction(joinView, session4, (byte) 1);
                        final ThemeFactory theme = AppContext.current;
                        final Label separatorStyle = UiUtils.separatorStyle(theme, theme);
                        final Orientation orientation = Orientation.HORIZONTAL;
                        final OrientedPanel separator = new OrientedPanel(separatorStyle, orientation);
                        final LabelStyle startEarlyStyle = AppContext.current.labelStyle();
                        final StringBuilder startEarlyBuilder = new StringBuilder();
                        final String startEarlyText = TextUtil.translateWithSuffix(Localizer.instance, "StartEarly[i18n]: Start Early", startEarlyBuilder, ": ");
                        final TextWidget2 startEarlyLabel = new TextWidget2(startEarlyStyle, startEarlyText);
                        final Content[] startRow = {UiFactory.fill(UiFactory.tint(-2130706433, UiFactory.createMinWidthBox(startEarlyLabel.getTextWidth(), startEarlyLabel))), UiFactory.minWidth(140, start)};
                        final Content[] startParts = {separator, new GameDisplayOptionsPanel("-.", startRow, (byte) 1)};
                        container.add(joinView.startEarlyRow = new GameDisplayOptionsPanel("..", startParts, (byte) 2), false);
                        joinView.sidebar = joinView.startEarlyRow;
                        final LayoutPanel joinPadded = UiFactory.padAll(12, joinHost);
                        c5.append(new DecoratedContainer(panelStyle, joinPadded, (byte) 1));
                    }
                    ThreadMessageFeed statusPanel;
                    // The status feed is built only for competitions and uses the handle's
                    // TimedFetchTask.
                    if (session4.state.config.get().isCompetition()) {
                        final ListPanel statusView = (ListPanel) b2.getCachedFont(statusKey);
                        final TimedFetchTask fetchTask = session4.getFetchTask();
                        statusPanel = new ThreadMessageFeed(statusView, fetchTask);
                    } else {
                        statusPanel = null;
                    }
                    if (statusPanel != null) {
                        final ListPanel statusView = (ListPanel) statusPanel.panel;
                        final BoxLayoutPanel statusContainer = statusView.contentPanel;
                        final BaseContainerView z1 = statusView.chart;
                        // unwrap the status content so it sits directly in its container
                        if (z1 != null) {
                            final Content child = z1.content;
                            z1.setChild((Element2) null);
                            statusContainer.remove(statusView.chart);
                            statusView.chart = null;
                            statusContainer.add(child, true);
                        }
                        final ExtendedFsView panelStyle = AppContext.current.getPanelStyle();
                        final ChartPanel2 headerView = (ChartPanel2) b2.getCachedFont(ChartPanel2.DEFAULT_STYLE);
                        final MultiplayerSetupScreen headerHost = new MultiplayerSetupScreen(headerView, null);
                        final LayoutWrapper header = UiFactory.createPaddingBox(new DecoratedContainer(panelStyle, headerHost, (byte) 1), 0, 180);
                        final Content[] sections = {header, statusPanel};
                        // The header and the status feed go into a VisibilityToggler tied to the
                        // handle.
                        c5.addEntry(new VisibilityToggler(sections, session4, header, statusPanel), true, true, false);
                    }
                    // After the dialog is shown, the listener of the RoomJoinCallback held by the
                    // kind 9 callback's owner is refreshed.
                    final CompositeWidget screen = UiFactory.app;
                    // Centred on the app: a 1280 by 720 screen gives 640, 360.
                    dialog.showAt(screen, screen.width / 2, screen.height / 2);
                    ((RoomJoinCallback) ((DiscoveryCashierAdapter) a3.owner).holder).listener.refresh();
                }
                else {
                    // Non-competition games are loaded first, with this callback carried in a
                    // CallbackDispatcher of kind 10.
                    new GameHandle(lC2, listing).load(new CallbackDispatcher(this, (byte) 10));
                }
                return;
            }
        }
    }
    
    /**
     * Success step of kind 28: turns the Pair handler and the loaded config key into a game link
     * from realm and play key, refreshes the matchmaking dialog and writes the link to the output
     * of the provider held as the callback's target; when the settings page has no callback it
     * does nothing.
     */
    private void applyGameInfo(final Object o) {
        final PurchaseRequester o2 = (PurchaseRequester) o;
        final DispatchTask4 p = ((TimerStateUpdater) this.owner).host.leaveCallback;
        final Pair pair = (Pair) this.handler;
        final Attr realm = (Attr) pair.first;
        final PlayKey playKey = (PlayKey) pair.second;
        final GameLink data = o2.config.key;
        final CallbackAdapter duster2 = (CallbackAdapter) ((SettingsPage) p.target).callback;
        if (duster2 != null) {
            ((MatchmakingPanel) duster2.data).dialog.refresh();
            final String text = GameLink.toUrl(realm, playKey, data);
            ((NetworkComponentsProvider) duster2.target).getOutput().write(text);
        }
    }

    /**
     * Installs a player panel for the clip, which may be null, in the AlignedLayout handler and
     * sets how long the boot screen stays. With getTime() at 1000, a playable clip gives
     * visibleAfter 4000, while a null or unplayable clip gives 1000.
     */
    public final void showBootClip(VideoClip clip) {
        final AlignedLayout holder = (AlignedLayout) this.handler;
        final ClipView view = new ClipView(clip);
        holder.setChild(UiFactory.wrap(new ClipPlayerPanel(view)));
        // keep the boot screen up a little longer while a playable clip is shown
        ((BootState) this.owner).visibleAfter = GameContext.get().getTime() + (clip != null && clip.media.isPlayable() ? 3000 : 0);
    }

    /** Completion without a value is a null result, as for the other Callback2 loaders. */
    @Override
    public final void onComplete() {
        onResult(null);
    }

    /** A cancelled request delivers nothing. */
    @Override
    public final void onCancel() {
    }
}
