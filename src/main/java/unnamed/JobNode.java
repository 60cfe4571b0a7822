/*
 * A list node attached to a StatefulJob that can detach itself when disposed. Dispose reads the
 * job's state. If the state is this node, it compare-and-swaps the state to the empty marker. If
 * the state holds a list of nodes, it unlinks this node instead. Subclasses supply onJobCompleted.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobNode extends LinkedNode implements Disposable, Activatable {
   public StatefulJob job;

   @Override
   public final boolean isActive() {
      return true;
   }

   public boolean isCancellable() {
      return true;
   }

   /**
    * The job must be assigned before dispose or toString runs; otherwise this throws.
    */
   public final StatefulJob getJob() {
      StatefulJob job = this.job;
      if(job == null) {
         AppContext.throwUninitialized("job");
         throw null;
      } else {
         return job;
      }
   }

   @Override
   public final NullObjectValue getState() {
      return null;
   }

   @Override
   public final void dispose() {
      StatefulJob job = this.getJob();

      while(true) {
         Object state = job.currentState();
         // Reached when the state is not a node at all. Unlinking happens only if the state is an
         // Activatable whose getState is non-null.
         if(!(state instanceof JobNode)) {
            if(state instanceof Activatable && ((Activatable)state).getState() != null) {
               // unlink this node from the job's node list
               while(true) {
                  Object next = this.getNext();
                  if(next instanceof RemovedMarker) {
                     return;
                  }

                  // A next pointer that refers back to this node ends the unlinking with nothing
                  // changed.
                  if(next == this) {
                     return;
                  }

                  LinkedNode nextNode = (LinkedNode)next;
                  Unsafe unsafe = UnsafeAccess.UNSAFE;
                  long refOffset = LinkedNode.REMOVED_REF_OFFSET;
                  // Reuses the successor's cached RemovedMarker, or creates and stores one, so
                  // that one marker wraps each removed successor.
                  RemovedMarker removed = (RemovedMarker)unsafe.getObjectVolatile(nextNode, refOffset);
                  if(removed == null) {
                     removed = new RemovedMarker(nextNode);
                     unsafe.putObjectVolatile(nextNode, refOffset, removed);
                  }

                  do {
                     // Swapping this node's next for the marker logically removes it. If the swap
                     // fails but next is unchanged, it retries; if next changed, the outer loop
                     // re-reads it.
                     if(UnsafeAccess.UNSAFE.compareAndSwapObject(this, LinkedNode.NEXT_OFFSET, next, removed)) {
                        nextNode.finishRemoval();
                        return;
                     }
                  } while(UnsafeAccess.UNSAFE.getObjectVolatile(this, LinkedNode.NEXT_OFFSET) == next);
               }
            }

            return;
         }

         // The state is a different node, so this one has nothing to clear, and the method
         // returns.
         if(state != this) {
            break;
         }

         EmptyState empty = DrawableFactory.EMPTY;
         do {
            // If the swap fails because the state changed, the outer loop reads the state again
            // and decides afresh.
            if(UnsafeAccess.UNSAFE.compareAndSwapObject(job, StatefulJob.STATE_OFFSET, state, empty)) {
               return;
            }
         } while(UnsafeAccess.UNSAFE.getObjectVolatile(job, StatefulJob.STATE_OFFSET) == state);
      }
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName() + '@' + DrawableFactory.addressOf(this) + "[job@" + DrawableFactory.addressOf(this.getJob()) + ']';
   }

   public abstract void onJobCompleted(Throwable cause);
}
