package unnamed;

/**
 * Callback for an asynchronous request, called on either success or failure.
 */
public interface ResponseCallback2 {
   void onResponse(final SoundResource response, final FileNode bucket);
   void onFailure(final Exception exception);

   /** The same as onResponse, under the name that senders call. */
   default void onResult(final SoundResource response, final FileNode bucket) {
      onResponse(response, bucket);
   }

   /** The same as onFailure, under the name that senders call. */
   default void onError(final Exception exception) {
      onFailure(exception);
   }
}
