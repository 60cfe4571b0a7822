/*
 * Runs the success, failure and progress handling for many unrelated background tasks, chosen by
 * the kind byte fixed at construction. The three untyped slots first, second and third carry that
 * kind's arguments and are cast only when a handler runs. Several kinds work against a loader
 * object in the same way: take its lock, swap out its pending callback list, stamp the time and
 * set a flag, then notify the detached callbacks after the lock is released. Some kinds chain
 * further work: kind 23 issues requests and, once they are all answered, builds a kind 22 runner
 * that reads this runner's fields. Kind 5's success and failure paths both end in finish2, and
 * kind 19's failure path calls finish.
 */
package unnamed;

public final class TaskRunner2 extends BaseTask {
    /**
     * Selects the branch taken in update, fail and finish; kinds 0 to 28 have their own cases, and
     * any other value reaches the default branches, which expect third to be a RegisterAction.
     */
    public final byte kind;
    /**
     * Holds a different type for each kind and is cast only when a handler runs, so a kind paired
     * with the wrong objects fails with ClassCastException at that point, not in the constructor.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /** second under the name that the retry callback (TaskCallbackImpl kind 15) reads: the waiting callback of kind 9. */
    public final Object listener;

    /**
     * Builds a kind 2 runner. update, fail and finish report to callback, and finish reads the
     * part from partHolder and the avatar slot from slotHolder.
     */
    public TaskRunner2(ScaledCallback callback, ValueHolder partHolder, ValueHolder slotHolder) {
        super();
        this.kind = 2;
        this.first = callback;
        this.second = partHolder;
        this.third = slotHolder;
        this.listener = partHolder;
    }

    /**
     * The parameters come in the order third, first, second, kind, which differs from the field
     * order; kind 23 relies on this when it creates its kind 22 follow-up with itself as third.
     */
    public TaskRunner2(Object third, Object first, Object second, byte kind) {
        super();
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        // Both constructors make listener the same object as second.
        this.listener = second;
    }

    @Override
    public final void update(float progress) {
        // Only kind 2 forwards progress; every other kind ignores it.
        switch (this.kind) {
            case 2:
                ((ScaledCallback) this.first).reportProgress(progress);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by kind 5's finish and fail. third is a TaskCallbackImpl whose source owner is a
     * ModalGate. first and second are ValueHolder3 arrays indexed in parallel with cb.controllers,
     * so each must be at least as long as controllers or the loop throws
     * ArrayIndexOutOfBoundsException. Slots are optionally reset, then filled from the fetched
     * progress trackers and items, and finally the gate's waiting callbacks receive onDone.
     */
    public final void finish2() {
        TaskCallbackImpl cb = (TaskCallbackImpl) this.third;
        ModalGate gate = (ModalGate) ((TaggedErrorCallback) cb.source).owner;
        // The flag is cleared before the reset runs, so the reset happens once per time needsReset
        // is set. Only item is cleared; each slot's progress value stays as it was, while its mark
        // is replaced.
        if (gate.needsReset) {
            gate.needsReset = false;
            // The gate is looked up again through cb.source on each pass instead of reusing gate.
            for (int index = 0; index < ((ModalGate) ((TaggedErrorCallback) cb.source).owner).slots.values.size; index++) {
                ProgressSlot identity = (ProgressSlot) ((ModalGate) ((TaggedErrorCallback) cb.source).owner).slots.getValueAt(index);

                identity.item = null;
                identity.mark = new UpdateMark(TimeUuid.generateDefault());
            }
        }
        // A null controller skips its index completely, so the progress and item lists at that
        // index are ignored.
        for (int index = 0; index < ((ValueHolder3[]) cb.controllers).length; index++) {
            PlayRoomController controller = (PlayRoomController) ((ValueHolder3[]) cb.controllers)[index].value;
            if (controller == null) continue;
            // A slot is touched only if its slotKey.attr equals this controller's attr, so lists
            // from one controller never fill slots for another.
            Attr attr = controller.info.attr;
            // A null progress list skips only the tracker pass; the item pass below still runs for
            // this controller.
            IdentifiedObjectList progressArr = (IdentifiedObjectList) ((ValueHolder3[]) this.first)[index].value;
            if (progressArr != null) {
                for (int cursor = 0; cursor < progressArr.items.size; ++cursor) {
                    ProgressTracker2 progress = (ProgressTracker2) progressArr.get(cursor);

                    if (progress == null) continue;
                    PlayKey id = progress.key;
                    // Every slot is scanned with no early exit, so one tracker can fill several
                    // slots, and a later tracker with the same key overwrites an earlier one.
                    for (int i = 0; i < ((ModalGate) ((TaggedErrorCallback) cb.source).owner).slots.values.size; i++) {
                        ProgressSlot identity = (ProgressSlot) ((ModalGate) ((TaggedErrorCallback) cb.source).owner).slots.getValueAt(i);

                        // A slot is updated when its attr matches and its track key equals the
                        // tracker's key, with the key compared in both directions.
                        if (!identity.slotKey.attr.equals(attr) || !identity.slotKey.track.equals(id)
                                || !progress.key.equals(identity.slotKey.track)) {
                            continue;
                        }

                        // A fresh UpdateMark on each match marks the slot as changed even when the
                        // same tracker object is stored again.
                        identity.progress = progress;
                        identity.mark = new UpdateMark(TimeUuid.generateDefault());
                    }
                }
            }
            // A null item list ends this controller's work with continue; matching follows the
            // same rules as the tracker pass.
            IdentifiedObjectList itemArr = (IdentifiedObjectList) ((ValueHolder3[]) this.second)[index].value;
            if (itemArr == null) continue;
            for (int cursor = 0; cursor < itemArr.items.size; ++cursor) {
                ItemRecord item = (ItemRecord) itemArr.get(cursor);

                if (item == null) continue;
                TrackKey id = item.getTrackKey();
                for (int i = 0; i < ((ModalGate) ((TaggedErrorCallback) cb.source).owner).slots.values.size; i++) {
                    ProgressSlot identity = (ProgressSlot) ((ModalGate) ((TaggedErrorCallback) cb.source).owner).slots.getValueAt(i);

                    if (!identity.slotKey.attr.equals(attr) || !identity.slotKey.track.equals(id)
                            || !item.getTrackKey().equals(identity.slotKey.track))
                        continue;

                    // Only item and mark change here; a tracker stored in the pass above stays in
                    // progress.
                    identity.item = item;
                    identity.mark = new UpdateMark(TimeUuid.generateDefault());
                }
            }
        }
        ObjectArrayList callbacks;
        // The pending list is taken and set to null under the gate's lock, so callbacks registered
        // later go into a new list. The detached list is called after the block, so the lock is
        // not held while callbacks run.
        synchronized (((ModalGate) ((TaggedErrorCallback) cb.source).owner).lock) {
            ModalGate current = (ModalGate) ((TaggedErrorCallback) cb.source).owner;
            callbacks = current.pendingCallbacks;
            current.pendingCallbacks = null;

            // The success path records the time and clears failed. Kind 5's fail also reaches this
            // point through finish2.
            current.lastUpdate = Clock.now();
            ((ModalGate) ((TaggedErrorCallback) cb.source).owner).failed = false;
        }
        // The list is null when nobody was waiting, so no callback is called.
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size; i++) {
                ((Callback4) callbacks.get(i)).onDone();
            }
        }
    }

    @Override
    public final void fail(Exception e) {
        // Each kind's failure handler. Kinds that have a loader with waiting callbacks call
        // onError on them, and UI kinds dismiss their dialog and show the error.
        switch (this.kind) {
            // Mirrors finish kind 0 on the PageLoader in third but calls onError and sets
            // forceRefresh to true, where the success path sets it to false.
            case 0: {
                ObjectArrayList callbacks;
                synchronized (((PageLoader) this.third).lock) {
                    PageLoader state = (PageLoader) this.third;
                    callbacks = state.pendingListeners;
                    state.pendingListeners = null;

                    state.lastRefreshMillis = Clock.now();
                    ((PageLoader) this.third).forceRefresh = true;
                }
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size; i++) {
                        ((Callback4) callbacks.get(i)).onError(e);
                    }
                }
                break;
            }
            // Kinds 1, 12, 13 and 14 only pass the exception to the LoadScreen in second.
            case 1:
                ((LoadScreen) this.second).reportFailure(e);
                break;
            case 2:
                ((ScaledCallback) this.first).reportFailure(e);
                break;
            // The lock and the state belong to the TopicSubscriber that owns the CompletionTask in
            // third. fetching is set to true here, and its waiting callbacks receive onError.
            case 3: {
                ObjectArrayList callbacks;
                synchronized (((TopicSubscriber) ((CompletionTask) this.third).owner).lock) {
                    TopicSubscriber subscriber = (TopicSubscriber) ((CompletionTask) this.third).owner;
                    callbacks = subscriber.pendingListeners;
                    subscriber.pendingListeners = null;

                    subscriber.lastUpdate = Clock.now();
                    ((TopicSubscriber) ((CompletionTask) this.third).owner).fetching = true;
                }
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size; i++) {
                        ((Callback4) callbacks.get(i)).onError(e);
                    }
                }
                break;
            }
            // Kinds 4, 17 and 25 only log a warning; no callback or screen is told of the failure.
            case 4:
                UiFactory.logWarning("Error loading latest topic & states.", e);
                break;
            // After logging, finish2 still runs. Slots are filled from whatever first and second
            // hold, and the gate's callbacks get onDone, not onError.
            case 5:
                UiFactory.logWarning("Error loading all play sheets and enrollments.", e);
                finish2();
                break;
            // Kinds 6 and 11 both pass the failure to the GameListLoader in second.
            case 6:
                ((GameListLoader) this.second).reportFailure(e);
                break;
            // The progress dialog is dismissed before the error is shown. Kinds 8, 16, 21, 27 and
            // 28 do the same and nothing more.
            case 7:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                break;
            case 8:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                break;
            // Sets since to the smallest long and starts the sync again. The retry callback
            // carries this runner and the exception, and the field comment on listener shows what
            // it reads.
            case 9: {
                PeerSyncTask task = (PeerSyncTask) this.third;
                task.since = Long.MIN_VALUE;

                task.sync(new TaskCallbackImpl((byte) 15, this, e, false));
                break;
            }
            // Same drain pattern on the DomainSession in third. Failure sets ready to true, and
            // finish kind 10 sets it to false.
            case 10: {
                ObjectArrayList callbacks;
                synchronized (((DomainSession) this.third).lock) {
                    DomainSession session = (DomainSession) this.third;
                    callbacks = session.pendingCallbacks;
                    session.pendingCallbacks = null;

                    session.lastChecked = Clock.now();
                    ((DomainSession) this.third).ready = true;
                }
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size; i++) {
                        ((Callback4) callbacks.get(i)).onError(e);
                    }
                }
                break;
            }
            case 11:
                ((GameListLoader) this.second).reportFailure(e);
                break;
            case 12:
                ((LoadScreen) this.second).reportFailure(e);
                break;
            case 13:
                ((LoadScreen) this.second).reportFailure(e);
                break;
            case 14:
                ((LoadScreen) this.second).reportFailure(e);
                break;
            // Besides dismissing and showing the error, sets button 0 of the template editor's
            // dialog back to enabled and highlighted.
            case 15:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                ((TemplateEditorPanel) ((CommandHandler) this.third).target).dialog
                        .setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                break;
            case 16:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                break;
            case 17:
                UiFactory.logWarning("Error loading new messages bundle.", e);
                break;
            // The avatar makers panel is closed before the error dialog opens.
            case 18:
                ((AvatarMakerDialog) this.third).makersPanel.close();
                GdxUtils.showError(e, null);
                break;
            // finish() runs on failure as well. For kind 19 that counts this upload as answered,
            // so a failed upload still moves the shared counter toward showUploadSuccess.
            case 19:
                UiFactory.logWarning("Error uploading extra locale.", e);
                finish();
                break;
            // Same as kind 15, but on the WareInfoPanel window.
            case 20:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                ((WareInfoPanel) ((CommandHandler) this.third).target).window
                        .setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                break;
            case 21:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                break;
            // third is the kind 23 runner that created this one, and its third is the screen. The
            // preview is replaced by a translated error label.
            case 22: {
                PackBrowserScreen screen = (PackBrowserScreen) ((TaskRunner2) this.third).third;
                BoxLayoutPanel content = screen.root;
                content.removeChild(screen.preview);

                UiFactory.logError("Error loading bundles list.", e);
                content.addItem(UiFactory.label(
                        Localizer.INSTANCE.translate("ErrorLoadingBundlesETC[i18n]: Error loading bundles.")), false);
                break;
            }
            // Kind 23 fails before it builds any follow-up, so the screen is taken from its own
            // third and given the same error label as kind 22.
            case 23: {
                PackBrowserScreen screen = (PackBrowserScreen) this.third;
                BoxLayoutPanel content = screen.root;
                content.removeChild(screen.preview);

                UiFactory.logError("Error loading bundles list.", e);
                content.addItem(UiFactory.label(
                        Localizer.INSTANCE.translate("ErrorLoadingBundlesETC[i18n]: Error loading bundles.")), false);
                break;
            }
            // Same as kind 15, but on the MenuPanel2 content.
            case 24:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                ((MenuPanel2) ((CommandHandler) this.third).target).content
                        .setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                break;
            case 25:
                UiFactory.logWarning("Error loading awards.", e);
                break;
            case 26: {
                // After the warning, the entries are added with the linked extra entry, the same
                // as the finish path does when no server address matches.
                UiFactory.logWarning("Cannot connect to NOVA-servers: we assume there is a separate one for the API.", e);
                // TaskCallback8 supplies the screen as owner and the three addEntries arguments as
                // arg2, arg1 and arg3, in that order.
                TaskCallback8 screen = (TaskCallback8) this.third;
                ((ItemListScreen) screen.owner).addEntries(
                        (NetworkInitializer) screen.arg2, (CallbackDispatcher2[]) screen.arg1,
                        (CachedLoader) screen.arg3);
                break;
            }
            case 27:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                break;
            case 28:
                ((ProgressDialog) this.first).dismiss();
                GdxUtils.showError(e, null);
                break;
            // Any kind not listed above, including values past 28, is treated as a registration or
            // login failure: the view stops showing busy and the login error is shown.
            default:
                ((RegisterAction) this.third).view.setBusy(false);
                LoginPanel2.showLoginError(e);
                break;
        }
    }

    @Override
    public final void finish() {
        switch (this.kind) {
            // Merges the fetched Session records in first into loadedPages by key, replacing a
            // match in place and appending the rest. It then files each IdHolder2 in second into
            // updateQueue or fetchQueue, moves anchor to the newest timestamp seen, and notifies
            // the waiting listeners.
            case 0: {
                PageLoader state = (PageLoader) this.third;
                IdentifiedObjectList records = (IdentifiedObjectList) ((ValueHolder3) this.first).value;
                for (int index = 0; index < records.items.size; ++index) {
                    Session ret = (Session) records.get(index);

                    MapTexture session = ret.key();
                    boolean foundMatch = false;
                    for (int i = 0; i < state.loadedPages.size; ++i) {
                        if (!session.equals(((Session) state.loadedPages.get(i)).key())) continue;
                        state.loadedPages.set(i, ret);
                        foundMatch = true;

                        // Only a replaced record whose player is ADDED_FRIEND is removed from both
                        // queues; a newly appended record is never removed from them.
                        if (ret.player != FriendStatus.ADDED_FRIEND) break;
                        state.fetchQueue.remove(ret.key());
                        state.updateQueue.remove(ret.key());
                        break;
                    }
                    if (foundMatch) continue;
                    state.loadedPages.add(ret);
                }
                IdentifiedObjectList slots = (IdentifiedObjectList) ((ValueHolder3) this.second).value;
                for (int i = 0; i < slots.items.size; ++i) {
                    IdHolder2 ret = (IdHolder2) slots.get(i);

                    // The queue key is the second element of the SortablePair held by the holder's
                    // owner.
                    MapTexture session = (MapTexture) ((SortablePair) ret.owner.value).second;
                    // Neither put removes the key from the other map, so a key queued earlier
                    // under the other flag stays there too.
                    if (ret.active) {
                        state.updateQueue.put(session, ret);
                    } else {
                        state.fetchQueue.put(session, ret);
                    }
                }
                // anchor only moves forward, to the latest of the page listener times and queue
                // target times. Example: anchor at 1,000,000 ms and a page at 1,060,000 gives
                // 1,060,000, stepped back to 1,000,000. Receiving that page again moves anchor
                // forward and back to the same value.
                boolean shouldUpdateTimestamp = false;
                for (int i = 0; i < state.loadedPages.size; ++i) {
                    Session ret = (Session) state.loadedPages.get(i);

                    if (state.anchor == null || state.anchor.isBefore(ret.listener)) {
                        state.anchor = ret.listener;
                        shouldUpdateTimestamp = true;
                    }
                }
                for (int i = 0; i < state.fetchQueue.values.size; ++i) {
                    IdHolder2 ret = (IdHolder2) state.fetchQueue.getValueAt(i);

                    if (state.anchor == null || state.anchor.isBefore(ret.currentTarget)) {
                        state.anchor = ret.currentTarget;
                        shouldUpdateTimestamp = true;
                    }
                }
                for (int i = 0; i < state.updateQueue.values.size; ++i) {
                    IdHolder2 ret = (IdHolder2) state.updateQueue.getValueAt(i);

                    if (state.anchor == null || state.anchor.isBefore(ret.currentTarget)) {
                        state.anchor = ret.currentTarget;
                        shouldUpdateTimestamp = true;
                    }
                }
                // step the newest timestamp back by one minute
                if (shouldUpdateTimestamp && state.anchor != null) {
                    state.anchor = new DateTime(state.anchor.millis - 60000L);
                }
                ObjectArrayList callbacks;
                // Success clears forceRefresh under the lock before the detached listeners receive
                // onDone.
                synchronized (state.lock) {
                    callbacks = state.pendingListeners;
                    state.pendingListeners = null;

                    state.lastRefreshMillis = Clock.now();
                    state.forceRefresh = false;
                }
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size; i++) {
                        ((Callback4) callbacks.get(i)).onDone();
                    }
                }
                break;
            }
            // Removes the first loaded page whose key equals the user id in first, and removes
            // that id from updateQueue but not from fetchQueue. It then adds the LoadScreen in
            // second as a listener of the loader.
            case 1: {
                MapTexture userId = (MapTexture) this.first;
                PageLoader state = (PageLoader) this.third;

                for (int i = 0; i < state.loadedPages.size; ++i) {
                    if (((Session) state.loadedPages.get(i)).key().equals(userId)) {
                        state.loadedPages.removeIndex(i);
                        break;
                    }
                }
                state.updateQueue.remove(userId);

                state.addListener((LoadScreen) this.second);
                break;
            }
            // A FilmImage part is detached from its parent before the change is applied.
            case 2: {
                PartChange change = new PartChange((byte) 2);
                Lifecycle2 part = (Lifecycle2) ((ValueHolder) this.second).value;
                change.part = part;
                if (part instanceof FilmImage)
                    ((FilmImage) part).setParent(null);
                PartRegistry.apply(change);

                AvatarSlot slot = (AvatarSlot) ((ValueHolder) this.third).value;
                // change.part is read again after apply, so whatever apply leaves there is used,
                // not the part taken from second.
                Lifecycle2 applied = change.part;
                Appearance appearance = AppearanceStore.current;
                // With no current appearance, only an error is logged, and the callback in first
                // does not receive reportSuccess.
                if (appearance != null) {
                    // The applied part is passed for all three part arguments.
                    AppearanceUpdate appearanceUpdate = AppearanceUpdate.of(appearance, slot, applied, applied, applied);
                    UpdateCommand command = new UpdateCommand(appearanceUpdate, (byte) 13);
                    AppContext.instance.post(new UpdateCommandTask(command));
                    ((ScaledCallback) this.first).reportSuccess();
                } else {
                    Log3.error("No valid appearance.");
                }
                break;
            }
            // Appends the fetched items in first, when present, to the list held by task.request,
            // which must already hold a list. applyUpdate then receives task.cancelOnFailure, the
            // list in second, the merged list and the list in task.next.
            case 3: {
                CompletionTask task = (CompletionTask) this.third;
                ValueHolder3 items = (ValueHolder3) task.request;
                ValueHolder3 fetched = (ValueHolder3) this.first;
                if (fetched.value != null) {
                    for (int index = 0; index < ((IdentifiedObjectList) fetched.value).items.size; ++index) {
                        ((IdentifiedObjectList) items.value).add((IdentifiedItem) ((IdentifiedObjectList) fetched.value).get(index));
                    }
                }
                ((TopicSubscriber) task.owner).applyUpdate(task.cancelOnFailure,
                        (IdentifiedObjectList) ((ValueHolder3) this.second).value,
                        (IdentifiedObjectList) items.value,
                        (IdentifiedObjectList) ((ValueHolder3) task.next).value);
                break;
            }
            // Wraps the topic data in a one-element list. For a group talk, every fetched item is
            // given the topic's visibility and mute state, and a member with no item gets a new
            // one. The update is then applied with false and no fourth list.
            case 4: {
                ValueHolder3 itemsHolder = (ValueHolder3) this.second;
                IdentifiedObjectList topicItems = new IdentifiedObjectList(1L);

                topicItems.add((TopicData) ((ValueHolder3) this.first).value);
                ResultDispatcher dispatcher = (ResultDispatcher) this.third;
                TopicSubscriber subscriber = (TopicSubscriber) dispatcher.subscriber;
                // the talk's key as the subscriber's group entries are keyed (the same id)
                ComparableKey talkId = new ComparableKey(((ComparableKey2) dispatcher.talk).value);
                if (talkId.getType().isGroup()) {
                    // For a group talk the subscriber must already hold an entry for this key,
                    // because its fields are read right away.
                    TopicEntry topic = subscriber.getEntry(talkId);

                    for (int i = 0; i < ((IdentifiedObjectList) itemsHolder.value).items.size; i++) {
                        IdentifiedItem iq = (IdentifiedItem) ((IdentifiedObjectList) itemsHolder.value).get(i);

                        iq.visibility = topic.visibility;
                        iq.muted = topic.muted;
                    }
                    for (int i = 0; i < topic.members.values.size; i++) {
                        MapTexture memberId = ((TopicKey) topic.members.getValueAt(i)).userId;
                        boolean found = false;
                        IdentifiedObjectList others = (IdentifiedObjectList) itemsHolder.value;
                        // The scan continues after a match; found only records whether any item
                        // has this member's user id.
                        for (int j = 0; j < others.items.size; j++) {
                            IdentifiedItem other = (IdentifiedItem) others.get(j);

                            if (memberId.equals(other.key.getUserId()))
                                found = true;
                        }
                        if (found)
                            continue;
                        Visibility topicVisibility = topic.visibility;
                        boolean topicMuted = topic.muted;
                        if (!talkId.getType().isGroup()) {
                            Log3.error("Not a group discussion.");
                            return;
                        }
                        MemberKey cur = new MemberKey(talkId, memberId);
                        IdentifiedItem newItem = new IdentifiedItem(cur);

                        // A new member row has no read marker or last message and takes the
                        // topic's visibility and mute state.
                        newItem.readMarker = null;
                        newItem.lastMessage = null;

                        newItem.visibility = topicVisibility;
                        newItem.muted = topicMuted;

                        others.add(newItem);
                    }
                }
                subscriber.applyUpdate(false, topicItems, (IdentifiedObjectList) itemsHolder.value, null);
                break;
            }
            case 5:
                finish2();
                break;
            // Adds the locale to the source's language list before reporting success.
            case 6:
                ((RemoteDataSource) this.third).languages.add((AppLocale) this.first);
                ((GameListLoader) this.second).reportSuccess();
                break;
            // Stores the location on the profile details. updatedAt is a new DateTime with the
            // source timestamp's millis, or null when that timestamp is null, so the view never
            // holds the source's own DateTime object.
            case 7: {
                ((ProgressDialog) this.first).dismiss();

                ProfileView view = (ProfileView) ((DetailsLoader) this.third).target;
                Location location = (Location) this.second;
                ProfileDetails details = view.details;

                details.location = location;
                DateTime updated = details.source.timestamp;
                view.updatedAt = (updated != null) ? new DateTime(updated.millis) : null;
                break;
            }
            // Same steps as kind 7; the ProfileView is reached through the PackHandler's command
            // source.
            case 8: {
                ((ProgressDialog) this.first).dismiss();

                ProfileView view = (ProfileView) ((QuickCommand) ((PackHandler) this.third).command).source.view;
                Location location = (Location) this.second;
                ProfileDetails details = view.details;

                details.location = location;
                DateTime updated = details.source.timestamp;
                view.updatedAt = (updated != null) ? new DateTime(updated.millis) : null;
                break;
            }
            // Records the peer in first as synced and continues the sync with the callback in
            // second. The failure path instead resets since and retries.
            case 9: {
                PeerSyncTask task = (PeerSyncTask) this.third;
                task.syncedPeers.add((MapTexture) this.first);

                task.sync((UserActionCallback) this.second);
                break;
            }
            // Merges the artist keys in first into session.artists by name and the track keys in
            // second into session.albums. It then sorts the albums, advances latestMark and
            // notifies waiting callbacks.
            case 10: {
                DomainSession session = (DomainSession) this.third;
                IdentifiedObjectList artists = (IdentifiedObjectList) ((ValueHolder3) this.first).value;
                for (int index = 0; index < artists.items.size; ++index) {
                    ServiceKey artistKey = (ServiceKey) artists.get(index);

                    ServiceKey existing = (ServiceKey) ((ProbingObjectMap) session.artists.map).get(artistKey.key.getName());
                    // A new artist is stored by name. Only when the session has a language does it
                    // also get an album placeholder keyed by its marker, that language and its
                    // name, with current left null.
                    if (existing == null) {
                        session.artists.put(artistKey.key.getName(), artistKey);
                        if (session.lang != null) {
                            // Two equal-valued TextSource objects are built: segment becomes the
                            // map key, and holderKey becomes the holder's own key.
                            TextSource segment = new TextSource(artistKey.key.getMarker(), session.lang,
                                    artistKey.key.getName());
                            TextSource holderKey = new TextSource(artistKey.key.getMarker(), session.lang,
                                    artistKey.key.getName());
                            PendingValue holder = new PendingValue(holderKey);
                            holder.primary = artistKey;
                            holder.current = null;
                            session.albums.put(segment, holder);
                        }
                    } else {
                        // An existing artist is updated in place, so objects already holding it
                        // see the new values. Only these twelve fields are copied; any other field
                        // keeps its old value.
                        existing.key = artistKey.key;
                        existing.label = artistKey.label;
                        existing.header = artistKey.header;
                        existing.path = artistKey.path;
                        existing.host = artistKey.host;
                        existing.trailer = artistKey.trailer;
                        existing.settings = artistKey.settings;
                        existing.locale = artistKey.locale;
                        existing.lastUsed = artistKey.lastUsed;
                        existing.policy = artistKey.policy;
                        existing.createdAt = artistKey.createdAt;
                        existing.updatedAt = artistKey.updatedAt;
                    }
                }
                IdentifiedObjectList tracks = (IdentifiedObjectList) ((ValueHolder3) this.second).value;
                if (tracks != null) {
                    for (int index = 0; index < tracks.items.size; ++index) {
                        ServiceKey trackKey = (ServiceKey) tracks.get(index);

                        // Albums are looked up by the track's own key, and a missing one is
                        // created under that key, so a later track with the same key finds and
                        // updates it.
                        PendingValue holder = (PendingValue) ((ProbingObjectMap) session.albums.map).get(trackKey.key);
                        if (holder == null) {
                            // The track's artist must already be in session.artists, from this
                            // call or an earlier one; otherwise artistId is null and the next line
                            // throws.
                            ServiceKey artistId = (ServiceKey) ((ProbingObjectMap) session.artists.map).get(trackKey.key.getName());
                            AppLocale lang = trackKey.key.getLocale();
                            TextSource segment = new TextSource(artistId.key.getMarker(), lang,
                                    artistId.key.getName());
                            holder = new PendingValue(segment);
                            holder.primary = artistId;
                            holder.current = null;
                            session.albums.put(trackKey.key, holder);
                        }
                        holder.current = trackKey;
                    }
                }
                // Sorting happens once, after all inserts, so the order holds for the whole album
                // list.
                session.albums.values.sort(DomainSession.ORDER);

                // latestMark becomes the newest policy mark among the artists and tracks received,
                // and it is only replaced when null or older.
                for (int i = 0; i < artists.items.size; ++i) {
                    UpdateMark crs = ((ServiceKey) artists.get(i)).policy;
                    if (session.latestMark == null || session.latestMark.isOlderThan(crs)) {
                        session.latestMark = crs;
                    }
                }
                if (tracks != null) {
                    for (int i = 0; i < tracks.items.size; ++i) {
                        UpdateMark crs = ((ServiceKey) tracks.get(i)).policy;
                        if (session.latestMark == null || session.latestMark.isOlderThan(crs)) {
                            session.latestMark = crs;
                        }
                    }
                }
                ObjectArrayList callbacks;

                synchronized (session.lock) {
                    callbacks = session.pendingCallbacks;
                    session.pendingCallbacks = null;

                    session.lastChecked = Clock.now();
                    // Success clears ready, which the failure path sets.
                    session.ready = false;
                }
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size; i++) {
                        ((Callback4) callbacks.get(i)).onDone();
                    }
                }
                break;
            }
            // Removes the album entry for each PendingValue in first by its key, then reports
            // success to the GameListLoader in second; kind 12 does the same but reports to a
            // LoadScreen.
            case 11:
                for (int i = 0; i < ((PendingValue[]) this.first).length; ++i) {
                    ((DomainSession) this.third).albums.remove(((PendingValue[]) this.first)[i].key);
                }
                ((GameListLoader) this.second).reportSuccess();
                break;
            case 12:
                for (int i = 0; i < ((PendingValue[]) this.first).length; ++i) {
                    ((DomainSession) this.third).albums.remove(((PendingValue[]) this.first)[i].key);
                }
                ((LoadScreen) this.second).reportSuccess();
                break;
            // When the clan cache already holds this key, the fetched node is copied into the
            // cached object, and that object is what put stores again, so existing references stay
            // current.
            case 13: {
                Listener owner = (Listener) this.third;
                ExpiringCache treeArr = owner.clanCache;
                SessionState2 node = (SessionState2) this.first;
                SessionState2 existing = (SessionState2) treeArr.get(node.key);
                if (existing != null) {
                    existing.copyFrom(node);
                    node = existing;
                }
                owner.clanCache.put(node.key, node);

                ((LoadScreen) this.second).reportSuccess();
                break;
            }
            // Copies the fetched contact into the owner's clan when their ids match, and into the
            // cached contact when one exists. A contact that is not cached is not added.
            case 14: {
                SocialContact contact = (SocialContact) this.first;
                Listener owner = (Listener) this.third;
                // The user's contact cache (profileCache, keyed by user id, which ResultDispatcher
                // kind 5 fills with the fetched contacts).
                ExpiringCache stickers = owner.profileCache;

                if (owner.clan != null && owner.clan.contactId.equals(contact.contactId)) {
                    owner.clan.copyFrom(contact);
                }
                if (stickers.contains(contact.contactId)) {
                    ((SocialContact) stickers.get(contact.contactId)).copyFrom(contact);
                }
                ((LoadScreen) this.second).reportSuccess();
                break;
            }
            // The saved Ware goes into the template list only when the link's payload is set; the
            // editor dialog is closed either way.
            case 15: {
                ((ProgressDialog) this.first).dismiss();

                TemplateEditorPanel panel = (TemplateEditorPanel) ((CommandHandler) this.third).target;
                PlayerKickHandler link = panel.listenerLink;
                Ware item = (Ware) this.second;
                PlayerKickHandler current = (PlayerKickHandler) ((PageLauncher) link.target).payload;
                if (current != null) {
                    ((TemplateList) ((CallbackHandler2) current.target).templates).addTemplate(item);
                }

                panel.dialog.close();
                break;
            }
            // After the unblock, a translated notice is shown through the owning action context's
            // notifier.
            case 16: {
                ((ProgressDialog) this.first).dismiss();

                CallbackAdapter adapter = (CallbackAdapter) this.third;
                ((ProfileView) adapter.target).unblock((MapTexture) this.second);
                ((ActionRunnable) ((Host) ((CallbackDispatcher) adapter.data).owner).action).context.owner
                        .notifier().show(Localizer.logger.translate("UserUnblocked[i18n]: User Unblocked"));
                break;
            }
            // Applies the locale registry to the settings. The language in second is checked
            // before it is stored and saved, and the settings page callback is refreshed only if
            // one is set.
            case 17: {
                LocaleRegistry locales = (LocaleRegistry) ((ValueHolder) this.first).value;
                ActionHandler11 handler = (ActionHandler11) this.third;
                GameSettings session = (GameSettings) handler.owner;

                Localizer.applyLocale(locales, session);
                AppLocale lang = (AppLocale) this.second;
                LangPair.checkValid(lang);
                session.language = lang;
                session.save();

                Refreshable5 listener = (Refreshable5) ((SettingsPage) ((StartScreen) handler.target)
                        .listener.target).callback;
                if (listener != null) {
                    listener.refresh();
                }
                break;
            }
            // Replaces the avatar view with the maker list, adding the list only if it is not
            // already a child. Each entry is then added with its count from the counts map, or 0
            // when its key has none.
            case 18: {
                AvatarMakerDialog screen = (AvatarMakerDialog) this.third;
                BoxLayoutPanel list = screen.imageRow;
                list.removeChild(screen.avatarView);
                ScrollBar footer = screen.makerList;
                if (!list.hasChild(footer))
                    list.addChild(footer, true);

                IdentifiedObjectList entries = (IdentifiedObjectList) ((ValueHolder3) this.first).value;
                for (int i = 0; i < entries.items.size; ++i) {
                    IdHolder entry = (IdHolder) entries.get(i);
                    ProfileSource fields = (ProfileSource) screen.makerSource.content;
                    BoundedBuffer counts = (BoundedBuffer) ((ValueHolder3) this.second).value;
                    ComparableValue2 key = entry.source;
                    fields.addEntry(entry, ((ObjectIntHashMap) counts.buffer.store).getOrDefault(key, 0));
                }
                // return leaves finish just as break would, since nothing follows the switch.
                return;
            }
            // first is a one-element counter shared by all upload runners, and second is the
            // upload list. Example: with 3 uploads, the third answer raises the count to 3 and
            // shows success. Because of >=, any answer after that shows it again.
            case 19:
                // all uploads answered: let the dispatcher continue
                if (++((int[]) this.first)[0] >= ((ObjectArrayList) this.second).size) {
                    ((ResultDispatcher) ((GameListLoader) this.third).dispatcher).showUploadSuccess();
                }
                break;
            // The changed ware goes to the payload listener only when one is set; the window is
            // closed either way.
            case 20: {
                ((ProgressDialog) this.first).dismiss();

                WareInfoPanel screen = (WareInfoPanel) ((CommandHandler) this.third).target;
                PlayerKickHandler link = screen.wareLink;
                Typed ware = (Typed) this.second;
                WareListener listener = (WareListener) ((PageLauncher) link.target).payload;
                if (listener != null) {
                    listener.onWareChanged(ware);
                }

                screen.window.close();
                break;
            }
            // Requests the default list service for the profile user of the workspace button bar's
            // owner, with a kind 10 UserEvent that wraps this runner.
            case 21:
                ((AppModel) App.session.model).services.get(ListKind.DEFAULT)
                        .request(new UserEvent(this, (byte) 10),
                                ((PageLauncher) ((ButtonBar) ((Workspace) this.third).buttonBar).owner).profile.userId);
                break;
            // Runs when kind 23's tracked requests are done. The outer kind 23 runner supplies the
            // screen and its own first and second lists, and this runner's first and second hold
            // the two tracked results. The bundle list is rebuilt from scratch with one formatted
            // item per bundle.
            case 22: {
                TaskRunner2 outer = (TaskRunner2) this.third;
                PackBrowserScreen screen = (PackBrowserScreen) outer.third;
                IdentifiedObjectList bundles = (IdentifiedObjectList) ((ValueHolder3) outer.first).value;
                IdentifiedObjectList warren = (IdentifiedObjectList) ((ValueHolder3) outer.second).value;
                IdentifiedObjectList properties = (IdentifiedObjectList) ((ValueHolder3) this.first).value;
                IdentifiedObjectList inventory = (IdentifiedObjectList) ((ValueHolder3) this.second).value;

                BoxLayoutPanel bundleList = screen.bundleList;
                // Root's children, including the preview, are removed, and only the cleared bundle
                // list is added back.
                bundleList.clearItems();
                BoxLayoutPanel content = screen.root;
                content.removeAllChildren();

                content.addItem(bundleList, true);
                if (bundles.items.size != 0L) {
                    if (screen.loadMode == null)
                        bundleList.addItem(screen.headerItem, false);
                    for (int i = 0; i < bundles.items.size; ++i) {
                        TrackedObject player = (TrackedObject) bundles.get(i);

                        // items with the -100 amount are matched against the owned skus
                        boolean handlerMatches = false;
                        // The labelled break leaves both loops at the first owned product that
                        // matches, so handlerMatches is true if any entry matches.
                        ownership:
                        for (int j = 0; j < warren.items.size; ++j) {
                            SkuItem warren2 = (SkuItem) warren.get(j);

                            if (warren2.scale.percent != -100)
                                continue;

                            // The missing-unlock lookup depends only on the bundle but is repeated
                            // for each entry with amount -100; a null result skips that entry.
                            DiscoveryCashierAdapter inv = ((Inventory2) screen.app.inventory).findMissingUnlocks(player, true);
                            if (inv == null)
                                continue;

                            TimeUnitValue item = warren2.productId;
                            TimeUnitValue[] owned = (TimeUnitValue[]) inv.holder;
                            for (int k = 0; k < owned.length; ++k) {
                                if (GameUtils.equal(item, owned[k])) {
                                    handlerMatches = true;
                                    break ownership;
                                }
                            }
                        }

                        WeightedScore strings = null;
                        for (int j = 0; j < properties.items.size; ++j) {
                            WeightedScore properties2 = (WeightedScore) properties.get(j);

                            // The first property whose key equals the key built from the bundle's
                            // id and revision is used; null entries are skipped.
                            if (properties2 == null
                                    || !((PackProperty) new KeyValuePair(player.id, player.revision).key)
                                    .equals(properties2.key))
                                continue;

                            strings = (WeightedScore) properties.get(j);
                            break;
                        }

                        IdentifiedHolder ware = null;
                        // With a null inventory, no ware is searched for or created, and the
                        // bundle is bound with no ware.
                        if (inventory != null) {
                            for (int j = 0; j < inventory.items.size; ++j) {
                                IdentifiedHolder holder = (IdentifiedHolder) inventory.get(j);

                                if (holder == null
                                        || !((PackProperty) new KeyValuePair(player.id, player.revision).key)
                                        .equals((ComparableValueBox) ((KeyValuePair) holder.key.value).key))
                                    continue;

                                ware = (IdentifiedHolder) inventory.get(j);
                                break;
                            }
                            // A property with no matching ware gets a new ware for the current
                            // user with null details. It is appended to inventory, so later
                            // bundles with the same key find it.
                            if (strings != null && ware == null) {
                                ComparableValueBox wareKey = strings.key;
                                MapTexture ownerId = ((AppModel) screen.app.appContext).account.getUserId();
                                IdWrapper identity = new IdWrapper(wareKey, ownerId);
                                ware = new IdentifiedHolder(identity);
                                ware.details = null;

                                inventory.add(ware);
                            }
                        }

                        BalloonSettings settings = (BalloonSettings) AppContext.instance.get(BalloonSettings.KEY);
                        NetworkComponentsProvider context = screen.app;
                        ItemFormatter bundle = new ItemFormatter(settings, context);
                        bundle.bind(player, handlerMatches, null, strings, ware, true);

                        bundle.listener = new ItemBuilder(screen, (byte) 0);
                        // Each formatted item gets an ItemBuilder listener for the screen, but it
                        // is added only while the bundle list is active.
                        if (bundleList.isActive()) {
                            bundleList.addItem(bundle, false);
                        }
                    }
                    // With no load mode, the screen finishes loading; otherwise the list is laid
                    // out again.
                    if (screen.loadMode == null) {
                        screen.finishLoading();
                        return;
                    }
                    // no layout value shown: plainest (the list keeps its own layout and is laid out again)
                    bundleList.requestLayout();
                    return;
                }
                // An empty bundle list shows only the translated label.
                bundleList.addItem(
                        UiFactory.label(Localizer.INSTANCE.translate("NoBundlesFoundETC[i18n]: No bundles found.")),
                        false);
                return;
            }
            // Prefetches the distinct owners of the fetched bundles in first, then starts one or
            // two requests, each tracked by the loader. With a load mode, it fetches bundles by
            // id, plus purchases for staff in FORMAL mode; without one, it lists all bundles, plus
            // all purchases for staff.
            case 23: {
                PackBrowserScreen screen = (PackBrowserScreen) this.third;
                AsyncLoader2 timer = AsyncLoader2.create();

                ValueHolder3 playerArc = (ValueHolder3) this.first;
                LoBuffer playersLo = new LoBuffer(((IdentifiedObjectList) playerArc.value).items.size);
                for (int i = 0; i < ((IdentifiedObjectList) playerArc.value).items.size; i++) {
                    MapTexture ownerId = ((TrackedObject) ((IdentifiedObjectList) playerArc.value).get(i)).location;
                    // The contains check keeps each owner id once, so users are prefetched without
                    // duplicates.
                    if (!playersLo.items.contains(ownerId)) {
                        playersLo.add(ownerId);
                    }
                }
                ((AppModel) screen.app.appContext).users.prefetch(Callback4.DEFAULT, playersLo);
                ValueHolder4 formalBundle = new ValueHolder4();
                ValueHolder4 adminBundle = new ValueHolder4();
                if (screen.loadMode != null) {
                    LoBuffer bundleIds = new LoBuffer(((IdentifiedObjectList) playerArc.value).items.size);
                    for (int i = 0; i < ((IdentifiedObjectList) playerArc.value).items.size; i++) {
                        bundleIds.add(((TrackedObject) ((IdentifiedObjectList) playerArc.value).get(i)).id);
                    }
                    ServiceKeyGroup bundleGroup = ((AppModel) screen.app.appContext).account.bundleServices;
                    // Each callback is tracked before its request starts, so whenDone waits for
                    // it.
                    ProgressCallback formalCallback = timer.track(formalBundle);
                    bundleGroup.bundleService.fetchByIds(formalCallback, bundleIds, false);
                    if (((AppModel) screen.app.appContext).account.hasStaffAccess() && screen.loadMode == ListMode.FORMAL) {
                        ServiceKeyGroup adminGroup = ((AppModel) screen.app.appContext).account.bundleServices;
                        ProgressCallback adminCallback = timer.track(adminBundle);
                        VariantHandlers purchases = adminGroup.purchaseService;
                        MapTexture ownerKey = adminGroup.owner.getUserKey();
                        ObjectArrayList ids = bundleIds.items;
                        // The request carries op 1, the id count, each id, a flag with the owner
                        // key object when one exists, and a final false flag. Any exception while
                        // writing or sending goes to adminCallback.onError instead of leaving
                        // finish.
                        if (ids.size > 0L) {
                            try {
                                StreamWrapper writer = purchases.newRequest();
                                writer.writeOp((byte) 1);
                                writer.writeLong(ids.size);
                                for (long k = 0L; k < ids.size; k += 1L) {
                                    purchases.idSerializer.write(writer, bundleIds.get(k));
                                }
                                if (ownerKey != null) {
                                    writer.writeFlag(true);
                                    writer.beginObject(1);
                                    TimeUuid.SERIALIZER.write(writer, (TimeUuid) ownerKey.value);
                                    writer.endObject();
                                } else {
                                    writer.writeFlag(false);
                                }
                                writer.writeFlag(false);
                                writer.send(new CallbackAdapter(purchases, adminCallback, (byte) 23));
                            } catch (Exception ex) {
                                adminCallback.onError(ex);
                            }
                        } else {
                            // With no ids, the admin callback is answered at once with an empty
                            // list, and no request is sent.
                            adminCallback.onResult(new IdentifiedObjectList(0L));
                        }
                    }
                } else {
                    ServiceKeyGroup bundleGroup = ((AppModel) screen.app.appContext).account.bundleServices;
                    ProgressCallback packArtist = timer.track(formalBundle);
                    // The range from 0 to Long.MAX_VALUE lists every bundle.
                    bundleGroup.bundleService.listRange(packArtist, 0L, Long.MAX_VALUE, false);
                    if (((AppModel) screen.app.appContext).account.hasStaffAccess()) {
                        ServiceKeyGroup adminGroup = ((AppModel) screen.app.appContext).account.bundleServices;
                        ProgressCallback adminCallback = timer.track(adminBundle);
                        adminGroup.purchaseService.listUpTo(adminCallback, Long.MAX_VALUE,
                                ((AccountOwner) adminGroup.owner).getUserKey(), false);
                    }
                }
                // The kind 22 follow-up is registered only after every request has started, with
                // this runner as its third.
                timer.whenDone(new TaskRunner2(this, formalBundle, adminBundle, (byte) 22));
                break;
            }
            // Kinds 24, 25, 27 and 28 hand off to the private helpers below.
            case 24:
                refreshAfterSave();
                break;
            case 25:
                addPlayerSheets();
                break;
            // TaskCallback8 provides the player dispatchers, the network initializer and the item
            // list screen that adds the entries.
            case 26: {
                TaskCallback8 screen = (TaskCallback8) this.third;
                CallbackDispatcher2[] players = (CallbackDispatcher2[]) screen.arg1;
                NetworkInitializer networkService = (NetworkInitializer) screen.arg2;
                ItemListScreen itemService = (ItemListScreen) screen.owner;

                // Example: with server endpoints "a" and "b", an address "b" stops the loop at the
                // second server and adds the entries without the extra entry. An address "c" runs
                // past the end and passes arg3 as the loader.
                int i = 0;
                while (true) {
                    ValueHolder3[] servers = (ValueHolder3[]) this.first;
                    if (i >= servers.length) {
                        itemService.addEntries(networkService, players, (CachedLoader) screen.arg3);
                        return;
                    }
                    // If the given address equals the endpoint of any server, the entries are added
                    // without the linked extra entry. Otherwise they are added with it.
                    if (GameUtils.equal((String) this.second, ((ServerEntry) servers[i].value).endpoint.address)) {
                        break;
                    }
                    i++;
                }
                itemService.addEntries(networkService, players, null);
                break;
            }
            case 27:
                handlePlayerKicked();
                break;
            case 28:
                applyPasswordChange();
                break;
            // Any kind not listed above completes a registration. The credentials from first and
            // second are stored and reloaded, the submit button and busy state are reset, and the
            // dialog is closed.
            default: {
                LoginPanel2 panel = ((RegisterAction) this.third).view;
                panel.loginHandler.setCredentials(
                        (String) this.first,
                        (String) this.second);
                // the logged-in account's products and balances
                panel.loginHandler.reload();

                panel.submitButton.setDisabled(false);
                panel.setBusy(false);

                panel.dialog.close();
                break;
            }
        }
    }

    /**
     * Dismisses the progress dialog. When the editor's link payload is set, it repopulates the
     * game info screen's players and sets the stage's payload text, if any, to the tracker's
     * translated description of the controller state; whatever the mode, the same steps run. The
     * editor content is closed in every case.
     */
    private final void refreshAfterSave() {
        ((ProgressDialog) this.first).dismiss();
        MenuPanel2 editor = (MenuPanel2) ((CommandHandler) this.third).target;
        PlayerKickHandler listener = editor.listenerRef;
        ProgressTracker2 tracker = (ProgressTracker2) this.second;
        PlayerKickHandler handler = (PlayerKickHandler) ((PageLauncher) listener.target).payload;
        if (handler != null) {
            Closure action = (Closure) handler.target;
            GameInfoScreen2 newController = (GameInfoScreen2) action.owner;
            newController.populatePlayers((GameHandle) action.arg0, (PurchaseRequester) action.arg1,
                    (String) action.label);

            TypedHolder state = newController.stage;
            switch (state.mode) {
                case 0: {
                    PlayerKickHandler textRef = (PlayerKickHandler) state.target.payload;

                    if (textRef != null) {
                        Closure textAction = (Closure) textRef.target;
                        ExpandableText text = (ExpandableText) textAction.arg1;
                        String description = tracker.describe(((PlayRoomController) textAction.arg0).getState());
                        text.setText(Localizer.INSTANCE.translate(description));
                    }
                    break;
                }
                default: {
                    PlayerKickHandler textRef = (PlayerKickHandler) state.target.payload;

                    if (textRef != null) {
                        Closure textAction = (Closure) textRef.target;
                        ExpandableText text = (ExpandableText) textAction.arg1;
                        String description = tracker.describe(((PlayRoomController) textAction.arg0).getState());
                        text.setText(Localizer.INSTANCE.translate(description));
                    }
                    break;
                }
            }
        }
        editor.content.close();
    }

    /**
     * Adds a 32 by 32 avatar cell followed by a 3-unit spacer for each player entry. A new
     * renderer is created per entry, and AppearanceStore.current must be set, because it is not
     * checked for null here.
     */
    private final void addPlayerSheets() {
        ListContainer container = (ListContainer) this.second;
        ValueHolder3 holder = (ValueHolder3) this.first;
        for (int index = 0; index < ((IdentifiedObjectList) holder.value).items.size; index++) {
            AvatarRenderer renderer = AppearanceStore.current.createRenderer();
            Region avatar = ((PlayerEntry) ((IdentifiedObjectList) holder.value).get(index)).avatar;
            container.addItem(UiFactory.imageCell(UiFactory.sized(new AvatarDrawable(renderer, avatar), 32, 32)), false);
            container.addItem(UiFactory.spacer(3), false);
        }
    }

    /**
     * Dismisses the progress dialog and shows a translated notice only when a session exists. Two
     * RoomAdapters are built on the same state: one removes the player from the roster, the other
     * removes it from the member, ready, waiting and invite lists and then refreshes.
     */
    private final void handlePlayerKicked() {
        MapTexture player = (MapTexture) this.second;
        BillingEventLogger screen = (BillingEventLogger) this.third;

        ((ProgressDialog) this.first).dismiss();
        NetworkComponentsProvider context = App.session;
        if (context != null) context.notifier().show(
                Localizer.INSTANCE.translate("PlayerKicked[i18n]: Player Kicked"));

        Adapter adapter = new RoomAdapter((RatingUpdater) screen.state);
        RoomAdapter state = new RoomAdapter((RatingUpdater) screen.state);

        ((LobbyPanel) adapter.roster).removeMember(player);
        state.memberList.remove(player);
        state.readyList.remove(player);
        state.waitingList.remove(player);
        state.inviteList.remove(player);
        state.refresh();
    }

    private final void applyPasswordChange() {
        ((ProgressDialog) this.first).dismiss();
        PasswordChangeDialog view = (PasswordChangeDialog) ((CommandHandler) this.third).target;
        GameSettings session = (GameSettings) view.listener.screenFactory;

        // The stored password is replaced and saved only when one is already stored and the new
        // one differs; an unset password stays unset.
        String current = session.loginPassword;
        if (current != null) {
            String password = (String) this.second;
            if (!GameUtils.equal(current, password)) {
                session.loginPassword = password;
                session.save();
            }
        }
        // Both password fields are cleared before the success message is shown and the dialog is
        // closed.
        view.passwordField.setText("");
        view.confirmField.setText("");

        GdxUtils.showMessage(MessageType.SUCCESS,
                Localizer.INSTANCE.translate("PasswordChanged[i18n]: Password Changed"),
                Localizer.INSTANCE.translate(
                        "PasswordChangedETC[i18n]: You have successfully changed your password."));

        view.dialog.close();
    }
}
