/*
 * Single callback type whose kind byte picks both how target is cast and what each event does.
 * Kinds 1 and 2 fan an event out to several callbacks or listeners. Kinds 5 and 12 touch shared
 * state under the target's lock. Kinds 7 to 10 pass results along a save chain. Errors in kinds 6,
 * 7 and 8 are logged and then handled like success, so the chain continues. onProgress acts only
 * for kinds 0, 1, 3 and 7 to 10.
 */
package unnamed;

public final class TaskCallback3 extends Callback4 {
   public final byte kind;
   public final Object target;

   public TaskCallback3(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onError(Exception e) {
      byte kind = this.kind;
      int index = 0;
      switch (kind) {
         case 0:
            UiFactory.logError("Error Encountered.", e);
            ((ProgressDialog)this.target).close();
            return;
         case 1:
            while (true) {
               // Kind 1 relays to exactly the first two entries of the array, so it needs at least
               // two.
               Callback4[] callbacks = (Callback4[])this.target;
               if (index >= 2) {
                  return;
               }

               callbacks[index].onError(e);
               index++;
            }
         case 2:
            // Kind 2 copies the observers and clears the set before notifying them, so each one
            // gets this error once and the set is left empty. The notifications run while the lock
            // is still held.
            synchronized (((BaseListener)this.target).lock) {
               ObjectList failed = new ObjectList(((BaseListener)this.target).observers.orderList.size, 0);
               int listenerIndex = 0;
               DualIndexSet pending;
               while (true) {
                  pending = ((BaseListener)this.target).observers;
                  ObjectList listeners = pending.orderList;
                  if (listenerIndex >= listeners.size) {
                     break;
                  }

                  failed.add((ProgressListener2)listeners.get(listenerIndex));
                  listenerIndex++;
               }

               pending.clearAll();
               for (; index < failed.size; index++) {
                  ((ProgressListener2)failed.get(index)).onError(e);
               }

               return;
            }
         case 3:
            ((SinglePlayerGame)this.target).pendingResult = 100;
            return;
         case 4: {
            ScheduledAction request = (ScheduledAction)this.target;
            ((SinglePlayerGame)request.target).reportError(new DirectorError(e, true));
            UiFactory.logError("Error saving world.", e);
            if (!((SinglePlayerGame)request.target).tryStartSession(true, new ActionTask9(this, (byte)3))) {
               UiFactory.logWarning("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
            }

            return;
         }
         case 5: {
            ErrorCallback callback;
            // The pending callback is taken and cleared under the store's lock and called outside
            // it. Each stored callback is therefore called at most once, and a second event finds
            // null.
            synchronized (((StoreRequest)this.target).store.lock) {
               InventoryStore store = ((StoreRequest)this.target).store;
               callback = store.pendingCallback;
               store.pendingCallback = null;
            }

            if (callback != null) {
               callback.logError(e);
            }

            return;
         }
         case 6:
            UiFactory.logException("Error loading product/balance list from file during inventory install while logged in.", e);
            ((InventoryLoadCallback)this.target).callback.onComplete();
            return;
         case 7:
            UiFactory.logFailure("Error saving balances to file (continuing anyway).", e);
            // Runs this object's own success path. For kind 7 that completes the ScaledCallback,
            // and for kind 8 it goes on to save balances, so a failed save does not stop the
            // chain.
            this.onComplete();
            return;
         case 8:
            UiFactory.logFailure("Error saving products to file (continuing anyway).", e);
            this.onComplete();
            return;
         case 9:
            ((TaskCallback3)this.target).onError(e);
            return;
         case 10:
            ((TaskCallback3)this.target).onError(e);
            return;
         case 11:
            ((Callback4)((SwitchableTask)this.target).first).onError(e);
            return;
         case 12: {
            AsyncLoader tracker = (AsyncLoader)this.target;
            synchronized (tracker.lock) {
               // A failed request counts as completed, the same as a success, and its exception is
               // kept. notifyIfDone is called after the lock is released.
               tracker.completedRequests++;
               tracker.errorBuffer.add(e);
            }

            tracker.notifyIfDone();
            return;
         }
         case 13:
            ((AnimationSaver)((AnimationExport)this.target).saver).callback.onError(e);
            return;
         case 14:
            Callback4.DEFAULT.onError(e);
            return;
         default: {
            ((StatusMessage)((PendingAction)this.target).payload).hide();
            GdxUtils.showError(e, null);
            return;
         }
      }
   }

   @Override
   public final void onSuccess() {
      byte kind = this.kind;
      int index = 0;
      switch (kind) {
         case 0:
            ((ProgressDialog)this.target).close();
            return;
         case 1:
            while (true) {
               Callback4[] callbacks = (Callback4[])this.target;
               if (index >= 2) {
                  return;
               }

               callbacks[index].onComplete();
               index++;
            }
         case 2:
            synchronized (((BaseListener)this.target).lock) {
               BaseListener batch = (BaseListener)this.target;
               // Success adds the current observer count to handlers and calls handleInstall on
               // each observer, without clearing the set, unlike the error path.
               batch.handlers += batch.observers.orderList.size;
               while (true) {
                  ObjectList listeners = ((BaseListener)this.target).observers.orderList;
                  if (index >= listeners.size) {
                     return;
                  }

                  ((ProgressListener2)listeners.get(index)).handleInstall();
                  index++;
               }
            }
         case 3:
            ((SinglePlayerGame)this.target).pendingResult = 100;
            return;
         case 4:
            // On success the session start is tried directly, with the same ActionTask9 kind 3
            // continuation as the error path.
            if (!((SinglePlayerGame)((ScheduledAction)this.target).target).tryStartSession(true, new ActionTask9(this, (byte)3))) {
               UiFactory.logWarning("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
            }

            return;
         case 5: {
            ErrorCallback callback;
            synchronized (((StoreRequest)this.target).store.lock) {
               InventoryStore store = ((StoreRequest)this.target).store;
               callback = store.pendingCallback;
               store.pendingCallback = null;
            }

            if (callback != null) {
               callback.onResult(Boolean.TRUE);
            }

            return;
         }
         case 6:
            UiFactory.logNotice("Succeeded loading product/balance list from file during inventory install while logged in.");
            ((InventoryLoadCallback)this.target).callback.onComplete();
            return;
         case 7:
            ((ScaledCallback)this.target).onComplete();
            return;
         case 8: {
            ContinuationTask chain = (ContinuationTask)this.target;
            Callback4 callback = (Callback4)chain.primary;
            Inventory store = (Inventory)chain.quinary;
            // When logged in, balances are saved next, with the callback wrapped in a
            // ScaledCallback. Otherwise the chain completes at once.
            if (store.getEngine().isLoggedIn()) {
               store.saveBalances(new ScaledCallback(callback), null);
            } else {
               callback.onComplete();
            }

            return;
         }
         case 9:
            UiFactory.logNotice("Product list successfully saved to file cache.");
            ((TaskCallback3)this.target).onComplete();
            return;
         case 10:
            UiFactory.logNotice("Balance list successfully saved to file cache.");
            ((TaskCallback3)this.target).onComplete();
            return;
         case 11:
            ((Callback4)((SwitchableTask)this.target).first).onComplete();
            return;
         case 12: {
            AsyncLoader tracker = (AsyncLoader)this.target;
            synchronized (tracker.lock) {
               tracker.completedRequests++;
            }

            tracker.notifyIfDone();
            return;
         }
         case 13: {
            AnimationSaver saver = (AnimationSaver)((AnimationExport)this.target).saver;
            UiFactory.logInfo("Animation saved to " + saver.file.getPath());
            saver.callback.onComplete();
            return;
         }
         case 14:
            ((Listener)this.target).refreshAll(new ScaledCallback(Callback4.DEFAULT), true);
            return;
         default: {
            PendingAction action = (PendingAction)this.target;
            ((StatusMessage)action.payload).hide();
            ((SystemInfoBase)action.target).reload();
            return;
         }
      }
   }

   private void onProgressTick(float progress) {
   }

   /**
    * Kinds 2, 4, 5, 6 and 11 to 14, and the default, ignore progress.
    */
   @Override
   public final void onProgress(float progress) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((ProgressDialog)target).setProgress(progress);
            return;
         case 1: {
            int index = 0;
            while (true) {
               Callback4[] callbacks = (Callback4[])target;
               if (index >= 2) {
                  return;
               }

               callbacks[index].onProgress(progress);
               index++;
            }
         }
         case 3:
            ((SinglePlayerGame)target).pendingResult = MathUtils.round(progress * 99.0F);
            return;
         case 7:
            ((ScaledCallback)target).onProgress(progress);
            return;
         case 8:
            ((Callback4)((ContinuationTask)target).primary).onProgress(progress * 0.25F + 0.25F);
            return;
         case 9:
            ((TaskCallback3)target).onProgress(progress);
            return;
         case 10:
            ((TaskCallback3)target).onProgress(progress);
            return;
         default:
            return;
      }
   }
}
