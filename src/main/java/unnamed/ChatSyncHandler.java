/*
 * Applies each chat sync result to a TimeoutTracker. A success appends notices and chat lines to
 * the tracker's line buffer, updates the connected-user set and records the sync point, while a
 * failure is logged and counted. Either way startTime becomes now and active is cleared.
 */
package unnamed;

public final class ChatSyncHandler extends UserInfoLoader {
   public final TimeoutTracker owner;

   public boolean firstSync;

   /**
    * Failures since the last success; any success resets it to 0.
    */
   public int errorCount;

   public ChatSyncHandler(TimeoutTracker owner) {
      this.owner = owner;
      this.firstSync = true;
      this.errorCount = 0;
   }

   @Override
   public final void onError(Exception error) {
      UiFactory.logError(error, "Error syncing the chat: {0}");
      ++this.errorCount;
      TimeoutTracker tracker = this.owner;
      // The outage notice is posted only on the third straight failure, so it appears once until a
      // success resets the count.
      if (this.errorCount == 3) {
         tracker.bufferQueue.pushObject(TypedNode.create(Quality.HIGH, "ErrorChatIOBorkedSML[i18n]: Error: Chat I/O Borked :-("));
      }

      tracker.startTime = BaseClock.currentMillis();
      tracker.paused = true;
      tracker.active = false;
   }

   @Override
   public final void onResult2(Object result) {
      TimedEntry2 record = (TimedEntry2) result;
      TimeoutTracker tracker = this.owner;
      LabeledContent chatHandler = tracker.owner;
      RingBuffer lines = tracker.bufferQueue;
      TypedNode clanHint;
      if (this.firstSync) {
         this.firstSync = false;
         lines.pushObject(TypedNode.create(Quality.STAT, LocalizedMessage.format("ConnectedUsersX[i18n]: Connected Users: {0}", record.count)));
         if (((ChatChannel) (CachedLoader) chatHandler.delegate).owner.hasClan()) {
            clanHint = TypedNode.create(Quality.STAT, Localizer.logger.localize("ChatOptionAvailableAtClanMessage[i18n]: Available: @clan <message>"));
         } else {
            clanHint = null;
         }

         if (clanHint != null) {
            lines.pushObject(clanHint);
         }
      }

      // Three or more failures before this success mean the outage notice was shown, so the
      // restored notice follows.
      if (this.errorCount >= 3) {
         lines.pushObject(TypedNode.create(Quality.HIGH, "ChatIORestoredSML[i18n]: Chat I/O Restored :-D"));
      }

      this.errorCount = 0;
      ObjectHashSet connectedUsers = tracker.bufferWindow;
      if (chatHandler.enabled && record.active) {
         UiFactory.logUnknownError("Chat Sync: miss encountered, i.e. we re-load the connected users list.");
      }

      // An active record clears started and sets lastTimestamp 10 seconds ahead of now.
      if (record.active) {
         tracker.started = false;
         tracker.lastTimestamp = BaseClock.currentMillis() + 10000L;
      }

      // A null entry list counts as empty; ConfigDefaults entries add their ref to the connected
      // set, EmptyDescriptor entries remove it, and other non-line entries are only logged.
      for(int i = 0; i < (record.owner != null ? record.owner.size : 0); ++i) {
         ChatLine line = (ChatLine) record.owner.get(i);
         if (line instanceof ChatLineBase) {
            if (line instanceof ConfigDefaults) {
               connectedUsers.add(((ConfigDefaults) line).ref);
            } else if (line instanceof EmptyDescriptor) {
               connectedUsers.remove(((EmptyDescriptor) line).ref);
            }

            lines.pushObject((ChatLineBase) line);
         } else {
            UiFactory.logWarning("Cannot handle chat sync entry: " + line);
         }
      }

      tracker.lastCheck = record.timestamp;
      tracker.counter = record.count;
      tracker.startTime = BaseClock.currentMillis();
      tracker.paused = false;
      tracker.active = false;
   }
}
