/*
 * Relays a load's outcome to a LoadScreen handler. Errors pass straight to onError. A successful
 * result calls onLoad, and an unsuccessful one is converted by FormattedException.ERROR_TYPE_A
 * into an exception for onError. Both values of kind lead to identical behaviour.
 */
package unnamed;

public final class ResultCallback9 implements ResultCallback4 {
   public final byte kind;
   public final LoadScreen handler;

   public ResultCallback9(LoadScreen handler, byte kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public void onError2(Exception error) {
      byte kind = this.kind;
      LoadScreen screen = this.handler;
      switch(kind) {
         case 0:
            screen.onError(error);
            return;
         default:
            screen.onError(error);
      }
   }

   @Override
   public void onResult3(TagAwareReader result) {
      byte kind = this.kind;
      LoadScreen screen = this.handler;
      switch(kind) {
         case 0:
            if (result.isSuccessful()) {
               screen.onLoad();
            } else {
               screen.onError((Exception)FormattedException.ERROR_TYPE_A.toException(result));
            }
            break;
         default:
            if (result.isSuccessful()) {
               screen.onLoad();
            } else {
               screen.onError((Exception)FormattedException.ERROR_TYPE_A.toException(result));
            }
      }
   }
}
