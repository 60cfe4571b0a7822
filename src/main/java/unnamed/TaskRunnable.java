/*
 * Runnable whose job is chosen by kind, with payload and target cast differently in each case.
 * Kind 0 runs queued tasks of a limited dispatcher in place. Kinds 1, 4, 5 and 6 log a timeout
 * result and pass it to the waiting billing callback. Kind 2 passes a result to the
 * purchases-updated listener. Kind 3 cancels a future that is still running and runs an optional
 * timeout action. Any other kind forwards a result to the billing connection's state listener.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
   public final byte kind;
   public Object payload;
   public final Object target;

   /**
    * The node argument is ignored and the kind is always 4, the consume-timeout case.
    */
   public TaskRunnable(BillingConnection client, PurchaseRecord listener, TextNode node) {
      this.kind = 4;
      this.payload = client;
      this.target = listener;
   }

   public TaskRunnable(Object listener, Object target, byte kind) {
      this.kind = kind;
      this.payload = listener;
      this.target = target;
   }

   /**
    * Chosen over the Object overload whenever the second argument is statically a Runnable. It
    * stores that Runnable in payload, where kind 0 reads the task and kind 3 reads the timeout
    * action.
    */
   public TaskRunnable(Object eventLoop, Runnable runnable, byte kind) {
      this.kind = kind;
      this.target = eventLoop;
      this.payload = runnable;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         // Kind 0 expects a LimitedDispatcher as target and the first task as payload.
         case 0: {
            LimitedDispatcher eventLoop = (LimitedDispatcher)this.target;
            DispatcherBase dispatcher = eventLoop.dispatcher;
            int i = 0;

            // Runs queued tasks; after 16 of them, hands back to the dispatcher if it wants to dispatch
            do {
               // A failing task is reported and does not stop the loop.
               try {
                  ((Runnable)this.payload).run();
               } catch (Throwable e) {
                  GameUtils.handleCoroutineException(GameSymbol.INSTANCE, e);
               }

               // An empty queue ends the run without dispatching again.
               Runnable nextRunnable = eventLoop.nextTask();
               if (nextRunnable == null) {
                  return;
               }

               this.payload = nextRunnable;
            } while (++i < 16 || !dispatcher.isDispatchNeeded(eventLoop));

            // Reached after 16 tasks when the dispatcher wants to dispatch. The 17th task, already
            // taken from the queue and held in payload, runs first when this runnable is
            // dispatched again.
            dispatcher.dispatch(eventLoop, this);
            break;
         }
         case 1: {
            BillingConnection billingClient = (BillingConnection)this.payload;
            PurchaseRecord record = (PurchaseRecord)this.target;
            // The four timeout cases differ only in the callback and in the code passed to
            // logResult: 3, 4, 7 or 9.
            zzjd reason = zzjd.EXECUTE_ASYNC_TIMEOUT;
            BillingResult result = BillingResults.TIMEOUT_RESULT;
            billingClient.logResult(3, result, reason);
            record.onAcknowledgeResult(result);
            break;
         }
         case 2: {
            BillingConnection billingClient = (BillingConnection)this.payload;
            BillingResult result = (BillingResult)this.target;
            GooglePurchaseListener listener = billingClient.broadcastManager.prefs;
            PairedToggleController broadcastManager = billingClient.broadcastManager;
            // A missing listener is logged instead of throwing.
            if (listener != null) {
               broadcastManager.prefs.onPurchasesUpdated(result, null);
            } else {
               zzc.zzo("BillingClient", "No valid listener is set in BroadcastManager");
            }
            break;
         }
         case 3: {
            Future future = (Future)this.target;
            // Only a future still running is cancelled (with interrupt) and followed by the
            // timeout action. A done or cancelled future leaves both untouched.
            if (!future.isDone() && !future.isCancelled()) {
               Runnable onTimeout = (Runnable)this.payload;
               future.cancel(true);
               zzc.zzo("BillingClient", "Async task is taking too long, cancel it!");
               if (onTimeout != null) {
                  onTimeout.run();
               }
            }
            break;
         }
         case 4: {
            BillingConnection billingClient = (BillingConnection)this.payload;
            PurchaseRecord record = (PurchaseRecord)this.target;
            zzjd reason = zzjd.EXECUTE_ASYNC_TIMEOUT;
            BillingResult result = BillingResults.TIMEOUT_RESULT;
            billingClient.logResult(4, result, reason);
            record.onConsumeResult(result);
            break;
         }
         case 5: {
            BillingConnection billingClient = (BillingConnection)this.payload;
            KeyRow row = (KeyRow)this.target;
            zzjd reason = zzjd.EXECUTE_ASYNC_TIMEOUT;
            BillingResult result = BillingResults.TIMEOUT_RESULT;
            billingClient.logResult(7, result, reason);
            row.queryProductDetails(result, new TaggedHolder(zzbw.zzk(), zzbw.zzk(), (byte)14));
            break;
         }
         case 6: {
            BillingConnection billingClient = (BillingConnection)this.payload;
            ListCallback callback = (ListCallback)this.target;
            zzjd reason = zzjd.EXECUTE_ASYNC_TIMEOUT;
            BillingResult result = BillingResults.TIMEOUT_RESULT;
            billingClient.logResult(9, result, reason);
            callback.onItemsLoaded(result, zzbw.zzk());
            break;
         }
         default: {
            BillingEventLogger logger = (BillingEventLogger)this.payload;
            BillingResult result = (BillingResult)this.target;

            // Exceptions from the listener are logged and not rethrown, so they do not escape run.
            try {
               ((BillingConnection)logger.state).stateListener.onEvent(result);
            } catch (Throwable e) {
               zzc.zzp("BillingClient", "Exception calling onBillingSetupFinished.", e);
            }
         }
      }
   }
}
