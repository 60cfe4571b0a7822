/*
 * Routes UI callbacks to one of several actions, chosen by kind and by the type that target holds.
 * The interface methods onLoaded and execute3 switch on kind and cast target to whatever that
 * branch needs. The other methods cast target directly, so a mismatched target throws
 * ClassCastException. Several branches build a new ActionHandler7 with another kind and pass it on
 * as the next callback. For example, kind 8's execute3 opens a confirmation dialog whose answer
 * reaches a kind-10 instance's setLevel, which performs the deletion.
 */
package unnamed;

public final class ActionHandler7
   implements FileSelectionListener,
   CloseListener,
   Task2,
   Resettable,
   Handler2 {

   /**
    * Picks the branch in onLoaded and execute3. The first constructor always sets 8; instances
    * made inside this class use 10, 21 and 22.
    */
   public final byte kind;
   /**
    * Declared as Object; each method casts it to the type its branch expects.
    */
   public final Object target;
   /** The target, under the names that the handlers' readers take it by. */
   public final Object content, host, reference, popup;

   public ActionHandler7(ContentHolder target, SortableEntry2 entry) {
      this.kind = 8;
      this.target = target;
      this.content = this.host = this.reference = this.popup = target;
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void exportItems(FileNode[] files) {
      // Export takes the same path as load: only the first file is used, and an empty selection
      // gets the same null reply.
      this.onLoaded(files);
   }

   @Override
   public final void onLoaded(FileNode[] files) {
      byte kindx = this.kind;
      Object targetx = this.target;
      switch (kindx) {
         case 0:
            // With a null or empty array nothing is loaded; the target callback is called with two
            // nulls instead.
            if (files != null && files.length >= 1) {
               FileNode file0 = files[0];
               StringBuilder sb1 = new StringBuilder();
               // The loading label is made before the load starts and handed to the dispatcher,
               // which owns it from then on.
               TextLabel dialog1 = TextFormats.createLabel(LogSettings.logger, "loading[i18n]: loading", sb1, "...", false);
               FileNode arg2 = file0;
               // Kind 0 gives the file straight to a kind-15 dispatcher. The default branch below
               // wraps a kind-16 dispatcher in a SwitchCallback with a fresh ValueHolder3.
               ResultDispatcher cb1 = new ResultDispatcher(this, dialog1, file0, (byte)15, false);
               DataLoader.loadAsync(cb1, arg2);
            } else {
               ((ResponseListener)targetx).onData(null, null);
            }

            return;
         default:
            if (files != null && files.length >= 1) {
               FileNode file = files[0];
               StringBuilder sb = new StringBuilder();
               TextLabel dialog = TextFormats.createLabel(LogSettings.logger, "loading[i18n]: loading", sb, "...", false);
               ResultDispatcher cb = new ResultDispatcher(this, dialog, file, (byte)16, false);
               TypedRecordCodec conv = BitmapBase.converter;
               ValueHolder3 arg1 = new ValueHolder3();
               SwitchCallback arg0 = new SwitchCallback((byte)1, arg1, cb, false);
               DataLoader.loadAsync(arg0, file);
            } else {
               ((ResultCallback13)targetx).onResult(null, null);
            }

            return;
      }
   }

   @Override
   public final void execute3() {
      byte kindx = this.kind;
      Object targetx = this.target;
      switch (kindx) {
         case 8:
            // The game to delete sits three casts deep: ContentHolder, then its target's target as
            // a DetailsPanel, then that panel's overlay. A null overlay shows no dialog.
            EventBuilder game = ((DetailsPanel)((ContentHolder)targetx).target.target).overlay;
            if (game != null) {
               // The button order matters: Delete is index 0 and Cancel is index 1. The chosen
               // index arrives as setLevel's position on the kind-10 handler built here.
               GdxUtils.showDialog(
                  MessageType.INQUIRY,
                  LogSettings.logger.localize("DeleteGame[i18n]: Delete Game"),
                  LogSettings.logger.localize("DeleteGameETC[i18n]: Do you really want to delete the game. Action is non-reversible."),
                  new ActionHandler7(game, (byte)10),
                  new CharSequence[]{
                     LogSettings.logger.localize("Delete[i18n]: Delete"),
                     LogSettings.logger.localize("Cancel[i18n]: Cancel")
                  }
               );
            }

            return;
         case 12:
            PendingAction pending = (PendingAction)targetx;
            ActionHandler7 eventX = pending.handler;
            IdentifiedEntry voucher = pending.entry;
            // Reads the payload of the panel behind the pending action's handler. When it is null,
            // nothing is opened.
            TaskRunner3 info = (TaskRunner3)((ConfigPanel2)eventX.target).payload;
            if (info != null) {
               ProgressTracker2 game1 = info.context.session;
               CompetitionRequest net = game1.clock;
               // The kind-22 callback carries both the task and the voucher entry to the
               // account-backed launch below.
               MultiActionCallback handler = new MultiActionCallback(info, voucher, (byte)22);
               PageLauncher.openWithAccount(
                  new GameActionTask(handler, (byte)4), info.callback, net.kind, net.state, game1, info.target.roomInfo.attributes
               );
            }

            return;
         case 20:
            // Reaches the scheduler through the panel's binder. A null result skips the request.
            DaemonScheduler settings = (DaemonScheduler)((EntityRowBinder)((SettingsPanel4)targetx).binder.kind).context;
            if (settings != null) {
               ActionHandler7 cbx = new ActionHandler7(settings, (byte)21);
               NetworkComponentsProvider appCtx = ((ProfileSource)settings.daemon).session;
               ProfileData boundItem = (ProfileData)((EntityRowBinder)settings.context).boundData;
               StringBuilder sb = new StringBuilder();
               TextLabel dialog = TextFormats.createLabel(LogSettings.logger, "loading[i18n]: loading", sb, "...", false);
               Router router = ((NetworkInitializer)appCtx.appContext).secondaryRouter;
               // The proxy callback holds the label, a kind-21 handler for the result, the network
               // context and the bound profile. The request sends the profile's comparable value.
               TaskCallback8 proxyCb = new TaskCallback8(dialog, cbx, appCtx, boundItem, (byte)2, false);
               ComparableValue2 args = boundItem.comparableValue;
               ((TypedMessageSender)router.sender).send(new MusicLoadCallback(proxyCb, (byte)0), args, false);
            }

            return;
         default:
            // Wraps this instance in a kind-22 handler, which is the final receiver of the create
            // request's result.
            ActionHandler7 call = new ActionHandler7(this, (byte)22);
            NetworkComponentsProvider pipeline = ((AvatarMakerDialog)targetx).listener;
            StringBuilder sb = new StringBuilder();
            TextLabel dialog = TextFormats.createLabel(LogSettings.logger, "creating[i18n]: creating", sb, "...", false);
            CachedLoader caller = ((NetworkInitializer)pipeline.appContext).secondaryRouter;
            UserInfoLoader cb2 = new ResultDispatcher(dialog, pipeline, call, (byte)17);
            RenderSessionBase holder = (RenderSessionBase)caller.connection;

            // Opening the writer, writing tag 11 and closing may each throw. Any exception goes to
            // cb2.onError rather than escaping execute3.
            try {
               StreamWrapper out1 = holder.openFlushWriter();
               out1.writeTag((byte)11);
               out1.closeWith(new ActionRecorder(cb2, (byte)20));
            } catch (Exception e) {
               cb2.onError(e);
            }

            return;
      }
   }

   public final void refreshSelection() {
      // The panel's payload is another ActionHandler7 whose target is the avatar editor. With no
      // payload the button state is left as it is.
      ActionHandler7 handler = (ActionHandler7)((ConfigPanel2)this.target).payload;
      if (handler != null) {
         AvatarEditorScreen form = (AvatarEditorScreen)handler.target;
         form.window.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
      }
   }

   @Override
   public final void handle(PlayRoomController roomSession, ProgressTracker2 game, IdentifiedEntry players) {
      ResourceLegendPanel hub = (ResourceLegendPanel)((ActionTask4)this.target).first;
      hub.body.refreshLayout();
      // Builds a link from the room, game and player keys after refreshing the hub layout, then
      // logs it.
      String arg0 = GameLink.toUrl(roomSession.roomInfo.key, game.key, players.key);
      App.logMessage(arg0);
   }

   @Override
   public final void setLevel(int position) {
      // The EventBuilder carries, in its reused fields, the saved entry, the entry list, the list
      // panel, the footer and the row to remove. Only position 0, the Delete button, acts.
      EventBuilder deletion = (EventBuilder)this.target;
      // button 0 confirms the deletion
      if (position == 0) {
         // A failed file delete is only logged; the entry and its row are still removed from the
         // list.
         try {
            ((SortableEntry2)deletion.transportName).key.delete();
         } catch (Exception e) {
            AppHelpers.logFailure("Error deleting file.", e);
         }

         ObjectList entries = (ObjectList)deletion.code;
         ResourceListPanel listPanel = (ResourceListPanel)deletion.autoMetadata;
         AlignedLayout footer = (AlignedLayout)deletion.uptimeMillis;
         BoxLayoutPanel panel = (BoxLayoutPanel)deletion.payload;
         entries.remove((SortableEntry2)deletion.transportName);
         panel.removeChild((DetailsPanel)deletion.eventMillis);
         // When the footer shows, there were more entries than visible rows, so the row at
         // maxVisible − 1 is revealed. Example: with maxVisible 5 and 6 entries, deleting one
         // leaves 5 ≤ 5, so the footer is hidden.
         if (footer != null && footer.isVisible()) {
            panel.getChildAt(listPanel.maxVisible - 1).setVisibility(Visibility.VISIBLE);
            if (((ObjectList)deletion.code).size <= listPanel.maxVisible) {
               footer.setVisibility(Visibility.INVISIBLE_GONE);
            }
         }

         // Any DetailsPanel still among the children means entries remain. Only when none is left
         // is the empty-list label added.
         for (int i = 0; i < panel.children.size; i++) {
            if (panel.getChildAt(i) instanceof DetailsPanel) {
               return;
            }
         }

         panel.addChild(AppHelpers.createButtonLabel(LogSettings.logger.localize("NoSavedGamesETC[i18n]: No saved games.")), false);
      }
   }

   /** A close or change of the watched control runs the same step as refreshState. */
   @Override
   public final void onClose() {
      refreshState();
   }

   @Override
   public final void refreshState() {
      ReportGameDialog atw = (ReportGameDialog)this.target;
      // Button 0 is enabled only while a reason is picked. Example: selectedIndex −1 disables it
      // and 0 highlights it.
      atw.reportDialog.setButtonState(0, atw.reasonList.selectedIndex >= 0 ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
   }

   public ActionHandler7(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
      this.content = this.host = this.reference = this.popup = target;
   }
}
