package unnamed;

/**
 * Receives values with onEvent, then a final onComplete3.
 */
public interface ResultListener3 {
   void onEvent(ProxyEntry value);

   void onComplete3();

   /** The final call, under the name that a finished request reports success by. */
   default void onComplete() {
      onComplete3();
   }

   /** A failed request ends the stream too: the failure is logged and the final call made. */
   default void onError(Exception error) {
      AppHelpers.logError("Request failed", error);
      onComplete3();
   }
}
