/*
 * A resettable hook whose setLevel resets its ThreadedUpdateTask when given level 0. Every kind
 * takes the same path, and reset changes nothing.
 */
package unnamed;

public final class PendingActionHandler implements Resettable {
   public final byte kind;
   public final ThreadedUpdateTask release;

   public PendingActionHandler(ThreadedUpdateTask task, byte kind) {
      this.kind = kind;
      this.release = task;
   }

   private final void noOp() {
   }

   private final void noOpAlt() {
   }

   @Override
   public final void reset() {
      byte kind = this.kind;
   }

   @Override
   public final void setLevel(int level) {
      var kind = this.kind;
      ThreadedUpdateTask task = this.release;
      switch (kind) {
         default:
            // Any non-zero level, negative included, leaves the task untouched.
            if (level == 0) {
               task.reset();
            }
            return;
         case 0:
            if (level == 0) {
               task.reset();
            }
      }
   }
}
