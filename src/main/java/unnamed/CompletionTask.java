/*
 * Runs the completion and failure steps of three different loads, chosen by tag: 0 for a
 * PageLoader, 1 for a TopicSubscriber and any other value for a PeerSyncTask. On success it merges
 * the data held in request and next into the owner; for the subscriber it may first fetch types it
 * has no entry for before the update is applied. On failure it hands the exception onward. In the
 * subscriber and peer-sync cases, the owner's pending listener list is taken and cleared under its
 * lock and the time is stamped; each taken listener is then notified outside the lock.
 */
package unnamed;

public final class CompletionTask extends LoadScreen
{
    /**
     * tag picks the branch in both finish and fail; the second constructor always sets 1.
     */
    public final byte tag;
    public final DelegatingWrapper owner;
    public final Object request;
    /**
     * Read differently per branch: for tag 0 it skips the page removal, for tag 1 it is passed to
     * applyUpdate, and for the peer sync it makes the merge start from an empty buffer and cache.
     */
    public final boolean cancelOnFailure;
    public final Object next;

    public CompletionTask(DelegatingWrapper owner, boolean cancelOnFailure, Object request, Object next, byte tag)
    {
            this.tag = tag;
            this.owner = owner;
            this.cancelOnFailure = cancelOnFailure;
            this.request = request;
            this.next = next;
    }

    public CompletionTask(TopicSubscriber owner, DefaultSettings2 request, boolean cancelOnFailure, DefaultSettings2 next)
    {
            this.tag = 1;
            this.owner = owner;
            this.request = request;
            this.cancelOnFailure = cancelOnFailure;
            this.next = next;
    }

    @Override
    public final void finish()
    {
            switch (this.tag)
            {
                    case 0:
                    {
                            PageLoader loader = (PageLoader) this.owner;
                            ObjectArrayList pages = loader.loadedPages;
                            // Only the first page whose session key equals the request texture is
                            // removed; with the flag set, nothing is removed.
                            if (!this.cancelOnFailure) for (int i0 = 0; i0 < pages.size; i0 += 1)
                            {
                                    if (((Session)pages.get(i0)).key().equals((MapTexture) this.request))
                                    {
                                            pages.removeAt(i0);
                                            break;
                                    }
                            }
                            // The next screen is registered whether or not a page was removed.
                            loader.addListener((LoadScreen) this.next);
                            break;
                    }
                    case 1:
                    {
                            TopicSubscriber subscriber = (TopicSubscriber) this.owner;
                            CachedLoader handle = (CachedLoader) subscriber.handle;

                            int i1;
                            LoBuffer missingTypes = null;
                            LoBuffer missingRoleTypes = null;
                            // Two lists are gathered from the request's channels: owner types
                            // whose role is not USER, and types whose role is many, each only when
                            // the subscriber has no entry for it; one type can land in both. The
                            // lists stay null until needed, so a request whose types are all known
                            // skips the fetch.
                            for (i1 = 0; i1 < ((IdentifiedObjectList) ((DefaultSettings2) this.request).value).items.size; i1++)
                            {
                                    IdentifiedProvider channel = (IdentifiedProvider) ((IdentifiedObjectList) ((DefaultSettings2) this.request).value).get(i1);
                                    if (channel.owner.getType().role() != MemberRole.USER && subscriber.findEntry(channel.owner.getType()) == null)
                                    {
                                            if (missingTypes == null) missingTypes = new LoBuffer(8L);
                                            missingTypes.add(channel.owner.getType());
                                    }
                                    if (channel.owner.getType().role().isMany() && subscriber.findEntry(channel.owner.getType()) == null)
                                    {
                                            if (missingRoleTypes == null) missingRoleTypes = new LoBuffer(8L);
                                            missingRoleTypes.add(channel.owner.getType());
                                    }
                            }
                            if (missingTypes == null && missingRoleTypes == null)
                            {
                                    // With nothing missing, the update is applied at once without
                                    // a scheduler.
                                    subscriber.applyUpdate(this.cancelOnFailure, null, (IdentifiedObjectList) ((DefaultSettings2) this.request).value, (IdentifiedObjectList) ((DefaultSettings2) this.next).value);
                            }
                            else
                            {
                                    DefaultSettings2 typesResult = new DefaultSettings2();
                                    DefaultSettings2 roleTypesResult = new DefaultSettings2();
                                    // Each fetch gets its own result holder wrapped by the same
                                    // scheduler; the TaskRunner2 submitted last receives both
                                    // holders, even one whose list was empty and for which no
                                    // request was sent.
                                    AsyncLoader2 scheduler = AsyncLoader2.create();
                                    if (missingTypes != null)
                                    {
                                            ProgressCallback rc = scheduler.wrap(typesResult);
                                            MailManager conn = (MailManager)handle;
                                            // Missing types go out as one batch through the
                                            // connection's batch sender.
                                            conn.batchSender.sendBatch(rc, missingTypes, false);
                                    }
                                    if (missingRoleTypes != null)
                                    {
                                            ObjectArrayList items = missingRoleTypes.items;
                                            ProgressCallback rc = scheduler.wrap(roleTypesResult);
                                            MailManager conn = (MailManager)handle;
                                            TypedMessageSender caller = conn.messageSender;
                                            try
                                            {
                                                    // The role-type request is written field by field: a
                                                    // leading byte, the longs 0 and Long.MAX_VALUE, and
                                                    // the item count. Each item then gets a presence
                                                    // flag, followed when present by a small int, the id
                                                    // written through the TimeUuid type token and an end
                                                    // marker. A final false closes the list.
                                                    StreamWrapper writer = caller.openWriter();
                                                    writer.writeByte2((byte) 12);
                                                    writer.writeLong(0L);
                                                    writer.writeLong(Long.MAX_VALUE);
                                                    writer.writeLong(items.size);
                                                    for (long l0 = 0L; l0 < items.size; l0++)
                                                    {
                                                            ComparableValueBox id = missingRoleTypes.get(l0);
                                                            if (id != null)
                                                            {
                                                                    writer.writeBoolean(true);
                                                                    writer.writeSmallInt(1);
                                                                    TimeUuid.typeToken.write(writer, (TimeUuid) id.value);
                                                                    writer.writeEnd();
                                                            } else {
                                                                    writer.writeBoolean(false);
                                                            }
                                                    }
                                                    writer.writeBoolean(false);
                                                    // Closing the writer hands the reply to an
                                                    // ErrorCallback2 bound to the same progress
                                                    // callback.
                                                    writer.closeWith(new ErrorCallback2(caller, rc, (byte) 1));
                                            }
                                            catch (Exception e)
                                            {
                                                    // A failure while writing goes to the progress
                                                    // callback instead of escaping finish, so finish
                                                    // still goes on to submit the runner.
                                                    rc.logError(e);
                                            }
                                    }
                                    scheduler.submit(new TaskRunner2(this, roleTypesResult, typesResult, (byte) 3));
                            }
                            break;
                    }
                    default:
                            PeerSyncTask obj = (PeerSyncTask) this.owner;
                            ObjectArrayList listeners;
                            // With the flag set, the merge starts from an empty buffer and cache,
                            // so they end up holding only what this load returned.
                            if (this.cancelOnFailure)
                            {
                                    obj.buffer.clear();
                                    obj.cache.clear();
                            }
                            // Each returned roster replaces the buffered roster with an equal
                            // second team, keeping its position, or is appended when none matches.
                            for (int i0 = 0; i0 < ((IdentifiedObjectList) ((DefaultSettings2) this.request).value).items.size; i0 += 1)
                            {
                                    TeamRoster roster = (TeamRoster) ((IdentifiedObjectList) ((DefaultSettings2) this.request).value).get(i0);
                                    ComparableValueBox id = roster.getSecondTeam();

                                    int i2 = 0;
                                    for (ObjectArrayList buffered = obj.buffer; i2 < buffered.size; i2 += 1)
                                    {
                                            TeamRoster entry = (TeamRoster) buffered.get(i2);
                                            if (id.equals(entry.getSecondTeam()))
                                            {
                                                    obj.buffer.set(i2, roster);
                                                    break;
                                            }
                                    }
                                    // The inner loop leaves i2 at the buffer size only when no
                                    // match broke out early; for example, with 3 buffered rosters
                                    // and no match, i2 is 3 and the roster is appended.
                                    if (i2 >= obj.buffer.size) obj.buffer.add(roster);
                                    obj.cache.put(roster.getSecondTeam());
                            }
                            // Entries from next are stored in the cache keyed by their owner.
                            for (int i2 = 0; i2 < ((IdentifiedObjectList) ((DefaultSettings2) this.next).value).items.size; i2 += 1)
                            {
                                    ElementHandle node = (ElementHandle) ((IdentifiedObjectList) ((DefaultSettings2) this.next).value).get(i2);
                                    obj.cache.putValue(node.getOwner(), node);
                            }
                            // session ends as the newest timestamp among all buffered roster stats
                            // and cached node times, or keeps its earlier value when none is
                            // later; changed records whether any replaced it.
                            int changed = 0;
                            for (int i4 = 0; i4 < obj.buffer.size; i4++)
                            {
                                    TeamRoster roster = (TeamRoster) obj.buffer.get(i4);
                                    if (obj.session == null || obj.session.isBefore(roster.stats))
                                    {
                                            obj.session = roster.stats;
                                            changed = 1;
                                    }
                            }
                            for (int i5 = 0; i5 < obj.cache.order.size; i5++)
                            {
                                    ElementHandle node = (ElementHandle) obj.cache.valueAt(i5);
                                    if (obj.session == null || obj.session.isBefore(node.second))
                                    {
                                            obj.session = node.second;
                                            changed = 1;
                                    }
                            }
                            // The step back applies only when a newer timestamp was found; a
                            // newest value of 1,000,000 ms becomes 940,000.
                            if (changed != 0)
                            {
                                    // Step back one minute from the newest timestamp seen.
                                    if (obj.session != null) obj.session = new DateTime(obj.session.millis - 60000L);
                            }
                            // Taking and clearing the queue under the lock means each taken
                            // listener is notified once, and the callbacks run without holding
                            // obj.lock.
                            synchronized (obj.lock)
                            {
                                    listeners = obj.pendingQueue;
                                    obj.pendingQueue = null;
                                    // A successful poll clears retryFlag, while fail sets it.
                                    obj.lastPollTime = Clock.currentMillis();
                                    obj.retryFlag = false;
                                    // Only a load with the flag set also records the time as
                                    // lastFullSyncTime.
                                    if (this.cancelOnFailure) obj.lastFullSyncTime = obj.lastPollTime;
                            }
                            if (listeners != null) for (int i0 = 0; i0 < listeners.size; i0 += 1) ((Callback4) listeners.get(i0)).onComplete();
                            break;
            }
    }

    @Override
    public final void fail(Exception e1)
    {
            // Follows the same tag choice as finish; only the PageLoader case leaves owner state
            // untouched and forwards the error to the next screen.
            switch (this.tag)
            {
                    case 0:
                            ((LoadScreen) this.next).onError(e1);
                            break;
                    case 1:
                    {
                            TopicSubscriber subscriber = (TopicSubscriber) this.owner;
                            ObjectArrayList pending;
                            synchronized (subscriber.lock)
                            {
                                    pending = subscriber.pendingListeners;
                                    subscriber.pendingListeners = null;
                                    subscriber.lastUpdate = Clock.currentMillis();
                                    // The fetching flag and timestamp are set here, while finish's
                                    // tag 1 branch sets none of these fields itself.
                                    subscriber.fetching = true;
                            }
                            if (pending != null) for (int i0 = 0; i0 < pending.size; i0 += 1) ((Callback4) pending.get(i0)).onError(e1);
                            break;
                    }
                    default:
                            PeerSyncTask obj = (PeerSyncTask) this.owner;
                            ObjectArrayList listeners;
                            synchronized (obj.lock)
                            {
                                    listeners = obj.pendingQueue;
                                    obj.pendingQueue = null;
                                    obj.lastPollTime = Clock.currentMillis();
                                    // retryFlag stays true until a later successful finish clears
                                    // it; lastFullSyncTime is not updated on failure.
                                    obj.retryFlag = true;
                            }
                            if (listeners != null) for (int i0 = 0; i0 < listeners.size; i0 += 1) ((Callback4) listeners.get(i0)).onError(e1);
                            break;
            }
    }
}
