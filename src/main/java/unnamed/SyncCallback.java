/*
 * Completes a SyncScheduler request in one of two modes. Mode 0 takes a single item and sets the
 * scheduler's targets from its metadata. Every other mode takes a list, appends it to history and
 * then drains the callbacks that were queued while the request ran. On error, both modes drain
 * that queue with the error and set extendedInterval.
 */
package unnamed;

public final class SyncCallback extends UserInfoLoader {
   public final byte mode;
   public final SyncScheduler owner;

   @Override
   public final void onResult2(Object result) {
      switch(this.mode) {
      case 0: {
         IdentifiedItem entry = (IdentifiedItem)result;
         SyncScheduler scheduler = this.owner;
         // A null entry still sets sendFallback and clears both targets, and this mode leaves
         // pendingQueue untouched.
         scheduler.sendFallback = true;
         ComparableKey target;
         if(entry != null) {
            target = entry.metadata;
         } else {
            target = null;
         }

         scheduler.fallbackTarget = target;
         scheduler.currentTarget = entry != null ? entry.metadata : null;
         scheduler.setTarget(target);
         return;
      }
      default: {
         IdentifiedObjectList list = (IdentifiedObjectList)result;
         int index = 0;
         SyncScheduler scheduler;
         ObjectList history;

         // entries arrive newest first, history is kept oldest first
         while(true) {
            long position = index;
            long size = list.items.size;
            scheduler = this.owner;
            history = scheduler.history;
            if(position >= size) {
               break;
            }

            // Example: a list [c, b, a] is read at indexes 2, 1 and 0, which appends a, b and c in
            // that order.
            history.add((HistoryEntry)list.get(size - position - 1L));
            ++index;
         }

         int historySize = history.size;
         // fallbackTarget comes from the last history entry, which may be older than this list
         // when the list was empty.
         if(historySize > 0) {
            scheduler.fallbackTarget = ((HistoryEntry)history.get(historySize - 1)).target;
         }

         if(this.owner.history.size > 0) {
            NetworkComponentsProvider session = ClientState.session;
            if(session != null) {
               ((ServiceRegistry)session.iconProvider).cashier.flush();
            }
         }

         ObjectList pending;
         // The queue is taken and replaced by null under the lock, and its callbacks run after the
         // lock is released, so no callback runs while the lock is held.
         synchronized(this.owner.lock) {
            SyncScheduler sched = this.owner;
            pending = sched.pendingQueue;
            sched.pendingQueue = null;
            sched.lastSyncTime = BaseClock.getCurrentMillis();
            this.owner.extendedInterval = false;
         }

         if(pending != null) {
            for(int i = 0; i < pending.size; ++i) {
               ((Callback4)pending.get(i)).onComplete();
            }
         }

         this.owner.notifyListeners();
         return;
      }
      }
   }

   /**
    * Both modes do the same thing: record the time, set extendedInterval, and pass the error to
    * each queued callback outside the lock.
    */
   @Override
   public final void onError(Exception e) {
      byte mode = this.mode;
      int index = 0;
      ObjectList pending;
      switch(mode) {
      case 0:
         synchronized(this.owner.lock) {
            SyncScheduler scheduler = this.owner;
            pending = scheduler.pendingQueue;
            scheduler.pendingQueue = null;
            scheduler.lastSyncTime = BaseClock.getCurrentMillis();
            this.owner.extendedInterval = true;
         }

         if(pending != null) {
            for(; index < pending.size; ++index) {
               ((Callback4)pending.get(index)).onError(e);
            }
         }

         return;
      default:
         synchronized(this.owner.lock) {
            SyncScheduler scheduler = this.owner;
            pending = scheduler.pendingQueue;
            scheduler.pendingQueue = null;
            scheduler.lastSyncTime = BaseClock.getCurrentMillis();
            this.owner.extendedInterval = true;
         }

         if(pending != null) {
            for(; index < pending.size; ++index) {
               ((Callback4)pending.get(index)).onError(e);
            }
         }

         return;
      }
   }

   public SyncCallback(SyncScheduler owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }
}
