/*
 * Session-bound handler for one network session. It opens the matchmaking pool screen, sends
 * request and payload packets over the secondary connection, loads a selected file, and saves
 * edited profiles. All requests read the AppModel held in session.appContext. Results come back
 * through the callbacks each method is given, or through popups.
 */
package unnamed;

public final class Dispatcher implements Resettable, CountListener, Task2, Readable {
   /**
    * The session constructor sets session, context and model to the same object. The no-arg
    * constructor leaves all three null, so every method that reads the session needs the session
    * constructor.
    */
   public NetworkComponentsProvider session;
   /** The same session, under the name the event router reads it by. */
   public NetworkComponentsProvider context;
   /** The same session, under the name the profile save action reads the app model by (MultiActionCallback kind 5). */
   public NetworkComponentsProvider model;

   /**
    * The avatar layer placements that a saved profile's contact carries (Listener.sendClanUpdate);
    * while none are set the contact is saved without placements.
    */
   public ShapeList current;

   public Dispatcher(NetworkComponentsProvider session, boolean unused) {
      this.session = session;
      this.context = session;
      this.model = session;
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void onFilesSelected(FileNode[] files) {
      if (files != null && files.length >= 1) {
         FileNode file = files[0].copy();
         StatusMessage status = Formatter.status(Localizer.instance, "searching[i18n]: searching", new StringBuilder(), "...", false);
         ((PlayMappingStore)this.session.networkService).loadAsync(new Host(this, status, (byte)22), file);
      }
   }

   @Override
   public final void execute3() {
      NetworkComponentsProvider session = this.session;
      AppModel model = (AppModel)session.appContext;
      SessionState2 account = model.peerStore.profile;
      if (account != null) {
         if (account.state.ordinal() <= 2) {
            Dialogs.showErrorPopup(Localizer.instance.translate("BannedAccountsCannotJoinGamesETC[i18n]: Banned accounts cannot join games."), null);
         } else {
            LiveMode firstSection = LiveMode.POOL_A;
            LiveMode secondSection = LiveMode.POOL_B;
            MatchmakingPanel panel = (MatchmakingPanel)AppContext.root.create(MatchmakingPanel.CODEC);
            MatchmakingPoolScreen screen = (MatchmakingPoolScreen)((Context4)panel.context).create(MatchmakingPoolScreen.FACTORY);
            SettingsPage page = new SettingsPage(screen);
            screen.leaveCallback = new DispatchTask4(page, (byte)18);
            screen.currentProfile = session;
            // Stamps the pool screen with the current time as its latest pool update, as the
            // screen opens.
            screen.lastPoolUpdate = BaseClock.now();
            screen.poolSectionA = firstSection;
            screen.poolSectionB = secondSection;
            screen.spinner = model.logger.createSpinner(firstSection, secondSection, session);
            AlignedLayout layout = screen.connectedLabel;
            ChatWidget widget = (ChatWidget)((Context4)screen.delegate).getCachedFont(ChatWidget.DEFAULT_ALIGN);
            ChatChannel channel = model.logger.chatChannel;
            channel.getClass();
            TimeoutTracker tracker = (new LabeledContent(channel, null, "Meetup[i18n]: Meetup", false, false)).handler;
            ChatPanel3 chatPanel = new ChatPanel3(widget, tracker);
            chatPanel.listener = new Dispatcher(session, false);
            layout.setContent(chatPanel);
            page.callback = new CallbackAdapter(panel, session, (byte)27);
            panel.dialog.setContent(UiFactory.createGridCell(page, 10, 380));
            CompositeWidget screenSize = UiFactory.screenSize;
            panel.buildContent(screenSize, screenSize.width / 2, screenSize.height / 2);
         }
      } else {
         Dialogs.showErrorPopup(Localizer.instance.translate("NoLoggedInAccountFoundETC[i18n]: No logged in account found."), null);
      }
   }

   /**
    * Writes packet opcode 10 followed by the name. The reply reaches a ResultCallbackHandler
    * wrapping a TaggedCallback3 that carries name, reader, extra and the caller's callback. Errors
    * while opening or writing go to that wrapper's fail, not to the caller directly.
    */
   public final void sendRequest(TaggedCallback2 callback, String name, MapTexture reader, String extra) {
      CachedLoader handle = ((AppModel)this.session.appContext).secondaryState;
      TaggedCallback3 requestCallback = new TaggedCallback3(this, name, reader, (Object) extra, callback, (byte)2);
      RenderSessionBase component = (RenderSessionBase)handle.component;
      component.getClass();

      try {
         PacketWriter writer = component.openFlushWriter();
         writer.writeByte((byte)10);
         writer.writeString(name);
         writer.send(new ResultCallbackHandler(requestCallback));
      } catch (Exception e) {
         requestCallback.fail(e);
      }

   }

   @Override
   public final void onMessage(MessageType2 type, String text) {
   }

   @Override
   public final void onText(String text) {
      PlayerSetupScreen state = session.getNetworkState();
      state.appendText(text);
   }

   /**
    * Writes packet opcode 1 followed by a presence flag. When a reader is given, its value is
    * serialized as an AiSetting inside a section opened at 1. The reply goes to a kind-27 wrapper,
    * and write errors go to callback.fail.
    */
   public final void sendPayload(TaggedCallback2 callback, MapTexture reader) {
      RenderSessionBase component = (RenderSessionBase)((AppModel)this.session.appContext).secondaryState.component;
      component.getClass();

      try {
         PacketWriter writer = component.openFlushWriter();
         writer.writeByte((byte)1);
         if (reader != null) {
            writer.writeBoolean(true);
            writer.beginSection(1);
            AiSetting.SERIALIZER.write(writer, (AiSetting)reader.value);
            writer.endSection();
         } else {
            writer.writeBoolean(false);
         }

         writer.send(new TaggedCallback4(callback, (byte)27));
      } catch (Exception e) {
         callback.fail(e);
      }

   }

   @Override
   public final void onCountChanged(int count) {
   }

   /**
    * Only level 0 opens the edit page for the current profile. Other levels are ignored.
    */
   @Override
   public final void setLevel(int level) {
      if (level == 0) {
         PageLauncher.openEditPage(this.session, ((AppModel)this.session.appContext).peerStore.profile, null);
      }

   }

   /**
    * Saves a profile edited in the profile form (ImportPage hands the edited copies to its
    * ResultCallback, which passes them on here): the profile first, then the contact details with
    * the given layer placements, under an "updating" label (ProfileSaveCallback).
    */
   public final void dispatch(SessionState2 state, SocialContact contact, ShapeList shapes) {
      TextLabel status = Formatter.createTranslatedLabel(Localizer.logger, "updating[i18n]: updating", new StringBuilder(), "...", false);
      Listener peerStore = ((AppModel) this.session.appContext).peerStore;
      peerStore.updateUser(new ProfileSaveCallback(peerStore, contact, shapes, status), state);
   }

   /** The same save with the placements that the dispatcher holds (current; none while unset). */
   public final void dispatch(SessionState2 state, SocialContact contact) {
      this.dispatch(state, contact, this.current);
   }

   /**
    * Leaves the session fields null. See the note on session.
    */
   public Dispatcher() {
   }
}
