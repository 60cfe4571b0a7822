/*
 * Reads a reply and routes it to a Callback2 according to kind. Kind 0 reports a long, kind 1
 * reports a boolean taken from the input and any other kind reports a read value. Whenever the
 * input is not present, an exception is read with FormattedException.ERROR_TYPE_A and reported
 * instead. onError2 forwards the error unchanged for every kind.
 */
package unnamed;

public final class ResultCallback2 implements ResultCallback4 {
   public final byte kind;
   public final Callback2 callback;

   public ResultCallback2(Callback2 callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onResult3(TagAwareReader input) {
      byte kind = this.kind;
      Callback2 callback = this.callback;
      switch(kind) {
      case 0:
         // isPresent decides whether the rest of the input holds a result or a serialized error.
         if (input.isPresent()) {
            callback.reportResult(input.readLong());
         } else {
            callback.reportError((Exception)FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      case 1:
         if (input.isPresent()) {
            callback.reportResult(input.isPresent());
         } else {
            callback.reportError((Exception)FormattedException.ERROR_TYPE_A.read(input));
         }
         break;
      default:
         if (input.isPresent()) {
            callback.reportResult(input.readValue());
         } else {
            callback.reportError((Exception)FormattedException.ERROR_TYPE_A.read(input));
         }
      }

   }

   @Override
   public final void onError2(Exception error) {
      byte kind = this.kind;
      Callback2 callback = this.callback;
      switch(kind) {
      case 0:
         callback.reportError(error);
         break;
      case 1:
         callback.reportError(error);
         break;
      default:
         callback.reportError(error);
      }

   }
}
