/*
 * Forwards the outcome of a load to a LoadScreen. An error goes to onError unchanged. A result
 * goes to onLoad when isSuccessful holds; otherwise FormattedException.ERROR_TYPE_A turns it into
 * an exception, which goes to onError. Each result therefore reaches exactly one of onLoad or
 * onError. Every value of cachedHeight takes the same path in both methods.
 */
package unnamed;

public final class AltResultCallback implements ResultCallback4 {
   public final byte cachedHeight;
   public final LoadScreen cachedKey;

   public AltResultCallback(LoadScreen cachedKey, byte cachedHeight) {
      this.cachedHeight = cachedHeight;
      this.cachedKey = cachedKey;
   }

   @Override
   public void onError2(Exception error) {
      byte kind = this.cachedHeight;
      LoadScreen screen = this.cachedKey;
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
      byte kind = this.cachedHeight;
      LoadScreen screen = this.cachedKey;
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
