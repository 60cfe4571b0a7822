/*
 * Routes the success or failure of one asynchronous request to call-site logic chosen by caseId.
 * Each instance captures an owner and up to three arguments as plain Objects, and each branch
 * casts them to the types its call site supplied. A caller must therefore place them where that
 * branch reads them, or the cast throws ClassCastException. Failures mostly hide a TextLabel held
 * in one argument and show the error in a popup. Successes usually start the next request with a
 * new callback, write a message to a session stream, or fill and show a dialog. Values above 10
 * fall into the default branches.
 */
package unnamed;

/**
 * Callback whose behaviour on success and on error is selected by {@link #caseId}.
 */
public final class TaskCallback8 extends UserInfoLoader {

    /**
     * Chooses the branch in both onError and onResult2.
     */
    public final byte caseId;
    /**
     * Captured context that each branch casts for itself, for example a SwitchCallback in case 0
     * or a CommandHandler in cases 3 and 9.
     */
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /** The arguments under the names DispatchCallback kind 17 reads them by (kind 11's user, session, panel, step). */
    public final Object userId, connection, panel, ruleListener;

    /**
     * Takes the three arguments before the owner; the fields end up the same as with the
     * owner-first constructor.
     */
    public TaskCallback8(Object arg1, Object arg2, Object arg3, Object owner, byte caseId, boolean ownerLast) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.owner = owner;
        this.userId = arg1; this.connection = arg2; this.panel = arg3; this.ruleListener = owner;
    }

    public TaskCallback8(Object owner, Object arg1, Object arg2, Object arg3, byte caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.userId = arg1; this.connection = arg2; this.panel = arg3; this.ruleListener = owner;
    }

    @Override
    public final void onError(Exception e) {
        switch (caseId) {
            case 0: {
                // Logs the failure and schedules the next poll on the PackDataSource reached
                // through the SwitchCallback: 60 s later if lastFailureTime is negative, else 300
                // s. Success case 0 stores a count of at least 0 there, so after a success the
                // longer delay applies.
                AppHelpers.logException("Error polling pack sheets (updated).", e);
                PackDataSource source = (PackDataSource) ((SwitchCallback) owner).owner;
                source.nextPollAt = Clock.currentMillis() + (source.lastFailureTime < 0L ? 60000L : 300000L);
                return;
            }
            // Cases 1, 2, 6, 8, 9 and 10 differ only in which argument holds the TextLabel hidden
            // before the popup; the caller must put the label in that slot.
            case 1:
                ((TextLabel) arg2).hide();
                GdxUtils.showThrowablePopup(e, null);
                return;
            case 2:
                ((TextLabel) arg1).hide();
                GdxUtils.showThrowablePopup(e, null);
                return;
            // Besides hiding the label and showing the error, case 3 sets toolbar item 0 of the
            // AvatarEditorScreen back to ENABLED_HIGHLIGHTED.
            case 3:
                ((TextLabel) arg1).hide();
                GdxUtils.showThrowablePopup(e, null);
                ((AvatarEditorScreen) ((CommandHandler) owner).target).toolbar.setItemState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            case 4:
                ((TextLabel) arg2).hide();
                // Case 4 gives the popup a DismissAction on this callback, where the other label
                // cases pass null.
                GdxUtils.showThrowablePopup(e, new DismissAction(this, (byte) 1));
                return;
            case 5:
                ((TextLabel) arg2).hide();
                // Wraps the exception in a LocalizedException2, so the popup shows the
                // bundle-loading message with the cause filled in.
                GdxUtils.showThrowablePopup(new LocalizedException2(e, "Error loading bundle: {0}", new Object[]{e}), null);
                GameContext.current().getSession();
                return;
            case 6:
                ((TextLabel) arg3).hide();
                GdxUtils.showThrowablePopup(e, null);
                return;
            case 7:
                // A failed API-server connection does not stop the flow: after logging, the
                // owner's addEntries runs with the captured initializer, dispatchers and scan
                // task.
                AppHelpers.logFailure("Cannot connect to API server: we assume there is a separate one.", e);
                ((ItemListScreen) owner).addEntries((NetworkInitializer) arg2, (CallbackDispatcher2[]) arg1, (SessionScanTask) arg3);
                return;
            case 8:
                ((TextLabel) arg3).hide();
                GdxUtils.showThrowablePopup(e, null);
                return;
            case 9:
                ((TextLabel) arg1).hide();
                GdxUtils.showThrowablePopup(e, null);
                return;
            case 10:
                ((TextLabel) arg2).hide();
                GdxUtils.showThrowablePopup(e, null);
                return;
            default:
                // Any caseId above 10 only logs the failure.
                AppHelpers.logFailure("Error loading team mandates.", e);
                return;
        }
    }

    @Override
    public final void onResult2(Object obj) {
        switch (caseId) {
            case 0: {
                // First counts list items whose (kind, scope) key is not among the known keys,
                // then known keys with no matching list item; null list items are skipped.
                IdentifiedObjectList list = (IdentifiedObjectList) obj;
                Long total = (Long) arg3;
                LoBuffer metricBuffer = (LoBuffer) arg1;
                ObjectList knownKeys = metricBuffer.items;
                SwitchCallback callback = (SwitchCallback) owner;
                long size = 0L;
                for (long index = 0L; index < list.items.size; index += 1L) {
                    TrackedObject tracked = (TrackedObject) list.get(index);
                    if (tracked != null && !knownKeys.contains(new PanelWrapper(tracked.kind, tracked.scope))) {
                        size += 1L;
                    }
                }
                long size2 = 0L;
                for (long index = 0L; index < knownKeys.size; index += 1L) {
                    if (list.findById((PanelWrapper) metricBuffer.get(index)) == null) {
                        size2 += 1L;
                    }
                }
                // The new-item count goes to lastFailureTime, and the value count minus missing
                // minus new goes to lastSuccessTime. With 2 new, 1 missing and 10 values, that
                // remainder is 7.
                LoBuffer valuesList = (LoBuffer) arg2;
                PackDataSource source = (PackDataSource) callback.owner;
                source.lastFailureTime = size;
                long remaining = source.lastSuccessTime = valuesList.items.size - size2 - size;
                // A negative pack size, remainder or new count clears the cached text. Otherwise
                // new items show as a prefix plus their count. With none new, total 12 and
                // remainder 9, the text is 3, and a difference of 0 or less clears it.
                if (source.packSize >= 0L && remaining >= 0L && size >= 0L) {
                    if (size != 0L) {
                        source.cachedValue = "\u21bb\u2009" + source.lastFailureTime;
                    } else if (total - source.lastSuccessTime - source.lastFailureTime > 0L) {
                        source.cachedValue = String.valueOf(total.longValue() - source.lastSuccessTime - source.lastFailureTime);
                    } else {
                        source.cachedValue = null;
                    }
                } else {
                    source.cachedValue = null;
                }
                // A successful poll waits 30 minutes, longer than either error delay.
                source.nextPollAt = Clock.currentMillis() + 1800000L;
                return;
            }
            case 1: {
                IdentifiedObjectList list = (IdentifiedObjectList) obj;
                MarkOperation sender = ((NetworkInitializer) ((NetworkComponentsProvider) arg1).appContext).sender;
                // Passes the list on through a SwitchCallback tagged 29 to the sender's key
                // provider, together with the texture from arg3.
                SwitchCallback callback = new SwitchCallback(this, list, (byte) 29);
                MapTexture texture = (MapTexture) arg3;
                sender.keyProvider.submit(callback, Long.MAX_VALUE, texture, false);
                return;
            }
            case 2: {
                // The label is hidden before the profile opens with the loaded cache.
                IdHolder holder = (IdHolder) obj;
                ((TextLabel) arg1).hide();
                PopupScreen.showProfile((ActionHandler7) arg2, (NetworkComponentsProvider) arg3, (ProfileData) owner, holder.cache);
                return;
            }
            // The Boolean picks the message. True writes opcode 13 and answers through
            // CallbackAdapter3 tag 1; false writes 12 with tag 0. Both write the same fields in
            // the same order.
            case 3: {
                Boolean flag = (Boolean) obj;
                Assembly assembly = (Assembly) arg3;
                TaskCallback10 handler = new TaskCallback10(this, (byte) 21);
                ProfileData profile = (ProfileData) arg2;
                // Profile fields are copied into locals once, before either branch starts writing.
                ComparableValueBox origin = profile.origin;
                ComparableValueBox dest = profile.dest;
                String taskState = profile.taskState;
                String taskMessage = profile.taskMessage;
                ImageResource outsideState = profile.outsideState;
                int elapsedSeconds = profile.elapsedSeconds;
                String boxState = profile.boxState;
                long visitedAt = profile.visitedAt;
                boolean flagged = profile.flagged;
                SmallInt category = profile.profileCategory;
                boolean booleanValue = flag;
                AvatarEditorScreen screen = (AvatarEditorScreen) ((CommandHandler) owner).target;
                if (booleanValue) {
                    RenderSessionBase session = (RenderSessionBase) ((NetworkInitializer) screen.avatar.appContext).secondaryRouter.delegate;
                    try {
                        StreamWrapper writer = session.openFlushWriter();
                        writer.writeByte2((byte) 13);
                        // Each optional id is written as a presence flag; when present, a small
                        // int 1, the TimeUuid and an end marker follow.
                        if (origin != null) {
                            writer.writeBoolean(true);
                            writer.writeSmallInt(1);
                            TimeUuid.CODEC.write(writer, (TimeUuid) origin.value);
                            writer.writeEnd();
                        } else {
                            writer.writeBoolean(false);
                        }
                        if (dest != null) {
                            writer.writeBoolean(true);
                            writer.writeSmallInt(1);
                            TimeUuid.CODEC.write(writer, (TimeUuid) dest.value);
                            writer.writeEnd();
                        } else {
                            writer.writeBoolean(false);
                        }
                        writer.writeString(taskState);
                        writer.writeString(taskMessage);
                        ImageResource.decoderFactory.write(writer, outsideState);
                        writer.writeInt(elapsedSeconds);
                        writer.writeString(boxState);
                        writer.writeLong(visitedAt);
                        writer.writeBoolean(flagged);
                        SmallInt.tag.write(writer, category);
                        Assembly.ROOT_KIND.write(writer, assembly);
                        // closeWith hands the reply to the handler; an exception while opening or
                        // writing goes to that handler's onError instead.
                        writer.closeWith(new CallbackAdapter3(handler, (byte) 1));
                    } catch (Exception e1) {
                        handler.onError(e1);
                    }
                } else {
                    RenderSessionBase session = (RenderSessionBase) ((NetworkInitializer) screen.avatar.appContext).secondaryRouter.delegate;
                    try {
                        StreamWrapper writer = session.openFlushWriter();
                        writer.writeByte2((byte) 12);
                        if (origin != null) {
                            writer.writeBoolean(true);
                            writer.writeSmallInt(1);
                            TimeUuid.CODEC.write(writer, (TimeUuid) origin.value);
                            writer.writeEnd();
                        } else {
                            writer.writeBoolean(false);
                        }
                        if (dest != null) {
                            writer.writeBoolean(true);
                            writer.writeSmallInt(1);
                            TimeUuid.CODEC.write(writer, (TimeUuid) dest.value);
                            writer.writeEnd();
                        } else {
                            writer.writeBoolean(false);
                        }
                        writer.writeString(taskState);
                        writer.writeString(taskMessage);
                        ImageResource.decoderFactory.write(writer, outsideState);
                        writer.writeInt(elapsedSeconds);
                        writer.writeString(boxState);
                        writer.writeLong(visitedAt);
                        writer.writeBoolean(flagged);
                        SmallInt.tag.write(writer, category);
                        Assembly.ROOT_KIND.write(writer, assembly);
                        writer.closeWith(new CallbackAdapter3(handler, (byte) 0));
                    } catch (Exception e1) {
                        handler.onError(e1);
                    }
                }
                return;
            }
            case 4: {
                IdentifiedObjectList list = (IdentifiedObjectList) obj;
                CatalogService catalog = ((NetworkInitializer) ((NetworkComponentsProvider) arg1).appContext).catalog;
                ListForwardCallback callback = new ListForwardCallback(this, list, (byte) 11);
                // Requests the full range from 0 to Long.MAX_VALUE, carrying the earlier list
                // along in a ListForwardCallback tagged 11.
                catalog.queue.request(callback, 0L, Long.MAX_VALUE, true);
                return;
            }
            case 5: {
                byte[] data = (byte[]) obj;
                // The bytes are deserialized with the provider's serializer into a map and wrapped
                // as an Index. The raw bytes and the ImageResource array from owner travel with
                // the queued TaggedCallback3.
                Index store = Index.of((ProbingObjectMap) ((ObjectSerializer) ((NetworkComponentsProvider) arg3).serializer).deserialize(data), true);
                CallbackAdapter adapter = new CallbackAdapter(this, (byte) 1);
                NetworkComponentsProvider provider = (NetworkComponentsProvider) arg3;
                ImageResource[] regions = (ImageResource[]) owner;
                store.resolver().dispatcher().enqueue(new TaggedCallback3(store, provider, adapter, data, regions, (byte) 5));
                return;
            }
            case 6: {
                IdentifiedObjectList list = (IdentifiedObjectList) obj;
                MapTexture texture = (MapTexture) arg2;
                NetworkComponentsProvider provider = (NetworkComponentsProvider) arg1;
                CategoryList categories = ((StatisticsBase) provider.executorProvider).store.categories;
                // Builds one IdFactory per category. It reuses the one found in the list under the
                // (category, texture) key, or creates one with a default range, so each category
                // gets a row even when the list has no entry for it.
                int count = categories.size();
                IdFactory[] factories = new IdFactory[count];
                for (int i3 = 0; i3 < categories.size(); i3++) {
                    SmallInt category = categories.get(i3);
                    IdFactory factory = (IdFactory) list.findById(new WrappedProvider(category, texture));
                    if (factory == null) {
                        factory = new IdFactory(category, texture);
                        factory.owner = Range4.createDefault();
                    }
                    factories[i3] = factory;
                }
                ((TextLabel) arg3).hide();
                RatingDialog ratingDialog = (RatingDialog) MarkupText.dictionary.getCachedFont(RatingDialog.FACTORY);
                PageLauncher launcher = new PageLauncher(ratingDialog, (byte) 18);
                ratingDialog.frame = new RankingHelpHandler(launcher, (byte) 23);
                BoxLayoutPanel box = ratingDialog.ratingBox;
                // Old rows are cleared before one row per factory is added, so rows from an
                // earlier fill do not remain.
                box.removeAllChildren();
                for (int i4 = 0; i4 < count; i4++) {
                    OptionsPanel option = (OptionsPanel) ((Context4) ratingDialog.context).getCachedFont(OptionsPanel.marker);
                    ConfigPanel2 optionView = new ConfigPanel2(option, (byte) 26);
                    option.shapeModel = new RankingHelpHandler(optionView, (byte) 22);
                    IdFactory factory = factories[i4];
                    option.listenerHandle = provider;
                    option.callbackHandler = factory;
                    TextWidget2 title = option.title;
                    CategoryList entries = ((StatisticsBase) provider.executorProvider).store.categories;
                    SmallInt category = factory.context;
                    String name = entries.lookupName(category);
                    // The row title is the translated category name plus a colon, escaped for
                    // markup. The max field shows the range minimum and the nick field its
                    // maximum, each cut to int.
                    title.setText(TextMarkup.escape(LogSettings.logger.translate(name) + ':'));
                    option.max.setText(String.valueOf((int) (long) factory.owner.minimum.getValue()));
                    option.nick.setText(String.valueOf((int) (long) factory.owner.maximum.getValue()));
                    // Saving starts disabled on every row.
                    option.save.setEnabledState(Enabled.DISABLED);
                    optionView.payload = new RankingHelpHandler(ratingDialog, (byte) 24);
                    box.addChild(AppHelpers.createLeftPaddingBox(8, optionView), false);
                }
                // The owner, cast to EventRouter, becomes the launcher payload before the page is
                // shown.
                launcher.payload = (EventRouter) owner;
                AppHelpers.app.showPage(launcher);
                return;
            }
            case 7: {
                String token = ((BootstrapInitializer) obj).info.token;
                AsyncLoader2 dispatcher = AsyncLoader2.create();
                CallbackDispatcher2[] dispatchers = (CallbackDispatcher2[]) arg1;
                DefaultSettings2[] results = new DefaultSettings2[dispatchers.length];
                for (int i5 = 0; i5 < dispatchers.length; i5++) {
                    // Each dispatcher gets its own result slot registered on one loader. Dispatch
                    // runs only after all are registered, handing the TaskRunner2 the results and
                    // the token.
                    DefaultSettings2 result = results[i5] = new DefaultSettings2();
                    dispatchers[i5].setHandler(dispatcher.register(result));
                }
                dispatcher.dispatch(new TaskRunner2(this, results, token, (byte) 26));
                return;
            }
            case 8: {
                IdentifiedObjectList list = (IdentifiedObjectList) obj;
                // Collects the second team of each roster. It then registers one result for the
                // listener request and one per category route, all on the same loader before
                // dispatch.
                LoBuffer teams = new LoBuffer(list.items.size);
                for (long index = 0L; index < list.items.size; index += 1L) {
                    teams.add(((TeamRoster) list.get(index)).getSecondTeam());
                }
                AsyncLoader2 dispatcher = AsyncLoader2.create();
                MatchTypeResolver resolver = ((StatisticsBase) ((ScheduledAction2) owner).target.window.executorProvider).store;
                DefaultSettings2 firstResult = new DefaultSettings2();
                CategoryList categories = resolver.categories;
                DefaultSettings2[] results = new DefaultSettings2[categories.size()];
                ((Listener) arg1).onRequest(dispatcher.register(firstResult), teams);
                for (int i7 = 0; i7 < categories.size(); i7++) {
                    DefaultSettings2 result = results[i7] = new DefaultSettings2();
                    ((Router) arg2).route(dispatcher.register(result), categories.get(i7), teams);
                }
                // The callback gets the listener's result apart from the per-category array, whose
                // order follows the category list.
                TaggedErrorCallback callback = new TaggedErrorCallback(this, firstResult, resolver, results, (byte) 9);
                dispatcher.dispatch(callback);
                return;
            }
            case 9: {
                String value = (String) obj;
                PasswordChangeDialog dialog = (PasswordChangeDialog) ((CommandHandler) owner).target;
                CachedLoader loader = ((NetworkInitializer) dialog.listener.appContext).peerStore;
                LoadScreen callback = new TaskRunner2(owner, arg1, dialog.passwordField.getText().toString(), (byte) 28);
                StorePlatform platform = (StorePlatform) arg2;
                String label = (String) arg3;
                String password = dialog.passwordField.getText().toString();
                RenderSessionBase session = (RenderSessionBase) loader.connection;
                try {
                    StreamWrapper writer = session.openFlushWriter();
                    // Opcode 46 carries the label, platform, received value and password in this
                    // order; a failure while writing goes to the TaskRunner2's onError.
                    writer.writeByte2((byte) 46);
                    writer.writeString(label);
                    StorePlatform.CODEC.write(writer, platform);
                    writer.writeString(value);
                    writer.writeString(password);
                    writer.closeWith(new DataHolder(session, platform, callback, (byte) 28, false));
                } catch (Exception e1) {
                    callback.onError(e1);
                }
                return;
            }
            case 10: {
                IdFactory result = (IdFactory) obj;
                // Fetches the single (category, texture) entry from the primary router's backend;
                // the ActionCallback keeps the IdFactory just received.
                Router router = ((NetworkInitializer) ((NetworkComponentsProvider) arg1).appContext).primaryRouter;
                ActionCallback callback = new ActionCallback(this, result, (byte) 4);
                SmallInt category = (SmallInt) arg3;
                MapTexture texture = (MapTexture) owner;
                ((Provider) router.backend).fetch(callback, new WrappedProvider(category, texture), false);
                return;
            }
            default: {
                IdentifiedObjectList list = (IdentifiedObjectList) obj;
                LoBuffer teams = new LoBuffer(list.items.size);
                // For each roster keeps the team other than arg1: the first team when arg1 equals
                // the second, otherwise the second. A roster without arg1 therefore contributes
                // its second team.
                for (long index = 0L; index < list.items.size; index += 1L) {
                    TeamRoster roster = (TeamRoster) list.get(index);
                    if (((MapTexture) arg1).equals(roster.getSecondTeam())) {
                        teams.add(roster.getFirstTeam());
                    } else {
                        teams.add(roster.getSecondTeam());
                    }
                }
                // The list shows each member's record with its access (Pair[]), as composeProfiles gives them.
                MapTexture[] users = new MapTexture[teams.items.size];
                // Copies the collected teams into the array handed to the peer store load,
                // answered by DispatchCallback kind 17.
                for (int i = 0; i < users.length; i++) users[i] = (MapTexture) teams.get(i);
                ((NetworkInitializer) ((NetworkComponentsProvider) arg2).appContext).peerStore.load(new DispatchCallback(this, (byte) 17), users);
                return;
            }
        }
    }
}
