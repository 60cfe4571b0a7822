/*
 * Listener that forwards account events to its Dispatcher through the dispatcher's session. reset
 * and report each build a TaggedCallback2 and then take one of two paths: if the peer store is not
 * ready, they queue a ScheduledTask on the session; otherwise they send at once to the store's
 * current peer. handle does nothing, and isActive always reports true.
 */
package unnamed;

public final class AccountActionHandler extends BaseListener {

   public Dispatcher dispatcher;

   @Override
   public final void reset() {
      Dispatcher coord = this.dispatcher;
      TaggedCallback2 query = new TaggedCallback2(this, (byte) 7);
      NetworkComponentsProvider anchor = coord.session;
      // Until the peer store is ready there is no current peer to address, so the same callback is
      // wrapped in a ScheduledTask and submitted instead of sent; report does likewise with the
      // URL and message.
      if (!((AppModel) anchor.appContext).peerStore.isReady())
         anchor.submit(new ScheduledTask(coord, query, (byte) 5));
      else
         coord.sendPayload(query, ((AppModel) anchor.appContext).peerStore.current());
   }

   @Override
   public final void handle(DiscoveryCashierAdapter state) {}

   @Override
   public final void report(ActionRecorder event, String sourceUrl, String message) {
      Dispatcher governor = this.dispatcher;
      TaggedCallback2 command = new TaggedCallback2(event, (byte) 6);
      NetworkComponentsProvider anchor = governor.session;
      if (!((AppModel) anchor.appContext).peerStore.isReady())
         anchor.submit(new ScheduledTask(governor, command, sourceUrl, message, (byte) 16));
      else
         governor.sendRequest(command, sourceUrl, ((AppModel) anchor.appContext).peerStore.current(), message);
   }

   /** A failed account request: the error goes to every observer. */
   public final void handleError(Exception error) {
      notifyError(error);
   }

   @Override
   public final boolean isActive() {
      return true;
   }
}
