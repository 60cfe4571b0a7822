/*
 * Records the outcome of one child of a MultiCashier group and notifies the group's observers once
 * every child has reported. Errors and installs both raise the first element of the counts array
 * under the lock, and errors are also added to the error list. After each raise, checkCompletion
 * compares the count with the number of group children. When they match, an empty error list sends
 * handleInstall to each observer. Otherwise the observers are copied out, the group's observers
 * and context are cleared, and each copy receives onError. All other callbacks pass straight to
 * the delegate.
 */
package unnamed;

public final class CountingCompletionListener implements ProgressListener2 {
   public CountingCompletionListener(MultiCashier group, Object lock, int[] counts, ObjectList callback, ProgressListener2 delegate) {
      this.group = group;
      this.lock = lock;
      this.counts = counts;
      this.callback = callback;
      this.delegate = delegate;
   }
   public final MultiCashier group;
   public final Object lock;
   public final int[] counts;
   public final ObjectList callback;
   public final ProgressListener2 delegate;
   @Override
   public final void onError(Exception error) {
      // Both updates happen under the same lock that checkCompletion takes to read the count.
      synchronized(this.lock) {
         ++this.counts[0];
         this.callback.add(error);
      }

      this.checkCompletion();
   }
   @Override
   public final void onDone() {
      this.delegate.onDone();
   }
   @Override
   public final void onWarning(Exception warning) {
      this.delegate.onWarning(warning);
   }
   @Override
   public final void onRequirements(Purchase2... purchases) throws RatingException {
      this.delegate.onRequirements(purchases);
   }
   @Override
   public final void onItem(Purchase2 purchase) {
      this.delegate.onItem(purchase);
   }
   public final void checkCompletion() {
      boolean complete;
      synchronized(this.lock) {
         // The group is complete when the count equals the length of its children array. For
         // example, with 3 children the third report, whether an install or an error, triggers
         // notification.
         complete = this.counts[0] == ((ActionHandler8[])this.group.children).length;
      }

      if(complete) {
         int errorCount = this.callback.size;
         Object groupLock = this.group.lock;
         // The error list is read after the lock is released, and it decides between the install
         // path and the failure path.
         if(errorCount == 0) {
            synchronized(groupLock) {
               MultiCashier group = this.group;
               // pendingCount grows by the number of observers before any observer runs
               // handleInstall; for example, 2 observers add 2.
               group.pendingCount += ((DualIndexSet)group.observerList).orderList.size;

               for(int i = 0; i < ((DualIndexSet)this.group.observerList).orderList.size; ++i) {
                  ((ProgressListener2)((DualIndexSet)this.group.observerList).orderList.get(i)).handleInstall();
               }

               return;
            }
         }

         synchronized(groupLock) {
            // The observers are copied first so they can still be notified after clearAll empties
            // the group's list.
            ObjectList listeners = new ObjectList(((DualIndexSet)this.group.observerList).orderList.size, 0);

            for(int i = 0; i < ((DualIndexSet)this.group.observerList).orderList.size; ++i) {
               listeners.add(((DualIndexSet)this.group.observerList).orderList.get(i));
            }

            ((DualIndexSet)this.group.observerList).clearAll();
            // On failure the group drops its context together with its observers.
            this.group.context = null;

            // Every copied observer receives the first collected error only; later errors in the
            // list are not passed on here.
            for(int i = 0; i < listeners.size; ++i) {
               ((ProgressListener2)listeners.get(i)).onError((Exception)GameContext.firstElement(this.callback));
            }
         }
      }
   }
   @Override
   public final void handleInstall() {
      synchronized(this.lock) {
         // An install counts toward completion the same way an error does, but it adds nothing to
         // the error list.
         ++this.counts[0];
      }

      this.checkCompletion();
   }
}
