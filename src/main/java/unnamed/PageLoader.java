/*
 * Manages one user's page of bond records over the host BondHandler's connections. Lookups are
 * served from loadedPages, and a miss is queued on the host. Relation changes are sent as opcode
 * 12 (flagged) or 14 requests whose reply tasks are built around this loader. A refresh begins
 * when the first listener registers: it fires a bond request and an opcode 11 page request
 * together, then runs a TaskRunner2 once both results are in. The lock guards pendingListeners and
 * lastRefreshMillis. Every public entry point first checks that it runs on the render thread.
 */
package unnamed;

public final class PageLoader extends DelegatingWrapper {
   public final MapTexture pageKey;
   /**
    * Loaded Session records, scanned linearly by key in loadPage.
    */
   public final ObjectList loadedPages = new ObjectList(128, 0);
   /**
    * The same records (loadedPages, the bond records of the page's user), as the friends share
    * reads the page's entries to pick the users.
    */
   public final ObjectList entries = loadedPages;
   public final KeyedSortedCollection fetchQueue = new KeyedSortedCollection(128, (byte)1);
   public final KeyedSortedCollection updateQueue = new KeyedSortedCollection(128, (byte)1);
   public final Object lock = new Object();
   /**
    * Non-null while a refresh has been started. Only the listener that creates the list triggers
    * the requests; later listeners just join it.
    */
   public ObjectList pendingListeners;
   public DateTime anchor = null;
   /**
    * Long.MIN_VALUE marks that no refresh time has been recorded yet; refreshIfStale replaces it
    * on first use.
    */
   public long lastRefreshMillis;
   public boolean forceRefresh;

   public PageLoader(BondHandler host, MapTexture pageKey) {
      super(host, (byte)0);
      this.pageKey = pageKey;
      this.lastRefreshMillis = Long.MIN_VALUE;
      this.forceRefresh = false;
   }

   @Override
   public final BondHandler getHost() {
      return (BondHandler)this.delegate;
   }

   public final void sendPageRequest(LoadScreen callback, MapTexture target) {
      GdxUtils.checkRenderThread();
      BondHandler host = this.getHost();
      MapTexture pageKey = this.pageKey;
      BaseTask task = new TaskRunner2(this, target, callback, (byte)1);
      RenderSessionBase connection = host.getConnection();

      try {
         PacketWriter writer = connection.openWriter();
         // Opcode 14 followed by this page's key and the target, both written with
         // MapTexture.CODEC. The task handles the reply, and a failure while writing goes to
         // task.logError instead of propagating.
         writer.writeByte2((byte)14);
         ByteCodec2 codec = MapTexture.CODEC;
         codec.writeValue(writer, pageKey);
         codec.writeValue(writer, target);
         writer.flush(new DiscoveryCashierAdapter(task, (byte)4));
      } catch (Exception e) {
         task.logError(e);
      }

   }

   public final void loadPage(ErrorCallback responder, MapTexture target) {
      GdxUtils.checkRenderThread();
      Session found = null;

      // The scan does not stop at a match, so if keys repeat, the last matching record wins.
      for(int i = 0; i < this.loadedPages.size; ++i) {
         if (((Session)this.loadedPages.get(i)).key().equals(target)) {
            found = (Session)this.loadedPages.get(i);
         }
      }

      if (found != null) {
         responder.onResult(found.player);
      } else {
         BondHandler host = (BondHandler)this.getHost();
         ResponseHandler handler = new ResponseHandler(responder, (byte)26);
         ScrollableHost request = new ScrollableHost(this.pageKey, target);
         // On a miss the request is queued on the host's fetchQueue, not this loader's, keyed by
         // this page and the target; the handler then answers the responder.
         host.fetchQueue.put(handler, request, false);
      }
   }

   public final void sendPageFlagRequest(LoadScreen callback, MapTexture target, boolean flag) {
      GdxUtils.checkRenderThread();
      BondHandler host = this.getHost();
      MapTexture pageKey = this.pageKey;
      BaseTask task = new OverlayHandler(this, flag, target, callback, (byte)0);
      RenderSessionBase connection = host.getConnection();

      try {
         PacketWriter writer = connection.openWriter();
         // The same layout as opcode 14, with the flag appended as a boolean after the two keys.
         writer.writeByte2((byte)12);
         ByteCodec2 codec = MapTexture.CODEC;
         codec.writeValue(writer, pageKey);
         codec.writeValue(writer, target);
         writer.writeBoolean(flag);
         writer.flush(new DiscoveryCashierAdapter(task, (byte)3));
      } catch (Exception e) {
         task.logError(e);
      }

   }

   public final void addListener(Callback4 listener) {
      GdxUtils.checkRenderThread();
      boolean first = false;
      synchronized(this.lock) {
         ObjectList current = this.pendingListeners;
         ObjectList listeners;
         if (current == null) {
            listeners = new ObjectList(2, 0);
            first = true;
         } else {
            listeners = current;
         }

         listeners.add(listener);
         this.pendingListeners = listeners;
      }

      // Only the first listener of a refresh sends requests. Both results are tracked by one
      // AsyncLoader2 so that completion waits for both.
      if (first) {
         ValueHolder4 bondResult = new ValueHolder4();
         ValueHolder4 itemResult = new ValueHolder4();
         AsyncLoader2 dispatcher = AsyncLoader2.create();
         ((BondHandler)this.getHost()).sendBondRequest(dispatcher.track(bondResult), this.pageKey, this.anchor, Boolean.TRUE);
         BondHandler host = (BondHandler)this.getHost();
         ErrorCallback responder = dispatcher.track(itemResult);
         ComparableValueBox ref = this.pageKey;
         DateTime anchor = this.anchor;
         RequestChannel channel = host.requestChannel;

         try {
            PacketWriter writer = channel.openWriter();
            writer.writeByte2((byte)11);
            // Two fixed longs, 0 and 64, are followed by optional fields. Each optional field is a
            // presence boolean and, when present, a section holding the page's TimeUuid or the
            // anchor's millis. A final false boolean closes the request.
            writer.writeLong(0L);
            writer.writeLong(64L);
            if (ref != null) {
               writer.writeBoolean(true);
               writer.beginSection(1);
               TimeUuid.codec.writeValue(writer, (TimeUuid)ref.value);
               writer.endSection();
            } else {
               writer.writeBoolean(false);
            }

            if (anchor != null) {
               writer.writeBoolean(true);
               writer.beginSection(1);
               writer.writeLong(anchor.millis);
               writer.endSection();
            } else {
               writer.writeBoolean(false);
            }

            writer.writeBoolean(false);
            writer.flush(new ChannelResponseAdapter(channel, responder, (byte)5));
         } catch (Exception e) {
            // A write failure is reported to the tracked responder, so the dispatcher still
            // completes.
            responder.onError(e);
         }

         dispatcher.whenDone(new TaskRunner2(this, bondResult, itemResult, (byte)0));
      }
   }

   public final void refreshIfStale(boolean longInterval) {
      GdxUtils.checkRenderThread();
      boolean shouldRefresh = false;
      synchronized(this.lock) {
         if (this.pendingListeners == null) {
            long last = this.lastRefreshMillis;
            // The first check back-dates the last refresh to 240 s ago. With longInterval false
            // the 30 s threshold is already passed and a refresh runs at once. With longInterval
            // true the 300 s threshold is reached only 60 s later.
            if (last == Long.MIN_VALUE) {
               last = BaseClock.currentMillis() - 240000L;
               this.lastRefreshMillis = last;
            }

            // forceRefresh adds another 60 s to the required age. A refresh also needs the host to
            // report isConnecting, and is skipped while pendingListeners is non-null.
            if (last < BaseClock.currentMillis() - (longInterval ? 300000L : 30000L) - (this.forceRefresh ? 60000L : 0L)) {
               shouldRefresh = this.getHost().isConnecting();
            }
         }
      }

      if (shouldRefresh) {
         this.addListener(Callback4.DEFAULT);
      }

   }

   /**
    * The bond of this page's user towards the target (a FriendStatus), as the player menu loads the
    * relation it shows (ActionCallback kind 7): loadPage.
    */
   public final void loadProfile(ErrorCallback responder, MapTexture target) {
      this.loadPage(responder, target);
   }

   /**
    * Sets the bond towards the target, as the player menu's friend (true) and block (false) buttons
    * do (EventRouter kinds 5 and 6): the flagged request, opcode 12.
    */
   public final void setRelation(BaseTask callback, MapTexture target, boolean flag) {
      this.sendPageFlagRequest(callback, target, flag);
   }

   /**
    * Drops the bond towards the target, as a friends screen removes a selected user: opcode 14,
    * whose reply (TaskRunner2 kind 1) takes the target off the loaded pages.
    */
   public final void remove(LoadScreen callback, MapTexture target) {
      this.sendPageRequest(callback, target);
   }

   /** Sets the bond towards the target as setRelation does, as a friends screen blocks a selected user (flag false). */
   public final void block(LoadScreen callback, MapTexture target, boolean flag) {
      this.sendPageFlagRequest(callback, target, flag);
   }

   /** A refresh when the pages are stale, as the comm panel asks it; longInterval as in refreshIfStale. */
   public final void refresh(boolean longInterval) {
      this.refreshIfStale(longInterval);
   }
}
