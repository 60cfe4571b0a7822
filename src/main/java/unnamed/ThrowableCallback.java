/*
 * Job node that passes the completion cause to its callback and reports itself as not cancellable.
 */
package unnamed;

public final class ThrowableCallback extends JobNode {
   public final ThrowableReceiverFunction callback;

   public ThrowableCallback(ThrowableReceiverFunction callback) {
      this.callback = callback;
   }

   @Override
   public final boolean isCancellable() {
      return false;
   }

   @Override
   public final void onJobCompleted(Throwable cause) {
      this.callback.invoke(cause);
   }
}
