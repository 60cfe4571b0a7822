/*
 * Handles the outcome of one of three requests, picked by kind: 0 a chat command, 1 a chat
 * message, and any other value the users list. Failures are logged. The two chat kinds also post a
 * Quality.HIGH i18n error line to the tracker's buffer queue, while a users-list failure marks the
 * tracker not started. Successful replies go into the same shared tracker: chat responses to its
 * queue, and the users list into its buffer window.
 */
package unnamed;

public final class ChatCommandHandler extends UserInfoLoader {
   public final byte kind;
   public final TimeoutTracker tracker;

   public ChatCommandHandler(TimeoutTracker tracker, byte kind) {
      super();
      this.kind = kind;
      this.tracker = tracker;
   }

   // A failure while writing the request takes the same path as a failed reply.
   public final void handleError(Exception error) {
      logError(error);
   }

   @Override
   public void onError(Exception error) {
      byte kind = this.kind;
      TimeoutTracker tracker = this.tracker;
      switch(kind) {
         case 0:
            AppHelpers.logFailure("Error sending the chat command.", error);
            tracker.bufferQueue.post(TypedNode.create(Quality.HIGH, "IOErrorSendingTheChatMessage[i18n]: I/O error sending the chat message."));
            break;
         case 1:
            AppHelpers.logFailure("Error sending the chat message.", error);
            tracker.bufferQueue.post(TypedNode.create(Quality.HIGH, "IOErrorSendingTheChatMessage[i18n]: I/O error sending the chat message."));
            break;
         default:
            AppHelpers.logFailure("Error retrieving users list.", error);
            tracker.started = false;
            // retry the users list in 30 seconds
            tracker.lastTimestamp = Clock.currentMillis() + 30000L;
      }
   }

   @Override
   public void onResult2(Object result) {
      byte kind = this.kind;
      TimeoutTracker tracker = this.tracker;
      // Chat responses are posted only when they are ChatLineBase instances. A null response is
      // ignored, and other types are logged and then dropped.
      switch(kind) {
         case 0:
            ChatLine commandResponse = (ChatLine)result;
            if (commandResponse != null) {
               if (!(commandResponse instanceof ConfigItem)) {
                  AppHelpers.logWarning("Cannot handle chat command response: " + commandResponse);
               } else {
                  tracker.bufferQueue.post((ConfigItem)commandResponse);
               }
            }
            break;
         case 1:
            ChatLine messageResponse = (ChatLine)result;
            if (messageResponse != null) {
               if (!(messageResponse instanceof ConfigItem)) {
                  AppHelpers.logWarning("Cannot handle chat message response: " + messageResponse);
               } else {
                  tracker.bufferQueue.post((ConfigItem)messageResponse);
               }
            }
            break;
         default:
            MapTexture[] users = (MapTexture[])result;
            ObjectHashSet window = tracker.bufferWindow;
            // The window is cleared first, so it holds only the latest list; an empty array leaves
            // it empty.
            window.clear();

            for(int i = 0; i < users.length; ++i) {
               window.add(users[i]);
            }

            // Success marks the tracker started and moves lastTimestamp to Long.MAX_VALUE, in
            // contrast with the 30-second delay set on failure.
            tracker.started = true;
            tracker.lastTimestamp = Long.MAX_VALUE;
      }
   }
}
