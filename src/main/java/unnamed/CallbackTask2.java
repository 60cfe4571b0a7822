/*
 * Holds a result or error returned by an asynchronous request and passes it to the right handler.
 * The byte mode picks one branch in logError, onResult and onProgress, and each branch casts
 * target and owner to the types it needs. Some branches chain into a further request with a new
 * task: mode 12 starts a mode-11 lookup that has this task as its owner, and mode 15 sends its
 * tier list through a ResultDispatcher built with code 6. Mode 1 reads and writes the
 * PackDataSource waiters and cache only while holding the lock of callbackCache.
 */
package unnamed;

import java.util.Arrays;

public final class CallbackTask2 extends ErrorCallback {
    /**
     * Picks the branch in each of logError, onResult and onProgress. A mode number has its own
     * meaning in each method, and any number without a case goes to that method's default branch.
     */
    public final byte mode;
    /**
     * Untyped. Each branch casts it, so a mode that does not match its objects fails with
     * ClassCastException when the callback runs, not when the task is built.
     */
    public final Object target;
    public final Object owner;

    /**
     * Takes owner before target, which is the reverse of the other constructor's order.
     */
    public CallbackTask2(Object owner, Object target, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }


    /**
     * Takes mode first, then target and then owner.
     */
    public CallbackTask2(byte mode, Object target, Object owner, boolean deferred) {
        super();
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void logError(Exception ex) {
        switch (this.mode) {
            case 10: {
                UiFactory.logSevereWithCause("Error loading monospaced font (we continue without).", ex);
                // A font that fails to load does not stop startup: the listener still gets the
                // main TextLayout from target, without any monospaced glyphs merged in.
                FontLoadTask loader = (FontLoadTask) this.owner;
                loader.listener.onLoaded((TextLayout) this.target);
                return;
            }
            case 14: {
                UiFactory.logException("Error loading clan accounts for user.", ex);
                ((Callback2) ((SwitchCallback) ((CallbackTask2) ((ResultDispatcher) this.owner).target).owner).owner).onError(ex);
                return;
            }
            case 5: {
                ((PurchaseContext) this.target).onError(ex);
                return;
            }
            case 2: {
                ((ProgressCallback) this.target).logError(ex);
                return;
            }
            case 7: {
                ((ProgressCallback) this.target).logError(ex);
                return;
            }
            case 9: {
                ((ErrorCallback) this.owner).logError(ex);
                return;
            }
            case 0: {
                ((PacketListener) this.target).onMessage(ErrorResult.wrap(ex));
                return;
            }
            case 3: {
                UiFactory.logException("Error loading clan accounts for user.", ex);
                ((Callback2) ((ResultDispatcher) ((TaskCallback7) ((SwitchCallback) this.owner).owner).owner).callback).onError(ex);
                return;
            }
            case 15: {
                UiFactory.logException("Error querying awards.", ex);
                ((Callback2) ((SwitchCallback) this.owner).owner).onError(ex);
                return;
            }
            case 13: {
                ((ActionCallback) this.target).onError(LocalizedException2.wrap(ex, "ErrorLoadingVectorDataXETC[i18n]: Error loading vector data from \"{0}\".", ((FileNode) this.owner).toString()));
                return;
            }
            case 8: {
                ((ForwardingCallback) this.target).onError(ex);
                return;
            }
            case 1: {
                ObjectList callbacks;
                // Uses the same lock that onResult mode 1 holds while it writes the cache, so the
                // waiter list is read consistently. The callbacks are called after the lock is
                // released.
                synchronized ((((PackDataSource) this.owner).callbackCache)) {
                    callbacks = (ObjectList) ((PackDataSource) this.owner).waiters.get((Key2) this.target);
                }
                // With no waiter list for the key, the error is dropped. Otherwise each waiter
                // gets the same exception, in list order.
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size; i++) {
                        ((ErrorCallback) callbacks.get(i)).logError(ex);
                    }
                }
                return;
            }
            case 12: {
                ((ErrorCallback) this.target).logError(ex);
                return;
            }
            case 4: {
                UiFactory.logFailure("Error parsing latest releases information from file.", ex);

                // A release file that cannot be parsed counts as "no new release": the holder is
                // cleared before the listener gets null, the same result as the old or no-release
                // paths of onResult mode 4.
                MultiCallback request = (MultiCallback) this.owner;
                ((ValueHolder3) request.holder).value = null;
                ((ProgressListener) request.target).onValue(null);

                return;
            }
            case 11: {
                ((ErrorCallback) ((CallbackTask2) this.owner).target).logError(ex);
                return;
            }
            case 6: {
                ((ErrorCallback) this.target).logError(ex);
                return;
            }
            default: {
                ((TextLabel) this.target).hide();
                GdxUtils.showThrowablePopup(ex, null);
                return;
            }
        }
    }

    @Override
    public final void onResult(Object obj) {
        // obj is cast to whatever type the request for this mode delivers. A wrong type fails
        // inside that branch.
        switch (this.mode) {
            case 2: {
                // Wraps the collection's items in a LoBuffer and passes them to the source's
                // ConnectionManager. The ProgressCallback in target gets that fetch's results.
                LoBuffer streamers = new LoBuffer(((CountedCollection) obj).items);
                final PackDataSource source = (PackDataSource) this.owner;
                final ConnectionManager connection = source.connection;
                connection.fetch((ProgressCallback) this.target, streamers, false);
                return;
            }
            case 1: {
                // A null value skips caching; waiters are then looked up by the target key and
                // get null.
                TrackedObject value = (TrackedObject) obj;
                if (value != null) {
                    // The cache write and the waiter lookup take the lock in two separate blocks.
                    // Waiters are keyed by value.kind, and each one gets value.owner.
                    final PackDataSource source = (PackDataSource) this.owner;
                    synchronized (source.callbackCache) {
                        source.callbackCache.put(value.kind, value.owner);
                    }
                }
                ObjectList callbacks;
                synchronized ((((PackDataSource) this.owner).callbackCache)) {
                    callbacks = (ObjectList) ((PackDataSource) this.owner).waiters.get(value != null ? value.kind : (Key2) this.target);
                }
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.size; i++) {
                        ((ErrorCallback) callbacks.get(i)).onResult(value != null ? value.owner : null);
                    }
                }
                return;
            }
            case 5: {
                Long size = (Long) obj;
                long bytes = size;
                GroupMerger assetGraph = new GroupMerger();
                // The Long is used to presize the graph collections, and the int casts cut off the
                // fractions. For example, 1000 gives pending 1000, users and relations 500, groups
                // 50, and nodes, sides and queue 125 each. A value beyond the int range wraps when
                // it is cast.
                assetGraph.pending = new ObjectList((int) bytes, 0);
                int half = (int) (bytes / 2L);
                assetGraph.users = new KeyedSortedCollection(half, (byte) 1);
                assetGraph.relations = new KeyedSortedCollection(half, (byte) 1);
                assetGraph.groups = new ObjectList((int) (bytes / 20L), 0);
                int eighth = (int) (bytes / 8L);
                assetGraph.nodes = new KeyedSortedCollection(eighth, (byte) 1);
                assetGraph.sides = new KeyedSortedCollection(eighth, (byte) 1);
                assetGraph.queue = new GrowableList(eighth);
                PurchaseContext context = (PurchaseContext) this.target;
                NetworkComponentsProvider session = (NetworkComponentsProvider) this.owner;
                // Grouping starts at offset 0 and covers the full reported size.
                BaseFactory2.groupByLocation(0L, size, session, assetGraph, context);
                return;
            }
            case 0: {
                BaseEntry message = (BaseEntry) obj;
                PacketListener listener = (PacketListener) this.target;
                final LoadTask task = (LoadTask) this.owner;
                PackDigestResolver resolver = (PackDigestResolver) task.source;
                Object lock = PackDigestResolver.lock;
                // The listener gets exactly one data item, the digest of the message, and then the
                // stream is closed.
                listener.onData(resolver.getDigest(message));
                listener.onClose();
                return;
            }
            case 3: {
                IdentifiedObjectList unlocks = (IdentifiedObjectList) obj;
                Pair[] prices = (Pair[]) this.target;
                SwitchCallback switchCallback = (SwitchCallback) this.owner;
                TaskCallback7 task = (TaskCallback7) switchCallback.owner;
                // One UnlockOffer is built per entry in task.target. Index i also reads
                // switchCallback.target and unlocks, so all three lists must be in the same order
                // and hold at least unlockCount entries.
                int unlockCount = (int) (long) ((IdentifiedObjectList) task.target).items.size;
                UnlockOffer[] result = new UnlockOffer[unlockCount];
                for (int i = 0; i < unlockCount; ++i) {
                    IdProvider unlockRef = (IdProvider) ((IdentifiedObjectList) task.target).get(i);
                    ComparableValueBox item = unlockRef.target;
                    IdFactory unlock = (IdFactory) ((IdentifiedObjectList) switchCallback.target).get(i);
                    SessionState2 group = null;
                    Norm price = null;
                    // A linear search picks the first price pair whose group key equals the item.
                    // If no pair matches, group and price stay null in the offer.
                    for (int j = 0; j < prices.length; ++j) {
                        if (item.equals(((SessionState2) prices[j].first).key)) {
                            group = (SessionState2) prices[j].first;
                            price = (Norm) prices[j].second;
                            break;
                        }
                    }
                    result[i] = new UnlockOffer(unlockRef, unlock, group, price, (SessionState2) unlocks.get(i));
                }
                Callback2 callback = (Callback2) ((ResultDispatcher) task.owner).callback;
                callback.onSuccess(result);
                return;
            }
            case 14: {
                IdentifiedObjectList prices = (IdentifiedObjectList) obj;
                Pair[] offers = (Pair[]) this.target;
                ResultDispatcher dispatcher = (ResultDispatcher) this.owner;
                CallbackTask2 categoryTask = (CallbackTask2) dispatcher.target;
                // One CategoryRow is built per category of the mode-15 task that sent the tier
                // request. Its owner entry is looked up by ownerId in the dispatcher's data list.
                int categoryCount = (int) (long) ((IdentifiedObjectList) categoryTask.target).items.size;
                CategoryRow[] result = new CategoryRow[categoryCount];
                for (int i = 0; i < categoryCount; ++i) {
                    ChallengeCategory category = (ChallengeCategory) ((IdentifiedObjectList) categoryTask.target).get(i);
                    FriendEntry categoryOwner = (FriendEntry) ((IdentifiedObjectList) dispatcher.data).findById(category.ownerId);
                    ProbingObjectMap groups = new ProbingObjectMap(category.tiers.length);
                    ProbingObjectMap norms = new ProbingObjectMap(category.tiers.length);
                    ProbingObjectMap current = new ProbingObjectMap(category.tiers.length);
                    for (int j = 0; j < category.tiers.length; ++j) {
                        ComparableValueBox id = category.tiers[j];
                        // Index k selects both the offer pair and the entry in prices, so the
                        // prices list must line up with the offers array. A tier with no matching
                        // offer is left out of all three maps.
                        for (int k = 0; k < offers.length; ++k) {
                            if (id.equals(((SessionState2) offers[k].first).key)) {
                                groups.put(id, (SessionState2) offers[k].first);
                                norms.put(id, (Norm) offers[k].second);
                                current.put(id, (SessionState2) prices.get(k));
                                break;
                            }
                        }
                    }
                    result[i] = new CategoryRow(category, categoryOwner, groups, norms, current);
                }
                ((Callback2) ((SwitchCallback) categoryTask.owner).owner).onSuccess(result);
                return;
            }
            case 15: {
                IdentifiedObjectList unlocks = (IdentifiedObjectList) obj;
                IdentifiedObjectList categories = (IdentifiedObjectList) this.target;
                LoBuffer acc = new LoBuffer(categories.items.size);
                // Collects each tier id once, in first-seen order, with a linear contains check.
                // For example, categories with tiers [a,b] and [b,c] give [a,b,c].
                for (int i = 0; i < categories.items.size; ++i) {
                    ChallengeCategory category = (ChallengeCategory) categories.get(i);
                    for (int j = 0; j < category.tiers.length; ++j) {
                        MapTexture id = category.tiers[j];
                        if (!acc.items.contains(id)) {
                            acc.add(category.tiers[j]);
                        }
                    }
                }
                SwitchCallback switchCallback = (SwitchCallback) this.owner;
                ((MarkOperation) switchCallback.target).request((new ResultDispatcher(this, unlocks, acc, (byte) 6, false)), acc);
                return;
            }
            case 6: {
                ((ValueHolder3) this.owner).value = obj;
                ((ErrorCallback) this.target).onResult(obj);
                return;
            }
            case 12: {
                IdentifiedObjectList users = (IdentifiedObjectList) obj;
                LoBuffer userIds = new LoBuffer(users.items.size);
                // Null entries are skipped, and each user id is kept only once. The lookup then
                // asks for those ids only.
                for (int i = 0; i < users.items.size; ++i) {
                    TeamRoster entry = (TeamRoster) users.get(i);
                    if (entry != null) {
                        MapTexture userId = entry.getId();
                        if (!userIds.items.contains(userId)) {
                            userIds.add(entry.getId());
                        }
                    }
                }
                Listener listener = (Listener) this.owner;
                // The mode-11 task keeps the full users list, nulls included, as its target and
                // has this task as its owner. The original ordering can therefore be rebuilt, and
                // the final callback reached through this.target.
                listener.lookup(new CallbackTask2(this, users, (byte) 11), userIds);
                return;
            }
            case 7: {
                IdentifiedObjectList items = (IdentifiedObjectList) obj;
                PlayRoomController controller = (PlayRoomController) this.owner;
                for (int i = 0; i < items.items.size; ++i) {
                    ItemRecord record = (ItemRecord) items.get(i);
                    if (record.source.entry.ownerId.equals(controller.getPlayerId())) {
                        controller.cache.put(record.getKey(), record);
                    }
                }
                ((ProgressCallback) this.target).onResult(items);
                return;
            }
            case 11: {
                IdentifiedObjectList resultUsers = (IdentifiedObjectList) obj;
                IdentifiedObjectList users = (IdentifiedObjectList) this.target;
                IdentifiedObjectList resolvedUsers = new IdentifiedObjectList(users.items.size);
                // Rebuilds the list with the same length and order as users, replacing each entry
                // with the lookup result for its id. For example, [u1, null, u1] becomes [r1,
                // null, r1]; repeated ids are resolved each time they appear.
                for (int i = 0; i < users.items.size; ++i) {
                    TeamRoster entry = (TeamRoster) users.get(i);
                    if (entry != null) {
                        Identifiable resolved = resultUsers.findById(entry.getId());
                        resolvedUsers.add(resolved);
                    } else {
                        resolvedUsers.add(null);
                    }
                }
                ErrorCallback callback = (ErrorCallback) ((CallbackTask2) this.owner).target;
                callback.onResult(resolvedUsers);
                return;
            }
            case 13: {
                String json = (String) obj;
                ErrorCallback callback = (ActionCallback) this.target;
                try {
                    // A missing "paths" key, malformed JSON or a bad coordinate throws inside the
                    // try. The catch below turns any of these into one onError call.
                    JsonObject paths = JsonParser.parse(json).asObject().get("paths").asObject();
                    int pathCount = paths.size();
                    VectorData vectorData = new VectorData(pathCount);
                    Object[] shapes = new Object[16];
                    // Only a close command (Z or z) builds a shape and starts a new builder, and
                    // the builder is not reset between path names.
                    PathBuilder builder = new PathBuilder(true, 50);
                    for (int i = 0; i < paths.size(); i++) {
                        String name = (String) paths.entries.keys.get(i);
                        ProbingObjectMap attributes = paths.get(name).asObject().entries.values;
                        String path;
                        if (attributes.containsKey("path")) {
                            path = ((JsonItem) attributes.get("path")).asString();
                        } else {
                            // A path with no "path" attribute has no commands, so it is stored as
                            // a group with no shapes.
                            path = "";
                        }
                        int pos = 0;
                        int count = 0;
                        float x = 0.0F;
                        float y = 0.0F;
                        // Commands: M/m move, L/l line (absolute/relative), Z/z close the current shape
                        while (pos < path.length()) {
                            int next = pos + 1;
                            char command = path.charAt(pos);
                            if (command != 'L' && command != 'M') {
                                if (command == 'Z' || command == 'z') {
                                    PathShape shape = builder.build();
                                    if (count == shapes.length) {
                                        // When the array is full it grows by a factor of 1.75, to
                                        // at least 8 slots. The first 16 slots grow to 28, then to
                                        // 49.
                                        int newLength = (int) (count * 1.75F);
                                        int[] growthTable = MathUtil.EMPTY_INTS;
                                        if (8 >= newLength) {
                                            newLength = 8;
                                        }
                                        Object[] grown = new Object[newLength];
                                        System.arraycopy(shapes, 0, grown, 0, count <= newLength ? count : newLength);
                                        shapes = grown;
                                    }
                                    shapes[count++] = shape;
                                    builder = new PathBuilder(true, 50);
                                    pos = next;
                                    continue;
                                }
                                if (command != 'l' && command != 'm') {
                                    throw new WrappedIoException("Coordinate type not implemented: " + command, null);
                                }
                            }
                            // A command's coordinate text runs up to the next command letter or
                            // the end of the path. Only the first two comma-separated values are
                            // read, so fewer than two make the index throw and end in onError.
                            pos = StringUtils.indexOfAnyOrEnd(next, path, "mMlLzZ");
                            String[] coordinates = TextUtil.split(path.substring(next, pos), ',');
                            float px = Float.parseFloat(coordinates[0]);
                            float py = Float.parseFloat(coordinates[1]);
                            // M and m only move the pen, while L and l also add a line. For
                            // example, "M10,20l5,0l0,5z" moves to (10,20), draws to (15,20) and
                            // then to (15,25), and z closes the shape.
                            if (command == 'L') {
                                builder.lineTo(px, py);
                                x = px;
                                y = py;
                            } else if (command == 'M') {
                                x = px;
                                y = py;
                            } else if (command == 'l') {
                                x += px;
                                y += py;
                                builder.lineTo(x, y);
                            } else if (command == 'm') {
                                x += px;
                                y += py;
                            } else {
                                throw new BitmapRuntimeException("Handler missing for " + command);
                            }
                        }
                        String key = StringHelper.normalize(name);
                        CompositeNode group = CompositeNode.of((AbstractLayoutSpec[]) GameUtils.copyRange(shapes, 0, count, AbstractLayoutSpec.class));
                        vectorData.paths.put(key, group);
                        // Clearing the used slots drops the shape references before the next path
                        // name reuses the array. count starts again at 0 for each name.
                        Arrays.fill(shapes, 0, count, null);
                    }
                    callback.onSuccess(vectorData);
                } catch (Exception e) {
                    callback.onError(LocalizedException2.wrap(e, "ErrorParsingVectorDataXETC[i18n]: Error parsing vector data from \"{0}\".", ((FileNode) this.owner).toString()));
                }
                return;
            }
            case 10: {
                TextLayout monospaced = (TextLayout) obj;
                TextLayout g2d = (TextLayout) this.target;
                BitmapFont font1 = g2d.style;
                FontRenderMode genre1 = font1.renderMode;
                BitmapFont font2 = monospaced.style;
                FontRenderMode genre2 = font2.renderMode;
                // The three font metrics are checked in order, and only the first mismatch is
                // logged. On any mismatch the main layout keeps its own texture and glyphs
                // unchanged.
                if (genre1 != genre2) {
                    UiFactory.logWarning("Monospaced: 'genre' doesn't match.");
                } else if (font1.lineHeight != font2.lineHeight) {
                    UiFactory.logWarning("Monospaced: 'lineHeight' doesn't match.");
                } else if (font1.baseline != font2.baseline) {
                    UiFactory.logWarning("Monospaced: 'baseLine' doesn't match.");
                } else {
                    RefCountedBitmap currentSize = (RefCountedBitmap) g2d.target;
                    // The new surface matches the main texture's size. The main texture is drawn
                    // at the origin and the monospaced texture at yOffset below it, so the old
                    // main texture can be unlocked once it has been copied.
                    DelegatingSurface newDraw = ClientSession.current().createSurface(currentSize.width, currentSize.height, Texture.DEFAULT_STYLE);
                    newDraw.draw(g2d.target, 0.0f, 0.0f);
                    g2d.target.unlock();
                    // Example: heights of 512 and 128 give a shift of 384, which is added to each
                    // copied glyph's texture y (endY).
                    int yOffset = ((RefCountedBitmap) g2d.target).height - ((RefCountedBitmap) monospaced.target).height;
                    newDraw.draw(monospaced.target, 0.0f, (float) yOffset);
                    g2d.target = newDraw;
                    final BitmapFont font3 = g2d.style;
                    BitmapFont monoFont3 = monospaced.style;
                    // Throws NullPointerException right away if the main layout has no style,
                    // before the glyph loop runs.
                    font3.getClass();
                    // Walks every char value. Each glyph found is copied with its texture y
                    // shifted, and stored at 65536 plus the char, not over the normal glyph. For
                    // example, char 65 goes to index 65601, which is page 128, slot 65. The glyph
                    // is dropped if the page table has no such page.
                    for (int glyphIndex = 0; glyphIndex < 65536; ++glyphIndex) {
                        Glyph glyph = monoFont3.getGlyph((char) glyphIndex);
                        if (glyph != null) {
                            Glyph copy = glyph.copy();
                            copy.endY += yOffset;
                            int i = 65536 + glyphIndex;
                            int offs = i >> 9;
                            if (offs < font3.glyphPages.length) {
                                Glyph[] page = font3.glyphPages[offs];
                                if (page == null) {
                                    font3.glyphPages[offs] = page = new Glyph[512];
                                }
                                page[i & 511] = copy;
                            }
                        }
                    }
                }
                // Runs whether or not the glyphs were merged, so the monospaced layout is always
                // unlocked and the listener always gets the main layout.
                monospaced.unlock();
                FontLoadTask loader = (FontLoadTask) this.owner;
                loader.listener.onLoaded(g2d);
                return;
            }
            case 8: {
                Group2 profileContext = (Group2) obj;
                PlayRoomController.applyProfile((ForwardingCallback) this.target, (LairGameLinks) this.owner, profileContext);
                return;
            }
            case 9: {
                PlayerState playerState = (PlayerState) obj;
                PlayRoomController controller = (PlayRoomController) this.target;
                // The player state is set on the controller before the controller is handed on, so
                // the next callback sees it set.
                controller.playerState = playerState;
                ((ErrorCallback) this.owner).onResult(controller);
                return;
            }
            case 4: {
                ReleaseHistory info = (ReleaseHistory) obj;
                MultiCallback request = (MultiCallback) this.owner;
                ProgressListener listener = (ProgressListener) request.target;
                ValueHolder3 holder = (ValueHolder3) request.holder;
                UiFactory.logNotice("Release information loaded from file.");
                ReleaseNotes latestInfo;
                // The first history entry is taken as the latest release.
                if (info.history.size > 0) {
                    latestInfo = (ReleaseNotes) info.history.get(0);
                } else {
                    latestInfo = null;
                }
                if (latestInfo != null) {
                    // Reported as new only when request.source is at or below the latest version
                    // and target is above it, in AlarmKey's compareTo order. For example, source
                    // 3, latest 4 and target 5 count as new, while latest 2 is old. Every path
                    // sets the holder before it calls the listener.
                    if (((AlarmKey) this.target).compareTo(latestInfo.version) > 0 && ((AlarmKey) request.source).compareTo(latestInfo.version) <= 0) {
                        UiFactory.logNotice("Release information: latest info is new.");
                        holder.value = latestInfo;
                        listener.onValue(latestInfo);
                    } else {
                        UiFactory.logNotice("Release information: latest info is old.");
                        holder.value = null;
                        listener.onValue(null);
                    }
                } else {
                    UiFactory.logNotice("Release information: no releases found.");
                    holder.value = null;
                    listener.onValue(null);
                }
                return;
            }
            default: {
                final IdentifiedObjectList goods = (IdentifiedObjectList) obj;
                ((TextLabel) this.target).hide();
                // The buffer is presized to 256 characters per item, so 10 items start at 2560.
                final CsvWriter extras = new CsvWriter((int) goods.items.size << 8);
                GameUtils2.appendAll(extras, "Market", ",", "Market ID", ",");
                GameUtils2.appendAll(extras, "Bargain", ",", "Product", ",");
                GameUtils2.appendAll(extras, "Product #", ",", "Time", ",");
                GameUtils2.appendAll(extras, "Cost", ",", "Paid", ",");
                extras.append("Gift");
                extras.append("\n");
                for (int i = 0; i < goods.items.size; ++i) {
                    UserKey good = (UserKey) goods.get(i);
                    Purchase2 boughtGood = good.key;
                    extras.appendValue(boughtGood.exchange);
                    extras.append(",");
                    extras.append(boughtGood.exchangeCode);
                    extras.append(",");
                    // The title is the only field passed through csvField. The other columns are
                    // appended as they are.
                    extras.append(csvField(boughtGood.title));
                    extras.append(",");
                    // The product column is found by productId in the stats list held by the owner
                    // dialog's host.
                    extras.appendValue(((IdentifiedObjectList) ((ValueHolder4) ((ProductTypeDialogController) this.owner).host.stats).value).findById(good.productId));
                    extras.append(",");
                    extras.appendValue(good.timestamp);
                    extras.append(",");
                    extras.append((boughtGood.startTime != null) ? boughtGood.startTime.format() : "n/a");
                    extras.append(",");
                    extras.appendValue(boughtGood.startStamp);
                    extras.append(",");
                    // "yes" when the good has a start time or is on the Steam or Apple platform,
                    // and it also has no end time.
                    extras.append((boughtGood.startTime != null || boughtGood.exchange == StorePlatform.STEAM || boughtGood.exchange == StorePlatform.APPLE) && boughtGood.endTime == null ? "yes" : "no");
                    extras.append(",");
                    extras.append((good.key.token != null) ? "yes" : "no");
                    extras.append("\n");
                }
                // The nine header columns match the nine values written in each row.
                GameUtils.exportText(extras.toString());
                return;
            }
        }
    }

    private static String csvField(String s) {
        // A null or plain string is returned unchanged. Otherwise the string is wrapped in quotes
        // and its quotes are doubled, so a"b,c becomes "a""b,c".
        if (s == null || (s.indexOf(',') < 0 && s.indexOf('"') < 0 && s.indexOf('\n') < 0 && s.indexOf('\r') < 0)) {
            return s;
        }
        return "\"" + s.replace("\"", "\"\"") + "\"";
    }

    @Override
    public final void onProgress(float elapsedTime) {
        // Only mode 6 passes progress on to its target. Every other mode ignores it.
        switch (this.mode) {
            case 6: {
                ((ErrorCallback) this.target).onProgress(elapsedTime);
            }
            default: {
            }
        }
    }
}
