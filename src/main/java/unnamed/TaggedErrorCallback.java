/*
 * A completion callback whose byte kind picks one behaviour in fail, finish and update, with the
 * arguments carried in the untyped first, second, third and owner slots and cast where they are
 * used. Kinds 4 and 5 merge loaded data into an AnalysisController or RemoteDataSource. They then
 * take that owner's pending callback list under its lock and notify each callback, so those owners
 * share state with other code. Kind 3 builds a key list and starts a digest fetch whose result
 * returns to this same object as kind 1. Most other kinds update a screen, build a CSV export or
 * hand profiles or a menu to a receiver. Kind 13 and any kind not listed fall to the default
 * branches.
 */
package unnamed;

public final class TaggedErrorCallback extends LoadScreen {
    // Selects which operation this callback completes.
    public final byte kind;
    /**
     * Per-kind argument slots. For example, kind 0 holds a ScaledCallback in first and
     * ValueHolder3s in second, third and owner, while kinds 3 to 5 hold ValueHolder4s whose values
     * are read in finish.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Mostly the object a kind updates or reports to. Kinds 4 and 5 synchronize on its lock field
     * before touching its pending list.
     */
    public final Object owner;
    /** The third argument under the name the kind 1 CallbackDispatcher reads it by. */
    public final Object argC;

    /**
     * Builds a kind 0 callback. p receives progress, failure and success; b and c hold the two
     * textures and d holds the ConfigStore that finish reads. argC mirrors c, as in the general
     * constructor.
     */
    public TaggedErrorCallback(final ScaledCallback p, final ValueHolder3 b, final ValueHolder3 c, final ValueHolder3 d) {
        this.kind = 0;
        this.first = p;
        this.second = b;
        this.third = c;
        this.owner = d;
        this.argC = c;
    }

    /**
     * Handles a failed load by kind. Some kinds still deliver partial results, some clear
     * bookkeeping so the entry is no longer held, and the rest show a popup or pass the error to a
     * receiver.
     */
    @Override
    public final void fail(final Exception e) {
        switch (kind) {
            case 0:
                ((ScaledCallback) first).onFailure(e);
                break;
            case 1: {
                // A failure still delivers. deliverDigests passes on only the holders that got a
                // value, which after a failure may be fewer or none, so the receiver in third gets
                // onSuccess instead of onFailure.
                AppHelpers.logFailure("Error parsing bundle digests.", e);
                this.deliverDigests();
                break;
            }
            case 2: {
                // Same as kind 1 but delivers to an OnlineDigest and builds entries from a
                // SaveStore owner.
                AppHelpers.logFailure("Error parsing bundle digests.", e);
                this.deliverDigestsFallback();
                break;
            }
            case 3:
                ((ErrorCallback) third).onFailure(e);
                break;
            case 4: {
                Object rw1;
                // The pending list is read and set to null while holding the lock, so a later
                // completion cannot notify the same callbacks again. The callbacks are called only
                // after the lock is released. refreshPending is set true here, while a successful
                // finish sets it false.
                synchronized (((AnalysisController) owner).lock) {
                    final AnalysisController g = (AnalysisController) owner;
                    rw1 = g.pendingRequest;
                    g.pendingRequest = null;
                    g.lastRefreshTime = Clock.currentMillis();
                    ((AnalysisController) owner).refreshPending = true;
                }
                // A null list means nobody was waiting; the loop's break and the outer break both
                // just end the case.
                if (rw1 != null) {
                    for (int i = 0; i < ((ObjectArrayList) rw1).size; ++i) {
                        ((Callback4) ((ObjectArrayList) rw1).get(i)).onFailure(e);
                    }
                    break;
                }
                break;
            }
            case 5: {
                Object rw1;
                // Same drain as kind 4 but on a RemoteDataSource. lastLoadFailed is set true here
                // and false by finish, and lastLoadTime is stamped either way.
                synchronized (((RemoteDataSource) owner).lock) {
                    final RemoteDataSource g2 = (RemoteDataSource) owner;
                    rw1 = g2.pendingCallbacks;
                    g2.pendingCallbacks = null;
                    g2.lastLoadTime = Clock.currentMillis();
                    ((RemoteDataSource) owner).lastLoadFailed = true;
                }
                if (rw1 != null) {
                    for (int i = 0; i < ((ObjectArrayList) rw1).size; ++i) {
                        ((Callback4) ((ObjectArrayList) rw1).get(i)).onFailure(e);
                    }
                    break;
                }
                break;
            }
            case 6:
                ((GameListLoader) third).onFailure(e);
                break;
            case 7: {
                AppHelpers.logFailure("Error loading user data.", e);
                ((GameScreen2) ((ViewBinder) owner).holder).queue.remove(first);
                break;
            }
            case 8: {
                AppHelpers.logFailure("Error loading user data.", e);
                int i = 0;
                // first is the LoBuffer of MapTexture ids requested together. Each is removed from
                // pointBuffer, while lineBuffer and textBuffer are left as they were.
                while (i < ((LoBuffer) first).items.size) {
                    final MapTexture id = (MapTexture) ((LoBuffer) first).get(i);
                    ((MapPanel) ((ViewBinder) owner).holder).pointBuffer.remove(id);
                    ++i;
                }
                break;
            }
            case 9: {
                ((TextLabel) ((Host) owner).label).dismiss();
                GdxUtils.showThrowablePopup(e, null);
                break;
            }
            case 10: {
                ((TextLabel) first).dismiss();
                GdxUtils.showThrowablePopup(e, null);
                break;
            }
            case 11: {
                AppHelpers.logFailure("Error loading user data.", e);
                ((AccountPage) ((ViewBinder) owner).holder).queue.remove(first);
                break;
            }
            case 12: {
                // Restores the clan button and hides the status panel, exactly as finish does for
                // kind 12, before showing the error.
                final FindPlayerScreen screen = (FindPlayerScreen) ((ActionCallback) owner).secondary;
                screen.clanButton.setVisibility(Visibility.VISIBLE);
                screen.statusPanel.setVisibility(Visibility.INVISIBLE_GONE);
                GdxUtils.showThrowablePopup(e, null);
                break;
            }
            case 14:
            case 15:
                // The profiles of Listener.composeProfiles: the asker gets the error.
                ((Callback2) owner).logError(e);
                break;
            default: {
                // Default covers kind 13 and any unlisted kind. The failure is logged and a
                // BondErrorTask for the contact in first is posted to the GameContext instead of
                // running here.
                AppHelpers.logException("Error loading bond info.", e);
                final ActionCallback callback = (ActionCallback) owner;
                final BondErrorTask task = new BondErrorTask(callback, (SocialContact) first);
                GameContext.getInstance().post(task);
                break;
            }
        }
    }

    /**
     * Completes a successful load by kind. The slots are read as the results the loaders filled
     * in.
     */
    @Override
    public final void finish() {
        switch (kind) {
            case 0: {
                // The AppearanceEvent with tag 1 is dispatched with both textures before
                // ActionHandler.colors is checked. Listeners therefore get it even when colors is
                // null and the error branch is taken.
                final AppearanceEvent p = new AppearanceEvent((byte) 1);
                p.primary = (Texture) ((ValueHolder3) second).value;
                p.secondary = (Texture) ((ValueHolder3) third).value;
                ListenerRegistry.dispatch(p);

                final ConfigStore config = (ConfigStore) ((ValueHolder3) owner).value;
                final Texture colorReference = (Texture) ((ValueHolder3) second).value;
                final Texture colorReference2 = (Texture) ((ValueHolder3) third).value;
                final ThemeFactory colors = ActionHandler.colors;
                // onSuccess on first is called only when a ThemeFactory is set. Otherwise
                // Errors.throwMessage runs and first gets no success call from this method.
                if (colors != null) {
                    final TooltipConfig tooltip = TooltipConfig.create(colors, config, colorReference, colorReference2);
                    final ActionRecorder recorder = new ActionRecorder(tooltip, (byte) 14);
                    AppContext.tasks.post(new DeferredAction(recorder));
                    ((ScaledCallback) first).onSuccess();
                } else {
                    Errors.throwMessage("No valid appearance.");
                }
                break;
            }
            case 1:
                this.deliverDigests();
                break;
            case 2:
                this.deliverDigestsFallback();
                break;
            case 3: {
                // Picks the keys to fetch from the IdentifiedObjectList in first. An Item2 counts
                // when it is enabled and its key is either required or already in the LoBuffer
                // held by second. For example, three items, one disabled, one required and one
                // whose key is in second's buffer, give a list of two keys.
                final ValueHolder3 source = (ValueHolder4) first;
                // The capacity is the full item count, an upper bound, because filtering only
                // drops items.
                final LoBuffer list = new LoBuffer(((IdentifiedObjectList) source.value).items.size);

                for (int i = 0; i < ((IdentifiedObjectList) source.value).items.size; ++i) {
                    final Item2 sh = (Item2) ((IdentifiedObjectList) source.value).get(i);
                    final boolean enabled = sh.enabled;
                    final ContentKey key = sh.key;
                    if (enabled && (sh.isRequired() || ((LoBuffer) ((ValueHolder4) second).value).items.contains(key))) {
                        list.add(key);
                    }
                }
                final DigestLoader loader = (DigestLoader) owner;
                // The fetch result comes back to this same object as kind 1 through the
                // kind 1 CallbackDispatcher, which hands it to third.
                final CallbackDispatcher od = new CallbackDispatcher(this, (byte) 1);
                ((DigestService) loader.service).fetch(od, list, false);
                break;
            }
            case 4: {
                // Merges each loaded PlayerGroup from first into cacheA. A missing record is
                // created empty and stored under the plan key before it is filled, so the lookup
                // always yields a record to update.
                int i = 0;
                while (i < ((IdentifiedObjectList) ((ValueHolder4) first).value).items.size) {
                    final PlayerGroup plan = (PlayerGroup) ((IdentifiedObjectList) ((ValueHolder4) first).value).get(i);
                    final KeyedSortedCollection plans = ((AnalysisController) owner).cacheA;
                    PlayerRecord record = (PlayerRecord) ((ProbingObjectMap) plans.store).get(plan.key);
                    if (record == null) {
                        final PlanKey key = plan.key;
                        record = new PlayerRecord(key);
                        record.plan = null;
                        record.details = null;
                        ((AnalysisController) owner).cacheA.put(key, record);
                    }
                    // A record found under a key must carry that same key. A mismatch calls
                    // Errors.throwMessage and returns, which leaves the later merges undone and
                    // the pending callbacks undrained.
                    if (!record.key.equals(plan.key)) {
                        Errors.throwMessage("Wrong plan ID.");
                        return;
                    }
                    record.plan = plan;
                    // Every change stamps a fresh UpdateMark from a newly generated time UUID. The
                    // record is stamped again if its details are attached below.
                    record.revision = new UpdateMark(TimeUuid.generateDefault());
                    final KeyedSortedCollection allDetails = ((AnalysisController) owner).cacheC;
                    // Links details already in cacheC only when their key matches the plan's
                    // detailsKey. Details that arrive in this same load are linked by the third
                    // loop instead.
                    final PlanDetails details = (PlanDetails) ((ProbingObjectMap) allDetails.store).get(plan.detailsKey);
                    if (details != null && record.plan.detailsKey.equals(details.key)) {
                        record.details = details;
                        record.revision = new UpdateMark(TimeUuid.generateDefault());
                    }
                    ++i;
                }
                int n1 = 0;
                // Merges each loaded PlanSpace from second into cacheB with the same
                // create-then-fill rule and key check as the plan loop. A new ItemIdentity starts
                // with no info, so it is picked up for resource loading below.
                while (n1 < ((IdentifiedObjectList) ((ValueHolder4) second).value).items.size) {
                    final PlanSpace space = (PlanSpace) ((IdentifiedObjectList) ((ValueHolder4) second).value).get(n1);
                    final KeyedSortedCollection x = ((AnalysisController) owner).cacheB;
                    ItemIdentity p2 = (ItemIdentity) ((ProbingObjectMap) x.store).get(space.key);
                    if (p2 == null) {
                        final PlaylistKey key = space.key;
                        p2 = new ItemIdentity(key);
                        p2.space = null;
                        p2.info = null;
                        p2.owner = null;
                        ((AnalysisController) owner).cacheB.put(key, p2);
                    }
                    if (!p2.key.equals(space.key)) {
                        Errors.throwMessage("Wrong plan-space ID.");
                        return;
                    }
                    p2.space = space;
                    p2.revision = new UpdateMark(TimeUuid.generateDefault());
                    ++n1;
                }
                int n = 0;
                // Each PlanDetails from third replaces its cacheC entry. Every cacheA record whose
                // plan points at it then gets it, which scans all of cacheA once per detail.
                while (n < ((IdentifiedObjectList) ((ValueHolder4) third).value).items.size) {
                    final PlanDetails p3 = (PlanDetails) ((IdentifiedObjectList) ((ValueHolder4) third).value).get(n);
                    ((AnalysisController) owner).cacheC.put(p3.key, p3);
                    for (int n2 = 0; n2 < ((AnalysisController) owner).cacheA.entries.size; ++n2) {
                        final PlayerRecord m = (PlayerRecord) ((AnalysisController) owner).cacheA.valueAt(n2);
                        if (m.plan.detailsKey.equals(p3.key)) {
                            m.details = p3;
                            m.revision = new UpdateMark(TimeUuid.generateDefault());
                        }
                    }
                    ++n;
                }
                final long currentMillis = Clock.currentMillis();
                int n4 = 0;
                // Drop plan spaces that have already expired.
                while (n4 < ((AnalysisController) owner).cacheB.entries.size) {
                    final ItemIdentity m2 = (ItemIdentity) ((AnalysisController) owner).cacheB.valueAt(n4);
                    final DateTime o = m2.space.expiresAt;
                    // A null expiry never removes a space. n4 advances only when the entry is
                    // kept, because removing shifts the next entry into index n4. For example,
                    // entries A (expired) and B: A is removed, then B is checked at index 0 and
                    // kept.
                    if (o == null || o.millis >= currentMillis) {
                        ++n4;
                    } else {
                        final KeyedSortedCollection x2 = ((AnalysisController) owner).cacheB;
                        x2.remove(x2.entries.get(n4));
                    }
                }
                int n5 = 0;
                // bestLine, secondLine and thirdLine each end as the most preferred revision, by
                // UpdateMark.isPreferredOver, among the loaded items of first, second and third.
                // Each starts from whatever it already held, or from the first item when it is
                // null.
                while (n5 < ((IdentifiedObjectList) ((ValueHolder4) first).value).items.size) {
                    final UpdateMark j = ((PlayerGroup) ((IdentifiedObjectList) ((ValueHolder4) first).value).get(n5)).revision;
                    final UpdateMark z = ((AnalysisController) owner).bestLine;
                    if (z == null || j.isPreferredOver(z)) {
                        ((AnalysisController) owner).bestLine = j;
                    }
                    ++n5;
                }
                int n6 = 0;
                while (n6 < ((IdentifiedObjectList) ((ValueHolder4) second).value).items.size) {
                    final UpdateMark p4 = ((PlanSpace) ((IdentifiedObjectList) ((ValueHolder4) second).value).get(n6)).revision;
                    final UpdateMark i2 = ((AnalysisController) owner).secondLine;
                    if (i2 == null || p4.isPreferredOver(i2)) {
                        ((AnalysisController) owner).secondLine = p4;
                    }
                    ++n6;
                }
                for (int n7 = 0; n7 < ((IdentifiedObjectList) ((ValueHolder4) third).value).items.size; ++n7) {
                    final UpdateMark w = ((PlanDetails) ((IdentifiedObjectList) ((ValueHolder4) third).value).get(n7)).revision;
                    final UpdateMark j2 = ((AnalysisController) owner).thirdLine;
                    if (j2 == null || w.isPreferredOver(j2)) {
                        ((AnalysisController) owner).thirdLine = w;
                    }
                }
                // bx stays null unless some cached space needs its resource loaded. That choice
                // decides between finishing now and loading more first.
                DualIndexSet bx = null;
                int n8 = 0;
                while (n8 < ((AnalysisController) owner).cacheB.entries.size) {
                    final ItemIdentity p5 = (ItemIdentity) ((AnalysisController) owner).cacheB.valueAt(n8);
                    // Collects resources of spaces lacking content, or of all spaces when
                    // needsRefresh is set; the set keeps each resource once.
                    if (p5.info == null || ((AnalysisController) owner).needsRefresh) {
                        if (bx == null) {
                            bx = new DualIndexSet(16);
                        }
                        bx.add(p5.space.resource);
                    }
                    ++n8;
                }
                // With nothing left to load, the pending callbacks are drained as in fail, but
                // with refreshPending false and onSuccess.
                if (bx == null) {
                    Object rw1;
                    synchronized (((AnalysisController) owner).lock) {
                        final AnalysisController g = (AnalysisController) owner;
                        rw1 = g.pendingRequest;
                        g.pendingRequest = null;
                        g.lastRefreshTime = Clock.currentMillis();
                        ((AnalysisController) owner).refreshPending = false;
                    }
                    if (rw1 != null) {
                        for (int n9 = 0; n9 < ((ObjectArrayList) rw1).size; ++n9) {
                            ((Callback4) ((ObjectArrayList) rw1).get(n9)).onSuccess();
                        }
                        break;
                    }
                    break;
                } else {
                    // Each distinct resource gets its own ValueHolder4 slot filled by the
                    // AsyncLoader2. Once all are done, a TaskCallbackImpl of kind 7 receives this
                    // object and the slots. This branch does not drain the pending callbacks
                    // itself.
                    final ValueHolder4[] array3 = new ValueHolder4[bx.items.size];
                    final AsyncLoader2 og = new AsyncLoader2(false);
                    for (int n10 = 0; n10 < bx.items.size; ++n10) {
                        final ResourceHolder3 ri = (ResourceHolder3) bx.items.get(n10);
                        array3[n10] = new ValueHolder4();
                        ((AnalysisController) owner).client.load(og.callbackFor(array3[n10]), ri);
                    }
                    og.whenDone(new TaskCallbackImpl((byte) 7, this, array3, false));
                    break;
                }
            }
            case 5: {
                // A null loaded value keeps the old firstCache.
                if (((ValueHolder4) first).value != null) {
                    ((RemoteDataSource) owner).firstCache = (ItemRecord2) ((ValueHolder4) first).value;
                }
                final RemoteDataSource source = (RemoteDataSource) owner;
                // A loaded second value replaces secondCache. If nothing loaded and no cache
                // exists yet, a default TrackedItem is built with every counter zero and no
                // revision.
                if (((ValueHolder4) second).value != null) {
                    source.secondCache = (TrackedItem) ((ValueHolder4) second).value;
                } else if (source.secondCache == null) {
                    final MarkerValue key = source.cacheKey;
                    final MapTexture userId = source.currentKey;
                    final DateTime now = DateTime.now();
                    final TrackedItem stats = new TrackedItem(new FilteredRequest(key, userId));
                    stats.isDefault = true;
                    stats.count = 0L;
                    stats.total = 0L;
                    stats.minimum = 0L;
                    stats.maximum = 0L;
                    stats.sum = 0L;
                    stats.last = 0L;
                    stats.revision = null;
                    // now.millis is read once, so createdAt and updatedAt hold the same instant.
                    final long millis = now.millis;
                    stats.createdAt = new DateTime(millis);
                    stats.updatedAt = new DateTime(millis);
                    source.secondCache = stats;
                }
                // The summary Item is created only once per source, with a SerializedValue key
                // holding the cache key and null, and an empty range. The loop below overwrites
                // its fields.
                if (((RemoteDataSource) owner).summary == null) {
                    final MarkerValue c3 = ((RemoteDataSource) owner).cacheKey;
                    final DateTime now = DateTime.now();
                    final Item item = new Item(new SerializedValue(c3, null));
                    item.startPos = 0L;
                    item.endPos = 0L;
                    item.layout = null;
                    final long millis = now.millis;
                    item.leftEdge = new DateTime(millis);
                    item.rightEdge = new DateTime(millis);
                    ((RemoteDataSource) owner).summary = item;
                }
                // There are two passes over the loaded items. Items whose key has no locale copy
                // their fields into summary, so the last such item wins. Items with a locale are
                // handled in the second pass.
                for (int n11 = 0; n11 < ((IdentifiedObjectList) ((ValueHolder4) third).value).items.size; ++n11) {
                    final Item js = (Item) ((IdentifiedObjectList) ((ValueHolder4) third).value).get(n11);
                    if (js.key.locale() == null) {
                        final Item y = ((RemoteDataSource) owner).summary;
                        y.key = js.key;
                        y.startPos = js.startPos;
                        y.endPos = js.endPos;
                        y.layout = js.layout;
                        y.leftEdge = js.leftEdge;
                        y.rightEdge = js.rightEdge;
                    }
                }
                for (int n12 = 0; n12 < ((IdentifiedObjectList) ((ValueHolder4) third).value).items.size; ++n12) {
                    final Item js2 = (Item) ((IdentifiedObjectList) ((ValueHolder4) third).value).get(n12);
                    if (js2.key.locale() != null) {
                        // A missing VersionedRef is seeded with summary and stored under its
                        // locale before current is set. Every locale in this load therefore ends
                        // with current pointing at its loaded item.
                        VersionedRef item3 = (VersionedRef) ((ProbingObjectMap) ((RemoteDataSource) owner).entries.store).get(js2.key.locale());
                        if (item3 == null) {
                            final RemoteDataSource g2 = (RemoteDataSource) owner;
                            item3 = new VersionedRef(g2.summary);
                            item3.current = null;
                            g2.entries.put(js2.key.locale(), item3);
                        }
                        item3.current = js2;
                    }
                }
                ((RemoteDataSource) owner).entries.order.sort(RemoteDataSource.SORTER);
                // primaryData only moves forward. It is taken from firstCache's revision when it
                // is unset or older, and only when firstCache exists.
                if (((RemoteDataSource) owner).primaryData == null || ((RemoteDataSource) owner).primaryData.isOlderThan(((RemoteDataSource) owner).firstCache.revision)) {
                    if (((RemoteDataSource) owner).firstCache != null) {
                        ((RemoteDataSource) owner).primaryData = ((RemoteDataSource) owner).firstCache.revision;
                    }
                }
                // secondaryData follows the same forward-only rule using secondCache's revision.
                if (((RemoteDataSource) owner).secondaryData == null || ((RemoteDataSource) owner).secondaryData.isOlderThan(((RemoteDataSource) owner).secondCache.revision)) {
                    if (((RemoteDataSource) owner).secondCache != null) {
                        ((RemoteDataSource) owner).secondaryData = ((RemoteDataSource) owner).secondCache.revision;
                    }
                }
                // tertiaryData becomes the newest layout mark among the loaded items, compared
                // with isOlderThan.
                for (int n13 = 0; n13 < ((IdentifiedObjectList) ((ValueHolder4) third).value).items.size; ++n13) {
                    final UpdateMark d2 = ((Item) ((IdentifiedObjectList) ((ValueHolder4) third).value).get(n13)).layout;
                    if (((RemoteDataSource) owner).tertiaryData == null || ((RemoteDataSource) owner).tertiaryData.isOlderThan(d2)) {
                        ((RemoteDataSource) owner).tertiaryData = d2;
                    }
                }
                Object rw1;
                // Drains the pending callbacks as fail does, but with lastLoadFailed false and
                // onSuccess for each callback.
                synchronized (((RemoteDataSource) owner).lock) {
                    final RemoteDataSource g2 = (RemoteDataSource) owner;
                    rw1 = g2.pendingCallbacks;
                    g2.pendingCallbacks = null;
                    g2.lastLoadTime = Clock.currentMillis();
                    ((RemoteDataSource) owner).lastLoadFailed = false;
                }
                if (rw1 != null) {
                    for (int n14 = 0; n14 < ((ObjectArrayList) rw1).size; ++n14) {
                        ((Callback4) ((ObjectArrayList) rw1).get(n14)).onSuccess();
                    }
                    break;
                }
                break;
            }
            case 6: {
                // When the handle has no ServiceKey yet, one is created from its TextSource's
                // marker, language and text with the current time, and stored back on the handle.
                final PendingValue handle = (PendingValue) first;
                final String s = (String) second;
                final TextSource source = handle.source;
                ServiceKey pending = handle.current;
                if (pending == null) {
                    pending = ServiceKey.create(source.getMarker(), source.getLanguage(), source.getText(), DateTime.now());
                    handle.current = pending;
                }
                // A non-null label on a key with no language is rejected. In that case the label
                // is not stored and third gets no onSuccess.
                if (pending.key.getLanguage() == null && s != null) {
                    Errors.throwMessage("Default locale ('null') cannot have a PendVal.");
                    break;
                }
                pending.label = s;
                // After the label is set, the handle is refreshed from a snapshot of the
                // LangCatalog behind owner's delegate, and only then is the GameListLoader told of
                // success.
                handle.update(((LangCatalog) (CachedLoader) ((DelegatingWrapper) owner).delegate).snapshot());
                ((GameListLoader) third).onSuccess();
                break;
            }
            case 7: {
                // Caches the loaded user under the key in first and removes the key from queue.
                // When a team membership loaded, it also records its source-to-target pair in
                // relations.
                final GameScreen2 hj = (GameScreen2) ((ViewBinder) owner).holder;
                hj.userCache.put(first, (Wrapped) ((ValueHolder4) second).value);
                hj.queue.remove(first);
                if (((ValueHolder4) third).value != null) {
                    hj.relations.put(((TeamRoster) ((ValueHolder4) third).value).sourceId(), ((TeamRoster) ((ValueHolder4) third).value).targetId());
                }
                break;
            }
            case 8: {
                final MapPanel panel = (MapPanel) ((ViewBinder) owner).holder;
                // second's Wrapped array and third's list are indexed in step with first, so index
                // n21 refers to the same user in all three.
                for (int n21 = 0; n21 < ((LoBuffer) first).items.size; ++n21) {
                    final MapTexture id = (MapTexture) ((LoBuffer) first).get(n21);
                    panel.lineBuffer.put(id, ((Wrapped[]) ((ValueHolder4) second).value)[n21]);
                    panel.pointBuffer.remove(id);
                    // The avatar answer (Listener.requestAvatars) is the user's team membership, or
                    // null: the row's avatar shows the team (ownerKeys, read as the bind key).
                    final TeamRoster team = (TeamRoster) ((IdentifiedObjectList) ((ValueHolder4) third).value).get(n21);
                    if (team != null) {
                        panel.textBuffer.put(id, team.getId());
                    }
                }
                break;
            }
            case 9: {
                final MatchTypeResolver categorySet = (MatchTypeResolver) second;
                ((TextLabel) ((TaskCallback8) owner).arg3).dismiss();
                // The initial capacity is 256 characters per user, the length shifted left by 8.
                // For example, 10 users give 2560.
                final CsvWriter gd1 = new CsvWriter(((Wrapped[]) ((ValueHolder4) first).value).length << 8);
                // The header has eleven fixed columns, and each data row below writes the same
                // eleven in the same order before the category columns.
                TextJoiner.appendAll(gd1, "Display Name", ",", "Username", ",");
                TextJoiner.appendAll(gd1, "User ID", ",", "Date Created", ",");
                TextJoiner.appendAll(gd1, "Date Updated", ",", "Last Login", ",");
                TextJoiner.appendAll(gd1, "Country", ",", "Date of Birth", ",");
                TextJoiner.appendAll(gd1, "Status/Mode", ",", "Status/Tier", ",");
                gd1.append("Status/Flags");
                int n22 = 0;
                // Each category adds four header columns. For a category translated as X they read
                // ",X: Rating,X: Volatility,X: Games,X: Last Update", matching the four values
                // appended per category in each row.
                while (n22 < categorySet.categories.size()) {
                    final String e3 = categorySet.categories.nameOf(categorySet.categories.get(n22));
                    final String g3 = Localizer.instance.translate(e3);
                    gd1.append(",");
                    gd1.append(g3);
                    gd1.append(": ");
                    TextJoiner.appendAll(gd1, "Rating", ",", g3, ": ");
                    TextJoiner.appendAll(gd1, "Volatility", ",", g3, ": ");
                    TextJoiner.appendAll(gd1, "Games", ",", g3, ": ");
                    gd1.append("Last Update");
                    ++n22;
                }
                gd1.append("\n");
                for (int n23 = 0; n23 < ((Wrapped[]) ((ValueHolder4) first).value).length; ++n23) {
                    final SessionState2 a2 = ((Wrapped[]) ((ValueHolder4) first).value)[n23].user;
                    // Both text fields are passed through escapeQuotes and wrapped in double
                    // quotes, so a comma inside them stays within one CSV field.
                    gd1.append("\"" + ActionHandler.escapeQuotes(a2.resourceKey) + "\"");
                    gd1.append(",");
                    gd1.append("\"" + ActionHandler.escapeQuotes(a2.name) + "\"");
                    gd1.append(",");
                    gd1.append("#" + a2.key.value);
                    gd1.append(",");
                    gd1.append(a2.primaryRef.format("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}"));
                    gd1.append(",");
                    gd1.append(a2.secondaryRef.format("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}"));
                    gd1.append(",");
                    final DateTime dateTime = a2.tertiaryRef;
                    // Missing dates are written as "-". Date of Birth uses the date-only pattern,
                    // while the other dates include the time.
                    gd1.append((dateTime != null) ? dateTime.format("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}") : "-");
                    gd1.append(",");
                    Object country = a2.pending;
                    if (country == null) {
                        country = "-";
                    }
                    gd1.appendValue(country);
                    gd1.append(",");
                    final DateTime dateTime2 = a2.quaternaryRef;
                    gd1.append((dateTime2 != null) ? dateTime2.format("{YYYY}-{MM}-{DD}") : "-");
                    gd1.append(",");
                    gd1.appendValue(a2.state);
                    gd1.append(",");
                    gd1.appendValue(a2.verification);
                    gd1.append(",");
                    gd1.appendValue(a2.settings);
                    for (int n24 = 0; n24 < categorySet.categories.size(); ++n24) {
                        final SmallInt c4 = categorySet.categories.get(n24);
                        final WrappedProvider k = new WrappedProvider(c4, a2.key);
                        // third is here an array of ValueHolder4, one per category in the same
                        // order as categorySet. The rating is found by a WrappedProvider of
                        // category and user key. A user with no rating gets Range4.empty(), so the
                        // row still has four values per category.
                        final IdFactory mb = (IdFactory) ((IdentifiedObjectList) ((ValueHolder4[]) third)[n24].value).find(k);
                        Range4 rating;
                        if (mb != null) {
                            rating = mb.owner;
                        } else {
                            rating = Range4.empty();
                        }
                        gd1.append(",");
                        gd1.append(rating.formatRating(false));
                        gd1.append(",");
                        gd1.append(rating.maximum.format(3));
                        gd1.append(",");
                        gd1.appendValue(rating.offset);
                        gd1.append(",");
                        gd1.append(rating.timestamp.toText());
                    }
                    gd1.append("\n");
                }
                // The whole CSV, header and rows, is handed to GameUtils.exportText as one string.
                GameUtils.exportText(gd1.toString());
                break;
            }
            case 10: {
                ((TextLabel) first).dismiss();
                final ViewBinder binder = (ViewBinder) ((MaybeHolder) owner).binder;
                final PlayerSetupScreen c5 = ((AccountPage) binder.holder).container.friendsPanel();
                final ProfileUpdate update = (ProfileUpdate) second;
                final String s2 = (update == null) ? "UserRemoved[i18n]: User Removed" : "UserUpdated[i18n]: User Updated";
                c5.showToast(Localizer.instance.translate(s2));
                // When the removed user is the session's own user, the active UserDialog, if any,
                // is closed.
                if (update == null && ((MapTexture) third).equals(((AppModel) ((AccountPage) binder.holder).container.model).session.userId())) {
                    final UserDialog c6 = (UserDialog) ((PlayerListView) ((AccountPage) binder.holder).dialogHost.content).activeDialog;
                    if (c6 != null) {
                        c6.close();
                    }
                    break;
                }
                break;
            }
            case 11: {
                final AccountPage yb = (AccountPage) ((ViewBinder) owner).holder;
                yb.userCache.put(first, (Wrapped) ((ValueHolder4) second).value);
                yb.queue.remove(first);
                if (((ValueHolder4) third).value != null) {
                    yb.relations.put(((TeamRoster) ((ValueHolder4) third).value).sourceId(), ((TeamRoster) ((ValueHolder4) third).value).targetId());
                }
                break;
            }
            case 12: {
                final ValueHolder3 links = (ValueHolder4) third;
                final FindPlayerScreen d3 = (FindPlayerScreen) ((ActionCallback) owner).secondary;
                d3.clanButton.setVisibility(Visibility.VISIBLE);
                d3.statusPanel.setVisibility(Visibility.INVISIBLE_GONE);
                final IdentifiedObjectList list2 = (IdentifiedObjectList) first;
                // The result arrays are sized from the list and aligned by index. array6 entries
                // stay null for users with no matching roster; with several matches, the last one
                // wins.
                final int n25 = (int) (long) list2.items.size;
                final Wrapped[] array5 = new Wrapped[n25];
                final MapTexture[] array6 = new MapTexture[n25];
                for (int n26 = 0; n26 < list2.items.size; ++n26) {
                    final SessionState2 friend = (SessionState2) list2.get(n26);
                    final Norm norm = ((Norm[]) ((ValueHolder4) second).value)[n26];
                    array5[n26] = new Wrapped(friend, norm);
                    if (links.value != null) {
                        for (int n28 = (int) (long) ((IdentifiedObjectList) links.value).items.size, n29 = 0; n29 < n28; ++n29) {
                            final TeamRoster r = (TeamRoster) ((IdentifiedObjectList) links.value).get(n29);
                            if (r != null && r.sourceId().equals(((SessionState2) list2.get(n26)).key)) {
                                array6[n26] = r.targetId();
                            }
                        }
                    }
                }
                d3.resultsPanel.showResults(array5, array6, d3.options);
                break;
            }
            case 14:
            case 15: {
                // The profiles of Listener.composeProfiles: each user's record, found by key in the
                // loaded list, with the norm at the user's index; users without a record are left
                // out. Kind 15 hands on the one profile (null when none loaded).
                final MapTexture[] users = (MapTexture[]) first;
                final IdentifiedObjectList records = (IdentifiedObjectList) ((ValueHolder4) second).value;
                final Norm[] norms = (Norm[]) ((ValueHolder4) third).value;
                // found keeps the order of users. A user whose key matches several records takes
                // the first. For example, users A, B and C, with records only for A and C, give
                // profiles A with norms[0] and C with norms[2], and kind 15 hands on A.
                final ObjectList found = new ObjectList(users.length, 0);
                for (int i = 0; i < users.length; i++) {
                    for (int j = 0; j < records.items.size; j++) {
                        final SessionState2 record = (SessionState2) records.get((long) j);
                        if (record != null && users[i].equals(record.key)) {
                            found.add(new Wrapped(record, norms[i]));
                            break;
                        }
                    }
                }
                final Wrapped[] profiles = new Wrapped[found.size];
                for (int i = 0; i < profiles.length; i++) {
                    profiles[i] = (Wrapped) found.get(i);
                }
                ((Callback2) owner).onResult(kind == 15 ? (profiles.length > 0 ? profiles[0] : null) : profiles);
                break;
            }
            default: {
                // Default, for kind 13 and any unlisted kind: passes the pair from owner's
                // primary, the contact in first and the two loaded FriendStatus values to the
                // PlayerMenuScreen, which builds its menu.
                final ActionCallback g4 = (ActionCallback) owner;
                final Pair wrapped = (Pair) g4.primary;
                final SocialContact socialContact = (SocialContact) first;
                final FriendStatus bond = (FriendStatus) ((ValueHolder4) second).value;
                final FriendStatus bond2 = (FriendStatus) ((ValueHolder4) third).value;
                ((PlayerMenuScreen) ((TaggedCallback2) g4.secondary).target).buildMenu(wrapped, socialContact, bond, bond2);
                break;
            }
        }
    }

    /**
     * Only kind 0 forwards progress, to first. Every other kind ignores it.
     */
    @Override
    public final void update(final float n) {
        switch (kind) {
            case 0:
                ((ScaledCallback) first).onProgress(n);
                return;
            default:
                return;
        }
    }

    /**
     * Compacts the digest results. Each ValueHolder4 in first that holds a value becomes a
     * SortableEntry2 built with the ChessSaveManager owner and the FileNode at the same index of
     * second. Holders still null are skipped and the array is trimmed to the count. For example,
     * holders x, null, y give two entries, built with nodes 0 and 2.
     */
    public final void deliverDigests() {
        final ValueHolder4[] array = (ValueHolder4[]) first;
        final Object[] array2 = new Object[array.length];
        int n = 0;
        for (int i = 0; i < array.length; ++i) {
            if (array[i].value != null) {
                array2[n++] = new SortableEntry2((ChessSaveManager) owner, (FileNode) ((ObjectList) second).get(i), (Identifiable2) array[i].value);
            }
        }

        ((ErrorCallback) third).onSuccess((SortableEntry2[]) GameUtils.copyOfRange(array2, 0, n, SortableEntry2.class));
    }

    /**
     * Same as deliverDigests but with a SaveStore owner and an OnlineDigest receiver.
     */
    public final void deliverDigestsFallback() {
        final ValueHolder4[] array = (ValueHolder4[]) first;
        final Object[] array2 = new Object[array.length];
        int n = 0;
        for (int i = 0; i < array.length; ++i) {
            if (array[i].value != null) {
                array2[n++] = new SortableEntry2((SaveStore) owner, (FileNode) ((ObjectList) second).get(i), (Identifiable2) array[i].value);
            }
        }

        ((ErrorCallback) third).onSuccess((SortableEntry2[]) GameUtils.copyOfRange(array2, 0, n, SortableEntry2.class));
    }

    /**
     * General constructor used for every kind. argC is kept equal to third.
     */
    public TaggedErrorCallback(final Object owner, final Object first, final Object second, final Object third, final byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.argC = third;
    }
}
