/*
 * Handles the reply to one page write or fetch in a paged transfer and either continues or
 * finishes. On a successful reply it calls onComplete once pageIndex has reached the end of pages.
 * Otherwise it asks the session for the next request at offset + 64, through fetchPage for kind 0
 * and fetchPageNext for the others. A failed reply or an error is passed to the TaskRunner2 behind
 * callback.
 */
package unnamed;

public final class PagedFetchCallback implements ResultCallback4 {

   public final byte kind;
   public final RenderSessionBase session;
   public final int pageIndex;
   public final Pair[] pages;
   public final LoadScreen callback;
   /**
    * The position of the page this reply belongs to; the next request starts 64 further on.
    */
   public final long offset;

   public PagedFetchCallback(RenderSessionBase session, int pageIndex, Pair[] pages, LoadScreen callback, long offset, byte kind) {
      this.kind = kind;
      this.session = session;
      this.pageIndex = pageIndex;
      this.pages = pages;
      this.callback = callback;
      this.offset = offset;
   }

   /**
    * Both kinds forward the error unchanged to the same callback type.
    */
   @Override
   public final void onError2(Exception e) {
      byte kindx = this.kind;
      LoadScreen callbackx = this.callback;
      switch (kindx) {
         case 0:
            TaskRunner2 taskx = (TaskRunner2)callbackx;
            taskx.onError(e);
            return;
         default:
            TaskRunner2 taski = (TaskRunner2)callbackx;
            taski.onError(e);
      }
   }

   @Override
   public final void onResult3(TagAwareReader response) {
      byte kindx = this.kind;
      long offset = this.offset;
      RenderSessionBase session = this.session;
      Pair[] pages = this.pages;
      int pageIndex = this.pageIndex;
      LoadScreen callbackx = this.callback;
      switch (kindx) {
         case 0:
            TaskRunner2 callback = (TaskRunner2)callbackx;
            if (response.isSuccessful()) {
               // pageIndex is fixed when the callback is made. Example: with 3 pages, pageIndex 3
               // completes, while 2 requests one more.
               if (pageIndex >= pages.length) {
                  callback.onComplete();
               } else {
                  session.fetchPage(callback, offset + 64L, pages);
               }
            } else {
               // A reply that reports failure is turned into an exception from its own contents
               // and sent to onError; no further page is requested.
               callback.onError((Exception)FormattedException.ERROR_TYPE_A.toException(response));
            }

            return;
         default:
            TaskRunner2 taskx = (TaskRunner2)callbackx;
            if (response.isSuccessful()) {
               if (pageIndex >= pages.length) {
                  taskx.onComplete();
               } else {
                  session.fetchPageNext(taskx, offset + 64L, pages);
               }
            } else {
               taskx.onError((Exception)FormattedException.ERROR_TYPE_A.toException(response));
            }
      }
   }
}
