/*
 * Turns a tagged reply into calls on a TaskCallback10: a set flag means success and calls onLoad,
 * and a cleared flag reads an exception from the input and reports it through onError.
 */
package unnamed;

public final class CallbackAdapter3 implements ResultCallback4 {
   public final byte kind;

   public final TaskCallback10 callback;

   public CallbackAdapter3(TaskCallback10 callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onError2(Exception error) {
      // Every kind forwards the error unchanged.
      switch(this.kind) {
      case 0:
         this.callback.onError(error);
         break;
      default:
         this.callback.onError(error);
      }
   }

   @Override
   public final void onResult3(TagAwareReader input) {
      switch(this.kind) {
      case 0:
         // The flag is read first, and only on failure is the error payload that follows it read.
         if (input.readFlag()) {
            this.callback.onLoad();
         } else {
            this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      default:
         if (input.readFlag()) {
            this.callback.onLoad();
         } else {
            this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(input));
         }
      }
   }
}
