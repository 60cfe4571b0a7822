/*
 * Reports an error through one of two logging calls, chosen by the level given at construction.
 */
package unnamed;

public final class LoggingErrorHandler extends Callback4 {
   public final byte level;

   public LoggingErrorHandler(byte level) {
      this.level = level;
   }

   private void reset() {
   }

   private void release() {
   }

   public final void onError(Exception error) {
      // Level 0 goes to logException; every other level goes to logFailure, with the same message.
      switch(this.level) {
         case 0:
            AppHelpers.logException("Error Encountered.", error);
            break;
         default:
            AppHelpers.logFailure("Error Encountered.", error);
      }

   }

   public final void onFinish() {
      byte level = this.level;
   }
}
