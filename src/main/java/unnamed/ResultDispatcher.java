/*
 * Completes many different asynchronous requests with one immutable callback object whose
 * behaviour is chosen by the byte kind, and both onResult2 and onError switch on it. Each kind
 * reads the three stored references, target, context and callback, as different concrete types, so
 * the creator must pass objects that match the kind or the casts throw ClassCastException. A
 * successful result usually starts a follow-up step: a request written with a PacketWriter, a join
 * of parallel loads, a cache update or an editor popup, with this dispatcher handed to the next
 * callback together with a new kind byte. A failure mostly dismisses a progress label and shows
 * the error, or passes the exception to a downstream callback.
 */
package unnamed;

/**
 * Every field is final and set once in a constructor, so the follow-up callbacks built from this
 * instance always see the values it was created with.
 */
public final class ResultDispatcher extends UserInfoLoader
{
    /**
     * Usually the downstream callback completed at the end, but several kinds store data here
     * instead: a record to write (kinds 7, 8, 10, 11, 12, 23), the requested ids (6, 24), the
     * original text (13), a file node (14 to 16), or the progress label (19, 20 and the default).
     */
    public final Object callback;
    /**
     * In most screen kinds this is the progress label, dismissed before anything else; in other
     * kinds it is a service, key or partial result, such as the Router in kind 3 or the list being
     * filled in kind 4.
     */
    public final Object context;
    /**
     * The owner of the request, often a CommandHandler or ActionHandler7 whose own target is the
     * screen that started it.
     */
    public final Object target;
    // Selects which pending request this callback completes.
    public final byte kind;
    /** target, context and callback under the names that the follow-up tasks of some kinds read. */
    public final Object subscriber;
    /**
     * Each alias is assigned in all three constructors from target, context or callback, so it
     * always holds the same reference as its source field.
     */
    public final Object subject;
    public final Object sink;
    public final Object talk;
    public final Object requester;
    public final Object session;
    /** The context under the name that the kind-14 category task reads. */
    public final Object data;
    /**
     * The context under the name that the kind-9 follow-up of TaskCallback7 reads: in kind 3 the
     * service that resolved the ids also runs the request for their details.
     */
    public final Object executor;

    /**
     * Fixed to kind 21: on success the game list screen is shown the loaded page, and on failure
     * an error message. Context is the session and callback is the filter that is passed on to
     * showGames.
     */
    public ResultDispatcher(final GameListScreen target, final NetworkComponentsProvider context, final GroupAccess callback) {
        super();
        this.kind = 21;
        LiveMode liveMode = LiveMode.LIVE_FLASH;
        this.target = target;
        this.context = context;
        this.callback = callback;
        // The aliases copy the references assigned just above, so these lines must stay after
        // those assignments.
        this.subscriber = this.subject = this.sink = this.target;
        this.talk = this.requester = this.context;
        this.data = this.executor = this.context;
        this.session = this.callback;
    }

    @Override
    public final void onError(final Exception ex) {
        switch (this.kind) {
            case 0: {
                ((CallbackDispatcher) target).onError(ex);
                return;
            }
            case 1: {
                ((Callback2) callback).fail(ex);
                return;
            }
            case 2: {
                final TopicSubscriber subscriber = (TopicSubscriber) target;
                final CachedLoader service = (MailManager) subscriber.service;
                // The failure is not passed on directly: a follow-up request is sent, and its
                // reply is a SwitchCallback of kind 7 holding this dispatcher and the original
                // exception.
                final Callback2 reply = new SwitchCallback(this, ex, (byte) 7);
                final MapTexture discussion = (MapTexture) context;
                final MapTexture self = subscriber.owner;
                final RequestClient client = (DiscussionClient) service.client;
                try {
                    final PacketWriter writer = client.newRequest();
                    // Request layout: opcode 4, then the discussion key and the own user key, each
                    // written as an optional key.
                    writer.writeOpcode((byte) 4);
                    // An optional key is a true flag followed by its TimeUuid wrapped in begin(1)
                    // and end(); a null key is just a false flag. Kind 23 of onResult2 writes its
                    // two keys the same way.
                    if (discussion != null) {
                        writer.writeBoolean(true);
                        writer.begin(1);
                        TimeUuid.serializer.write(writer, (TimeUuid) discussion.value);
                        writer.end();
                    } else {
                        writer.writeBoolean(false);
                    }
                    if (self != null) {
                        writer.writeBoolean(true);
                        writer.begin(1);
                        TimeUuid.serializer.write(writer, (TimeUuid) self.value);
                        writer.end();
                    } else {
                        writer.writeBoolean(false);
                    }
                    writer.send(new ResultCallback2(reply, (byte) 1));
                } catch (Exception error) {
                    reply.fail(error);
                }
                return;
            }
            case 3: {
                // Logged here before the failure is handed to the callback.
                Log3.error("Error polling echelons.", ex);
                ((Callback2) callback).fail(ex);
                return;
            }
            case 4: {
                ((ErrorCallback) callback).fail(ex);
                return;
            }
            case 5: {
                ((Callback2) callback).fail(ex);
                return;
            }
            case 6: {
                Log3.error("Error querying victory users.", ex);
                ((Callback2) ((SwitchCallback) ((CallbackTask2) target).owner).owner).fail(ex);
                return;
            }
            case 7: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                ((GameEditorPanel) ((CommandHandler) target).target).dialog.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            case 8: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                ((EventEditorDialog) ((CommandHandler) target).target).optionGroup.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            case 9: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                return;
            }
            case 10: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                ((AwardEditorScreen) ((CommandHandler) target).target).panel.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            case 11: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                ((NamedEntityScreen) ((CommandHandler) target).target).dialog.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            case 12: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                ((ProductEditorPanel) ((CommandHandler) target).target).dialogPanel.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            case 13: {
                Log3.warn("Error translating text.", ex);
                ((ChatLineBase) context).note = (String) callback + " [" + StringUtils.displayName(((AppLocale) target).language.code) + "]";
                return;
            }
            case 14: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                return;
            }
            case 15: {
                ((TextLabel) context).dismiss();
                ((ResponseListener) ((ActionHandler7) target).target).fail(ex);
                return;
            }
            case 16: {
                ((TextLabel) context).dismiss();
                ((ResultCallback13) ((ActionHandler7) target).target).fail(ex);
                return;
            }
            case 17: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                return;
            }
            case 18: {
                ((TextLabel) context).dismiss();
                // Kind 18 is the only branch that gives showError an action, an ActionTask2 of
                // kind 5 over this dispatcher, instead of null.
                GdxUtils.showError(ex, new ActionTask2(this, (byte) 5));
                return;
            }
            case 19: {
                ((TextLabel) callback).dismiss();
                GdxUtils.showError(ex, null);
                return;
            }
            case 20: {
                ((TextLabel) callback).dismiss();
                GdxUtils.showError(ex, null);
                ((WareInfoPanel) ((CommandHandler) target).target).window.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            case 21: {
                final GameListScreen gameListScreen = (GameListScreen) target;
                // The loading indicator is stopped first; then a label with the localized text is
                // shown in the list view, with true as the second argument.
                gameListScreen.listView.stopLoading();
                Log3.error("Error loading games list.", ex);
                gameListScreen.listView.showMessage(UiFactory.label(Localizer.logger.translate("ErrorLoadingGamesList[i18n]: Error loading games list.")), true);
                return;
            }
            case 22: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                return;
            }
            case 23: {
                ((TextLabel) context).dismiss();
                GdxUtils.showError(ex, null);
                ((ScreenPanel) ((CommandHandler) target).target).icon.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            case 24: {
                Log3.warn("Error loading user-list data.", ex);
                // callback holds the keys that were requested. Each is removed from the holder's
                // pixels map, the same map that the success path of kind 24 clears for each loaded
                // entry, and nothing is added to offsets.
                final PlayKey[] users = (PlayKey[]) callback;
                for (int i = 0; i < users.length; ++i) {
                    ((ImageNode) ((ViewBinder) target).holder).pixels.remove(users[i]);
                }
                return;
            }
            default: {
                ((TextLabel) callback).dismiss();
                GdxUtils.showError(ex, null);
                return;
            }
        }
    }

    @Override
    public final void onResult2(final Object o) {
        switch (this.kind) {
            case 0: {
                // The loaded world (CallbackTask kind 2 takes the page as the session's GameWorld):
                // its entries are the nations, and a nation's record is the key of its user.
                final GameWorld page = (GameWorld) o;
                final PurchaseRequester playerRecordSource = (PurchaseRequester) context;
                // Sized for every entry, but null entries and entries without a record are
                // skipped, so ids can be shorter: 5 entries with 2 null records give 3 ids.
                final LoBuffer ids = new LoBuffer(page.size());
                for (int i = 0; i < page.size(); ++i) {
                    final PlayerState entry = page.get(i);
                    if (entry != null && entry.getRecord() != null) {
                        ids.add(entry.getRecord());
                    }
                }
                final DefaultSettings2 stats = new DefaultSettings2();
                final DefaultSettings2 records = new DefaultSettings2();
                // Both loads are started and registered with the join before whenDone is called.
                // Their results go into stats and records, which CallbackTask kind 2 receives
                // along with ids and the page.
                final AsyncLoader2 join = AsyncLoader2.create();
                playerRecordSource.owner.host.listener.loadStats(join.add(stats), ids);
                playerRecordSource.owner.host.listener.loadRecords(join.add(records), ids);
                join.whenDone(new CallbackTask(this, ids, stats, records, page, (byte) 2));
                return;
            }
            case 1: {
                final ComparableKey2 discussion = (ComparableKey2) o;
                final TopicSubscriber subscriber = (TopicSubscriber) target;
                // Only an unknown discussion needs a local entry; a known one goes straight to
                // completing the callback with a poster.
                if (subscriber.findEntry(discussion) == null) {
                    final KeyedSortedCollection discussions = subscriber.entries;
                    final MapTexture self = subscriber.owner;
                    final MapTexture partner = (MapTexture) context;
                    // Group discussions and talks with oneself are rejected with a message and an
                    // early return, before any entry is stored.
                    if (discussion.getRank().isMany()) {
                        GdxUtils.show("Not a user-2-user discussion.");
                        return;
                    }
                    if (self.equals(partner)) {
                        GdxUtils.show("You cannot start a talk with yourself.");
                        return;
                    }
                    // The new entry links the discussion with the own user, records the partner as
                    // sourceSeries and is marked dirty. It is stored under the discussion key, so
                    // a later result for the same key finds it and skips this block.
                    final IdentifiedProvider info = new IdentifiedProvider(new TypedLink(discussion, self));
                    info.sourceSeries = partner;
                    info.sourceItem = null;
                    info.sourceBlock = null;
                    info.dirty = true;
                    discussions.putValue(discussion, SortableEntry.fromProvider(info));
                }
                ((Callback2) callback).succeed(new DiscussionPoster(subscriber, discussion));
                return;
            }
            case 2: {
                // entries is a page of messages for the discussion keyed in context; it is passed
                // to callback unchanged after the scan below.
                final IdentifiedObjectList entries = (IdentifiedObjectList) o;
                final TopicSubscriber subscriber = (TopicSubscriber) target;
                final ComparableKey2 discussionKey = (ComparableKey2) context;
                final SortableEntry discussion = subscriber.findEntry(discussionKey);
                final CachedLoader service = (CachedLoader) subscriber.service;
                if (discussion != null) {
                    for (long index = 0L; index < entries.items.size; index += 1L) {
                        final Channel2 entry = (Channel2) entries.get(index);
                        // Only entries without a linkedKey are candidates. One matches when the
                        // discussion has no last-seen key yet, or when the entry's key equals it.
                        if (entry.linkedKey == null) {
                            final ComparableWrapper messageRef = entry.key;
                            final ComparableWrapper lastSeen = discussion.owner;
                            boolean matched;
                            if (lastSeen == null) {
                                matched = true;
                            } else {
                                matched = messageRef.equals(lastSeen);
                            }
                            if (matched) {
                                // A match starts a refresh. The message query always runs, and for
                                // a group discussion a second request to the post service joins
                                // it; the join's whenDone gets a TaskRunner2 of kind 4 with both
                                // holders.
                                final DefaultSettings2 messages = new DefaultSettings2();
                                final DefaultSettings2 stored = new DefaultSettings2();
                                final AsyncLoader2 join = AsyncLoader2.create();
                                final MailManager discussionService = (MailManager) service;
                                final ProgressCallback messagesCallback = join.add(messages);
                                discussionService.batchSender.sendQuery(messagesCallback, discussionKey, false);
                                if (discussionKey.getRank().isMany()) {
                                    final ProgressCallback storeCallback = join.add(stored);
                                    final TypedMessageSender store = discussionService.postService;
                                    try {
                                        final PacketWriter writer = store.newRequest();
                                        // Request layout: opcode 11, the longs 0 and
                                        // Long.MAX_VALUE, the discussion key as an optional key,
                                        // then a false flag.
                                        writer.writeOpcode((byte) 11);
                                        writer.writeLong(0L);
                                        writer.writeLong(Long.MAX_VALUE);
                                        writer.writeBoolean(true);
                                        writer.begin(1);
                                        TimeUuid.serializer.write(writer, (TimeUuid) discussionKey.value);
                                        writer.end();
                                        writer.writeBoolean(false);
                                        writer.send(new ResponseHandler2(store, storeCallback, (byte) 2));
                                    } catch (Exception ex) {
                                        storeCallback.fail(ex);
                                    }
                                }
                                join.whenDone(new TaskRunner2(this, messages, stored, (byte) 4));
                                // This break leaves only the for loop, so at most one refresh
                                // starts per page and control still reaches the succeed call
                                // below.
                                break;
                            }
                        }
                    }
                }
                ((Callback2) callback).succeed(entries);
                return;
            }
            case 3: {
                // Ids are collected in list order, one per item, so an empty list routes an empty
                // id buffer.
                final IdentifiedObjectList list = (IdentifiedObjectList) o;
                final LoBuffer ids = new LoBuffer(list.items.size);
                for (long index = 0L; index < list.items.size; index += 1L) {
                    ids.add(((IdProvider) list.get(index)).id);
                }
                ((Router) context).route(new TaskCallback7(this, list, ids, (byte) 9, false), (SmallInt) target, ids);
                return;
            }
            case 4: {
                // context is the list being built for callback; target is the directory holding
                // the caches.
                final IdentifiedObjectList fetched = (IdentifiedObjectList) o;
                final IdentifiedObjectList result = (IdentifiedObjectList) context;
                final Listener directory = (Listener) target;
                for (int i = 0; i < fetched.items.size; ++i) {
                    SessionState2 entry = (SessionState2) fetched.get((long) i);
                    final ExpiringCache cache = directory.clanCache;
                    // With a cache, a fresh entry that is already cached is copied into the cached
                    // object, and that object is used from then on, so anything holding it sees
                    // the new values; its key also leaves teamFilter. Without a cache the fresh
                    // entry is added as it is.
                    if (cache != null) {
                        final SessionState2 cached = (SessionState2) cache.get(entry.key);
                        if (cached != null) {
                            cached.copyFrom(entry);
                            directory.teamFilter.remove(entry.key);
                            entry = cached;
                        }
                        // Put back in every cached case, which adds new keys and refreshes
                        // existing ones.
                        directory.clanCache.put(entry.key, entry);
                    }
                    result.add(entry);
                }
                ((ErrorCallback) callback).onResult(result);
                return;
            }
            case 5: {
                final SocialContact socialContact = (SocialContact) o;
                final Listener directory = (Listener) target;
                final MapTexture user = (MapTexture) context;
                // The profile is cached only for a tracked user, and only then is its contactId
                // dropped from pendingTeams; callback succeeds either way.
                if (directory.isTracked(user)) {
                    directory.profileCache.put(user, socialContact);
                    directory.pendingTeams.remove(socialContact.contactId);
                }
                ((Callback2) callback).succeed(socialContact);
                return;
            }
            case 6: {
                final Pair[] pairs = (Pair[]) o;
                // the winners' clan records, in the order of the ids: the mark manager's user manager loads them
                ((MarkOperation) ((SwitchCallback) ((CallbackTask2) target).owner).target).self().loadTeams(new CallbackTask2(this, pairs, (byte) 14), (LoBuffer) callback);
                return;
            }
            case 7: {
                // Kinds 7, 8, 10, 11 and 12 follow one pattern: the Boolean result chooses between
                // two opcodes for the same record. The answer goes through a CallbackAdapter3 to a
                // TaskCallback10 over this dispatcher, and a failure to build or send fails that
                // handler.
                final Boolean add = (Boolean) o;
                final PlayerRecord playerRecord = (PlayerRecord) callback;
                final TaskCallback10 handler = new TaskCallback10(this, (byte) 10);
                final boolean booleanValue = add;
                final GameEditorPanel screen = (GameEditorPanel) ((CommandHandler) target).target;
                final ObjectSerializer serializer = PlayerRecord.serializer;
                // Here true sends opcode 23 with adapter kind 0, and false sends opcode 22 with
                // adapter kind 1; the handler has kind 10.
                if (booleanValue) {
                    final RequestClient client = (RecordClient) ((AppModel) screen.session.appContext).records.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 23);
                        serializer.write(writer, playerRecord);
                        writer.send(new CallbackAdapter3(handler, (byte) 0));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                } else {
                    final RequestClient client = (RecordClient) ((AppModel) screen.session.appContext).records.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 22);
                        serializer.write(writer, playerRecord);
                        writer.send(new CallbackAdapter3(handler, (byte) 1));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                }
                return;
            }
            case 8: {
                final Boolean add = (Boolean) o;
                final Friend friend = (Friend) callback;
                final TaskCallback10 handler = new TaskCallback10(this, (byte) 11);
                final boolean booleanValue = add;
                final EventEditorDialog screen = (EventEditorDialog) ((CommandHandler) target).target;
                // Unlike kind 7, true pairs with adapter kind 1 (opcode 43) and false with adapter
                // kind 0 (opcode 42); the handler has kind 11.
                if (booleanValue) {
                    final RequestClient client = (RecordClient) ((AppModel) screen.components.appContext).records.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 43);
                        Friend.serializer.write(writer, friend);
                        writer.send(new CallbackAdapter3(handler, (byte) 1));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                } else {
                    final RequestClient client = (RecordClient) ((AppModel) screen.components.appContext).records.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 42);
                        Friend.serializer.write(writer, friend);
                        writer.send(new CallbackAdapter3(handler, (byte) 0));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                }
                return;
            }
            case 9: {
                // The result is the content of a new message. After the label is dismissed, a
                // FriendEntry for the current user is prepared and the message editor is opened on
                // it.
                final ScoreValue content = (ScoreValue) o;
                ((TextLabel) context).dismiss();
                final DiscoveryCashierAdapter categories = CategoryRegistry.categories;
                // The category is the one at the last index of the registry's names: with 4 names,
                // index 3.
                final SmallInt category = categories.get(((String[]) categories.names).length - 1);
                final NetworkComponentsProvider session = (NetworkComponentsProvider) callback;
                final MapTexture author = ((AppModel) session.model).messages.currentUser();
                final FriendEntry buttonBar = new FriendEntry(content);
                buttonBar.presence = category;
                buttonBar.profile = author;
                buttonBar.displayName = null;
                buttonBar.avatarUrl = null;
                buttonBar.colorScheme = null;
                buttonBar.rank = -65536;
                buttonBar.nickname = null;
                buttonBar.lastSeen = 0L;
                PopupScreen.openMessageEditor((DispatchTask4) target, session, buttonBar);
                return;
            }
            case 10: {
                final Boolean add = (Boolean) o;
                final FriendEntry buttonBar = (FriendEntry) callback;
                final TaskCallback10 handler = new TaskCallback10(this, (byte) 12);
                final boolean booleanValue = add;
                final AwardEditorScreen screen = (AwardEditorScreen) ((CommandHandler) target).target;
                final ObjectSerializer serializer = FriendEntry.codec;
                // True sends opcode 14 with adapter kind 1, and false sends opcode 13 with adapter
                // kind 0, both to the messages client; the handler has kind 12.
                if (booleanValue) {
                    final RequestClient client = (MessageClient) ((AppModel) screen.context.appContext).messages.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 14);
                        serializer.write(writer, buttonBar);
                        writer.send(new CallbackAdapter3(handler, (byte) 1));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                } else {
                    final RequestClient client = (MessageClient) ((AppModel) screen.context.appContext).messages.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 13);
                        serializer.write(writer, buttonBar);
                        writer.send(new CallbackAdapter3(handler, (byte) 0));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                }
                return;
            }
            case 11: {
                final Boolean add = (Boolean) o;
                final Entry profileInfo = (Entry) callback;
                final TaskCallback10 handler = new TaskCallback10(this, (byte) 13);
                final boolean booleanValue = add;
                final NamedEntityScreen screen = (NamedEntityScreen) ((CommandHandler) target).target;
                // True sends opcode 8 and false sends opcode 7, each writing the entry with
                // Entry.TYPE to the screen's profile client; the handler has kind 13.
                if (booleanValue) {
                    final RequestClient client = (ProfileClient) screen.service.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 8);
                        Entry.TYPE.write(writer, profileInfo);
                        writer.send(new CallbackAdapter3(handler, (byte) 1));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                } else {
                    final RequestClient client = (ProfileClient) screen.service.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 7);
                        Entry.TYPE.write(writer, profileInfo);
                        writer.send(new CallbackAdapter3(handler, (byte) 0));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                }
                return;
            }
            case 12: {
                final Boolean add = (Boolean) o;
                final PurchaseRecord2 purchaseRecord2 = (PurchaseRecord2) callback;
                final TaskCallback10 handler = new TaskCallback10(this, (byte) 14);
                final boolean booleanValue = add;
                final ProductEditorPanel screen = (ProductEditorPanel) ((CommandHandler) target).target;
                // True sends opcode 5 with adapter kind 1, and false sends opcode 4 with adapter
                // kind 0; the handler has kind 14.
                if (booleanValue) {
                    final RequestClient client = (ProfileClient) screen.service.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 5);
                        PurchaseRecord2.serializer.write(writer, purchaseRecord2);
                        writer.send(new CallbackAdapter3(handler, (byte) 1));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                } else {
                    final RequestClient client = (ProfileClient) screen.service.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 4);
                        PurchaseRecord2.serializer.write(writer, purchaseRecord2);
                        writer.send(new CallbackAdapter3(handler, (byte) 0));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                }
                return;
            }
            case 13: {
                final String translated = (String) o;
                ((ChatLineBase) context).note = TextBuilder.start(translated, " [{LINK:").append("text://" + AppContext.encode((String) callback, false)).append("}")
                        .append(StringUtils.displayName(((AppLocale) target).language.code)).append("{/LINK}]").toString();
                return;
            }
            case 14: {
                final Assembly data = (Assembly) o;
                ((TextLabel) context).dismiss();
                // The editor is reached through three levels of targets, starting at the
                // TaskDispatcher.
                final EditorMenuBar editor = ((ActionDispatcher6) ((ActionTask9) ((TaskDispatcher) target).target).target).owner;
                final AssemblyFile assemblyFile = new AssemblyFile(editor.fileChooser);
                assemblyFile.assembly = data;
                assemblyFile.modified = true;
                // The file is saved to the FileNode in callback before it is stored in
                // fileChooser.fourth.
                assemblyFile.saveConfiguration((FileNode) callback, null);
                editor.fileChooser.fourth = assemblyFile;
                return;
            }
            case 15: {
                final byte[] bytes = (byte[]) o;
                ((TextLabel) context).dismiss();
                ((ResponseListener) ((ActionHandler7) target).target).receiveBytes(bytes, (FileNode) callback);
                return;
            }
            case 16: {
                final BitmapBase bitmap = (BitmapBase) o;
                ((TextLabel) context).dismiss();
                ((ResultCallback13) ((ActionHandler7) target).target).receiveBitmap(bitmap, (FileNode) callback);
                return;
            }
            case 17: {
                final User key2Holder = (User) o;
                ((TextLabel) context).dismiss();
                final NetworkComponentsProvider session = (NetworkComponentsProvider) callback;
                // A blank event for the current user is built with the default category and then
                // opened in the event editor.
                final MapTexture owner = ((AppModel) session.model).events.currentUser();
                final SmallInt category = SmallInt.defaultCategory;
                final DateTime now = DateTime.now();
                final SortedHolder sortedHolder = new SortedHolder(key2Holder);
                sortedHolder.owner = owner;
                sortedHolder.title = null;
                sortedHolder.description = null;
                sortedHolder.location = null;
                sortedHolder.capacity = 0;
                sortedHolder.imageUrl = null;
                sortedHolder.duration = 0L;
                sortedHolder.cancelled = false;
                sortedHolder.category = category;
                sortedHolder.link = null;
                sortedHolder.tags = null;
                sortedHolder.visible = true;
                sortedHolder.startTime = 0L;
                sortedHolder.endTime = 0L;
                sortedHolder.reminder = 0L;
                sortedHolder.notes = null;
                sortedHolder.created = now;
                // modified gets its own DateTime with the same millis as created, so the two
                // fields never share one instance.
                sortedHolder.modified = new DateTime(now.millis);
                PopupScreen.openEventEditor((ActionHandler7) target, session, sortedHolder, null);
                return;
            }
            case 18: {
                final MappingTable playerTask = (MappingTable) o;
                ((TextLabel) context).dismiss();
                // callback holds the items and target holds the callback that showLevelList is
                // given.
                PopupScreen.showLevelList((SkuItem[]) callback, playerTask, null, (Callback2) target);
                return;
            }
            case 19: {
                final String text = (String) o;
                ((ToolbarAction2) ((ActionAdapter) target).target).session.modelHandle.requestStrings(new GameListLoader(this, text, (byte) 4), text, (AppLocale) context);
                return;
            }
            case 20: {
                final ComparableKey7 type = (ComparableKey7) o;
                final Ware detail = (Ware) context;
                // The returned type is set on the ware in context before the ware is written, so
                // the request carries it.
                detail.type = type;
                final CachedLoader users = ((AppModel) ((WareInfoPanel) ((CommandHandler) target).target).context.appContext).users;
                final Callback4 handler = new TaskCallback10(this, (byte) 22);
                final RequestClient client = (UserClient) users.client;
                try {
                    final PacketWriter writer = client.newRequest();
                    // Sent to the users client; the response goes through CallbackAdapter3 of kind
                    // 8 to TaskCallback10 of kind 22, which also receives any failure to build the
                    // request.
                    writer.writeOpcode((byte) 81);
                    Ware.serializer.write(writer, detail);
                    writer.send(new CallbackAdapter3((TaskCallback10) handler, (byte) 8));
                } catch (Exception ex) {
                    handler.fail(ex);
                }
                return;
            }
            case 21: {
                final Component page = (Component) o;
                final GameListScreen gameListScreen = (GameListScreen) target;
                final NetworkComponentsProvider session = (NetworkComponentsProvider) context;
                final GroupAccess gameFilter = (GroupAccess) callback;
                final LiveMode liveMode = LiveMode.LIVE_FLASH;
                final LiveMode liveMode2 = LiveMode.LIVE_FLASH;
                // Shows the loaded page with the session and filter stored at construction,
                // passing a null Boolean and true for the last two flags.
                gameListScreen.showGames(session, (Boolean) null, gameFilter, page, true, true);
                return;
            }
            case 22: {
                final RoomTemplate template = (RoomTemplate) o;
                ((TextLabel) context).dismiss();
                // The owner is the placeholder user id from UserIds, not the current user.
                final MapTexture owner = UserIds.placeholder;
                final GdxUtils random = PlatformBase.get().getUtils();
                // Fresh 16-byte key for the new room.
                final byte[] keyBytes = new byte[16];
                for (int i = 0; i < 16; i++) {
                    keyBytes[i] = random.nextByte();
                }
                final Attr key = Attr.fromBytes(keyBytes);
                final SmallInt category = SmallInt.defaultCategory;
                // The group's id comes from the template's key value and its creation time from
                // that key's timestamp, while key gets the fresh random bytes.
                final Group2 group2 = new Group2(new Attr(template.key.value));
                group2.texture = owner;
                group2.name = null;
                group2.description = null;
                group2.placement = null;
                group2.count = 0;
                group2.title = null;
                group2.tags = null;
                group2.note = "room";
                group2.key = key;
                group2.hidden = false;
                group2.enabled = true;
                group2.category = category;
                group2.topic = null;
                group2.rules = null;
                group2.archived = false;
                group2.language = null;
                group2.welcomeText = "";
                group2.moderators = null;
                group2.members = null;
                group2.banned = null;
                group2.invited = null;
                group2.link = null;
                group2.parent = null;
                group2.flags = 0L;
                final DateTime created = group2.createdAt = template.key.timestamp();
                // updatedAt is a separate DateTime with the same millis as createdAt.
                group2.updatedAt = new DateTime(created.millis);
                // callback holds the result callback and target holds the links passed to
                // openAccountPage.
                PageLauncher.openAccountPage((ResultCallback8) callback, (LairGameLinks) target, group2);
                return;
            }
            case 23: {
                final Boolean add = (Boolean) o;
                // All group fields are read into locals first. Both branches then write the same
                // layout and differ only in opcode (4 when the result is true, 3 otherwise) and in
                // the GroupResponder kind (1 or 0).
                final ProfileCallback handler = new ProfileCallback(this, (byte) 4);
                final Group2 group2 = (Group2) callback;
                final MapTexture roomRef = group2.roomRef;
                final MapTexture ownerRef = group2.texture;
                final String name = group2.name;
                final String description = group2.description;
                final ImageResource icon = group2.icon;
                final int capacity = group2.count;
                final String password = group2.title;
                final String[] tags = group2.tags;
                final String roomKind = group2.note;
                final Attr key = group2.key;
                final boolean hidden = group2.hidden;
                final boolean open = group2.enabled;
                final Category category = group2.category;
                final boolean booleanValue = add;
                final ScreenPanel screen = (ScreenPanel) ((CommandHandler) target).target;
                if (booleanValue) {
                    final RequestClient client = (GroupClient) screen.palette.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 4);
                        if (roomRef != null) {
                            writer.writeBoolean(true);
                            writer.begin(1);
                            TimeUuid.serializer.write(writer, (TimeUuid) roomRef.value);
                            writer.end();
                        } else {
                            writer.writeBoolean(false);
                        }
                        if (ownerRef != null) {
                            writer.writeBoolean(true);
                            writer.begin(1);
                            TimeUuid.serializer.write(writer, (TimeUuid) ownerRef.value);
                            writer.end();
                        } else {
                            writer.writeBoolean(false);
                        }
                        // Field order after the two optional keys: name, description, icon,
                        // capacity, title as password, tag count and tags, note as room kind, key,
                        // hidden, enabled, category. A null tags array throws inside the try and
                        // fails the handler.
                        writer.writeString(name);
                        writer.writeString(description);
                        ImageResource.CODEC.write(writer, icon);
                        writer.writeInt(capacity);
                        writer.writeString(password);
                        writer.writeInt(tags.length);
                        for (int i = 0; i < tags.length; i++) {
                            writer.writeString(tags[i]);
                        }
                        writer.writeString(roomKind);
                        Attr.CODEC.write(writer, key);
                        writer.writeBoolean(hidden);
                        writer.writeBoolean(open);
                        SmallInt.serializer.write(writer, category);
                        writer.send(new GroupResponder(handler, (byte) 1));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                } else {
                    final RequestClient client = (GroupClient) screen.palette.client;
                    try {
                        final PacketWriter writer = client.newRequest();
                        writer.writeOpcode((byte) 3);
                        if (roomRef != null) {
                            writer.writeBoolean(true);
                            writer.begin(1);
                            TimeUuid.serializer.write(writer, (TimeUuid) roomRef.value);
                            writer.end();
                        } else {
                            writer.writeBoolean(false);
                        }
                        if (ownerRef != null) {
                            writer.writeBoolean(true);
                            writer.begin(1);
                            TimeUuid.serializer.write(writer, (TimeUuid) ownerRef.value);
                            writer.end();
                        } else {
                            writer.writeBoolean(false);
                        }
                        writer.writeString(name);
                        writer.writeString(description);
                        ImageResource.CODEC.write(writer, icon);
                        writer.writeInt(capacity);
                        writer.writeString(password);
                        writer.writeInt(tags.length);
                        for (int i = 0; i < tags.length; i++) {
                            writer.writeString(tags[i]);
                        }
                        writer.writeString(roomKind);
                        Attr.CODEC.write(writer, key);
                        writer.writeBoolean(hidden);
                        writer.writeBoolean(open);
                        SmallInt.serializer.write(writer, category);
                        writer.send(new GroupResponder(handler, (byte) 0));
                    } catch (Exception ex) {
                        handler.fail(ex);
                    }
                }
                return;
            }
            case 24: {
                final Pair[] pairs = (Pair[]) o;
                // The holder of target keeps three maps here: extras receives each loaded pair
                // under its key, pixels loses that key, and offsets records TRUE for the key in
                // context.
                final ImageNode fileCache = (ImageNode) ((ViewBinder) target).holder;
                for (int i = 0; i < pairs.length; i++) {
                    final ProbingObjectMap entries = fileCache.extras;
                    final Pair pair = pairs[i];
                    entries.put(((SessionState2) pair.first).key, pair);
                    fileCache.pixels.remove(((SessionState2) pairs[i].first).key);
                }
                // Recorded even when pairs is empty; the error path of kind 24 never records it.
                fileCache.offsets.put((PlayKey) context, Boolean.TRUE);
                return;
            }
            default: {
                // The default branch posts a user report. The result is the poster to send
                // through, context is an optional picture, and target is the dialog whose payload
                // is the report panel.
                final DiscussionPoster poster = (DiscussionPoster) o;
                final ImageResource picture = (ImageResource) context;
                final DialogResultListener dialog = (DialogResultListener) target;
                final ReportUserPanel report = (ReportUserPanel) dialog.payload;
                final String comment = report.commentField.getValue();
                // Text: bold Report, the localized reason chosen by the selected index from the
                // dialog's owner array, a link to the reported user with their display name, and
                // the comment after two WRAP markers only when it is non-empty.
                final String text = new StringBuilder("{BOLD}Report{/BOLD}: ").append(GdxUtils.localize(((String[]) dialog.owner)[report.reasonBox.selectedIndex]))
                        .append(" by {LINK:").append(report.reportedState.key.toUriString()).append("}").append(report.reportedState.getDisplayName()).append("{/LINK}")
                        .append(comment != null && comment.length() > 0 ? "{WRAP}{WRAP}".concat(comment) : "").toString();
                ImageResource thumbnail = null;
                ImageResource attached;
                if (picture != null) {
                    picture.updateWith(null);
                    // A picture with no width or no height is neither thumbnailed nor attached.
                    if (picture.getWidth() > 0 && picture.getHeight() > 0) {
                        final int width = picture.getWidth();
                        final int height = picture.getHeight();
                        // Scale the longer side to 100 and keep the aspect ratio.
                        int scaledHeight = 100;
                        int scaledWidth;
                        // A 400 by 200 picture becomes 100 by 50 (200 * 100 / 400), a 200 by 400
                        // one becomes 50 by 100, and a square one becomes 100 by 100.
                        if (width > height) {
                            scaledHeight = picture.getHeight() * 100 / picture.getWidth();
                            scaledWidth = 100;
                        } else {
                            scaledWidth = picture.getWidth() * 100 / picture.getHeight();
                        }
                        final BitmapBase bitmap = BitmapBase.create(scaledWidth, scaledHeight);
                        bitmap.drawScaled(picture.getBitmap(), 0, 0, scaledWidth, scaledHeight, Resampling.defaultMode, false);
                        thumbnail = ImageResource.wrapBitmap(bitmap, ImageFilter.INT_SMOOTH);
                        attached = picture;
                    } else {
                        attached = null;
                    }
                } else {
                    attached = null;
                }
                // Posted with the thumbnail and the original picture; the answer goes to a
                // ProfileCallback of kind 14 over this dispatcher.
                poster.post(new ProfileCallback(this, (byte) 14), text, thumbnail, attached);
                // The picture is released after post returns, whether or not it was attached.
                if (picture != null) {
                    picture.release();
                }
                return;
            }
        }
    }

    /**
     * callback must be a TextLabel here, as in kinds 19 and 20. It is dismissed first, then a
     * success message is shown with both texts taken from Localizer.instance.
     */
    public final void showUploadSuccess()
    {
        ((TextLabel) callback).dismiss();
        GdxUtils.showMessage(MessageType.SUCCESS, Localizer.instance.translate("UploadSuccessful[i18n]: Upload Successful"),
                Localizer.instance.translate("UploadSuccessfulMessageBundleETC[i18n]: The message bundle file has been successfully uploaded and applied."));
    }

    /**
     * General constructor taking target, context, callback and then kind; the boolean is not
     * stored.
     */
    public ResultDispatcher(final Object target, final Object context, final Object callback, final byte b, final boolean b2) {
        super();
        this.kind = b;
        this.target = target;
        this.context = context;
        this.callback = callback;
        this.subscriber = this.subject = this.sink = this.target;
        this.talk = this.requester = this.context;
        this.data = this.executor = this.context;
        this.session = this.callback;
    }

    /**
     * Sets the same fields as the constructor above, but in the order context, callback, target,
     * kind. Mixing up the two call forms puts objects in the wrong fields, and the casts in
     * onResult2 and onError then fail.
     */
    public ResultDispatcher(final Object context, final Object callback, final Object target, final byte b) {
        super();
        this.kind = b;
        this.context = context;
        this.callback = callback;
        this.target = target;
        this.subscriber = this.subject = this.sink = this.target;
        this.talk = this.requester = this.context;
        this.data = this.executor = this.context;
        this.session = this.callback;
    }
}
