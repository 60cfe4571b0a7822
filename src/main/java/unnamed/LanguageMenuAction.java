/*
 * A menu entry whose mode, fixed at construction, decides what setListener does with the host and
 * how isEnabled reports. The branches reach shared state through ClientState.session and
 * AppContext. In the language and fullscreen modes, errors are shown in a popup instead of being
 * thrown. The dashboard mode groups the network schedule's records by entry array and builds one
 * dispatcher per group from the loaders it finds. It then fills the dashboard list either at once
 * or after a link request completes.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * Menu action whose mode picks its behavior: 0 opens the language popup, 1 signs out or opens the login,
 * 2 shows the server dashboard, 3 toggles fullscreen, and any other value opens the info
 * panel.
 */
public final class LanguageMenuAction extends GameUtil {
   public final byte mode;

   /**
    * Main-menu constructor. It always sets mode 0, the language popup.
    */
   public LanguageMenuAction(MainMenuState state) {
      super((byte) 11);
      this.mode = 0;
   }

   @Override
   public final void setListener(UiApplication host) {
      switch(this.mode) {
         case 0:
            try {
               // The session's screen factory is cast to GameSettings and becomes the panel's
               // context. A failed cast falls into the catch below.
               GameSettings settings = (GameSettings)ClientState.session.screenFactory;
               LanguageSelectPanel panel = (LanguageSelectPanel)AppContext.registry.create(LanguageSelectPanel.FACTORY);
               PopupScreen popup = new PopupScreen(panel, (byte) 11);
               panel.listModel = new ActionHandler6(popup, (byte) 15);
               panel.context = settings;
               // The popup's callback points back to this action through an ActionHandler of kind
               // 13.
               popup.callback = new ActionHandler(this, (byte) 13);
               host.push(popup);
            } catch (Exception e) {
               // Any exception while building or pushing the popup is wrapped with a localized
               // message and shown instead of rethrown.
               LocalizedException2 error = new LocalizedException2(
                  e, "ErrorOpeningLanguagePopupETC[i18n]: Unexpected error opening the language popup.", null
               );
               GdxUtils.showThrowablePopup(error, null);
            }
            break;
         case 1:
            // When logged in, this signs out. When logged out, the same entry opens the login
            // instead.
            if (((NetworkInitializer)ClientState.session.appContext).peerStore.isLoggedIn()) {
               // The account wrapper is created on the first sign-out and stored on the holder, so
               // later sign-outs reuse it.
               ActionHandler6 holder = (ActionHandler6)ClientState.session.accountHolder;
               DelegatingWrapper wrapper = (AccountPanelWrapper)holder.delegate;
               if (wrapper == null) {
                  wrapper = new AccountPanelWrapper((byte) 1);
                  holder.delegate = wrapper;
               }

               ((AccountPanel)(BaseAction)wrapper.delegate).signOut();
               ClientState.session.notifier().show(Localizer.current.translate("LoggedOut[i18n]: Logged Out"));
            } else {
               ClientState.session.openScreen(new MenuLoginPrompt());
            }
            break;
         case 2: {
            NetworkInitializer network = (NetworkInitializer)ClientState.session.appContext;
            String address;
            if (ClientSession.getContext().buildInfo.stage != null) {
               StringBuilder builder = new StringBuilder("http://").append(GameUtils.extractHostname(ClientSession.getContext().buildInfo.stage)).append(":");
               String host2 = ClientSession.getContext().buildInfo.stage;
               int port;
               // The default passed to parsePort is 8100 for a stage starting with "localhost" and
               // 80 otherwise.
               if (host2 != null && host2.startsWith("localhost")) {
                  port = GameUtils.parsePort(8100, host2);
               } else {
                  port = GameUtils.parsePort(80, host2);
               }

               address = builder.append(port).toString();
            } else {
               address = GdxUtils.config.server.apiUrl;
            }

            ServerDashboardTab dashboard = (ServerDashboardTab)AppContext.registry.create(ServerDashboardTab.FACTORY);
            ItemListScreen listScreen = (ItemListScreen)dashboard.panel.content;
            // Both the header and the footer are emptied before the list is filled again below.
            listScreen.header.clear();
            BoxLayoutPanel list = listScreen.footer;
            list.clear();
            Schedule record = network.app.getResultValue();
            int count = record.size();
            // Collects each distinct entry array once, in first-seen order. Duplicates are judged
            // by contains.
            ObjectList groups = new ObjectList(count, 0);

            for(int i = 0; i < record.size(); ++i) {
               EntryArray group = record.get(i).entries;
               if (!groups.contains(group)) {
                  groups.add(group);
               }
            }

            CallbackDispatcher2[] updaters = new CallbackDispatcher2[groups.size];

            for(int i = 0; i < updaters.length; ++i) {
               EntryArray group = (EntryArray)groups.get(i);
               // A group can match at most one loader per record, so the record count is enough
               // room for this group's loaders.
               Object[] codecs = new Object[record.size()];
               int found = 0;

               for(int j = 0; j < record.size(); ++j) {
                  if (group.equals(record.get(j).entries)) {
                     // A record adds a loader only when the network handler returns one for its
                     // profile key. Records without one are skipped.
                     TypeKey key = record.get(j).profile;
                     CachedLoader codec = (CachedLoader)network.networkHandler.get(key);
                     if (codec != null) {
                        // grow the buffer by 1.75x, at least to 8 slots
                        Object[] grown;
                        // For example, with 10 slots full the new size is 17, and with 4 full it
                        // is raised to 8. Only the found items are copied.
                        if (found == codecs.length) {
                           int capacity = (int)(found * 1.75F);
                           int[] sizes = MathUtil.EMPTY_INTS;
                           if (8 >= capacity) {
                              capacity = 8;
                           }

                           grown = new Object[capacity];
                           if (found <= capacity) {
                              capacity = found;
                           }

                           System.arraycopy(codecs, 0, grown, 0, capacity);
                           codecs = grown;
                        } else {
                           grown = codecs;
                        }

                        int next = found + 1;
                        codecs[found] = codec;
                        found = next;
                        codecs = grown;
                     }
                  }
               }

               // Cuts the buffer down to the found loaders as a typed CachedLoader array for this
               // group's dispatcher.
               CachedLoader[] groupCodecs = (CachedLoader[])GameUtils.copyRange(codecs, 0, found, CachedLoader.class);
               updaters[i] = new CallbackDispatcher2(groupCodecs, (byte) 12);
            }

            // With an address, a loading label is shown and the list is filled when the link
            // request completes. Without one, the entries are added at once with no link.
            if (address != null) {
               ThemeFactory theme = AppContext.theme;
               TextLabelLayout layout = BrushFactory.createSpacer(theme, theme);
               StringBuilder text = new StringBuilder();
               String loading = Formatter.appendTranslated(Localizer.current, "loading[i18n]: loading", text, "...");
               TextLabel4 label = new TextLabel4(layout, loading);
               list.add(label, true);
               String[] addresses = new String[]{address};
               SessionScanTask link = ShowCommandHelper.request("link", new EntryArray(addresses));
               TaskCallback8 callback = new TaskCallback8(listScreen, updaters, network, link, (byte) 7);
               link.onComplete(callback);
            } else {
               listScreen.addEntries(network, updaters, null);
            }

            UiApplication root = AppHelpers.app;
            // The dashboard is built at half the root's width and height, for example (640, 360)
            // on a 1280 by 720 root.
            dashboard.buildView(root, root.width / 2, root.height / 2);
            break;
         }
         case 3:
            try {
               String message;
               // Toggles the screen: exits when already fullscreen, otherwise enters with the
               // display mode from the session's settings, then shows which happened.
               if (Gdx.graphics.isFullscreen()) {
                  GameContext.platform().exitFullscreen();
                  message = "FullscreenExited[i18n]: Fullscreen Exited";
               } else {
                  GameContext.platform().enterFullscreen(((GameSettings)ClientState.session.screenFactory).displayMode());
                  message = "FullscreenEntered[i18n]: Fullscreen Entered";
               }

               ClientState.session.notifier().show(Localizer.current.translate(message));
            } catch (Exception e) {
               GdxUtils.showThrowablePopup(e, null);
            }
            break;
         default: {
            // The support panel gets the session as its callback and is built at the middle of the
            // root.
            NetworkComponentsProvider session = ClientState.session;
            SupportPanel info = (SupportPanel)AppContext.registry.create(SupportPanel.TYPE_INFO);
            info.callback = session;
            UiApplication root = AppHelpers.app;
            info.buildView(root, root.width / 2, root.height / 2);
         }
      }
   }

   @Override
   public final boolean isEnabled() {
      // Mode 1 is enabled only while logged out and mode 3 only while windowed. Modes 0, 2 and any
      // other value defer to the base class.
      switch(this.mode) {
         case 1:
            return !((NetworkInitializer)ClientState.session.appContext).peerStore.isLoggedIn();
         case 3:
            return !Gdx.graphics.isFullscreen();
         case 2:
         default:
            return super.isEnabled();
      }
   }

   /**
    * General constructor. The mode is stored as given, and any value outside 0 to 3 opens the
    * support panel.
    */
   public LanguageMenuAction(byte mode) {
      super((byte) 11);
      this.mode = mode;
   }
}
