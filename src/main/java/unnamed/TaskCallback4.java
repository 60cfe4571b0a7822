/*
 * One callback class covering several task outcomes. The constructor chosen fixes kind and fills
 * three untyped slots: primary, secondary and lock. onSuccess, onError and onProgress cast those
 * slots according to kind, so the objects passed to a constructor must have the types that kind's
 * branch casts to. Otherwise a ClassCastException surfaces only when the task finishes. Most
 * branches store a result in a holder first and then notify a listener. holder and info always
 * mirror lock and primary.
 */
package unnamed;

// Dispatches on kind to the callback variant this instance was built for.
public final class TaskCallback4 extends Callback4
{
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    /**
     * For kinds 1 and 2, lock is also the monitor guarding the Boolean[] flag in primary; for
     * other kinds it is a holder or a callback.
     */
    public final Object lock;
    /** The lock slot under the name the segment result step (TaggedCallback2 kind 11) reads it by: the holder of the listed segments. */
    public final Object holder;
    /**
     * The primary slot under the name the segment result step (TaggedCallback2 kind 11) reads it
     * by: the room controller whose games kind 4 loads, which the result is built for.
     */
    public final Object info;
    
    /**
     * Always kind 6: lock receives the EndeavorStats result, primary's holder supplies the config
     * it is built from, and secondary is told the outcome.
     */
    public TaskCallback4(final ValueHolder3 lock, final ValueHolder3 primary, final FileNode loader, final ProgressListener secondary) {
        super();
        this.kind = 6;
        this.lock = lock;
        this.holder = lock;
        this.primary = primary;
        this.info = primary;
        this.secondary = secondary;
    }
    
    /**
     * General form, with the caller naming the kind and the slots given in the order lock,
     * primary, secondary.
     */
    public TaskCallback4(final Object lock, final Object primary, final Object secondary, final byte kind) {
        super();
        this.kind = kind;
        this.lock = lock;
        this.holder = lock;
        this.primary = primary;
        this.info = primary;
        this.secondary = secondary;
    }
    
    /**
     * Fills the same slots as the form above, but takes them in the order secondary, lock,
     * primary.
     */
    public TaskCallback4(final Object secondary, final Object lock, final Object primary, final byte kind, final boolean b) {
        super();
        this.kind = kind;
        this.secondary = secondary;
        this.lock = lock;
        this.holder = lock;
        this.primary = primary;
        this.info = primary;
    }
    
    /**
     * Always kind 7: primary is the callback to notify, secondary the message holders combined on
     * success, and lock the holder that receives the combined table.
     */
    public TaskCallback4(final ErrorCallback primary, final ValueHolder3[] secondary, final ValueHolder3 lock) {
        super();
        this.kind = 7;
        this.primary = primary;
        this.info = primary;
        this.secondary = secondary;
        this.lock = lock;
        this.holder = lock;
    }
    
    @Override
    public final void onProgress(final float value) {
        // Only kind 7 forwards progress; every other kind drops it.
        switch (this.kind) {
            case 7: {
                ((ErrorCallback)this.primary).onProgress(value);
            }
            default: {}
        }
    }
    
    @Override
    public final void onError(final Exception e) {
        final byte kind = this.kind;
        switch (kind) {
            case 0: {
                ((ProgressListener)this.secondary).onFailure(e);
                break;
            }
            // Kind 6 turns a failure into a success: an EndeavorStats built from null is stored
            // and handed to the listener's onSuccess, so loading continues.
            case 6: {
                UiFactory.logWarning("Error loading endeavor stats (we continue nevertheless).", e);
                ((ValueHolder3)this.lock).value = new EndeavorStats(null);
                ((ProgressListener)this.secondary).onSuccess(((ValueHolder3)this.lock).value);
                break;
            }
            case 5: {
                ((ErrorCallback)this.lock).onFailure(e);
                break;
            }
            case 4: {
                ((ErrorCallback)this.secondary).onFailure(e);
                break;
            }
            case 3: {
                ((ErrorCallback)((ContinuationTask)this.secondary).secondary).onFailure(e);
                break;
            }
            case 7: {
                ((ErrorCallback)this.primary).onFailure(e);
                break;
            }
            case 1: {
                UiFactory.logFailure("Inventory.addBargain: FAILURE.", e);
                // Kinds 1 and 2 clear the shared flag under lock before notifying, so a reader
                // synchronizing on lock sees false by the time the failure is reported.
                synchronized (this.lock) {
                    ((Boolean[])this.primary)[0] = Boolean.valueOf(false);
                }
                ((LoadScreen)this.secondary).onFailure(e);
                break;
            }
            case 2: {
                UiFactory.logFailure("Inventory.exeRestore: FAILURE", e);
                synchronized (this.lock) {
                    ((Boolean[])this.primary)[0] = Boolean.valueOf(false);
                }
                ((TaskCallback3)this.secondary).onFailure(e);
                break;
            }
            // Any kind outside 0 to 7 treats primary as the LoadScreen to notify.
            default: {
                ((LoadScreen)this.primary).onFailure(e);
                break;
            }
        }
    }
    
    @Override
    public final void onSuccess() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final ValueHolder3 holder = (ValueHolder3)this.lock;
                final ServiceRegistry registry = (ServiceRegistry)this.primary;
                // The registry is stored in the holder before the listener runs, so the listener
                // can also read it back from there.
                holder.value = registry;
                ((ProgressListener)this.secondary).onSuccess(registry);
                break;
            }
            case 6: {
                ((ValueHolder3)this.lock).value = new EndeavorStats((ConfigStore)((ValueHolder3)this.primary).value);
                ((ProgressListener)this.secondary).onSuccess(((ValueHolder3)this.lock).value);
                break;
            }
            case 5: {
                ((ErrorCallback)this.lock).onSuccess(new ResultPair((PrimaryResult)((ValueHolder4)this.primary).value, (SecondaryResult)((ValueHolder4)this.secondary).value));
                break;
            }
            case 4: {
                final ValueHolder4 holder = (ValueHolder4)this.lock;
                // The list is scanned from the last index down, so removeAt never shifts an
                // element not yet visited. For example, size 3 checks indexes 2, 1 and 0.
                long n = ((IdentifiedObjectList)holder.value).items.size;
                Object value;
                // Drop segments that are removed, closed, expired, past their end or no longer open.
                while (true) {
                    --n;
                    value = holder.value;
                    if (n < 0L) {
                        break;
                    }
                    final ProgressTracker2 segment = (ProgressTracker2)((IdentifiedObjectList)value).get(n);
                    if (segment.removed) {
                        ((IdentifiedObjectList)holder.value).removeAt(n);
                        continue;
                    }
                    if (segment.source.isClosed()) {
                        ((IdentifiedObjectList)holder.value).removeAt(n);
                        continue;
                    }
                    if (segment.source.codec == LifecyclePhase2.LIVE && segment.window.current().isExpired()) {
                        ((IdentifiedObjectList)holder.value).removeAt(n);
                        continue;
                    }
                    if (segment.position >= segment.window.end) {
                        ((IdentifiedObjectList)holder.value).removeAt(n);
                        continue;
                    }
                    if (!segment.window.open) {
                        ((IdentifiedObjectList)holder.value).removeAt(n);
                    }
                }
                // value holds the list from the loop's final read, which is the same list
                // holder.value refers to.
                final IdentifiedObjectList list = (IdentifiedObjectList)value;
                final ObjectList items = list.items;
                // One id per remaining element, with null kept as a placeholder so that ids stay
                // aligned with list positions.
                final LoBuffer ids = new LoBuffer(items.size);
                for (int i = 0; i < items.size; ++i) {
                    if (list.get(i) != null) {
                        ids.add(list.get(i).id());
                    }
                    else {
                        ids.add(null);
                    }
                }
                ((PlayRoomController)this.primary).load(new TaggedCallback2(this, (byte)11), ids);
                break;
            }
            case 3: {
                final ValueHolder4 holder = (ValueHolder4)this.lock;
                // Kind 3 drops only removed segments, using the same backward scan.
                // ItemStore.create then receives the controller and four lists: this holder's,
                // task.quaternary's, primary's and task.quinary's, in that order.
                long n4 = ((IdentifiedObjectList)holder.value).items.size;
                while (true) {
                    --n4;
                    if (n4 < 0L) {
                        break;
                    }
                    if (((ProgressTracker2)((IdentifiedObjectList)holder.value).get(n4)).removed) {
                        ((IdentifiedObjectList)holder.value).removeAt(n4);
                    }
                }
                final ContinuationTask task = (ContinuationTask)this.secondary;
                ((ErrorCallback)task.secondary).onSuccess(ItemStore.create((PlayRoomController)task.tertiary, (IdentifiedObjectList)holder.value, (IdentifiedObjectList)((ValueHolder4)task.quaternary).value, (IdentifiedObjectList)((ValueHolder4)this.primary).value, (IdentifiedObjectList)((ValueHolder4)task.quinary).value));
                break;
            }
            case 7: {
                final ValueHolder3 holder = (ValueHolder3)this.lock;
                final ValueHolder3[] array = (ValueHolder3[])this.secondary;
                // Each holder's value is taken as a MessageBundle in array order. The combined
                // table is stored in lock's holder and handed to primary.
                final MessageBundle[] elements = new MessageBundle[array.length];
                for (int j = 0; j < array.length; ++j) {
                    elements[j] = (MessageBundle)array[j].value;
                }
                final LocalizedTable localizedTable = LocaleRegistry.combine(elements);
                holder.value = localizedTable;
                ((ErrorCallback)this.primary).onSuccess((LocaleRegistry)localizedTable);
                break;
            }
            case 1: {
                UiFactory.logNotice("Inventory.addBargain: SUCCESS");
                // Sets the shared flag under lock before the listener runs, matching the failure
                // path.
                synchronized (this.lock) {
                    ((Boolean[])this.primary)[0] = Boolean.valueOf(true);
                }
                ((LoadScreen)this.secondary).onSuccess();
                break;
            }
            case 2: {
                UiFactory.logNotice("Inventory.exeRestore: SUCCESS");
                synchronized (this.lock) {
                    ((Boolean[])this.primary)[0] = Boolean.valueOf(true);
                }
                ((TaskCallback3)this.secondary).onSuccess();
                break;
            }
            default: {
                final SessionContext incoming = (SessionContext)this.lock;
                final Listener listener = (Listener)this.secondary;
                final SessionContext current = listener.members;
                // Incoming fields are copied only when a current member exists with an equal id;
                // otherwise the member is left untouched. In both cases primary is notified. id,
                // data and state are written directly and again through their setters, while extra
                // is written only directly.
                if (current != null && current.id.equals(incoming.id)) {
                    final SessionContext target = listener.members;
                    target.id = incoming.id;
                    target.data = incoming.data;
                    target.state = incoming.state;
                    target.extra = incoming.extra;
                    target.setId(incoming.id);
                    target.setData(incoming.data);
                    target.setState(incoming.state);
                }
                ((LoadScreen)this.primary).onSuccess();
                break;
            }
        }
    }
}
